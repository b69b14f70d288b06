/*
 * Reacts to a game card being chosen. It stores the card's index, builds the quantity choices from
 * that card's count spec and recomputes the unit and total amounts. It then asks the server for
 * the card's areas, and GameCardAreaResponseHandler applies the reply to the same activity.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import java.util.ArrayList;
import java.util.List;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.callback.IndexListener;

import org.apache.http.message.BasicNameValuePair;

class GameCardSelectListener implements IndexListener {
	GameCardSelectListener(GameMainActivity activity) {
		this.activity = activity;
	}

	final GameMainActivity activity;

	@Override
	public void onIndex(int index) {
		activity.numberList.clear();
		activity.selectedIndex = index;// 确定选中的哪个卡, 选择游戏卡后，改变面额
		// The count spec is comma separated, and only its first element may be a range. For
		// example "1-3,5,10" gives 1, 2, 3, 5, 10, and "5,10" gives 5 and 10.
		String range[] = ((String) activity.numberRanges.get(index))
				.split(",");
		if (range[0].contains("-")) {
			String s[] = range[0].split("-");
			// Both bounds are inclusive; a start above the end adds nothing from the range.
			for (int value = Integer.valueOf(s[0]); value <= Integer.valueOf(s[1]); value++) {
				activity.numberList.add(String.valueOf(value));
			}
			for (int i = 1; i < range.length; i++) {
				activity.numberList.add(range[i]);
			}
		} else {
			for (int i = 0; i < range.length; i++) {
				activity.numberList.add(range[i]);
			}
		}

		if (activity.numberRanges.size() != 0) {
			// The first quantity choice becomes the spinner text, and the total below multiplies
			// by it.
			activity.numberSpinner
					.setText((String) activity.numberList.get(0));
			activity.numberSpinner.setData(activity.numberList);
			activity.totalLimit = Float.parseFloat((String) activity.priceList
					.get(activity.selectedIndex));
			activity.limitView.setText("¥"
					+ MoneyFormatter.formatAmount(""
							+ String.valueOf(activity.totalLimit)));
			// For example, a price of "20" and the first quantity "1" give a total of 20.0.
			activity.totalPrice = Float
					.parseFloat((String) activity.limitList
							.get(activity.selectedIndex))
					* Integer
							.parseInt(activity.numberSpinner.getText()
									.toString());
			activity.limitTotalView.setText("¥"
					+ MoneyFormatter.formatAmount("" + String.valueOf(activity.totalPrice)));
		}

		// The area request carries only the chosen card's id, looked up by the same index.
		List iosQueryGameArea = new ArrayList();
		iosQueryGameArea.add(new BasicNameValuePair("cardId",
				(String) activity.cardIdList.get(index)));// 卡Id
		HttpRequestManager hrm = new HttpRequestManager();
		hrm.send(activity, "iosQueryGameArea.do", iosQueryGameArea);
		hrm.setResponseCallback(new GameCardAreaResponseHandler(this));
	}

}
