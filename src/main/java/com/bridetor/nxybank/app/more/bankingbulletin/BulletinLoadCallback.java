/*
 * Turns the iosBankNoticeQuery.do response into BulletinItem objects and hands them to
 * BankingBulletinMainActivity. Each call replaces activity.bulletins with a new list; the adapter
 * is created and attached only when that list ends up non-empty, so a null response or an empty
 * array leaves the list view as it was.
 */
package com.bridetor.nxybank.app.more.bankingbulletin;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BulletinLoadCallback implements JsonCallback {
	
	final BankingBulletinMainActivity activity;
	
	BulletinLoadCallback(BankingBulletinMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			try {
				JSONArray body = json.getJSONArray(BANKINGBULLETIN);
				activity.bulletins = new ArrayList();
				for (int i = 0; i < body.length(); i++) {
					BulletinItem bulletinItem = new BulletinItem();
					bulletinItem.setMessageTitle( body.getJSONObject(i).getString(MESSAGETITLE));
					bulletinItem.setMessageId(body.getJSONObject(i).getString(MESSAGEID));
					bulletinItem.setMessageTime(body.getJSONObject(i).getString(MESSAGETIME));
					bulletinItem.setMessageContent(body.getJSONObject(i).getString(MESSAGECONTENT));
					// Turns the escaped opening paragraph entity back into a <p> tag so that
					// Html.fromHtml later treats it as markup; other escaped tags stay as they
					// are.
					if(body.getJSONObject(i).getString(MESSAGECONTENT).contains("&lt;p&gt;")){
						bulletinItem.setMessageContent(body.getJSONObject(i).getString(MESSAGECONTENT).replace("&lt;p&gt;", "<p>"));
					}
					activity.bulletins.add(bulletinItem);
					AppLog.info("qgy", "notice:"+bulletinItem.getMessageContent());
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
			// Runs after a parse error too, so items parsed before the failing one are still
			// shown.
			if (activity.bulletins != null && activity.bulletins.size() > 0) {
				activity.adapter = new BulletinAdapter(activity, activity.bulletins);
				activity.listView.setAdapter(activity.adapter);
			}
		}
	}
	
	private static final String BANKINGBULLETIN = "iBankNotice";
	private static final String MESSAGETITLE = "messageTitle";
	private static final String MESSAGEID = "messageId";
	private static final String MESSAGETIME = "messageTime";
	private static final String MESSAGECONTENT = "messageContent";
}
