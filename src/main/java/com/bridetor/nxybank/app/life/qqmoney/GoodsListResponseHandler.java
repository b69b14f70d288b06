/*
 * Loads a goods response into the activity's six parallel lists, appending one entry per
 * iGameTypeList item. The same index then gives that item's name, count spec, face value, price,
 * card id and issue price. Afterwards the goods spinner shows the first name. When the first
 * item's count spec contains "-", the handler also fills the quantity list and sets the face value
 * and total price for that first item.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsListResponseHandler implements JsonCallback {
    final QqMoneyRechargeActivity activity;

    GoodsListResponseHandler(QqMoneyRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        try {  
			
        	// A null response leaves every list and view as it was.
        	if ( response == null ) return;

			JSONArray jsonArray = response.getJSONArray("iGameTypeList");
			// Nothing here clears the lists first, so each response appends to what they already
			// hold.
			for (int i = 0; i < jsonArray.length(); i++) {	
				
				AppLog.info("qgy", "gamegoods"+jsonArray.getJSONObject(i).getString("goodsName"));
				
				activity.goodsNames.add( jsonArray.getJSONObject(i).getString("goodsName" ));
				activity.goodsIds.add  ( jsonArray.getJSONObject(i).getString("count")		);
				activity.goodsTypes.add( jsonArray.getJSONObject(i).getString("limit")		);
				activity.goodsBalances.add( jsonArray.getJSONObject(i).getString("price")				);
				activity.cardIds.add( jsonArray.getJSONObject(i).getString("cardId")		);
				activity.issuePrices.add( jsonArray.getJSONObject(i).getString("issuePrice"));
				
			}
			
			if ( 0 < activity.goodsNames.size() ) {
				activity.goodsSpinner.setText( activity.goodsNames.get(0).toString() ); // 第一项商品名称
				activity.goodsSpinner.setData( activity.goodsNames ); 
			}
			
			// Only the first item's count is expanded here, inclusively: "1-5" gives 1 to 5, and
			// "1-3,5,10" gives 1, 2, 3, 5, 10.
			if (activity.goodsIds.size()>0) {
				String detailCount = activity.goodsIds.get( 0 ).toString();
				if ( detailCount.contains("-") ) {
					
					int startNum = Integer.parseInt( detailCount.split("-")[0] );
					// trim() lets a space before the comma pass, e.g. "1-3 ,5" still gives an end
					// of 3.
					int inputNum = Integer.parseInt( detailCount.split("-")[1].split(",")[0].trim() );
	    			for( int i = startNum ; i <= inputNum ; i++ ) {
	    				activity.goodsList.add( new StringBuilder(String.valueOf(i)).toString() );
	    			}
	    			// moreCounts[0] holds the range part, which the loop above has already
	    			// expanded, so the extra values start at index 1.
	    			String[] moreCounts = detailCount.split(",");
	    			for( int i = 1 ; i < moreCounts.length ; i++ ) {
	    				activity.goodsList.add( moreCounts[i] );
	    			}
					
	    			// The first quantity becomes the default, and the total price below is
	    			// computed from it.
	    			activity.countSpinner.setText( activity.goodsList.get( 0 ).toString() );
	    			activity.countSpinner.setData( activity.goodsList );
	    			activity.currencyName = activity.goodsBalances.get( 0 ).toString();
	    			activity.faceValueView.setText( MoneyFormatter.formatCurrency( activity.goodsTypes.get( 0 ).toString() ) );
	    			activity.priceView.setText( MoneyFormatter.formatCurrency( String.format("%.2f", Double.parseDouble(activity.currencyName)*
																			Integer.parseInt(activity.countSpinner.getText().toString() ))) ); //总价 = 面值价格*商品数量
				}
			}
			
		} catch (JSONException e) {
			// A missing key stops processing partway. Entries appended before the failure stay in
			// the lists, and a toast is shown.
			e.printStackTrace();
			ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
		}
        
    }
}
