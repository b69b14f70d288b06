/*
 * Static helpers that turn numeric strings into display amounts and back again. formatCurrency and
 * formatAmount share one routine: group the integer digits by threes with commas and force exactly
 * two decimals, with formatCurrency also handling a leading sign and the 元 suffix. The strip and
 * extract helpers build on formatAmount or undo its output, and toChineseCapital writes an amount
 * out in Chinese capital numerals.
 */
package com.common.base;

/**
 * 金额格式化工具
 * 
 * 
 */
public class MoneyFormatter {

	/**
	 * 普通金额字符过滤处理
	 * @param money
	 * @return
	 */
	public static String formatCurrency(String money){
		String retMoney = "";
		int index = 0;
		
		if(money==null||money.equals(""))
			return "0.00元";
		if(money.equals("null"))
			return "0.00元";
		
		
		// Only the first character is dropped, so a sign is expected at the front; for example
		// "-1234.5" becomes "1234.5" with index 1.
		if(money.contains("-")||money.contains("—")){
			money = money.substring(1,money.length());
			
			index = 1;
		}

		// Input that is already grouped is returned unchanged apart from the sign and the suffix.
		if(money.contains(",")){//对于逢千加","的情况
			retMoney = (index == 1 ? "-" : "") + money+"元";
		}else{
		
		// The dot is swapped for a letter because split takes a regex, in which "." would match
		// every character.
		String money1 = money.replace(".", "A");
		String[] product = money1.split("A");
		if (product.length > 1) {//不只整数部分
			String part1 = product[0];
			String part2 = product[1];
			// Decimals are padded or cut, never rounded: "5" becomes "50" and "239" becomes "23".
			if(part2.length() < 2){
				part2 = part2 + "0";
			}else if(part2.length() > 2){
				part2 = part2.substring(0, 2);
			}
			if (part1.length() > 3) {//整数部分每三位加一个","
				String str3 = "";
				// Peels three digits at a time from the right; "1234" gives str3 "234," and part1
				// "1", then the trailing comma is trimmed, giving "1,234.50" and finally
				// "-1,234.50元".
				while (part1.length() > 3) {
					String str1 = part1.substring(part1.length() - 3,
							part1.length());
					str3 = str1 + "," + str3;
					part1 = part1.substring(0, part1.length() - 3);
				}
				str3 = str3.substring(0, str3.length() - 1);
				retMoney = part1 + "," + str3 + "." + part2;
			} else {
				retMoney = part1 + "." + part2;
			}
		} else {

			if(money.length() > 3){
				
				String str3 = "";
				while (money.length() > 3) {
					String str1 = money.substring(money.length() - 3,
							money.length());
					str3 = str1 + "," + str3;
					money = money.substring(0, money.length() - 3);
				}
				str3 = str3.substring(0, str3.length() - 1);
				retMoney = money + "," + str3 + ".00";
			}else{
				retMoney = money + ".00";
			}
			
			
		}
		
		if(index == 1)
		retMoney = "-" + retMoney +"元";
		else
		retMoney = retMoney +"元";
		}
		return retMoney;
	}
	
	
	/**
	 * Uses the same grouping and decimal rules as formatCurrency, without sign handling or the 元
	 * suffix; null, empty or "null" give "0.00".
	 */
	public static String formatAmount(String money){
		String retMoney = "";
		
		
		if(money==null||money.equals(""))
			return "0.00";
		if(money.equals("null"))
			return "0.00";
		
		if(money.contains(",")){//对于逢千加","的情况
			retMoney = money;
		}else{
		
		String money1 = money.replace(".", "A");
		String[] product = money1.split("A");
		if (product.length > 1) {//不只整数部分
			String part1 = product[0];
			String part2 = product[1];
			if(part2.length() < 2){
				part2 = part2 + "0";
			}else if(part2.length() > 2){
				part2 = part2.substring(0, 2);
			}
			if (part1.length() > 3) {//整数部分每三位加一个","
				String str3 = "";
				while (part1.length() > 3) {
					String str1 = part1.substring(part1.length() - 3,
							part1.length());
					str3 = str1 + "," + str3;
					part1 = part1.substring(0, part1.length() - 3);
				}
				str3 = str3.substring(0, str3.length() - 1);
				retMoney = part1 + "," + str3 + "." + part2;
			} else {
				retMoney = part1 + "." + part2;
			}
		} else {

			if(money.length() > 3){
				
				String str3 = "";
				while (money.length() > 3) {
					String str1 = money.substring(money.length() - 3,
							money.length());
					str3 = str1 + "," + str3;
					money = money.substring(0, money.length() - 3);
				}
				str3 = str3.substring(0, str3.length() - 1);
				retMoney = money + "," + str3 + ".00";
			}else{
				retMoney = money + ".00";
			}
			
			
		}
		}
		return retMoney;
		
	}
	
