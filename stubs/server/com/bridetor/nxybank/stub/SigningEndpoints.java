package com.bridetor.nxybank.stub;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mitavik.bakapp.BakApi;
import com.mitavik.bakapp.FileManager;
import com.mitavik.bakapp.SIMHelper;

/**
 * Part of the stand-in for the bank's server, used by the tests and the launcher (not the bank's
 * code). V盾 signatures and the QR two-device confirmation:
 * <ul>
 * <li>qrCodeios.do {signData, appCode, session}: device A asks to have signData confirmed on the
 * customer's V盾 phone; the server keeps it under a new flowNo and answers {order, flowNo}. order
 * is the QR code's text as the app's scanner reads it: hex of 3DES (the all-zero 24-byte key that
 * the scanner holds) over "NNP,appCode,keyHex,dataHex,flowNo", where dataHex is signData under
 * 3DES with the one-time keyHex.
 * <li>iosFirstCheck.do {flowNo} (plain channel): the V盾 phone has scanned the code.
 * <li>checkQRCode.do {signData, flowNo} (plain channel): the V盾 phone's PKCS#7 package
 * (BakApi.buildPackage, hex). The server checks that its certificate is the customer's V盾 (the SIM
 * stand-in's), that the signature over the content verifies with that certificate's key, and that
 * the content is the text kept under flowNo; then the flow is confirmed. A bad one is refused and
 * leaves the flow waiting.
 * <li>waitforRespondios.do {flowNo}: device A polls; {signData, state}: state "0" waiting, "1"
 * confirmed (signData = the package), "3" done.
 * <li>"" (the base path, QRcodeSubmitActivity's submit, whose endpoint name is emptied in the app):
 * {flowNo, signData, signSrcDataName, ...}: the confirmed flow is completed by the area whose
 * QrSubmit takes it (see addQrSubmit). The app reads the reply's ec and em under the key "" (its
 * key strings are emptied), so the reply carries the success ec, or on a refusal the em, under "".
 * </ul>
 * The app's own V盾 signing stops early (BakApi's result codes are emptied strings, so SignHelper
 * never sees a PIN accepted), so the V盾 phone's part of a QR flow is also offered as the server's
 * own step: {@link #confirmOnOtherDevice}.
 */
public final class SigningEndpoints implements Area {

    /** An area's completion of a QR-confirmed transaction. */
    public interface QrSubmit {
        /**
         * The reply (with the ec that the app's branch for this trade tests under "ec"), or null
         * when the submit is not this area's (e.g. nothing of the area is pending in the session).
         * Throw Refusal to refuse.
         */
        JSONObject complete(Map<String, String> params, JSONObject flow, Session session) throws Exception;
    }

    private static final List<QrSubmit> SUBMITS = new CopyOnWriteArrayList<QrSubmit>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Areas add their QR completions here (from their Area.register). */
    public static void addQrSubmit(QrSubmit submit) {
        SUBMITS.add(submit);
    }

    @Override
    public void register(Registry endpoints, BankState state) {
        endpoints.secured("qrCodeios.do", (params, session) -> {
            JSONObject flow = newFlow(state, session.customer(), params.get("signData"), params.get("appCode"));
            JSONObject reply = Replies.ok();
            reply.put("order", flow.getString("order"));
            reply.put("flowNo", flow.getString("flowNo"));
            return reply;
        });
        endpoints.open("iosFirstCheck.do", (params, session) -> {
            JSONObject flow = requireFlow(state, params.get("flowNo"));
            flow.put("scanned", "1");
            JSONObject reply = Replies.ok();
            reply.put("flowNo", flow.getString("flowNo"));
            return reply;
        });
        endpoints.open("checkQRCode.do", (params, session) -> {
            confirm(state, params.get("flowNo"), params.get("signData"));
            return Replies.ok();
        });
        endpoints.secured("waitforRespondios.do", (params, session) -> {
            JSONObject flow = requireFlow(state, params.get("flowNo"));
            ownFlow(flow, session);
            FaceToFaceEndpoints.settle(state, flow);
            JSONObject reply = Replies.ok();
            reply.put("state", flow.getString("state"));
            reply.put("signData", flow.optString("package", ""));
            return reply;
        });
        endpoints.secured("", (params, session) -> submit(state, params, session));
    }

