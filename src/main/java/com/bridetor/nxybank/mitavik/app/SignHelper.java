package com.bridetor.nxybank.mitavik.app;

import android.app.Application;

import com.mitavik.bakapp.BakApi;
import com.mitavik.bakapp.BakException;
import com.mitavik.bakapp.Result;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;

import java.math.BigDecimal;
import java.util.Random;

import javax.security.cert.X509Certificate;

/**
 * 签名助手
 */
public class SignHelper {

	/**
	 * 签名数据
	 * 
	 * @param app
	 *            应用上下文
	 * @param data
	 *            需要签名的数据
	 * @param password
	 *            保护口令
	 * @return 签名结果
	 */
	public static SignResult sign(Application app, String data, String password) {

		// signature stays null until the p7 step succeeds, and it is returned only when every step
		// worked.
		String signature = null;
		SignResult sr = new SignResult();

		MapApplication maoApp = (MapApplication) app;
		BakApi api = maoApp.getBakApi();

		String pPassword = password.toString();
		try {
			// 2.登录
			Result result = null;
			// A stored "isNewCard" value of 1 sends the password to queryByCode; any other value sends it
			// to queryOne.
			if (new PreferenceStore(app).getInt("isNewCard") == 1) {
				result = api.queryByCode(pPassword);
			} else {
				result = api.queryOne(pPassword);
			}
			
			// Status "1000" returns code "0". getRemaining() is shown as the remaining count, and a
			// value of "0" gives the locked-card text instead.
			if("1000".equals(result.getCode())){
				StringBuffer buf = new StringBuffer();
				if ("0".equals(result.getRemaining())) {
					buf.append("您已连续6次输入错误的V盾密码，卡片已锁定，请到银行柜台办理“V盾密码重置”业务解除锁定");
				} else {
					buf.append("密码输入错误，您还有");
					buf.append(result.getRemaining());
					buf.append("次机会，V盾密码锁定需到柜面办理V盾密码重置。");
				}
				sr.setCode("0");
				sr.setData("");
				sr.setSignature("");
				sr.setMessage(buf.toString());
				return sr;
			}
			
			// After the check above, any status other than "0" returns code "1001" with getMessage()
			// in the message.
			if (!"0".equals(result.getCode())) { 
				sr.setCode("1001");
				sr.setData("");
				sr.setSignature("");
				sr.setMessage("没有发现V盾，请检查V盾是否贴好（" + result.getMessage() + ")！");
				return sr;
			}
			
		} catch (Exception e) {
			// Any exception from the password calls, including a null result, returns code "1001"
			// before signing starts.
			sr.setCode("1001");
			sr.setData("");
			sr.setSignature("");
			sr.setMessage("没有发现V盾，请检查V盾是否贴好（登录接口异常）！");
			return sr;
		}

		byte[] p7signatureByte = null;
		// Once failed is set, the later steps are skipped, but requireConnected() below still runs.
		boolean failed = false;
		
		// 3.对数据进行签名运算
		try { 
			p7signatureByte = api.sendData(data);
		} catch (BakException e) {
			sr.setCode("1001");
			sr.setData("");
			sr.setSignature("");
			sr.setMessage("加签接口异常！");
			failed = true;
		}

		// 4.获取X509证书
		X509Certificate cert = null;
		if (!failed) {
			try {
				cert = api.getCertificate();
			} catch (BakException e) {
				sr.setCode("1001");
				sr.setData("");
				sr.setSignature("");
				sr.setMessage("获取X509接口异常！");
				failed = true;
			}
		}

		// 5.封装p7b文件
		if (!failed) {
			try {
				// data.getBytes() uses the platform default charset.
				signature = BakApi.buildPackage(data.getBytes(), cert,
						p7signatureByte);
			} catch (Exception e) {
				sr.setCode("1001");
				sr.setData("");
				sr.setSignature("");
				sr.setMessage("生成p7b异常！");
				failed = true;
			}
		}
		// This call runs after success and after failure alike.
		try {
			api.requireConnected();
		} catch (BakException e) {
			sr.setCode("1001");
			sr.setData("");
			sr.setSignature("");
			sr.setMessage("登出异常！");
			failed = true;
		}

		if (failed) {
			return sr;
		}

		sr.setCode("1000");
		sr.setData(data);
		sr.setSignature(signature);
		sr.setMessage("加签成功！");

		return sr;

	}
	
	
	public static String randomDigits(int len){
		Random random = new Random();
		double randomNumber = (1+random.nextDouble()) * Math.pow(10, len);
		String randomDigits = new BigDecimal(randomNumber).toBigInteger().toString().substring(1, len+1);
		return randomDigits;
	}

}
