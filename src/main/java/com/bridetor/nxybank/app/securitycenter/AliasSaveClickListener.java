/*
 * Checks the alias typed on SecurityAliasActivity and sends it, with the account number from the
 * activity's intent, to "iosAliasManage.do". AliasSaveResponse handles the reply. The checks run
 * in order: non-empty, then letters, digits or Chinese only via TextFilter, then a byte length of
 * 3 to 18.
 */
package com.bridetor.nxybank.app.securitycenter;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.views.TextFilter;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AliasSaveClickListener implements View.OnClickListener {
    /**
     * This holds the text read on the last click. The request and AliasSaveResponse read the edit
     * field again instead of using it.
     */
    private String alias;
    final SecurityAliasActivity activity;

    AliasSaveClickListener(SecurityAliasActivity securityAliasActivity) {
        this.activity=securityAliasActivity;
    }

    @Override
    public void onClick(View arg0) {
        alias = activity.accountNameEdit.getText().toString();
        // An empty field returns with no toast and no request.
        if (!"".equals(activity.accountNameEdit.getText().toString())) {
            if (!TextFilter.isAlphanumericChinese(alias)) {
                ToastUtils.showAltToast(activity,
                        "别名不能包含特殊字符！");
            } else {
                // The byte count uses the default charset, UTF-8 on Android. One Chinese character
                // is 3 bytes, so 1-6 Chinese characters or 3-18 ASCII ones fit. For example, "a1"
                // is 2 bytes and is rejected.
                if (alias.getBytes().length >= 3
                        && alias.getBytes().length <= 1 * 18) {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    // The account comes from the intent the activity was started with, under
                    // "accountNo". AliasSaveResponse uses the same key to find the history entry.
                    params.add(new BasicNameValuePair("accountNo",
                            activity.intent.getStringExtra("accountNo")));
                    params.add(new BasicNameValuePair("accountAlias",
                            activity.accountNameEdit.getText().toString()));

                    final HttpRequestManager manager = new HttpRequestManager();
                    manager.send(activity, "iosAliasManage.do", params);
                    manager.setResponseCallback(new AliasSaveResponse(AliasSaveClickListener.this));
                } else {
                    Logger.info("qgy",
                            "长度：" + alias.getBytes().length);
                    ToastUtils.showShortToast(activity,
                            "别名设置1-6个汉字或3-18个字符");
                }

            }
        }
    }
}
