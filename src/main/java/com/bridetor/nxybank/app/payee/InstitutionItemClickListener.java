/*
 * Returns the tapped institution to the payee form. This happens only when the result screen was
 * started with extras. It copies bankName, unionBankNo and recBankType from the tapped
 * bankInfoList entry into CodeTables.registry, sets CodeTables.initialized and pops two
 * activities. SubmitPayeeClickListener later reads unionBankNo and bankName from that registry.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

import java.util.Map;

class InstitutionItemClickListener implements AdapterView.OnItemClickListener {
    final PayeeInstitutionInqueryResultActivity activity;

    InstitutionItemClickListener(PayeeInstitutionInqueryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every value is read from bankInfoList at position - 1, so tapping list position 1 reads
        // entry 0.
        if (activity.getIntent().getExtras() != null) {
            // 将数据返回上级页面
            CodeTables.registry.put("bankName", ((Map) activity.bankInfoList.get(position - 1)).get("bankName").toString());
            CodeTables.registry.put("unionBankNo", ((Map) activity.bankInfoList.get(position - 1)).get("unionBankNo").toString());
            CodeTables.registry.put("recBankType", ((Map) activity.bankInfoList.get(position - 1)).get("recBankType").toString());
            CodeTables.initialized = true;
            ActivityRouter.popActivitiesAndFinish(activity,2);
        }
    }
}
