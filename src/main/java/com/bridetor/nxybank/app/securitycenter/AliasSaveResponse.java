/*
 * Confirms an alias change. The reply's "accountAlias" must equal the trimmed edit text. Only then
 * is a toast shown, the matching CodeTables.history entry updated and
 * ActivityRouter.popActivitiesAndFinish called with 2. A null reply or a different alias does
 * nothing.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AliasSaveResponse implements JsonCallback {
    final AliasSaveClickListener clickListener;
    AliasSaveResponse(AliasSaveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        try {
            if (response != null) {
                // A copy of the reply is parsed from its string form, and the reads below go to
                // the copy.
                JSONObject object = new JSONObject(response.toString());
                // get throws JSONException when the key is absent. The catch then only prints the
                // trace, so there is no toast and no history change.
                String accoAlias = object.get("accountAlias").toString();
                if (accoAlias.equals(clickListener.activity.accountNameEdit.getText().toString().trim())) {
                    ToastUtils.showAltToast(clickListener.activity, "别名修改成功！");

                    // The history entry of the edited account gets the new alias and is moved to
                    // the end of history.
                    Map<String, String> map = null;
                    // The loop goes through all entries. When several share the account number,
                    // the last one is kept.
                    for (Map<String, String> entry : CodeTables.history) {
                        if (entry.get("accountNo").equals(clickListener.activity.intent.getStringExtra("accountNo"))) map = entry;
                    }
                    // If no entry matches, history is left unchanged but the activity stack is
                    // still popped.
                    if (map != null) {
                        CodeTables.history.remove(map);
                        // The trimmed text is stored, the same form that was compared against the
                        // reply above.
                        String str = clickListener.activity.accountNameEdit.getText().toString().trim();
                        map.put("accountAlias", str);
                        CodeTables.history.add(map);
                    }

                    ActivityRouter.popActivitiesAndFinish(clickListener.activity, 2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
