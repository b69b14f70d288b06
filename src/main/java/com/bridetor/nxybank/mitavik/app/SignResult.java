/*
 * Holds the outcome of one signing attempt as four strings: a status code, the signed data, the
 * packaged signature and a message to show the user.
 */
package com.bridetor.nxybank.mitavik.app;

/**
 * 签名结果封装对象
 * 
 */
public class SignResult {

	// 返回代码 1000- 成功 0-密码错误或锁定 1001-失败
	private String code;
	
	private String data;

	/**
	 * Empty on every failure path and filled only on success.
	 */
	private String signature;
	
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}


}
