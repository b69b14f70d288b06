package com.bridetor.nxybank.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). 个人贷款 (app/personalloan): the data file's "loans", each the customer's (customerId) and
 * repaid from a card (paybackAccountNo), with its repayments (paybackHistory) and overdue terms
 * (overdue). The repayment plan is computed from the loan: equal principal, one term a month
 * from loanDate, interest on the principal still owed. The queries keep the rows whose
 * paybackDate lies in [beginDate, endDate] and page them by turnPageBeginPos (from 1) and
 * turnPageShowNum.
 */
public final class LoanEndpoints implements Area {

    /** The fields of an iLoanAccountDetail row (PersonalLoanListCallback reads all of them). */
    private static final String[] LOAN_FIELDS = {"loanType", "loanContractNo", "loanAccountNo", "loanState",
        "currencyType", "loanBalance", "loanAmount", "loanRate", "loanDate", "loanDueDate", "loanTerm", "paybackDate",
        "paybackAccountNo", "paybackType", "loanBankNo", "loanBankName", "managerNo", "managerName", "managerPhoneNo",
        "loanTypeDesc", "loanStateDesc", "paybackTypeDesc", "openNodeNameSt"};

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("iosPersonalLoanList.do", (params, session) -> list(state, params, session));
        endpoints.secured("iosPersonalLoanDetail.do", (params, session) -> detail(state, params, session));
        endpoints.secured("iosPersonalLoanPayBackQuery.do", (params, session) ->
                rows(params, "iLoanPaybakPlan", plan(loanOf(state, params, session)), "paybackDate"));
        endpoints.secured("iosPersonalLoanPayBackHistory.do", (params, session) ->
                rows(params, "iLoanPaybackHistory", loanOf(state, params, session).optJSONArray("paybackHistory"), "paybackDate"));
        endpoints.secured("iosPersonalLoanLieOver.do", (params, session) ->
                rows(params, "iLoanOverdue", loanOf(state, params, session).optJSONArray("overdue"), "paybackDate"));
    }

    /** {accountNo} -> iLoanAccountDetail: the customer's loans repaid from that card. */
    static JSONObject list(BankState state, Map<String, String> params, Session session) throws Exception {
        String accountNo = params.get("accountNo");
        state.requireAccountOf(session.customer(), accountNo);
        JSONArray rows = new JSONArray();
        JSONArray loans = state.collection("loans");
        for (int i = 0; i < loans.length(); i++) {
            JSONObject loan = loans.getJSONObject(i);
            if (owns(session, loan) && loan.optString("paybackAccountNo").equals(accountNo)) {
                JSONObject row = new JSONObject();
                for (String field : LOAN_FIELDS) {
                    row.put(field, loan.optString(field));
                }
                rows.put(row);
            }
        }
        JSONObject reply = Replies.ok();
        reply.put("iLoanAccountDetail", rows);
        return reply;
    }

    /** {loanAccountNo} -> the loan's fields. */
    static JSONObject detail(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject loan = loanOf(state, params, session);
        JSONObject reply = Replies.ok();
        for (String field : LOAN_FIELDS) {
            reply.put(field, loan.optString(field));
        }
        return reply;
    }

    private static boolean owns(Session session, JSONObject loan) {
        return loan.optString("customerId").equals(session.customer().optString("customerId"));
    }

    /** The customer's loan named by loanAccountNo; refused with 5001 when there is none. */
    private static JSONObject loanOf(BankState state, Map<String, String> params, Session session) {
        JSONArray loans = state.collection("loans");
        for (int i = 0; i < loans.length(); i++) {
            JSONObject loan = loans.optJSONObject(i);
            if (owns(session, loan) && loan.optString("loanAccountNo").equals(params.get("loanAccountNo"))) {
                return loan;
            }
        }
        throw new Refusal("5001", "贷款账户" + params.get("loanAccountNo") + "不存在");
    }

    /** The repayment plan: one row a term, squared when repaid, outstanding when overdue. */
    static JSONArray plan(JSONObject loan) throws Exception {
        Set<String> repaid = terms(loan.optJSONArray("paybackHistory"), "loanTerm");
        Set<String> overdue = terms(loan.optJSONArray("overdue"), "paybackTerm");
        int count = Integer.parseInt(loan.getString("loanTerm"));
        BigDecimal remaining = BankState.amount(loan.getString("loanAmount"));
        BigDecimal capital = remaining.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP);
        BigDecimal monthlyRate = BankState.amount(loan.getString("loanRate"))
                .divide(BigDecimal.valueOf(1200), 10, RoundingMode.HALF_UP);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar date = Calendar.getInstance();
        date.setTime(format.parse(loan.getString("loanDate")));
        JSONArray rows = new JSONArray();
        for (int term = 1; term <= count; term++) {
            BigDecimal interest = remaining.multiply(monthlyRate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal part = term == count ? remaining : capital;
            remaining = remaining.subtract(part);
            date.add(Calendar.MONTH, 1);
            JSONObject row = new JSONObject();
            row.put("loanTerm", String.valueOf(term));
            row.put("paybackDate", format.format(date.getTime()));
            row.put("paybackAmount", BankState.money(part.add(interest)));
            row.put("owedCapitalAmount", BankState.money(part));
            row.put("owedInterest", BankState.money(interest));
            row.put("remainingCapitalAmount", BankState.money(remaining));
            row.put("squaredFlag", repaid.contains(String.valueOf(term)) ? "1" : "0");
            row.put("outstandingPaymentFlag", overdue.contains(String.valueOf(term)) ? "1" : "0");
            rows.put(row);
        }
        return rows;
    }

    private static Set<String> terms(JSONArray rows, String field) {
        Set<String> terms = new HashSet<String>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            terms.add(rows.optJSONObject(i).optString(field));
        }
        return terms;
    }

    /**
     * The rows whose dateField lies in [beginDate, endDate] (yyyyMMdd), from turnPageBeginPos (the
     * first is 1), at most turnPageShowNum of them, under the list name the app reads.
     */
    static JSONObject rows(Map<String, String> params, String listName, JSONArray all, String dateField)
            throws Exception {
        String begin = date(params.get("beginDate"));
        String end = date(params.get("endDate"));
        if (begin.compareTo(end) > 0) {
            throw new Refusal("5002", "开始日期不能大于结束日期");
        }
        int from = Math.max(1, number(params.get("turnPageBeginPos"), 1));
        int size = number(params.get("turnPageShowNum"), 10);
        JSONArray rows = new JSONArray();
        int seen = 0;
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            String day = row.optString(dateField);
            if (day.compareTo(begin) >= 0 && day.compareTo(end) <= 0 && ++seen >= from && rows.length() < size) {
                rows.put(row);
            }
        }
        JSONObject reply = Replies.ok();
        reply.put(listName, rows);
        reply.put("turnPageTotalNum", String.valueOf(seen));
        return reply;
    }

    private static String date(String text) {
        if (text == null || !text.matches("\\d{8}")) {
            throw new Refusal("1002", "日期格式不正确：" + text);
        }
        return text;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
