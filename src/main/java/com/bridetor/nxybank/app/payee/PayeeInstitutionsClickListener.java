/*
 * Handles taps on the institution list of PayeeInstitutionsInqueryActivity, using the activity's
 * shared bankItems list as its working state. Positions 1, 2, 7, 8 and 9 fill bankItems from a
 * pair of string-array resources, one with bank names and one with bank numbers, matched by index.
 * They then open PayeeInstitutionInqueryResultActivity with that list under "bankInfo". Positions
 * 3 to 6 instead write one fixed bank into CodeTables.registry, set CodeTables.initialized and
 * finish the activity. Position 0 and every other position do nothing beyond clearing the list.
 */
package com.bridetor.nxybank.app.payee;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.IdRes;

import java.io.Serializable;
import java.util.HashMap;

class PayeeInstitutionsClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning screen; it supplies both the resources and the bankItems list that every tap
     * rewrites.
     */
    final PayeeInstitutionsInqueryActivity activity;

    PayeeInstitutionsClickListener(final PayeeInstitutionsInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v,
                            int pos, long id) {
        // Runs before the switch on every tap, so the list handed on holds only the group just
        // chosen. Positions 3 to 6 and the default case also leave it empty.
        activity.bankItems.clear();
        switch (pos) {
            case 1:
                Bundle KHKHForWaizi = new Bundle();
                // The loop length comes from the names array, while the numbers array is read with
                // the same index. The numbers array must therefore have at least as many entries,
                // or an ArrayIndexOutOfBoundsException is thrown.
                for (int i = 0; i < activity.getResources().getStringArray(IdRes.KHKHXinYongSheBank).length; i++) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("bankName", activity.getResources().getStringArray(IdRes.KHKHXinYongSheBank)[i]);
                    item.put("unionBankNo", activity.getResources().getStringArray(IdRes.KHKHXinYongSheBankNo)[i]);
                    // Groups at positions 1 and 2 are tagged "3". Positions 7, 8 and 9 and the
                    // fixed banks at 3 to 6 are tagged "2".
                    item.put("recBankType", "3");
                    activity.bankItems.add(item);
                }
                // The bundle is given the activity's own list object, not a new list. The cast
                // throws ClassCastException if the list's runtime type does not implement
                // Serializable.
                KHKHForWaizi.putSerializable("bankInfo", (Serializable) activity.bankItems);
                ActivityRouter.startActivityWithBundle(activity, PayeeInstitutionInqueryResultActivity.class, KHKHForWaizi);
                break;
            case 2:
                Bundle KHKHForNoNongShang = new Bundle();
                for (int i = 0; i < activity.getResources().getStringArray(IdRes.KHKHNongShangHangBank).length; i++) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("bankName", activity.getResources().getStringArray(IdRes.KHKHNongShangHangBank)[i]);
                    item.put("unionBankNo", activity.getResources().getStringArray(IdRes.KHKHNongShangHangBankNo)[i]);
                    item.put("recBankType", "3");
                    activity.bankItems.add(item);
                }
                KHKHForNoNongShang.putSerializable("bankInfo", (Serializable) activity.bankItems);
                ActivityRouter.startActivityWithBundle(activity, PayeeInstitutionInqueryResultActivity.class, KHKHForNoNongShang);
                break;
            case 3:
                // Cases 3 to 6 write the same three keys that the list entries carry, so any
                // reader of the registry sees one shape. The initialized flag is set only after
                // all three keys are written.
                CodeTables.registry.put("bankName", "中国工商银行");
                CodeTables.registry.put("unionBankNo", "102100099996");
                CodeTables.registry.put("recBankType", "2");
                CodeTables.initialized = true;
                // Finishes the screen directly instead of showing a result list, because the
                // choice is already complete.
                ActivityRouter.finishCurrent(activity);
                break;
            case 4:
                CodeTables.registry.put("bankName", "中国农业银行");
                CodeTables.registry.put("unionBankNo", "103100000026");
                CodeTables.registry.put("recBankType", "2");
                CodeTables.initialized = true;
                ActivityRouter.finishCurrent(activity);
                break;
            case 5:
                CodeTables.registry.put("bankName", "中国建设银行");
                CodeTables.registry.put("unionBankNo", "105100000017");
                CodeTables.registry.put("recBankType", "2");
                CodeTables.initialized = true;
                ActivityRouter.finishCurrent(activity);
                break;
            case 6:
                CodeTables.registry.put("bankName", "中国银行");
                CodeTables.registry.put("unionBankNo", "104100000004");
                CodeTables.registry.put("recBankType", "2");
                CodeTables.initialized = true;
                ActivityRouter.finishCurrent(activity);
                break;
            case 7:
                Bundle KHKHZhongguo = new Bundle();
                for (int i = 0; i < activity.getResources().getStringArray(IdRes.KHKHQuanguoBank).length; i++) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("bankName", activity.getResources().getStringArray(IdRes.KHKHQuanguoBank)[i]);
                    item.put("unionBankNo", activity.getResources().getStringArray(IdRes.KHKHQuanguoBankNo)[i]);
                    item.put("recBankType", "2");
                    activity.bankItems.add(item);
                }
                KHKHZhongguo.putSerializable("bankInfo", (Serializable) activity.bankItems);
                ActivityRouter.startActivityWithBundle(activity, PayeeInstitutionInqueryResultActivity.class, KHKHZhongguo);
                break;
            case 8:
                Bundle KHKHWaizi = new Bundle();
                for (int i = 0; i < activity.getResources().getStringArray(IdRes.KHKHWaiZiBank).length; i++) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("bankName", activity.getResources().getStringArray(IdRes.KHKHWaiZiBank)[i]);
                    item.put("unionBankNo", activity.getResources().getStringArray(IdRes.KHKHWaiZiBankNo)[i]);
                    item.put("recBankType", "2");
                    activity.bankItems.add(item);
                }
                KHKHWaizi.putSerializable("bankInfo", (Serializable) activity.bankItems);
                ActivityRouter.startActivityWithBundle(activity, PayeeInstitutionInqueryResultActivity.class, KHKHWaizi);
                break;
            case 9:
                Bundle bank = new Bundle();
                for (int i = 0; i < activity.getResources().getStringArray(IdRes.KHKHQiTaDiFangBank).length; i++) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("bankName", activity.getResources().getStringArray(IdRes.KHKHQiTaDiFangBank)[i]);
                    item.put("unionBankNo", activity.getResources().getStringArray(IdRes.KHKHQiTaDiFangBankNo)[i]);
                    item.put("recBankType", "2");
                    activity.bankItems.add(item);
                }
                bank.putSerializable("bankInfo", (Serializable) activity.bankItems);
                ActivityRouter.startActivityWithBundle(activity, PayeeInstitutionInqueryResultActivity.class, bank);
                break;
            // Any other position, including 0, makes no selection.
            default:
                break;
        }
    }
}
