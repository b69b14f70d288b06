package com.bridetor.nxybank.stub;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). The bank's data, in memory, as loaded from stubs/bank-data.json: plain JSON objects, so
 * each area adds its own top-level collection to the data file (payees, bills, movies ...) and
 * reads it with {@link #collection}. Endpoints change these objects in place; reset() reloads the
 * file.
 *
 * <p>Layout: "appVersion" {versionId, url, forced}; "customers" [{loginName, password,
 * tradePassword, mobile, customerNameCN, ..., "accounts" [{accountNo (the card number), ...,
 * "subAccounts" [{subAccountNo, accountType ("000" = current), balance, balanceAvailable, ...,
 * "history" [transactions, iAccountDeal fields]}]}]}]. Amounts are strings such as "1234.50".
 */
public final class BankState {

    private final AtomicLong flowSequence = new AtomicLong();
    private JSONObject root = new JSONObject();

    synchronized void reload(File dataFile) throws IOException, JSONException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        root = new JSONObject(text);
    }

    /** The whole data file's object. */
    public synchronized JSONObject root() {
        return root;
    }

    /** A top-level list of the data file (created empty when the file has none). */
    public synchronized JSONArray collection(String name) {
        JSONArray list = root.optJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            put(root, name, list);
        }
        return list;
    }

    /** The newest app version the bank offers: {versionId, url, forced ("1" or "0")}. */
    public synchronized JSONObject appVersion() {
        JSONObject version = root.optJSONObject("appVersion");
        return version != null ? version : new JSONObject();
    }

    public JSONArray customers() {
        return collection("customers");
    }

    /** The customer whose login name, mobile number or one of whose card numbers is login; or null. */
    public JSONObject findCustomer(String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String key = login.trim();
        JSONArray customers = customers();
        for (int i = 0; i < customers.length(); i++) {
            JSONObject customer = customers.optJSONObject(i);
            if (key.equals(customer.optString("loginName")) || key.equals(customer.optString("mobile"))
                    || accountOf(customer, key) != null) {
                return customer;
            }
        }
        return null;
    }

    /** Whether password is the customer's login password. */
    public boolean passwordMatches(JSONObject customer, String password) {
        return password != null && password.equals(customer.optString("password", null));
    }

    /** Whether password is the customer's transaction password. */
    public boolean tradePasswordMatches(JSONObject customer, String password) {
        return password != null && password.equals(customer.optString("tradePassword", null));
    }

    public JSONArray accounts(JSONObject customer) {
        return list(customer, "accounts");
    }

    /** The customer's account (card) with this number, or null. */
    public JSONObject accountOf(JSONObject customer, String accountNo) {
        JSONArray accounts = accounts(customer);
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            if (account.optString("accountNo").equals(accountNo)) {
                return account;
            }
        }
        return null;
    }

    /** The customer's account with this number; refused with ec 1001 when it is not theirs. */
    public JSONObject requireAccountOf(JSONObject customer, String accountNo) {
        JSONObject account = accountOf(customer, accountNo);
        if (account == null) {
            throw new Refusal("1001", "账户" + accountNo + "不存在或不属于当前客户");
        }
        return account;
    }

    /** Any customer's account with this number (e.g. a transfer's payee), or null. */
    public JSONObject findAccount(String accountNo) {
        JSONObject customer = customerOfAccount(accountNo);
        return customer == null ? null : accountOf(customer, accountNo);
    }

    /** The customer who owns the account with this number, or null. */
    public JSONObject customerOfAccount(String accountNo) {
        JSONArray customers = customers();
        for (int i = 0; i < customers.length(); i++) {
            if (accountOf(customers.optJSONObject(i), accountNo) != null) {
                return customers.optJSONObject(i);
            }
        }
        return null;
    }

    public JSONArray subAccounts(JSONObject account) {
        return list(account, "subAccounts");
    }

    /** The account's current (accountType "000") sub-account, or null. */
    public JSONObject currentSubAccount(JSONObject account) {
        JSONArray subAccounts = subAccounts(account);
        for (int i = 0; i < subAccounts.length(); i++) {
            if ("000".equals(subAccounts.optJSONObject(i).optString("accountType"))) {
                return subAccounts.optJSONObject(i);
            }
        }
        return null;
    }

    /** A sub-account's transactions, oldest first. */
    public JSONArray history(JSONObject subAccount) {
        return list(subAccount, "history");
    }

    /** A new flow number, unique in this JVM: the time (yyyyMMddHHmmss) and a 6-digit sequence. */
    public String nextFlowNo() {
        return timestamp() + String.format("%06d", flowSequence.incrementAndGet() % 1000000);
    }

    /** Now as yyyyMMddHHmmss. */
    public static String timestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** An amount string as a number; a blank one is refused with ec 1002. */
    public static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim().replace(",", ""));
        } catch (RuntimeException e) {
            throw new Refusal("1002", "金额格式不正确：" + text);
        }
    }

    /** An amount as the bank writes it: two decimals, no grouping, e.g. "1234.50". */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JSONArray list(JSONObject owner, String name) {
        JSONArray list = owner.optJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            put(owner, name, list);
        }
        return list;
    }

    private static void put(JSONObject owner, String name, Object value) {
        try {
            owner.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
