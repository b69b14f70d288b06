/*
 * Rebuilds the quantity choices when a denomination is picked. It clears goodsList, expands the
 * count spec stored at that index into single quantities and, if any result, resets the count
 * spinner, face value and total price. It reads the same index from goodsIds, goodsNames,
 * goodsBalances and goodsTypes, so those lists must stay aligned item by item.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.MoneyFormatter;
import com.common.callback.IndexListener;

class DenominationSelectListener implements IndexListener {
    final QqMoneyRechargeActivity activity;

    DenominationSelectListener(QqMoneyRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
        activity.goodsList.clear();
        String countStr = activity.goodsIds.get( index ).toString();

    	// Names containing "任意" use a range-plus-list spec; every other name uses a plain
    	// "start-end" range.
    	if ( activity.goodsNames.get( index ).toString().contains( "任意") ) {

            String resultStr="";
    		if( countStr.contains("-") && countStr.contains(",") ) {

        		// For "1-3,5,10": startNum 1, inputNum 3 and endStr "3,5,10". The loop adds "1,2,"
        		// and stops before 3 because endStr already starts with it, so "1,2,3,5,10" yields
        		// five entries. A spec lacking either "-" or "," leaves goodsList empty.
        		int startNum = Integer.parseInt(countStr.split("-")[0]);
        		int inputNum = Integer.parseInt(countStr.split("-")[1].split(",")[0]);
        		String endStr = countStr.split("-")[1];
    			for( int i = startNum ; i < inputNum ; i++ ) {
    				resultStr = resultStr + i + ",";
    			}

    			resultStr = resultStr + endStr;
    			for (int i = 0; i < resultStr.split(",").length; i++) {
    				activity.goodsList.add( resultStr.split(",")[i]+"" );
    			}

    		}
    	} else {

    		if ( countStr.contains( "-" ) ) {

    			// For "5-8" the quantities are 5, 6, 7 and 8 (both ends included); a spec without
    			// "-" adds nothing.
    			int startNum = Integer.parseInt(countStr.split("-")[0]);
    			int inputNum = Integer.parseInt(countStr.split("-")[1]);
    			for( int i = startNum ; i <= inputNum ; i++ ) {
    				activity.goodsList.add( new StringBuilder(String.valueOf(i)).toString() );
    			}

    		}
		}
    	// With an empty goodsList the spinner, face value and price are not updated.
    	if (activity.goodsList.size()>0) {

			activity.countSpinner.setText( activity.goodsList.get(0).toString() );
			activity.countSpinner.setData( activity.goodsList );
			activity.currencyName = activity.goodsBalances.get(index).toString();
			activity.faceValueView.setText( MoneyFormatter.formatCurrency(activity.goodsTypes.get(index).toString()) );
			// For example, price "9.5" with count "3" gives "28.50" before MoneyFormatter formats
			// it.
			activity.priceView.setText( MoneyFormatter.formatCurrency( String.format("%.2f", Double.parseDouble(activity.currencyName)*
																					Integer.parseInt(activity.countSpinner.getText().toString() ))) ); //总价 = 面值价格*商品数量

		}
    }
}
