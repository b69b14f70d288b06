/*
 * Holds process-wide static settings and working collections, and turns bank, ticket and order
 * codes into Chinese display labels. Settings such as the debug and check flags, callback class,
 * token and string extras are plain static fields read and written through getters and setters
 * with no synchronization. Each label method compares its argument against fixed codes with
 * constant-first equals, so a null or unknown code falls through to a default label instead of
 * throwing. reset clears only part of the shared state.
 */
package com.common.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeTables {
    // 是否调试模式
    private static Boolean debugMode = false;

    private static Boolean checkEnabled = true;

    private static Class callbackClass = null;

    private static String token = null;

    public static int mode = 1;
    /**
     * Backs putExtra and getExtra; a later put for the same key replaces the earlier value, and
     * getExtra returns null for a key never put.
     */
    private static HashMap stringMap = new HashMap();
    private static HashMap cache = new HashMap();
    
    public static List<Map<String, String>> history = new ArrayList<Map<String, String>>();
    public static List<Map> pending = new ArrayList<Map>();
    public static List queue = new ArrayList();
    public static HashMap index = new HashMap();
    public static int count = 0;

    public static HashMap<String, List> lookup = new HashMap<String, List>();

    public static boolean initialized = false;
    public static HashMap registry = new HashMap();
    
    public static Boolean getDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(Boolean debugMode) {
        CodeTables.debugMode = debugMode;
    }

    public static void setCallbackClass(Class callbackClass) {
        CodeTables.callbackClass = callbackClass;
    }

    public static void setToken(String token) {
        CodeTables.token = token;
    }

    public static void putExtra(String k, String v) {
        stringMap.put(k, v);
    }

    public static Boolean getCheckEnabled() {
        return checkEnabled;
    }

    public static String getExtra(String k) {
        return (String) stringMap.get(k);
    }

    public static void setCheckEnabled(Boolean check) {
        checkEnabled = check;
    }

    public static String getToken() {
        return token;
    }

    /**
     * Codes match exactly, so "005" or an unpadded "0" falls to the generic other-account label.
     */
    public static String getAccountTypeName(String code) {
        if ("000".equals(code)) return "活期存款";
        if ("001".equals(code)) return "定期存款";
        if ("002".equals(code)) return "定活两便";
        if ("003".equals(code)) return "零存整取";
        if ("004".equals(code)) return "通知存款";
        if ("006".equals(code)) return "教育储蓄";
        return "其它账户";
    }

    public static Class getCallbackClass() {
        return callbackClass;
    }

    /**
     * For example, "M3" gives the three-month label, while an unlisted code such as "M12" returns
     * the unknown label.
     */
    public static String getPeriodName(String code) {
        if ("00".equals(code)) return "活期";
        if ("D1".equals(code)) return "一天通知存款";
        if ("D7".equals(code)) return "七天通知存款";
        if ("M1".equals(code)) return "一个月";
        if ("M3".equals(code)) return "三个月";
        if ("M6".equals(code)) return "六个月";
        if ("Y1".equals(code)) return "一年";
        if ("Y2".equals(code)) return "两年";
        if ("Y3".equals(code)) return "三年";
        if ("Y5".equals(code)) return "五年";
        if ("Y6".equals(code)) return "六年";
        if ("Z7".equals(code)) return "周周乐";
        return "未知";
    }

    /**
     * Any code other than 01, 02 or 03, including null or an empty string, is reported as a closed
     * account rather than as unknown.
     */
    public static String getStatusName(String code) {
        if ("01".equals(code)) return "正常";
        if ("02".equals(code)) return "冻结";
        if ("03".equals(code)) return "挂失";
        return "销户";
    }

    /**
     * 重置环境
     */
    public static void reset() {
        stringMap.clear();
        cache.clear();
        history.clear();
        lookup.clear();
        pending.clear();
        
        initialized = false;
        count = 0;
    }
    
	/**
	 * Keys are three-letter ISO 4217 codes matched case-sensitively, so lowercase input such as
	 * "usd" returns the unknown label.
	 */
	public static String getCurrencyName(String cur) {

        if ("AUD".equals(cur))   return "澳大利亚元";
        if ("CAD".equals(cur))   return "加拿大元";
        if ("CHF".equals(cur))   return "瑞士法郎";
        if ("CNY".equals(cur))   return "人民币";
        if ("DKK".equals(cur))   return "丹麦克郎";
        if ("EUR".equals(cur))   return "欧元";
        if ("GBP".equals(cur))   return "英镑";
        if ("HKD".equals(cur))   return "港币";
        if ("JPY".equals(cur))   return "日元";
        if ("MOP".equals(cur))   return "澳门元";
        if ("MYR".equals(cur))   return "马来西亚林吉特";
        if ("NOK".equals(cur))   return "挪威克郎 ";
        if ("NZD".equals(cur))   return "新西兰元 ";
        if ("SEK".equals(cur))   return "瑞典克郎 ";
        if ("SGD".equals(cur))   return "新加坡元";
        if ("USD".equals(cur))   return "美元 ";
        return "未知";
    }

	/**
	 * Several codes share a label: 99, 10 and 11 all read as ticket purchase in progress, and 33,
	 * 02, 03 and 06 as refund in progress; anything else is pending confirmation.
	 */
	public static String getRefundStatusName(String rst) {

		if ("99".equals(rst))   return "购票处理中";
		if ("10".equals(rst))   return "购票处理中";
		if ("11".equals(rst))   return "购票处理中";
		if ("12".equals(rst))   return "购票失败";
		if ("05".equals(rst))   return "购票成功";
		if ("33".equals(rst))   return "退款处理中";
		if ("01".equals(rst))   return "退款成功";
		if ("02".equals(rst))   return "退款处理中";
		if ("03".equals(rst))   return "退款处理中";
		if ("06".equals(rst))   return "退款处理中";
		return "待确定";
	}

    /**
     * Each known code is ten characters with a single 1 marking one method; since matching is
     * exact, a combined value such as "0000000110" returns the to-be-determined label.
     */
    public static String getPayModeName(String paymode) {

        if ("0000000000".equals(paymode))   return "无";
        if ("0000000100".equals(paymode))   return "扫码";
        if ("0000001000".equals(paymode))   return "液晶USBKEY";
        if ("0000010000".equals(paymode))   return "按键USBKEY";
        if ("0000100000".equals(paymode))   return "刮刮卡";
        if ("0001000000".equals(paymode))   return "电子密码器";
        if ("0010000000".equals(paymode))   return "手机动态密码";
        if ("0100000000".equals(paymode))   return "普通USBKEY";
        if ("1000000000".equals(paymode))   return "文件证书";
        return "待确定";
    }

    /**
     * 取得订单的状态说明
     * 01	落地等待处理
     * 02	落地时被拒绝
     * 03	落地处理完成，等待发送主机
     * 10	主机处理中
     * 11	预约
     * 20	交易成功
     * 21	交易可疑
     * 22	交易冲正
     * 30	交易失败
     * 31	已撤销
     * 32	已中止
     * 38	VIP限额单笔落地
     * 39	VIP限额日累计落地
     * 40	等待县级柜员授权
     * 99	状态未知
     * @param status  状态码
     * @return 状态描述
     */
    public static String getOrderStatusName(String status) {
        if ("01".equals(status))   return "落地等待处理";
        if ("02".equals(status))   return "落地时被拒绝";
        if ("03".equals(status))   return "落地处理完成，等待发送主机";
        if ("10".equals(status))   return "主机处理中";
        if ("11".equals(status))   return "预约";
        if ("20".equals(status))   return "交易成功";
        if ("21".equals(status))   return "交易可疑";
        if ("22".equals(status))   return "交易冲正";
        if ("30".equals(status))   return "交易失败";
        if ("31".equals(status))   return "已撤销";
        if ("32".equals(status))   return "已中止";
        if ("38".equals(status))   return "VIP限额单笔落地";
        if ("39".equals(status))   return "VIP限额日累计落地";
        if ("40".equals(status))   return "等待县级柜员授权";
        if ("99".equals(status))   return "状态未知";
        return "其它";
    }

}
