package com.bridetor.nxybank.stub;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mitavik.bakapp.FileManager;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). 当面付 (app/pay). The area's calls are served by the shared endpoints: the collect side's
 * qrCodeios.do and waitforRespondios.do (SigningEndpoints), the pay side's iosInnerTransferSubmit.do
 * and iosInnerTransferConfrim.do (TransferEndpoints). What is the area's own: a waiting collect
 * flow (its text begins "付款类型:当面付;" and names 收款账号 and 收款金额) is paid once a transfer
 * of that amount into that account has been made after the flow was opened (a later flow number);
 * waitforRespondios.do then answers state "1". Each transfer pays one flow.
 */
public final class FaceToFaceEndpoints implements Area {

    private static final String TYPE = "付款类型:当面付;";

    @Override
    public void register(Registry endpoints, BankState state) {
        // No endpoint of its own (see above); SigningEndpoints' waitforRespondios.do calls settle.
    }

    /** Marks a waiting 当面付 collect flow paid ("1") when a transfer made after it pays it. */
    static void settle(BankState state, JSONObject flow) throws Exception {
        String text = flow.optString("signData");
        if (!"0".equals(flow.optString("state")) || !text.startsWith(TYPE)) {
            return;
        }
        String account = pair(text, "收款账号");
        JSONArray transfers = state.collection("transfers");
        for (int i = 0; i < transfers.length(); i++) {
            JSONObject t = transfers.getJSONObject(i);
            if (t.optString("recAccount").equals(account) && !t.has("faceToFaceFlowNo")
                    && t.optString("orderFlowNo").compareTo(flow.getString("flowNo")) > 0
                    && BankState.amount(t.getString("payAmount")).compareTo(BankState.amount(pair(text, "收款金额"))) == 0) {
                t.put("faceToFaceFlowNo", flow.getString("flowNo"));
                flow.put("state", "1");
                return;
            }
        }
    }

    /** The value of "key:value;" in a signed text, or "". */
    private static String pair(String text, String key) {
        int at = text.indexOf(";" + key + ":");
        return at < 0 ? "" : text.substring(at + key.length() + 2, text.indexOf(';', at + 1));
    }

    /**
     * What a scanner hands on for a qrCodeios.do order (the server's own encoding, see
     * SigningEndpoints): the text "NNP,appCode,keyHex,dataHex,flowNo".
     */
    public static String scannedText(String order) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[24], "DESede"));
        return new String(cipher.doFinal(FileManager.hexToBytes(order)), StandardCharsets.UTF_8);
    }
}
