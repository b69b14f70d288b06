/*
 * Handles the OK tap on the PIN screen. An empty PIN only refocuses the field and shows a toast.
 * Otherwise the listener builds the transfer form from the activity's intent extras plus the PIN
 * and signs a summary text with that PIN. Depending on the sign result code, it either reports an
 * error or posts the signed form and lets PinCodeTransferCallback handle the reply.
 */
package com.bridetor.nxybank.app.qrcode;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PinCodeSubmitListener
			implements View.OnClickListener
{
		/**
		 * Rebuilt on every accepted click, so no parameters carry over from an earlier attempt.
		 */
		private List params;

		final PinCodeActivity activity;

		PinCodeSubmitListener(PinCodeActivity activity)
		{
			super();
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// Only an empty string is rejected, so input made of spaces passes on to signing.
			if("".equals(activity.pinCodeInput.getText().toString())){
				activity.pinCodeInput.requestFocus();
				ToastUtils.showShortToast(activity,"请输入V盾密码！");
			}
			else
			{

			    Intent intent = activity.getIntent();

			    params = new ArrayList();
			    // Each value is copied from the intent that opened the activity. An extra that is
			    // missing becomes a pair with a null value.
			    params.add(new BasicNameValuePair("payAmount", intent.getStringExtra("payAmount")));
			    params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
			    params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
			    params.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
			    params.add(new BasicNameValuePair("unionBankNo", intent.getStringExtra("unionBankNo")));
			    params.add(new BasicNameValuePair("payAccount", intent.getStringExtra("payAccount")));
			    params.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
			    params.add(new BasicNameValuePair("channelFlag", intent.getStringExtra("channelFlag")));
			    params.add(new BasicNameValuePair("customerName", intent.getStringExtra("customerName")));
			    params.add(new BasicNameValuePair("accountOpenBankName", intent.getStringExtra("accountOpenBankName")));
			    params.add(new BasicNameValuePair("accountOpenBank", intent.getStringExtra("accountOpenBank")));
			    params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
			    params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
			    params.add(new BasicNameValuePair("chargeFee", intent.getStringExtra("chargeFee")));
				params.add(new BasicNameValuePair("pinCode", activity.pinCodeInput.getText()
					.toString()));
				
				// Marks the request as coming from the QR-code flow.
				params.add(new BasicNameValuePair("qrFlag", "qrcode"));
				
				//签名源串
				StringBuffer signPlain = new StringBuffer();
				
				//付款人账号
			    signPlain.append("付款账号").append(":").append(intent.getStringExtra("payAccount")).append(";");
				//收款人账号
			    signPlain.append("收款账号").append(":").append(intent.getStringExtra("recAccount")).append(";");
				//收款人名称
			    signPlain.append("收款人名称").append(":").append(intent.getStringExtra("recAccountName")).append(";");
			    //交易金额
			    signPlain.append("收款人名称").append(":").append(intent.getStringExtra("payAmount")).append(";");
				//后缀
				signPlain.append(SignHelper.randomDigits(8));
				
				// The plain text built above is "label:value;" for the payer account, the
				// receiving account, the receiving name and the amount, followed by 8 random
				// digits. sign takes that text and the typed PIN and returns a code, a message,
				// data and a signature.
				SignResult sr = SignHelper.sign(activity.getApplication(), signPlain.toString(), activity.pinCodeInput.getText().toString());
				// Code "0" shows the message, then clears and refocuses the PIN field for another
				// try.
				if("0".equals(sr.getCode())){
					MessageDialog.showNotice(activity, sr.getMessage());
					activity.pinCodeInput.requestFocus();
					activity.pinCodeInput.setText("");
				}else if("1001".equals(sr.getCode())){
					// Code "1001" shows the message but keeps the typed PIN.
					MessageDialog.showNotice(activity, sr.getMessage());
				}else{
					// Any other code counts as success. The signed source and the signature are
					// attached to the form, and the signature is kept on the activity for the
					// reply callback.
					String signSrc = sr.getData();
					activity.signData = sr.getSignature();
					params.add(new BasicNameValuePair("signSrcDataName", signSrc));
					params.add(new BasicNameValuePair("signData", activity.signData));
			
					HttpRequestManager manager = new HttpRequestManager();
					// Posts the form to the transfer-confirm endpoint. The reply goes to
					// PinCodeTransferCallback.
					manager.send(activity, "iosExternalTransferConfrim.do", params);
					manager.setResponseCallback(new PinCodeTransferCallback(this));
				}

					
			}
		}

	 
}