    /** qrCodeios.do's work: a waiting flow for the customer's text, with its QR code text. */
    static JSONObject newFlow(BankState state, JSONObject customer, String signData, String appCode)
            throws Exception {
        if (signData == null || signData.isEmpty()) {
            throw new Refusal("1101", "待签名数据为空");
        }
        if (!"0000000100".equals(customer.optString("security"))) {
            throw new Refusal("1102", "客户未开通V盾，不能使用二维码确认");
        }
        String flowNo = state.nextFlowNo();
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        String dataHex = FileManager.bytesToHex(des(key, signData.getBytes(StandardCharsets.UTF_8)));
        String text = "NNP," + (appCode == null ? "" : appCode) + "," + FileManager.bytesToHex(key) + ","
                + dataHex + "," + flowNo;
        JSONObject flow = new JSONObject();
        flow.put("flowNo", flowNo);
        flow.put("loginName", customer.getString("loginName"));
        flow.put("signData", signData);
        flow.put("order", FileManager.bytesToHex(des(new byte[24], text.getBytes(StandardCharsets.UTF_8))));
        flow.put("state", "0");
        state.collection("qrFlows").put(flow);
        return flow;
    }

    /**
     * The QR text that the bank's counter shows for a V盾 password reset of the customer's V盾:
     * the pairs "currentBusinessCode:vkeypaswordReset;certNo:(the V盾's number);" under a new
     * flowNo, encoded as qrCodeios.do's order.
     */
    public static String counterResetOrder(String loginName) throws Exception {
        BankState state = BankServer.state();
        synchronized (state) {
            JSONObject customer = state.findCustomer(loginName);
            String number = cardNumber();
            return newFlow(state, customer, "客户姓名:" + customer.getString("customerNameCN")
                    + ";currentBusinessCode:vkeypaswordReset;certNo:" + number + ";", "").getString("order");
        }
    }

    /**
     * Device A's qrCodeios.do for the customer, as the server's own step (e.g. for a test of the
     * scanner): {order, flowNo, ...}.
     */
    public static JSONObject startFlow(String loginName, String signData) throws Exception {
        BankState state = BankServer.state();
        synchronized (state) {
            return newFlow(state, state.findCustomer(loginName), signData, com.bridetor.nxybank.mitavik.app.SignHelper.randomDigits(16));
        }
    }

    /**
     * The V盾 phone's part, as the server's own step: the SIM key checks the PIN and signs the
     * flow's text, the package is built by BakApi.buildPackage with the key's certificate, and it
     * is checked as checkQRCode.do checks it. A wrong PIN or a blocked key is refused.
     */
    public static void confirmOnOtherDevice(String flowNo, String pin) throws Exception {
        BankState state = BankServer.state();
        String text;
        synchronized (state) {
            text = requireFlow(state, flowNo).getString("signData");
        }
        BakApi card = new BakApi(null);
        card.queryOne(pin);
        byte[] signature;
        try {
            signature = card.sendData(text);
        } catch (Exception e) {
            throw new Refusal("1103", "V盾密码错误或V盾已锁定，未能签名");
        }
        String pkg = BakApi.buildPackage(text.getBytes(), legacyCertificate(SIMHelper.cardCertificate()), signature);
        synchronized (state) {
            confirm(state, flowNo, pkg);
        }
    }

    /** The flowNo of the newest flow still waiting for the V盾 phone, or null. */
    public static String waitingFlowNo() {
        BankState state = BankServer.state();
        synchronized (state) {
            JSONArray flows = state.collection("qrFlows");
            for (int i = flows.length() - 1; i >= 0; i--) {
                if ("0".equals(flows.optJSONObject(i).optString("state"))) {
                    return flows.optJSONObject(i).optString("flowNo");
                }
            }
            return null;
        }
    }

