package com.bridetor.nxybank.stub;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). Tuition (学费, fee code 100091) beyond what FeeEndpoints does for every fee code (the
 * student's bill, steps 1 and 2, the records):
 * <ul>
 * <li>iosQuerySchool.do lists the schools ("tuitionSchools": {shcoolName (sic), aprValue
 * "queryId|payId"}); a student's bill names the school by "queryId|name" in backup1;
 * <li>iosFeeChargeDetail.do gives one of the customer's fee records ("feeRecords") by its
 * orderFlowNo.
 * </ul>
 */
public final class TuitionEndpoints implements Area {

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosQuerySchool.do", (params, session) -> schools(state));
        endpoints.secured("iosFeeChargeDetail.do", (params, session) -> detail(state, params, session));
    }

    /** {} -> iosISchoolInfo [{shcoolName, aprValue}]. */
    static JSONObject schools(BankState state) throws Exception {
        JSONObject reply = Replies.ok();
        reply.put("iosISchoolInfo", state.collection("tuitionSchools"));
        return reply;
    }

    /**
     * {orderFlowNo} -> the record's amount, feeNo, orderSubmitTime, accountNo, feeCode, orderFlowNo,
     * orderState. Refused (2106) when no record of the customer's cards has that number.
     */
    static JSONObject detail(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONArray records = state.collection("feeRecords");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (record.optString("orderFlowNo").equals(params.get("orderFlowNo"))
                    && state.accountOf(session.customer(), record.optString("accountNo")) != null) {
                JSONObject reply = Replies.ok();
                for (String field : FeeEndpoints.RECORD_FIELDS) {
                    reply.put(field, record.optString(field));
                }
                return reply;
            }
        }
        throw new Refusal("2106", "缴费记录" + params.get("orderFlowNo") + "不存在");
    }
}
