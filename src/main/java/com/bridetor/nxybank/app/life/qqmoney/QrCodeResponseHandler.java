/*
 * Builds the QR-code submit step for the info screen. It saves order and flowNo in the CodeTables
 * extras, then fills a bundle from the response, signData, this screen's start extras and the
 * CodeTables.history record at CodeTables.count. It then opens QRcodeSubmitActivity. The screen
 * finishes afterwards every time, whether the response was null, parsed or failed.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class QrCodeResponseHandler implements JsonCallback {
    final QqMoneyRechargeInfoActivity activity;

    QrCodeResponseHandler(QqMoneyRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
    	
    	if(response != null){
			
			try {
				
				AppLog.info("qgy", "qrCodeios.do  ret=="+response.toString());  
				// Kept globally in CodeTables as well as sent in the bundle below.
				CodeTables.putExtra("order", response.getString("order"));
				CodeTables.putExtra("flowNo", response.getString("flowNo"));
				Bundle bundle  = new Bundle();		
				bundle.putString( "order",				response.getString("order")															);	
				bundle.putString( "signSrcDataName",	activity.signData																	);
				bundle.putString( "flowNo",				response.getString("flowNo")														);
				bundle.putString( "tradeType",			"qqchongzhi"																		);
				bundle.putString( "limit", 				activity.getIntent().getExtras().getString("limit")									);//面值
				bundle.putString( "count", 				activity.getIntent().getExtras().getString("count")									);
				bundle.putString( "accountNo",			activity.getIntent().getExtras().getString("accountNo")								);//付款账号
				bundle.putString( "gameAccount" ,		activity.getIntent().getExtras().getString("gameAccount")							);//游戏账号
				bundle.putString( "price", 				activity.getIntent().getExtras().getString("price")									);
				bundle.putString( "accountOpenBank",	activity.getIntent().getExtras().getString("openBranch")							);//机构号
				// branchName and registMedium are read from the account record at
				// CodeTables.count, the index an account picker stored earlier. Only JSONException
				// is caught, so other exceptions from these lookups escape this method.
				bundle.putString( "accountOpenBankName",CodeTables.history.get(CodeTables.count).get("branchName")					);//机构名
				// The accountNo extra is sent a second time as payAccount.
				bundle.putString( "payAccount",			activity.getIntent().getExtras().getString("accountNo")								);//付款账号
				bundle.putString( "customerName",		CodeTables.getExtra("customerNameCN")												);//客户户名
				bundle.putString( "issuePrice",			activity.getIntent().getExtras().getString("issuePrice")							);
				bundle.putString( "cardId",				activity.getIntent().getExtras().getString("cardId")								);//面值序号
				bundle.putString( "goodsName",			activity.getIntent().getExtras().getString("goodsName")								);
				bundle.putString( "registMedium",		CodeTables.history.get(CodeTables.count).get("registMedium")						);
				ActivityRouter.startActivityWithBundle(	activity, QRcodeSubmitActivity.class, bundle										);
			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse error only the toast appears; no next screen is opened before the
				// finish below.
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
    	// Because this sits outside the null check and the try, the screen closes even when no
    	// response arrived.
    	ActivityRouter.finishCurrent(activity);
    }
}
