/*
 * Handles the carrier lookup reply by parsing the postFee string into a region part and a carrier
 * name. It then shows the carrier's denomination group with a default amount and a placeholder
 * price. Finally it asks iosQueryPrice.do for the real price of that default, which
 * CarrierPriceResponseHandler writes over the placeholder. The carrier name stays in pendingPhone
 * and the numeric code in companyName for NextStepClickListener.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.R;

/**
 * 运营商归属查询回调。
 * <p><b>业务逻辑：</b></p>
 * <ol>
 *   <li>从返回的 postFee 中取出以"|"分隔的归属信息，最后一段为运营商名称</li>
 *   <li>将中间一段与运营商名称拼接后显示在归属提示文本中</li>
 *   <li>根据运营商显示对应的面额区域并选中默认面额：
 *       <ul>
 *         <li>移动 → 显示 group2，选中10元，并滚动页面</li>
 *         <li>联通 → 显示 group1，选中20元</li>
 *         <li>电信 → 显示 group3，选中10元</li>
 *       </ul>
 *   </li>
 *   <li>调用 iosQueryPrice.do 查询默认面额的价格</li>
 * </ol>
 */
class PhoneQueryResponseHandler implements JsonCallback {
    final PhoneNumberWatcher watcher;

    PhoneQueryResponseHandler(final PhoneNumberWatcher phoneNumberWatcher) {
        this.watcher = phoneNumberWatcher;
    }

    @Override
    public void onJsonReceived(final JSONObject jsonObject) {
        // accountList is cleared before the null check, so a null reply still empties it.
        this.watcher.activity.accountList.clear();
        try {
            if (jsonObject != null) {
                final ScrollView scrollView = (ScrollView) this.watcher.activity.findViewById(R.id.SV);
                // The raw postFee string is kept in orderNo, and all later parsing reads that
                // field.
                this.watcher.activity.orderNo = jsonObject.getString("postFee");
                System.out.println("运营商+归属地" + this.watcher.activity.orderNo);
                // Joins the text between the first and last | with the text after the last |. For
                // a value a|b|c, the first | is at 1 and the last at 3, so this shows bc and
                // pendingPhone becomes c. A value with no | or only one | makes the start index
                // pass the end, and the resulting StringIndexOutOfBoundsException is caught below.
                this.watcher.activity.noticeText.setText(String.valueOf(this.watcher.activity.orderNo.substring(1 + this.watcher.activity.orderNo.indexOf("|"), this.watcher.activity.orderNo.lastIndexOf("|"))) + this.watcher.activity.orderNo.substring(1 + this.watcher.activity.orderNo.lastIndexOf("|"), this.watcher.activity.orderNo.length()));
                this.watcher.activity.pendingPhone = this.watcher.activity.orderNo.substring(1 + this.watcher.activity.orderNo.lastIndexOf("|"), this.watcher.activity.orderNo.length());
                this.watcher.activity.group1Layout = (LinearLayout) this.watcher.activity.findViewById(R.id.ll_1);
                this.watcher.activity.group2Layout = (LinearLayout) this.watcher.activity.findViewById(R.id.ll_11);
                this.watcher.activity.group3Layout = (LinearLayout) this.watcher.activity.findViewById(R.id.ll_111);
                final List<NameValuePair> list = new ArrayList<NameValuePair>();
                // The three carrier checks are separate ifs. A name matching none of them leaves
                // the groups as they were, and the price request is sent with an empty parameter
                // list.
                if ("移动".equals(this.watcher.activity.pendingPhone)) {
                    this.watcher.activity.companyName = "001";
                    this.watcher.activity.group2Layout.setVisibility(View.VISIBLE);
                    this.watcher.activity.group1Layout.setVisibility(View.GONE);
                    this.watcher.activity.group3Layout.setVisibility(View.GONE);
                    this.watcher.activity.group2Amount10Radio.setChecked(true);
                    // This fixed text is shown until the price reply replaces it with ¥ followed
                    // by the returned price.
                    this.watcher.activity.couponHintText.setText("¥10.30");
                    // Only the 移动 branch scrolls, to y = 2000 in the page's ScrollView.
                    scrollView.smoothScrollTo(0, 2000);
                    System.out.println("x: " + 0 + "y: " + 2000);
                    list.add(new BasicNameValuePair("companyName", "001"));
                    list.add(new BasicNameValuePair("limit", "10.00"));
                }
                if ("联通".equals(this.watcher.activity.pendingPhone)) {
                    this.watcher.activity.companyName = "002";
                    this.watcher.activity.group1Layout.setVisibility(View.VISIBLE);
                    this.watcher.activity.group2Layout.setVisibility(View.GONE);
                    this.watcher.activity.group3Layout.setVisibility(View.GONE);
                    // 联通 has no 10 button, so its default is 20 with a limit of 20.00.
                    this.watcher.activity.group1Amount20Radio.setChecked(true);
                    this.watcher.activity.couponHintText.setText("¥20.30");
                    list.add(new BasicNameValuePair("companyName", "002"));
                    list.add(new BasicNameValuePair("limit", "20.00"));
                }
                if ("电信".equals(this.watcher.activity.pendingPhone)) {
                    this.watcher.activity.companyName = "003";
                    this.watcher.activity.group3Layout.setVisibility(View.VISIBLE);
                    this.watcher.activity.group1Layout.setVisibility(View.GONE);
                    this.watcher.activity.group2Layout.setVisibility(View.GONE);
                    this.watcher.activity.group3Amount10Radio.setChecked(true);
                    this.watcher.activity.couponHintText.setText("¥10.30");
                    list.add(new BasicNameValuePair("companyName", "003"));
                    list.add(new BasicNameValuePair("limit", "10.00"));
                }
                final HttpRequestManager httpRequestManager = new HttpRequestManager();
                httpRequestManager.send(this.watcher.activity, "iosQueryPrice.do", list);
                httpRequestManager.setResponseCallback(new CarrierPriceResponseHandler(this));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.watcher.activity, "后台数据解析，请联系服务器客服！");
        }
        catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.watcher.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
