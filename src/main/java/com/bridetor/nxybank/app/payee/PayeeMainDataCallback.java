/*
 * Turns the payee list response into PayeeMainActivity's three lists and then refreshes the
 * screen. Every entry of "iRecAccountInfo" becomes a PayeeAccount. Type "0" goes into allPayees
 * and innerPayees, types "2" and "3" go into allPayees and outerPayees, and entries of any other
 * type are dropped. The three adapters are notified and the count labels rewritten afterwards,
 * even when the response is null or parsing failed.
 */
package com.bridetor.nxybank.app.payee;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PayeeMainDataCallback implements JsonCallback {
    final PayeeMainActivity activity;

    PayeeMainDataCallback(PayeeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // Clearing first makes each response replace the lists instead of appending to them. With
        // a null response the screen therefore ends up showing zero records.
        activity.allPayees.clear();
        activity.innerPayees.clear();
        activity.outerPayees.clear();
        if (json != null) {
            try {
                // Throws JSONException if the key is missing or is not an array. The catch below
                // then shows a toast, and the lists stay empty.
                JSONArray jsonArray = json.getJSONArray("iRecAccountInfo");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // This object goes only into allPayees. The inner and outer lists get separate
                    // objects built from the same JSON, so changing an entry in one list does not
                    // change the others.
                    PayeeAccount payeeAccount = new PayeeAccount(activity);
                    // getString throws if any of the eight keys is missing. The loop then stops,
                    // and entries already added stay in the lists. For example, if entries 0 and 1
                    // are complete and entry 2 lacks "recAlias", the lists hold only entries 0 and
                    // 1.
                    payeeAccount.recAccount = jsonArray.getJSONObject(i).getString("recAccount");
                    payeeAccount.recAccountName = jsonArray.getJSONObject(i).getString("recAccountName");
                    payeeAccount.recAccountCurrency = jsonArray.getJSONObject(i).getString("recAccountCurrency");
                    payeeAccount.recAccountOpenBank = jsonArray.getJSONObject(i).getString("recAccountOpenBank");
                    payeeAccount.recAlias = jsonArray.getJSONObject(i).getString("recAlias");
                    payeeAccount.recBankType = jsonArray.getJSONObject(i).getString("recBankType");
                    payeeAccount.unionBankNo = jsonArray.getJSONObject(i).getString("unionBankNo");
                    payeeAccount.accCorpFlag = jsonArray.getJSONObject(i).getString("accCorpFlag");
                    // Types "0", "2" and "3" go into allPayees, matching the inner and outer lists.
                    if ("0".equals(payeeAccount.recBankType)) {
                        activity.allPayees.add(payeeAccount);
                    } else if ("2".equals(payeeAccount.recBankType) || "3".equals(payeeAccount.recBankType)) {
                        activity.allPayees.add(payeeAccount);
                    }
                    // Later reads of the same keys cannot fail, because all eight were already
                    // read successfully for this entry above.
                    if ("0".equals(payeeAccount.recBankType)) {
                        PayeeAccount innerAccount = new PayeeAccount(activity);
                        innerAccount.recAccount = jsonArray.getJSONObject(i).getString("recAccount");
                        innerAccount.recAccountName = jsonArray.getJSONObject(i).getString("recAccountName");
                        innerAccount.recAccountCurrency = jsonArray.getJSONObject(i).getString("recAccountCurrency");
                        innerAccount.recAccountOpenBank = jsonArray.getJSONObject(i).getString("recAccountOpenBank");
                        innerAccount.recAlias = jsonArray.getJSONObject(i).getString("recAlias");
                        innerAccount.recBankType = jsonArray.getJSONObject(i).getString("recBankType");
                        innerAccount.unionBankNo = jsonArray.getJSONObject(i).getString("unionBankNo");
                        innerAccount.accCorpFlag = jsonArray.getJSONObject(i).getString("accCorpFlag");
                        activity.innerPayees.add(innerAccount);
                    } else if ("2".equals(payeeAccount.recBankType)) {
                        PayeeAccount outerAccount = new PayeeAccount(activity);
                        outerAccount.recAccount = jsonArray.getJSONObject(i).getString("recAccount");
                        outerAccount.recAccountName = jsonArray.getJSONObject(i).getString("recAccountName");
                        outerAccount.recAccountCurrency = jsonArray.getJSONObject(i).getString("recAccountCurrency");
                        outerAccount.recAccountOpenBank = jsonArray.getJSONObject(i).getString("recAccountOpenBank");
                        outerAccount.recAlias = jsonArray.getJSONObject(i).getString("recAlias");
                        outerAccount.recBankType = jsonArray.getJSONObject(i).getString("recBankType");
                        outerAccount.unionBankNo = jsonArray.getJSONObject(i).getString("unionBankNo");
                        outerAccount.accCorpFlag = jsonArray.getJSONObject(i).getString("accCorpFlag");
                        activity.outerPayees.add(outerAccount);
                    } else if ("3".equals(payeeAccount.recBankType)) {
                        PayeeAccount outerAccount = new PayeeAccount(activity);
                        outerAccount.recAccount = jsonArray.getJSONObject(i).getString("recAccount");
                        outerAccount.recAccountName = jsonArray.getJSONObject(i).getString("recAccountName");
                        outerAccount.recAccountCurrency = jsonArray.getJSONObject(i).getString("recAccountCurrency");
                        outerAccount.recAccountOpenBank = jsonArray.getJSONObject(i).getString("recAccountOpenBank");
                        outerAccount.recAlias = jsonArray.getJSONObject(i).getString("recAlias");
                        outerAccount.recBankType = jsonArray.getJSONObject(i).getString("recBankType");
                        outerAccount.unionBankNo = jsonArray.getJSONObject(i).getString("unionBankNo");
                        outerAccount.accCorpFlag = jsonArray.getJSONObject(i).getString("accCorpFlag");
                        activity.outerPayees.add(outerAccount);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Only parse failures reach this toast. A null response shows no message at all.
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
            // Logs the whole response under tag "qgy", including after a parse failure.
            AppLog.info("qgy", "一共：" + json);
        }
        // The adapters must be notified after the lists change so that the list views redraw with
        // the new contents.
        activity.allAdapter.notifyDataSetChanged();
        activity.innerAdapter.notifyDataSetChanged();
        activity.outerAdapter.notifyDataSetChanged();
        // Each label is the list size followed by fixed text saying records can be swiped left to
        // edit or delete. For example, 3 payees produce "3条收款人记录（…）".
        activity.allNumberView.setText(activity.allPayees.size() + "条收款人记录（向左滑可以编辑和删除记录）");
        activity.innerNumberView.setText(activity.innerPayees.size() + "条收款人记录（向左滑可以编辑和删除记录）");
        activity.outerNumberView.setText(activity.outerPayees.size() + "条收款人记录（向左滑可以编辑和删除记录）");
    }
}
