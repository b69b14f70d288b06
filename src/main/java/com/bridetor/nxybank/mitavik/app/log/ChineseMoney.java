package com.bridetor.nxybank.mitavik.app.log;

import java.math.BigDecimal;

import com.common.base.MoneyFormatter;

/**
 * 金额转换为中文大写, for callers that hold a BigDecimal. The conversion itself is
 * {@link MoneyFormatter#toChineseCapital(String)}: "1234.5" gives "壹仟贰佰叁拾肆元伍角整".
 */
public class ChineseMoney {

	public static String toChineseUppercase(BigDecimal amount) {
		return MoneyFormatter.toChineseCapital(amount.toPlainString());
	}
}
