/*
 * Accepts the reservation-info reply only when its "settingValue" equals the trimmed field text.
 * In that case the value is stored in CodeTables under "customerMessage", a toast is shown and the
 * activity finishes. A mismatch leaves the screen open with no message, and a missing key is
 * caught as a JSONException.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SaveCustomerMessageResponse implements JsonCallback {
    final SaveCustomerMessageClickListener clickListener;
    SaveCustomerMessageResponse(SaveCustomerMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            try {
                JSONObject object = new JSONObject(response.toString());
                String settingValue = object.get("settingValue").toString();
                // For example, if the field holds "hello " and the reply carries "hello", they are
                // equal after the trim, so the value is saved.
                if (settingValue.equals(clickListener.activity.reservInfoEdit.getText().toString().trim())) {
                    CodeTables.putExtra("customerMessage", settingValue);
                    ToastUtils.showAltToast(
                            clickListener.activity, "预留信息设置成功！");
                    ActivityRouter.finishCurrent(clickListener.activity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
