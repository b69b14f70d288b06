/*
 * Handles the reply to the bill query sent by SubmitClickListener. It copies three reply fields
 * onto the main activity, then opens the confirmation screen with those fields plus the user's own
 * inputs. A null reply is ignored. A reply missing any of the three keys raises JSONException,
 * which shows a toast and leaves the user on the main screen.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeQueryCallback implements JsonCallback {

    final SubmitClickListener submitListener;

    ChargeQueryCallback(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            try {
                Logger.info("dev_b", "electricret:" + json);
                // The three getString calls run before any navigation, so one missing key stops
                // the whole step.
                submitListener.mainActivity.powerSupplyCode = json.getString("msgDesc");
                submitListener.mainActivity.cityNo = json.getString("msgValue");
                submitListener.mainActivity.powerSupplyNo = json.getString(
                        "payAmount");
                Logger.info("dev_b", "msgDesc:" + submitListener.mainActivity.powerSupplyCode);
                Logger.info("dev_b", "msgValue:" + submitListener.mainActivity.cityNo);
                Bundle bundle = new Bundle();
                bundle.putString("msgDesc", submitListener.mainActivity.powerSupplyCode);
                bundle.putString("msgValue", submitListener.mainActivity.cityNo);
                // powerSupplyName carries cityCode, which PowerSupplyItemClickListener fills with
                // the display name picked from powerSupplyData.
                bundle.putString("powerSupplyName", submitListener.mainActivity.cityCode);
                Logger.info("dev_b", "powerSupplyName:" + submitListener.mainActivity.cityCode);
                // feeNo and city are read from the widgets when the reply arrives, so edits made
                // while the request was pending are what get forwarded.
                bundle.putString("feeNo",
                        submitListener.mainActivity.electricNumberEdit.getText().toString());
                bundle.putString("city", submitListener.mainActivity.citySpinner.getText().toString());
                ActivityRouter.startActivityWithBundle(submitListener.mainActivity,
                        ElectricChargeConfirmationActivity.class,
                        bundle);

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(submitListener.mainActivity, "后台数据解析，请联系服务器客服！");
            }
        }
    }

}