	/**
	 * Removes one trailing 元 and every comma, so "1,234.50元" becomes "1234.50"; null or empty
	 * input throws.
	 */
	public static String stripYuanSuffix(String money){
		String retMoney = money;
		if(money.substring(money.length()-1).equals("元"))
		retMoney = money.substring(0,money.length()-1);
		if(retMoney.contains(","))
		retMoney = retMoney.replace(",","");
		return retMoney;
	}
	
	public static String stripCommas(String money){
		String retMoney = formatAmount(money);
		if(retMoney.contains(","))
			retMoney = retMoney.replace(",","");
		return retMoney;
	}
	
	/**
	 * 提取小数部分
	 * @param money
	 * @return
	 */
	public static String extractDecimals(String money){
		StringBuffer sb = new StringBuffer();
		boolean isStart = false;
		// Works on the raw input: digits after the first dot are kept and later dots are dropped,
		// so "12.345" gives "345" and "12" gives "".
		for(int i=0;i<money.length();i++){
			
			if(money.charAt(i) == '.')
			isStart = true;
			else if(isStart){
				
				sb.append(money.charAt(i));
				
			}
		}
		return sb.toString();
	}
	
	/**
	 * 提取整数
	 * @param money
	 * @return
	 */
	public static String extractIntegerPart(String money){
		StringBuffer sb = new StringBuffer();
		// Formats first, so grouping commas stay in the result: "1234.5" gives "1,234", and null
		// gives "0".
		String bufMoney = formatAmount(money);
		for(int i=0;i<bufMoney.length();i++){
			if(bufMoney.charAt(i) == '.')
			break;
			else
			sb.append(bufMoney.charAt(i));
		}
		return sb.toString();
	}
	
	/**
     * 金额转换为中文大写
     */
    public static String toChineseCapital(String money){
    	
    // Null or non-numeric input throws from Double.valueOf.
    double n = Double.valueOf(money);
	// 金额以万亿分隔，最后以元角分结尾
	String s = "万仟佰拾亿仟佰拾万仟佰拾元角分";
	if (n < 0 || n > 9.99999999999999E12)
		return "参数非法!";
	// 得到以分为单位的整数
	long l = Math.round(n * 100);
	if (l == 0)
		return "零元整";
	// 转换为字符串
	String num = l + "";
	// 索引偏移量
	int offset = s.length() - num.length();
	String t = "";
	//判断有没有零
	boolean hasZero = false;
	// Each digit is paired with the unit at offset, and since the unit string has 15 slots the
	// last digit always lands on 分; 100.05 gives 10005 and offset 10, and the loop builds
	// "壹佰元零伍分".
	for (int i = 0; i < num.length(); i++) {
		// 得到数字
		int j = num.charAt(i);
		if(j == 48){//正好为零
			hasZero = true;
		// Group units 亿, 万 and 元 are written even for a zero digit; a pending zero survives only
		// for a 万 right after 亿, and that pair is collapsed at the end.
		if((s.charAt(offset)=='亿')||(s.charAt(offset)=='万')||(s.charAt(offset)=='元')){
			//如果是亿万元，也要带上
			hasZero = s.charAt(offset)=='万' && t.endsWith("亿");
			t = t+ s.charAt(offset);
		}
	} else {
                //这里如果有零在后面数字之前添加一个“零”
           if(hasZero){
        	t = t + "零";
        	hasZero = false;
                 }
             // 转换成中文并添加上单位（亿仟佰拾等等）
             t = t + "零壹贰叁肆伍陆柒捌玖".charAt(j - 48) + s.charAt(offset)+"";
          } 
		offset++;
	}
	
	//如果是完整数字，加“整”字
	if(!t.endsWith("分"))
		t = t+"整";
		t = t.replaceAll("亿万", "亿");//去掉亿后面多余的万
		return t;
    }
}
