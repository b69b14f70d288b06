/*
 * Handles the sub-account query reply for one page of the activity's pager, identified by
 * position. It walks the iSubAccountInfos array, and entries with accountType "000" are copied key
 * by key into the signed-account map at this position in AccountStore. Every entry also rewrites
 * that page's view, chosen by the stored account's registMedium and the activity's productType.
 * For productType 1 and 3, matching entries are appended to subAccounts and accountItems, counted
 * in selectedIndex and shown in accountSpinner. For 0 and 2, the balances are shown and balance
 * and currencyType are stored on the activity.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SubAccountInfoCallback implements JsonCallback {
   final FinancingTransitorilyLonginquityYiActivity activity;
   /**
    * 当前账户页的位置
    */
   private final int position;

   SubAccountInfoCallback(final FinancingTransitorilyLonginquityYiActivity activity, final int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onJsonReceived(final JSONObject json) {
      try {
         // A null reply is dropped silently, with no toast.
         if (json != null) {
            // getJSONArray throws JSONException when the key is missing, which jumps to the catch
            // and shows the toast.
            final JSONArray arr = json.getJSONArray("iSubAccountInfos");
            for (int i = 0; i < arr.length(); i++) {
               // Only type "000" entries are copied into the shared map. If several are present,
               // each later one overwrites the values of the earlier ones.
               if ("000".equals(arr.getJSONObject(i).getString("accountType"))) {
                  // The signed-account list must have more than position entries, or get throws
                  // IndexOutOfBoundsException. Every key read below must exist in the entry, since
                  // getString throws JSONException on a missing key.
                  AccountStore.getSignedAccounts().get(this.position).put("subAccountNo", arr.getJSONObject(i).getString("subAccountNo"));
                  AccountStore.getSignedAccounts().get(this.position).put("openDate", arr.getJSONObject(i).getString("openDate"));
                  AccountStore.getSignedAccounts().get(this.position).put("openNode", arr.getJSONObject(i).getString("openNode"));
                  AccountStore.getSignedAccounts().get(this.position).put("openNodeName", arr.getJSONObject(i).getString("openNodeName"));
                  AccountStore.getSignedAccounts().get(this.position).put("accountStat", arr.getJSONObject(i).getString("accountStat"));
                  AccountStore.getSignedAccounts().get(this.position).put("accountType", arr.getJSONObject(i).getString("accountType"));
                  AccountStore.getSignedAccounts().get(this.position).put("accountKind", arr.getJSONObject(i).getString("accountKind"));
                  AccountStore.getSignedAccounts().get(this.position).put("cashFlag", arr.getJSONObject(i).getString("cashFlag"));
                  AccountStore.getSignedAccounts().get(this.position).put("balanceAvailable", arr.getJSONObject(i).getString("balanceAvailable"));
                  AccountStore.getSignedAccounts().get(this.position).put("balance", arr.getJSONObject(i).getString("balance"));
                  AccountStore.getSignedAccounts().get(this.position).put("interestBeginDate", arr.getJSONObject(i).getString("interestBeginDate"));
                  AccountStore.getSignedAccounts().get(this.position).put("interestEndDate", arr.getJSONObject(i).getString("interestEndDate"));
                  AccountStore.getSignedAccounts().get(this.position).put("interestRate", arr.getJSONObject(i).getString("interestRate"));
                  AccountStore.getSignedAccounts().get(this.position).put("savePeriod", arr.getJSONObject(i).getString("savePeriod"));
                  AccountStore.getSignedAccounts().get(this.position).put("openNodeNameSt", arr.getJSONObject(i).getString("openNodeNameSt"));
                  AccountStore.getSignedAccounts().get(this.position).put("currencyType", arr.getJSONObject(i).getString("currencyType"));
               }
               // The medium flag is read from the account at this page position.
               if ("1".equals(AccountStore.getSignedAccounts().get(this.position).get("registMedium"))) {// 非存折账户
                  this.activity.submitEnabled = true;
                  final View view = this.activity.pageViews.get(this.position);
                  // 获取控件
                  final LinearLayout linearLayout1 = (LinearLayout) view.findViewById(ResourceIds.id_card_layout1);
                  final LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ResourceIds.id_card_layout2);
                  final LinearLayout linearLayout3 = (LinearLayout) view.findViewById(ResourceIds.id_card_layout3);
                  final TextView remark_info = (TextView) view.findViewById(ResourceIds.id_card_remark_info);
                  final TextView dingqi_zhouzhoule_text = (TextView) view.findViewById(ResourceIds.id_card_dingqi_zhouzhoule_text);
                  // For types 0 and 2, layouts 1 and 3 are shown and 2 is hidden. The amounts are
                  // filled only from a "000" entry, so other entries just reapply the visibility.
                  if (this.activity.productType == 0 || this.activity.productType == 2) {// 活期转定期、活期转周周乐
                     final TextView intenter = (TextView) view.findViewById(ResourceIds.intenter);
                     final TextView decimal = (TextView) view.findViewById(ResourceIds.decimal);
                     final TextView intenter2 = (TextView) view.findViewById(ResourceIds.intenter2);
                     final TextView decimal2 = (TextView) view.findViewById(ResourceIds.decimal2);
                     linearLayout1.setVisibility(View.VISIBLE);
                     linearLayout2.setVisibility(View.GONE);
                     linearLayout3.setVisibility(View.VISIBLE);
                     if ("000".equals(arr.getJSONObject(i).getString("accountType"))) {// 活期的
                        this.activity.currencyType = arr.getJSONObject(i).getString("currencyType");
                        // Each amount is split into integer and decimal parts for two separate
                        // TextViews. The decimal view gets a leading point and the 元 unit.
                        intenter.setText(MoneyFormatter.extractIntegerPart(arr.getJSONObject(i).getString("balance")));
                        decimal.setText("." + MoneyFormatter.extractDecimals(arr.getJSONObject(i).getString("balance")) + "元");
                        intenter2.setText(MoneyFormatter.extractIntegerPart(arr.getJSONObject(i).getString("balanceAvailable")));
                        decimal2.setText("." + MoneyFormatter.extractDecimals(arr.getJSONObject(i).getString("balanceAvailable")) + "元");
                        // balance is rebuilt from the two displayed available-amount texts, so it
                        // holds the formatted text including the unit suffix, not the raw
                        // balanceAvailable value.
                        this.activity.balance = new StringBuilder(String.valueOf(intenter2.getText().toString())).append(decimal2.getText().toString()).toString();
                     }
                  } else if (this.activity.productType == 1) {// 定期转活期
                     linearLayout1.setVisibility(View.GONE);
                     linearLayout2.setVisibility(View.VISIBLE);
                     linearLayout3.setVisibility(View.GONE);
                     // remark_info is written both before and after the type check, so the count
                     // shown includes any increment made for this entry.
                     remark_info.setText(this.activity.selectedIndex + "");
                     dingqi_zhouzhoule_text.setText("笔定期存款");
                     if ("001".equals(arr.getJSONObject(i).getString("accountType"))) {// 定期
                        // selectedIndex only grows here and is not reset in this callback, so
                        // counts add up across repeated replies on the same activity.
                        this.activity.selectedIndex++;
                        final SubAccount account = new SubAccount();
                        account.setSubAccountNo(arr.getJSONObject(i).getString("subAccountNo"));
                        account.setCurrencyType(arr.getJSONObject(i).getString("currencyType"));
                        this.activity.subAccounts.add(account);
                        // The savePeriod code is matched against periodCodes, and the label at the
                        // same index in periodLabels prefixes the formatted amount. If no code
                        // matches, the SubAccount is still added but no line is.
                        for (int j = 0; j < this.activity.periodCodes.length; j++) {
                           if (arr.getJSONObject(i).getString("savePeriod").equals(this.activity.periodCodes[j])) {// 存期
                              this.activity.accountItems.add(this.activity.periodLabels[j] + ":" + MoneyFormatter.formatCurrency(arr.getJSONObject(i).getString("balanceAvailable")));
                           }
                        }
                        // The spinner is reset to the full list after each addition and always
                        // shows the first collected line.
                        if (this.activity.accountItems.size() > 0) {
                           this.activity.accountSpinner.setText(this.activity.accountItems.get(0).toString());
                           this.activity.accountSpinner.setData(this.activity.accountItems);
                        }
                     }
                     remark_info.setText(this.activity.selectedIndex + "");
                     AppLog.info("trace", "num2:" + this.activity.selectedIndex);
                  } else if (this.activity.productType == 3) {// 周周乐转活期
                     linearLayout1.setVisibility(View.GONE);
                     linearLayout2.setVisibility(View.VISIBLE);
                     linearLayout3.setVisibility(View.GONE);
                     remark_info.setText(this.activity.selectedIndex + "");
                     dingqi_zhouzhoule_text.setText("笔周周乐存款");
                     if ("004".equals(arr.getJSONObject(i).getString("accountType"))) {// 周周乐
                        // Only type "004" entries whose savePeriod is "Z7" are counted; any other
                        // savePeriod leaves both lists unchanged.
                        if ("Z7".equals(arr.getJSONObject(i).getString("savePeriod"))) {
                           this.activity.selectedIndex++;
                           final SubAccount account = new SubAccount();
                           account.setSubAccountNo(arr.getJSONObject(i).getString("subAccountNo"));
                           account.setCurrencyType(arr.getJSONObject(i).getString("currencyType"));
                           this.activity.subAccounts.add(account);
                           final String intentDate = arr.getJSONObject(i).getString("interestBeginDate");
                           final StringBuffer date = new StringBuffer();
                           // The first eight characters are read as year, month and day and joined
                           // with hyphens. A shorter string throws
                           // StringIndexOutOfBoundsException, which the JSONException catch does
                           // not handle.
                           date.append(intentDate.substring(0, 4)).append("-").append(intentDate.substring(4, 6)).append("-").append(intentDate.substring(6, 8));
                           // Each line reads as the formatted available balance, a colon, then the
                           // hyphenated start date.
                           this.activity.accountItems.add(new StringBuilder(String.valueOf(MoneyFormatter.formatCurrency(arr.getJSONObject(i).getString("balanceAvailable")))).append(":").append(date).toString());
                           if (this.activity.accountItems.size() > 0) {
                              this.activity.accountSpinner.setText(this.activity.accountItems.get(0).toString());
                              this.activity.accountSpinner.setData(this.activity.accountItems);
                           }
                        }
                     }
                     remark_info.setText(this.activity.selectedIndex + "");
                  }
               } else {// 存折账户
                  // Disables submitting, hides the amount and count views, and replaces the remark
                  // with a fixed notice that the account is a passbook account.
                  this.activity.submitEnabled = false;
                  final View view = this.activity.pageViews.get(this.position);
                  // 获取控件
                  final LinearLayout linearLayout1 = (LinearLayout) view.findViewById(ResourceIds.id_card_layout1);
                  final LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ResourceIds.id_card_layout2);
                  final LinearLayout linearLayout3 = (LinearLayout) view.findViewById(ResourceIds.id_card_layout3);
                  final TextView card_remark = (TextView) view.findViewById(ResourceIds.id_card_remark);
                  final TextView remark_info = (TextView) view.findViewById(ResourceIds.id_card_remark_info);
                  final TextView dingqi_zhouzhoule_text = (TextView) view.findViewById(ResourceIds.id_card_dingqi_zhouzhoule_text);
                  linearLayout1.setVisibility(View.GONE);
                  linearLayout2.setVisibility(View.VISIBLE);
                  linearLayout3.setVisibility(View.GONE);
                  card_remark.setText("该账户为存折账户，不可操作理财业务！");
                  remark_info.setVisibility(View.GONE);
                  dingqi_zhouzhoule_text.setVisibility(View.GONE);
               }
            }
         }
      } catch (final JSONException e) {
         // The catch wraps the whole loop, so one malformed entry stops the remaining entries.
         // Changes already made to the store and the page are kept.
         e.printStackTrace();
         ToastUtils.showShortToast(this.activity, "后台数据解析，请联系服务器客服！");
      }
   }
}