    /**
     * The certificate in the legacy javax.security.cert form that BakApi.buildPackage takes.
     * javax.security.cert.X509Certificate.getInstance cannot load its JDK implementation class
     * inside Robolectric's sandbox, so this one hands on a java.security.cert certificate.
     */
    private static javax.security.cert.X509Certificate legacyCertificate(byte[] der) throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(der));
        return new javax.security.cert.X509Certificate() {
            public byte[] getEncoded() { return der.clone(); }
            public void verify(java.security.PublicKey key) {}
            public void verify(java.security.PublicKey key, String provider) {}
            public String toString() { return cert.toString(); }
            public java.security.PublicKey getPublicKey() { return cert.getPublicKey(); }
            public void checkValidity() {}
            public void checkValidity(java.util.Date date) {}
            public int getVersion() { return cert.getVersion() - 1; }
            public java.math.BigInteger getSerialNumber() { return cert.getSerialNumber(); }
            public java.security.Principal getIssuerDN() { return cert.getIssuerX500Principal(); }
            public java.security.Principal getSubjectDN() { return cert.getSubjectX500Principal(); }
            public java.util.Date getNotBefore() { return cert.getNotBefore(); }
            public java.util.Date getNotAfter() { return cert.getNotAfter(); }
            public String getSigAlgName() { return cert.getSigAlgName(); }
            public String getSigAlgOID() { return cert.getSigAlgOID(); }
            public byte[] getSigAlgParams() { return cert.getSigAlgParams(); }
        };
    }

    /** checkQRCode.do's work: checks the package and confirms the flow. */
    static void confirm(BankState state, String flowNo, String pkg) throws Exception {
        JSONObject flow = requireFlow(state, flowNo);
        if (!"0".equals(flow.getString("state"))) {
            throw new Refusal("1105", "该交易已确认，请勿重复签名");
        }
        byte[] content = verifiedContent(state.findCustomer(flow.getString("loginName")), pkg);
        // SignHelper signs data.getBytes(): the platform charset, as here.
        if (!Arrays.equals(content, flow.getString("signData").getBytes())) {
            throw new Refusal("1109", "签名内容与待确认的交易不符");
        }
        flow.put("package", pkg);
        flow.put("state", "1");
    }

    /**
     * The content of a V盾 package (BakApi.buildPackage, hex) whose certificate is the customer's
     * V盾 (the SIM stand-in's) and whose signature verifies over the content; else refused.
     */
    static byte[] verifiedContent(JSONObject customer, String pkg) throws Exception {
        byte[][] parts;
        try {
            parts = unpack(FileManager.hexToBytes(pkg));
        } catch (RuntimeException e) {
            throw new Refusal("1106", "签名数据格式不正确");
        }
        byte[] content = parts[0], certificate = parts[1], signature = parts[2];
        if (!"0000000100".equals(customer.optString("security"))
                || !Arrays.equals(certificate, SIMHelper.cardCertificate())) {
            throw new Refusal("1107", "签名证书不是该客户的V盾证书");
        }
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(certificate));
        Signature verifier = Signature.getInstance(SIMHelper.SIGNATURE_ALGORITHM);
        verifier.initVerify(cert.getPublicKey());
        verifier.update(content);
        if (!verifier.verify(signature)) {
            throw new Refusal("1108", "签名验证失败");
        }
        return content;
    }

    /** The submit at the base path: completes a confirmed flow through the area that takes it. */
    static JSONObject submit(BankState state, Map<String, String> params, Session session) throws Exception {
        JSONObject reply;
        try {
            JSONObject flow = requireFlow(state, params.get("flowNo"));
            ownFlow(flow, session);
            if (!"1".equals(flow.getString("state"))) {
                throw new Refusal("1110", "3".equals(flow.getString("state")) ? "该交易已完成" : "交易尚未在V盾设备上确认");
            }
            if (!flow.getString("package").equals(params.get("signData"))
                    || !flow.getString("signData").equals(params.get("signSrcDataName"))) {
                throw new Refusal("1111", "提交的签名与确认的不符");
            }
            reply = null;
            for (QrSubmit area : SUBMITS) {
                reply = area.complete(params, flow, session);
                if (reply != null) {
                    break;
                }
            }
            if (reply == null) {
                throw new Refusal("1112", "没有与该二维码对应的待办交易");
            }
            flow.put("state", "3");
            reply.put("", reply.getString("ec"));
        } catch (Refusal refusal) {
            reply = new JSONObject();
            reply.put("ec", refusal.ec);
            reply.put("em", refusal.em);
            reply.put("", refusal.em);
        }
        return reply;
    }

    /** The flow with this flowNo; refused when there is none. */
    static JSONObject requireFlow(BankState state, String flowNo) {
        JSONArray flows = state.collection("qrFlows");
        for (int i = 0; i < flows.length(); i++) {
            JSONObject flow = flows.optJSONObject(i);
            if (flow.optString("flowNo").equals(flowNo)) {
                return flow;
            }
        }
        throw new Refusal("1104", "没有流水号为" + flowNo + "的待确认交易");
    }

    private static void ownFlow(JSONObject flow, Session session) {
        if (!flow.optString("loginName").equals(session.customer().optString("loginName"))) {
            throw new Refusal("1104", "该交易不属于当前客户");
        }
    }

    /** The V盾's number: its certificate's serial number as 16 hex digits. */
    private static String cardNumber() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(SIMHelper.cardCertificate()));
        String hex = cert.getSerialNumber().toString(16).toUpperCase();
        while (hex.length() < 16) {
            hex = "0" + hex;
        }
        return hex;
    }

    private static byte[] des(byte[] key, byte[] data) throws Exception {
        byte[] full = key;
        if (key.length == 16) {
            full = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, full, 16, 8);
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(full, "DESede"));
        return cipher.doFinal(data);
    }

    /**
     * The content, the certificate and the signature of a package made by BakApi.buildPackage:
     * ContentInfo { oid, [0] SignedData { version, digestAlgorithms, ContentInfo { oid, [0] OCTET
     * STRING content }, [0] certificate, SET { SignerInfo { ..., OCTET STRING signature } } } }.
     */
    static byte[][] unpack(byte[] der) {
        List<byte[]> root = children(der, 0x30);
        List<byte[]> signedData = children(children(root.get(1), 0xA0).get(0), 0x30);
        List<byte[]> contentInfo = children(signedData.get(2), 0x30);
        byte[] content = contents(children(contentInfo.get(1), 0xA0).get(0), 0x04);
        byte[] certificate = contents(signedData.get(3), 0xA0);
        List<byte[]> signerInfo = children(children(signedData.get(4), 0x31).get(0), 0x30);
        byte[] signature = contents(signerInfo.get(signerInfo.size() - 1), 0x04);
        return new byte[][] {content, certificate, signature};
    }

    /** The elements inside one DER element of the given tag. */
    private static List<byte[]> children(byte[] element, int tag) {
        byte[] inner = contents(element, tag);
        List<byte[]> out = new ArrayList<byte[]>();
        int pos = 0;
        while (pos < inner.length) {
            int[] header = header(inner, pos);
            int end = pos + header[0] + header[1];
            out.add(Arrays.copyOfRange(inner, pos, end));
            pos = end;
        }
        return out;
    }

    /** The contents of one DER element of the given tag. */
    private static byte[] contents(byte[] element, int tag) {
        if ((element[0] & 0xff) != tag) {
            throw new IllegalArgumentException("tag " + (element[0] & 0xff) + " where " + tag + " was expected");
        }
        int[] header = header(element, 0);
        if (header[0] + header[1] != element.length) {
            throw new IllegalArgumentException("bad length");
        }
        return Arrays.copyOfRange(element, header[0], element.length);
    }

    /** {header length, contents length} of the element at pos. */
    private static int[] header(byte[] b, int pos) {
        int first = b[pos + 1] & 0xff;
        if (first < 0x80) {
            return new int[] {2, first};
        }
        int n = first & 0x7f, len = 0;
        for (int i = 0; i < n; i++) {
            len = (len << 8) | (b[pos + 2 + i] & 0xff);
        }
        return new int[] {2 + n, len};
    }
}
