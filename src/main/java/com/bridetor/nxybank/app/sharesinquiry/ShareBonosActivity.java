package com.bridetor.nxybank.app.sharesinquiry;

import android.os.Bundle;
import android.widget.ListView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.sharesinquiry.adapter.SharesBonusAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bonuses (分红) of one share account ("stockAcct") between "bgnDt" and "endDt", with the row
 * keys SharesBonusAdapter reads. The first commit names no endpoint for this query: the endpoint
 * (iosGoQueryShareBonus.do) and the reply's list (iStockBonusList) are this screen's own, in the
 * form of iosGoQueryAcctTrans.do / iStockAcctTranList.
 */
public class ShareBonosActivity extends BaseActivity {

	private static final String[] KEYS = {"shareDt", "yearShareDt", "stockType", "stockAmt", "shareRatio",
		"allShareAmt", "addQuaStockNum", "addQuaStockRatio", "addInvestNum", "addInvestRatio", "cashShareAmt",
		"cashShareRatio"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_share_bonos);

		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("分红");
		titleBar.setOnTitleBarClickListener(text -> ActivityRouter.finishCurrent(this));

		final List bonusList = new ArrayList();
		final SharesBonusAdapter adapter = new SharesBonusAdapter(bonusList, this);
		((ListView) findViewById(ResourceIds.list_share)).setAdapter(adapter);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("stockAcct", getIntent().getStringExtra("stockAcct")));
		params.add(new BasicNameValuePair("bgnDt", getIntent().getStringExtra("bgnDt")));
		params.add(new BasicNameValuePair("endDt", getIntent().getStringExtra("endDt")));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosGoQueryShareBonus.do", params);
		request.setResponseCallback(json -> {
			if (json == null) {
				return;
			}
			try {
				JSONArray array = json.getJSONArray("iStockBonusList");
				for (int i = 0; i < array.length(); i++) {
					Map<String, String> map = new HashMap<String, String>();
					for (String key : KEYS) {
						map.put(key, array.getJSONObject(i).getString(key));
					}
					bonusList.add(map);
				}
				if (array.length() == 0) {
					ToastUtils.showShortToast(this, "没有分红记录！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(this, "后台数据解析，请联系服务器客服！");
			}
			adapter.notifyDataSetChanged();
		});
	}
}
