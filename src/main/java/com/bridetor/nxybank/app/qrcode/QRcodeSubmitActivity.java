/*
 * Shows a transaction's order string as a QR code, then submits the signed transaction to the
 * server for one of many trade types. onCreate reads the trade's values from the launching Intent
 * into fields, binds the views and starts a countdown thread, draws the QR code, and schedules a
 * repeating TimerTask every three seconds. submitTrade chooses a request flag by tradeType, builds
 * name-value pairs from those same fields and posts them through HttpManager. It then parses the
 * JSON reply to open a per-trade result screen or to send an error message to a Handler.
 * submitTrade's finally block and onStop both cancel the poll task and the Timer and call
 * finish().
 */
package com.bridetor.nxybank.app.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.external.ExternalTransferSuccessActivity;
import com.bridetor.nxybank.app.financing.FinancingTransitorilyLonginquityOkActivity;
import com.bridetor.nxybank.app.inner.InnerTransferSuccessActivity;
import com.bridetor.nxybank.app.life.electriccharge.ElectricChargeSuccessActivity;
import com.bridetor.nxybank.app.life.finitetvfee.FiniteTVFeeDetailResultActivity;
import com.bridetor.nxybank.app.life.gameprepaid.GameRechargeSuccessActivity;
import com.bridetor.nxybank.app.life.mobilepayment.MobilePaymentResultActivity;
import com.bridetor.nxybank.app.life.movie.PayResultFailActivity;
import com.bridetor.nxybank.app.life.movie.PaySuccessActivity;
import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeSuccessActivity;
import com.bridetor.nxybank.app.life.qqmoney.QqlResultSucessActivity;
import com.bridetor.nxybank.app.life.tuition.TuitionResultSuccessActivity;
import com.bridetor.nxybank.app.life.unicompayment.UnicomPaymentResultActivity;
import com.bridetor.nxybank.app.welfaredonation.WelfareDonationResultInfoActivity;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.http.HttpManager;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds each trade's inputs as plain fields so that readIntentExtras and submitTrade, which run at
 * different times, share them; many fields belong to only one or two tradeType values.
 */
public class QRcodeSubmitActivity extends BaseActivity {

	/**
	 * Created in startPolling and cancelled in submitTrade and onStop. A cancelled TimerTask
	 * cannot be scheduled again, so polling cannot restart within this instance.
	 */
	private Timer timer;
	/**
	 * status flag
	 */
	private short flag;
	private String isFlag;
	/**
	 * The fields from here through operationType are filled only by the dinghuo branch, the
	 * empty-tradeType branch, or both, of readIntentExtras. They are sent in the matching request
	 * lists.
	 */
	private String challenge;
	private String transferAmt;
	private String currentAccountNo;
	private String subAccountNo;
	private String fixedAccountNo;
	private String noticeFlag;
	private String noticeNo;
	private String noticeAccountNo;
	private String currencyType;
	private String fixedBalance;
	private String operationType;
	// 话费充值
	private String nationPhoneNumber;
	private String nationExtraValue;
	// 电影票
	private String movieName;
	/**
	 * Movie order fields, set by the movie branch of readIntentExtras and sent unchanged in the
	 * movie request.
	 */
	private String orderId;
	private String featureTime;
	private String cinemaName;
	private String seatInfo;
	private String cinemaFlag;
	private String activityFlag;
	private String registMedium;
	/**
	 * Read from the Intent under the key chanllenge and sent under that same spelling, so the
	 * sender of the Intent and the server must both use it.
	 */
	private String challengeValue;
	// qq币充值
	private String gameAccount;
	/**
	 * count and limit are kept as strings. They are parsed as an int and a float only when a
	 * qqchongzhi or youxichongzhi reply succeeds, and their product becomes the payAmount shown on
	 * the result screen.
	 */
	private String count;
	private String limit;
	private String accountNo;
	private String goodsName;
	// 游戏卡充值
	private String issuePrice;
	private String cardId;
	// 水电气
	private String[] msgValues;

	/**
	 * Sent for inner, welfare and external requests; for inner and external it comes from the
	 * phoneNo extra.
	 */
	private String phoneNo;
	/**
	 * For inner the value is passed through MoneyFormatter.stripCommas before being stored;
	 * welfare and finitetv store the extra as it arrives.
	 */
	private String payAmountValue;
	/**
	 * The text encoded into the QR code by generateQrCode. Every branch of readIntentExtras reads
	 * it, from externalExtras in the external case.
	 */
	private String order;
	/**
	 * Sent in every request; a null or empty value makes submitTrade cancel polling.
	 */
	private String signSrcDataName;
	private String recAccountName;
	private String recAccount;
	private String recAccountOpenBank;
	private String payAccount;
	private String openBranch;

	/**
	 * The whole extras Bundle, kept for external transfers so submitTrade can read payee, fee and
	 * flag values that have no field of their own.
	 */
	private Bundle externalExtras;
	/**
	 * Set only for external. The value 3 selects the longer request body and a different source
	 * for the result screen's bank name and unionBankNo.
	 */
	private String recBankType;

	private String customerName;
	private String accountOpenBankName;
	private String accountOpenBank;
	private String payAmount;
	private String price;
	private String phone;
	private String companyName;
	// 话费充值

	private String mobileBalance;
	/**
	 * mobileBalance and accountName are read only for mobile and are copied into the mobile result
	 * screen's Bundle.
	 */
	private String accountName;

	/**
	 * 二维码大小
	 */
	int codeWidth = 800;
	/**
	 * Both sizes are in pixels and size the BitMatrix, the pixel array and the Bitmap. At 800 by
	 * 800 the pixel array holds 640,000 ints, 2,560,000 bytes, and the ARGB_8888 bitmap needs the
	 * same again.
	 */
	int codeHeight = 800;
	/**
	 * Set by submitTrade from the Intent. readIntentExtras uses a local variable of the same name,
	 * so this field stays null until submitTrade runs.
	 */
	private String tradeType;
	private int screenWidth;
	private int screenHeight;
	private TextView timeView;
	TextView timeRestView;
	private ImageView codeImageView;

	/**
	 * Chosen by tradeType in submitTrade and passed to HttpManager.post; a null or empty value
	 * cancels polling before the post.
	 */
	private String resultFlag = null;

	private String pendingValue = null;

	private final int stateIdle = 0;

	private final int stateActive = 1;

	/**
	 * Holds the most recently parsed reply; the trade branch of submitTrade that matches reparses
	 * the result string into it.
	 */
	JSONObject response;

	String logTag = QRcodeSubmitActivity.class.getSimpleName();

	/**
	 * Receives the messages built by sendError, with what set to 0 and the text under the key
	 * error.
	 */
	Handler messageHandler = new SubmitErrorHandler(this);

	Bitmap codeBitmap;
	Bitmap scaledBitmap;

	/**
	 * Initialised once per instance. Timer.schedule rejects a TimerTask that was already scheduled
	 * or cancelled, so startPolling may succeed only once per activity.
	 */
	TimerTask pollTask = new PayStatusPollTask(this);

	Handler countdownHandler = new CountdownHandler(this);

	/**
	 * Runs pollTask at once and then every 3,000 ms on the Timer's own background thread, not on
	 * the UI thread.
	 */
	public void startPolling(Context context) {
		timer = new Timer();
		timer.schedule(pollTask, 0, 3000); // 每过3秒执行一次任务
	}

	/**
	 * 保存Bitmap图片。
	 * 
	 * @param bm
	 *            图片
	 * @param name
	 *            图片名称。
	 * @throws IOException
	 */

	public void saveBitmap(Bitmap bm, String name) throws IOException {
		// Writes into the app's private files directory, so the name code becomes code.png there.
		// createNewFile returns false and keeps an existing file, which FileOutputStream then
		// truncates.
		File sdCard = new File(getFilesDir(), name + ".png");
		sdCard.createNewFile();

		/* 接着宣告一个FileOutputStream，并指向指定位置的file */
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(sdCard);
		} catch (FileNotFoundException e) {
		}
		/* 将位图信息压缩成PNG编码，并存放在刚才宣告的fos中 */
		bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
		// compress has already written the image as PNG, a lossless format that ignores the
		// quality value 100. flush and close are tried separately so that a failing flush still
		// lets close run.
		try {
			/* 将fos中的缓冲信息写进指定位置(应用私有目录) */
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			/* 关闭fos */
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null input sends nothing. Otherwise the text travels in a Bundle inside a Message, so the
	 * handler processes it on its own Looper's thread whatever thread submitTrade runs on.
	 */
	public void sendError(String str) {
		if (str != null) {
			Message message = new Message();
			message.what = 0;
			Bundle b = new Bundle();
			b.putString("error", str.replaceAll("", ""));
			message.setData(b);
			messageHandler.sendMessage(message);
		}
	}

	/**
	 * 获取flowNo并且上传到服务器上
	 */
	public void submitTrade() {
		// Rereads tradeType from the Intent on each call. Every other request value comes from
		// fields that readIntentExtras filled in onCreate, so that method must run first.
		Intent intent = getIntent();
		tradeType = intent.getStringExtra("tradeType");
		if ("inter".equals(tradeType)) {
			resultFlag = "";
		} else if ("inner".equals(tradeType)) {// 行内
			resultFlag = "";
		} else if ("welfare".equals(tradeType)) {// 公益捐赠
			resultFlag = "";
		} else if ("tuition".equals(tradeType)) {// 学费
			resultFlag = "";
		} else if ("unicom".equals(tradeType)) {// 联通充值
			resultFlag = "";
		} else if ("mobile".equals(tradeType)) {// 移动充值
			resultFlag = "";
		} else if ("finitetv".equals(tradeType)) {// 数字电视
			resultFlag = "";
		} else if ("electric".equals(tradeType)) {// 水电气话费
			resultFlag = "";
		} else if ("external".equals(tradeType)) {// 跨行
			// recBankType is set only by the external branch of readIntentExtras.
			if ("3".equals(recBankType)) {
				resultFlag = "";
			} else {
				resultFlag = "";
			}
		} else if ("nation".equals(tradeType)) {// 话费充值
			resultFlag = "";
		} else if ("dinghuo".equals(tradeType)) {// 定活互转
			resultFlag = "";
		} else if ("".equals(tradeType)) {
			resultFlag = "";
		} else if ("qqchongzhi".equals(tradeType)) {// qq币充值
			resultFlag = "";
		} else if ("youxichongzhi".equals(tradeType)) {// 游戏卡充值
			resultFlag = "";
		} else if ("movie".equals(tradeType)) {// 电影票
			resultFlag = "";
		}

		// These four checks are independent, so one call may cancel polling several times. That is
		// harmless because TimerTask.cancel and Timer.cancel may be called repeatedly.
		if (resultFlag == null || "".equals(resultFlag)) {
			Logger.debug(logTag, "");
			if (pollTask != null) {
				pollTask.cancel();
			}
			if (timer != null) {
				timer.cancel();	
			}
		}

		if (signData == null || "".equals(signData)) {
			Logger.debug(logTag, "");
			if (pollTask != null) {
				pollTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
		}

		if (signSrcDataName == null || "".equals(signSrcDataName)) {
			Logger.debug(logTag, "");
			if (pollTask != null) {
				pollTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
		}

		if (flowNo == null || "".equals(flowNo)) {
			Logger.debug(logTag, "");
			if (pollTask != null) {
				pollTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
		}

		// 收集存放在list中
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// Every request starts with flowNo, signData and signSrcDataName in this order, and the
		// trade-specific pairs below are appended after them.
		list.add(new BasicNameValuePair("flowNo", flowNo));
		list.add(new BasicNameValuePair("signData", signData));
		list.add(new BasicNameValuePair("signSrcDataName", signSrcDataName));

		// inner, welfare and external mark the request with flag=qrcode, while the other types
		// except inter use qrFlag=qrcode.
		if ("inner".equals(tradeType) || "welfare".equals(tradeType)) {
			list.add(new BasicNameValuePair("flag", "qrcode"));
			list.add(new BasicNameValuePair("phoneNo", phoneNo));
		} else if ("tuition".equals(tradeType) || "unicom".equals(tradeType)
				|| "mobile".equals(tradeType) || "electric".equals(tradeType)
				|| "finitetv".equals(tradeType)) {
			list.add(new BasicNameValuePair("qrFlag", "qrcode"));
		} else if ("qqchongzhi".equals(tradeType)
				|| "youxichongzhi".equals(tradeType)) {
			list.add(new BasicNameValuePair("payAccount", payAccount));
			list.add(new BasicNameValuePair("accountOpenBank", accountOpenBank));
			list.add(new BasicNameValuePair("accountOpenBankName",
					accountOpenBankName));
			list.add(new BasicNameValuePair("customerName", customerName));
			list.add(new BasicNameValuePair("price", price));
			list.add(new BasicNameValuePair("issuePrice", issuePrice));
			list.add(new BasicNameValuePair("limit", limit));
			list.add(new BasicNameValuePair("cardId", cardId));
			list.add(new BasicNameValuePair("count", count));
			list.add(new BasicNameValuePair("gameAccount", gameAccount));
			list.add(new BasicNameValuePair("goodsName", goodsName));
			list.add(new BasicNameValuePair("registMedium", registMedium));
			list.add(new BasicNameValuePair("qrFlag", "qrcode"));
		} else if ("nation".equals(tradeType)) {
			list.add(new BasicNameValuePair("qrFlag", "qrcode"));
			list.add(new BasicNameValuePair("dynamicPass1", ""));
			list.add(new BasicNameValuePair("registMedium", registMedium));
			list.add(new BasicNameValuePair("customerName", customerName));
			list.add(new BasicNameValuePair("accountOpenBankName",
					accountOpenBankName));
			list.add(new BasicNameValuePair("accountOpenBank", accountOpenBank));
			list.add(new BasicNameValuePair("payAccount", payAccount));
			list.add(new BasicNameValuePair("price", price));
			list.add(new BasicNameValuePair("phone", phone));
			list.add(new BasicNameValuePair("companyName", companyName));
			list.add(new BasicNameValuePair("confirmCode", ""));

		} else if ("dinghuo".equals(tradeType)) {
			list.add(new BasicNameValuePair("qrFlag", "qrcode"));
			list.add(new BasicNameValuePair("currentAccountNo",
					currentAccountNo));
			list.add(new BasicNameValuePair("subAccountNo", subAccountNo));
			list.add(new BasicNameValuePair("currencyType", currencyType));
			list.add(new BasicNameValuePair("operationType", operationType));
			list.add(new BasicNameValuePair("fixedBalance", fixedBalance));
			list.add(new BasicNameValuePair("challenge", challenge));
			list.add(new BasicNameValuePair("transferAmt", transferAmt));
			list.add(new BasicNameValuePair("fixedAccountNo", fixedAccountNo));

		} else if ("".equals(tradeType)) {
			list.add(new BasicNameValuePair("qrFlag", "qrcode"));
			list.add(new BasicNameValuePair("transferAmt", transferAmt));
			list.add(new BasicNameValuePair("currentAccountNo",
					currentAccountNo));
			list.add(new BasicNameValuePair("subAccountNo", subAccountNo));
			list.add(new BasicNameValuePair("fixedAccountNo", fixedAccountNo));
			list.add(new BasicNameValuePair("currencyType", currencyType));
			list.add(new BasicNameValuePair("noticeFlag", noticeFlag));
			list.add(new BasicNameValuePair("noticeNo", noticeNo));
			list.add(new BasicNameValuePair("noticeAccountNo", noticeAccountNo));
			list.add(new BasicNameValuePair("operationType", operationType));
			list.add(new BasicNameValuePair("challenge", challenge));
		} else if ("movie".equals(tradeType)) {
			list.add(new BasicNameValuePair("qrFlag", "qrcode"));
			list.add(new BasicNameValuePair("customerName", customerName));
			list.add(new BasicNameValuePair("accountOpenBankName",
					accountOpenBankName));
			list.add(new BasicNameValuePair("accountOpenBank", accountOpenBank));
			list.add(new BasicNameValuePair("movieName", movieName));
			list.add(new BasicNameValuePair("orderId", orderId));
			list.add(new BasicNameValuePair("featureTime", featureTime));
			list.add(new BasicNameValuePair("cinemaName", cinemaName));
			list.add(new BasicNameValuePair("seatInfo", seatInfo));
			list.add(new BasicNameValuePair("cinemaFlag", cinemaFlag));
			list.add(new BasicNameValuePair("activityFlag", activityFlag));
			list.add(new BasicNameValuePair("registMedium", registMedium));
			// The key keeps the chanllenge spelling that the movie branch of readIntentExtras also
			// reads.
			list.add(new BasicNameValuePair("chanllenge", challengeValue));

		}

		else if ("external".equals(tradeType)) {
			list.add(new BasicNameValuePair("flag", "qrcode"));
			// For recBankType 3 the payee, amount, fee and channel values are read from
			// externalExtras, and payAmount passes through MoneyFormatter.stripCommas.
			// registMedium comes from the signed account at CodeTables.count rather than from the
			// Intent.
			if ("3".equals(recBankType)) {
				list.add(new BasicNameValuePair("payAmount", MoneyFormatter
						.stripCommas(externalExtras.getString("payAmount"))));
				list.add(new BasicNameValuePair("recAccount", externalExtras
						.getString("recAccount")));
				list.add(new BasicNameValuePair("recAccountName",
						externalExtras.getString("recAccountName")));
				list.add(new BasicNameValuePair("recAccountOpenBank",
						externalExtras.getString("recAccountOpenBank")));
				list.add(new BasicNameValuePair("unionBankNo", externalExtras
						.getString("unionBankNo")));
				list.add(new BasicNameValuePair("payAccount", externalExtras
						.getString("payAccount")));
				list.add(new BasicNameValuePair("urgentFlag", externalExtras
						.getString("urgentFlag")));
				list.add(new BasicNameValuePair("channelFlag", externalExtras
						.getString("channelFlag")));
				list.add(new BasicNameValuePair("customerName", externalExtras
						.getString("customerName")));
				list.add(new BasicNameValuePair("accountOpenBankName",
						externalExtras.getString("accountOpenBankName")));
				list.add(new BasicNameValuePair("accountOpenBank",
						externalExtras.getString("accountOpenBank")));
				list.add(new BasicNameValuePair("payUse", externalExtras
						.getString("payUse")));
				list.add(new BasicNameValuePair("payRem", externalExtras
						.getString("payRem")));
				list.add(new BasicNameValuePair("chargeFee", externalExtras
						.getString("chargeFee")));
				list.add(new BasicNameValuePair("phoneNo", phoneNo));

				list.add(new BasicNameValuePair("dynamicPass1", ""));
				list.add(new BasicNameValuePair("confirmCode", ""));
				list.add(new BasicNameValuePair("registMedium",
						((Map<String, String>) AccountStore
								.getSignedAccounts().get(CodeTables.count))
								.get("registMedium")));
				list.add(new BasicNameValuePair("challenge", externalExtras
						.getString("challenge")));
				list.add(new BasicNameValuePair("password1", ""));

			} else {
				// Other external transfers add only phoneNo and the dynamic-password and
				// confirm-code pairs after flag.
				list.add(new BasicNameValuePair("phoneNo", phoneNo));
				list.add(new BasicNameValuePair("dynamicPass1", ""));
				list.add(new BasicNameValuePair("confirmCode", ""));

			}
		}

		/** ——— 与后台通讯并接收返回数据 ——— */
		Logger.info(logTag, "list==" + list.toString());
		// A null or empty reply only cancels polling and leaves the activity open. Any other reply
		// is parsed as JSON by the branch for its tradeType.
		String result = HttpManager.post(list, this, resultFlag);
		if (result == null || "".equals(result)) {
			if (pollTask != null) {
				pollTask.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}

		} else {

			// The trade types are tested in separate if statements rather than an else-if chain,
			// but tradeType can match at most one of these distinct strings.
			if (result != null && !"".equals(result)) {
				try {
					
					// Success accepts the codes 0, 000000 or 1. Before opening
					// NationPhoneRechargeSuccessActivity, the branch rereads flowNo, order and the
					// payment fields from the Intent into the shared fields.
					if ("nation".equals(tradeType)) {
						Logger.info(logTag, "");
						
						response = new JSONObject(result);
						String ec = response.getString("");
						if (ec != null) {
							if ("0".equals(ec) || "000000".equals(ec)
									|| "1".equals(ec)) {
								Logger.info(logTag, "");
								Bundle bundle = new Bundle();
								flowNo = intent.getStringExtra("flowNo");
								order = intent.getStringExtra("order");
								signSrcDataName = intent
										.getStringExtra("signSrcDataName");
								nationPhoneNumber = intent
										.getStringExtra("phoneNumber");
								nationExtraValue = intent.getStringExtra("");
								payAccount = intent.getStringExtra("payAccount");
								price = intent.getStringExtra("price");
								bundle.putString("phoneNumber",
										nationPhoneNumber);
								bundle.putString("", nationExtraValue);
								bundle.putString("", price);
								bundle.putString("payAccount", payAccount);
								bundle.putString("tradeType", payAccount);
								ActivityRouter
										.startActivityWithBundle(
												this,
												NationPhoneRechargeSuccessActivity.class,
												bundle);
							} else {
								String em = response.getString("");
								if (em != null) {
									sendError(em);
								} else {
									sendError("");
								}
							}
						}

						else {
							sendError("");
						}
					}

					if ("qqchongzhi".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
						if (ec != null) {
							if ("0".equals(ec) || "000000".equals(ec)
									|| "1".equals(ec)) {
								Bundle bundle = new Bundle();
								// limit is parsed as a float and count as an int, so limit 10 and
								// count 3 give 30.0, stored as the string 30.0. A non-numeric
								// value throws NumberFormatException, which the JSONException
								// catch does not handle, though the finally block still cancels
								// polling and finishes.
								Float Payamout = Float.parseFloat(limit)
										* Integer.parseInt(count);
								bundle.putString("accountNo",
										accountNo);
								bundle.putString("gameAccount", gameAccount);
								bundle.putString("price", price);
								bundle.putString("payAmount",
										Payamout.toString());
								ActivityRouter.startActivityWithBundle(this,
										QqlResultSucessActivity.class, bundle);
							} else {
								String em = response.getString("");
								if (em != null) {
									sendError(em);
								} else {
									sendError("");
								}
							}
						}
					}

					if ("youxichongzhi".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
						if (ec != null) {
							if ("0".equals(ec) || "000000".equals(ec)
									|| "1".equals(ec)) {
								Bundle bundle = new Bundle();
								// Uses the same amount rule as qqchongzhi and also passes
								// goodsName to GameRechargeSuccessActivity.
								Float Payamout = Float.parseFloat(limit)
										* Integer.parseInt(count);
								bundle.putString("accountNo",
										accountNo);
								bundle.putString("gameAccount", gameAccount);
								bundle.putString("price", price);
								bundle.putString("payAmount",
										Payamout.toString());
								bundle.putString("goodsName", goodsName);

								ActivityRouter
										.startActivityWithBundle(
												this,
												GameRechargeSuccessActivity.class,
												bundle);
							} else {
								String em = response.getString("");
								if (em != null) {
									sendError(em);
								} else {
									sendError("");
								}
							}
						}
					}
					// Only failure is acted on here: a code other than 0 sends an error, and
					// success opens no screen before finally finishes this activity.
					if ("inter".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
						if (!response.getString("").equals("0")) {
							String em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Success needs the code 0 exactly. The Bundle carries the amount already
					// passed through stripCommas and the signed account's openBranch as bankName.
					if ("inner".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
						if (response.getString("").equals("0")) {
							Bundle bundle = new Bundle();
							bundle.putString("recAccountName", recAccountName);
							bundle.putString("recAccount", recAccount);
							bundle.putString("payAmount", payAmountValue);
							bundle.putString("recAccountName", recAccountName);
							bundle.putString("payAccount", payAccount);
							bundle.putString("bankName", openBranch);
							ActivityRouter.startActivityWithBundle(this,
									InnerTransferSuccessActivity.class, bundle);
						} else {
							String em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Works like inner, but bankName is recAccountOpenBank taken from the Intent.
					if ("welfare".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
						if (response.getString("").equals("0")) {
							Bundle bundle = new Bundle();
							bundle.putString("recAccount", recAccount);
							bundle.putString("payAmount", payAmountValue);
							bundle.putString("recAccountName", recAccountName);
							bundle.putString("payAccount", payAccount);
							bundle.putString("bankName", recAccountOpenBank);
							ActivityRouter.startActivityWithBundle(this,
									WelfareDonationResultInfoActivity.class,
									bundle);
						} else {
							String em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}

						}
					}

					// Both outcomes open FinancingTransitorilyLonginquityOkActivity with flag and
					// come=qrcode; they differ in isFlag and in whether the reply's code and
					// message are added.
					if ("dinghuo".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
							Logger.info("", "" + ec);
							if (response.getString("").equals("000000")) {
								Bundle bundle = new Bundle();
								bundle.putShort("flag", flag);
								bundle.putBoolean("isFlag", true);
								bundle.putString("transferAmt", transferAmt);
								// Only the last four characters of currentAccountNo are passed, so
								// 1234567890 gives 7890. An account string shorter than four
								// characters makes substring throw
								// StringIndexOutOfBoundsException.
								bundle.putString(
										"currentAccountNo",
										currentAccountNo.substring(
												currentAccountNo.length() - 4,currentAccountNo.length()));
								bundle.putString("come","qrcode");
								ActivityRouter.startActivityWithBundle(this,
										FinancingTransitorilyLonginquityOkActivity.class,
										bundle);
								
							} else {
								// On failure the reply's code and message go to the result screen
								// instead of to sendError, and the activity still finishes in
								// finally.
								String em = response.get("").toString();
								Bundle bundle = new Bundle();
								bundle.putShort("flag", flag);
								bundle.putBoolean("isFlag", false);
								bundle.putString("", ec);
								bundle.putString("", em);
								bundle.putString("come","qrcode");
								ActivityRouter.startActivityWithBundle(this,
										FinancingTransitorilyLonginquityOkActivity.class,
										bundle);
							}
					}
					// mobile, unicom, electric, finitetv and tuition need the code 000000. mobile
					// copies several reply fields, the Intent's mobileNumber and the stored
					// balance and account name into the result Bundle.
					if ("mobile".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						if (response.getString("").equals("000000")) {
							Bundle bundle = new Bundle();
							bundle.putString("",
									response.getString(""));
							bundle.putString("",
									response.getString(""));
							bundle.putString("payAccount",
									response.getString("payAccount"));
							bundle.putString("customerName",
									response.getString("customerName"));
							bundle.putString("payAmount",
									response.getString("payAmount"));
							bundle.putString("msgDesc",
									response.getString("msgDesc"));
							bundle.putString("msgValue",
									response.getString("msgValue"));
							bundle.putString("mobileNumber",
									intent.getStringExtra("mobileNumber"));
							bundle.putString("mobileBlance", mobileBalance);
							bundle.putString("accountName", accountName);

							ActivityRouter
									.startActivityWithBundle(
											this,
											MobilePaymentResultActivity.class,
											bundle);
						} else {
							String em;
							em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Copies the same reply fields as mobile, without the balance and account
					// name.
					if ("unicom".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						if (response.getString("").equals("000000")) {
							Bundle bundle = new Bundle();
							bundle.putString("",
									response.getString(""));
							bundle.putString("",
									response.getString(""));
							bundle.putString("payAccount",
									response.getString("payAccount"));
							bundle.putString("customerName",
									response.getString("customerName"));
							bundle.putString("payAmount",
									response.getString("payAmount"));
							bundle.putString("msgDesc",
									response.getString("msgDesc"));
							bundle.putString("msgValue",
									response.getString("msgValue"));
							bundle.putString("mobileNumber",
									intent.getStringExtra("mobileNumber"));
							ActivityRouter
									.startActivityWithBundle(
											this,
											UnicomPaymentResultActivity.class,
											bundle);
						} else {
							String em;
							em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Success opens TuitionResultSuccessActivity without any extras.
					if ("tuition".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						if (response.getString("").equals("000000")) {
							Bundle bundle = new Bundle();
							ActivityRouter.startActivityFromContext(this,
									TuitionResultSuccessActivity.class);
						} else {
							String em;
							em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Only payAmount is passed on, taken from the Intent rather than from the
					// reply.
					if ("finitetv".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						if (response.getString("").equals("000000")) {
							Bundle bundle = new Bundle();
							bundle.putString("payAmount",
									intent.getStringExtra("payAmount"));
							ActivityRouter
									.startActivityWithBundle(
											this,
											FiniteTVFeeDetailResultActivity.class,
											bundle);
						} else {
							String em;
							em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Matches the dinghuo handling, except that no come=qrcode marker is added.
					if ("".equals(tradeType)) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						String ec = response.getString("");
							if (ec.equals("000000")) {
								Bundle bundle = new Bundle();
								bundle.putShort("flag", flag);
								bundle.putBoolean("isFlag", true);
								bundle.putString("transferAmt", transferAmt);
								bundle.putString(
										"currentAccountNo",
										currentAccountNo.substring(
												currentAccountNo.length() - 4,
												currentAccountNo.length()));
								ActivityRouter.startActivityWithBundle(this,
										FinancingTransitorilyLonginquityOkActivity.class,
										bundle);
							} else {
								String em = response.get("").toString();
								Bundle bundle = new Bundle();
								bundle.putShort("flag", flag);
								bundle.putBoolean("isFlag", false);
								bundle.putString("", ec);
								bundle.putString("", em);
								ActivityRouter.startActivityWithBundle(this,
										FinancingTransitorilyLonginquityOkActivity.class,
										bundle);
							}
					}
					// electric also forwards the msgValues array read in readIntentExtras.
					if (tradeType.equals("electric")) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						if (response.getString("").equals("000000")) {
							Bundle bundle = new Bundle();
							bundle.putString("",
									response.getString(""));
							bundle.putString("",
									response.getString(""));
							bundle.putString("payAccount",
									response.getString("payAccount"));
							bundle.putString("customerName",
									response.getString("customerName"));
							bundle.putString("payAmount",
									response.getString("payAmount"));
							bundle.putString("msgDesc",
									response.getString("msgDesc"));
							bundle.putString("msgValue",
									response.getString("msgValue"));
							bundle.putStringArray("msgValues", msgValues);
							ActivityRouter
									.startActivityWithBundle(
											this,
											ElectricChargeSuccessActivity.class,
											bundle);
						} else {
							String em;
							em = response.getString("");
							if (em != null) {
								sendError(em);
							} else {
								sendError("");
							}
						}
					}
					// Success is the code 0 or 000000. orderState 05 or 00 opens
					// PaySuccessActivity, 12 shows a toast and returns, and any other state opens
					// PayResultFailActivity. orderState is compared as an Object, so it matches
					// only when the JSON holds it as a string.
					if (tradeType.equals("movie")) {
						Logger.info(logTag, "");
						response = new JSONObject(result);
						if (response.getString("").equals("0")
								|| response.getString("").equals("000000")) {
							if (!"05".equals(response.get("orderState"))
									&& !"00".equals(response.get("orderState"))) {
								if ("12".equals(response.get("orderState"))) {

									ToastUtils.showShortToast(this, "");
									// Returning from inside try still runs finally, so this path
									// also cancels polling and finishes the activity.
									return;
								} else {
									Bundle bundle = new Bundle();
									bundle.putString("movieName",
											intent.getStringExtra("movieName"));
									bundle.putString(
											"screenType",
											intent.getStringExtra("screenType"));
									bundle.putString("language",
											intent.getStringExtra("language"));
									bundle.putString(
											"cinemaName",
											intent.getStringExtra("cinemaName"));
									bundle.putString(
											"payAmount",
											intent.getStringExtra("payAmount"));
									bundle.putString(
											"standardPrice",
											intent.getStringExtra("standardPrice"));
									bundle.putString("number",
											intent.getStringExtra("number"));
									ActivityRouter
											.startActivityWithBundle(
													this,
													PayResultFailActivity.class,
													bundle);
								}
							} else {
								Bundle bundle = new Bundle();
								bundle.putString("movieName",
										intent.getStringExtra("movieName"));
								bundle.putString("screenType",
										intent.getStringExtra("screenType"));
								bundle.putString("language",
										intent.getStringExtra("language"));
								bundle.putString("cinemaName",
										intent.getStringExtra("cinemaName"));
								bundle.putString("payAmount",
										intent.getStringExtra("payAmount"));
								bundle.putString("standardPrice",
										intent.getStringExtra("standardPrice"));
								bundle.putString("number",
										intent.getStringExtra("number"));
								ActivityRouter.startActivityWithBundle(this,
										PaySuccessActivity.class, bundle);
							}
						}
					}

					// Success accepts 0, 000000 or 1, and the result Bundle's payee, amount and
					// fee values come from externalExtras.
					if ("external".equals(tradeType)) {
						response = new JSONObject(result);
						String ec = response.getString("");
						if (ec != null) {
							if ("0".equals(ec) || "000000".equals(ec)
									|| "1".equals(ec)) {
								Bundle bundle = new Bundle();

								bundle.putString("recAccountName",
										externalExtras.getString("recAccountName"));
								bundle.putString("recAccount",
										externalExtras.getString("recAccount"));
								bundle.putString("payAmount",
										externalExtras.getString("payAmount"));
								bundle.putString("payAccount",
										externalExtras.getString("payAccount"));
								bundle.putString("chargeFee",
										externalExtras.getString("chargeFee"));

								// Reads recBankType from the Intent directly, the same extra the
								// field was filled from. For 3, bankName and unionBankNo come from
								// the extras; otherwise bankName comes from the extras and
								// unionBankNo from CodeTables.registry.
								if ("3".equals(intent
										.getStringExtra("recBankType"))) {
									bundle.putString("bankName", externalExtras
											.getString("recAccountOpenBank"));
									bundle.putString("unionBankNo",
											externalExtras
													.getString("unionBankNo"));

								} else {
									bundle.putString("bankName",
											externalExtras.getString("bankName"));
									bundle.putString(
											"unionBankNo",
											(String) CodeTables.registry
													.get("unionBankNo"));
								}
								ActivityRouter.startActivityWithBundle(this,
										ExternalTransferSuccessActivity.class,
										bundle);

							} else {

								// The early returns below still pass through the finally block.
								String em = response.getString("");

								if (em != null) {
									sendError(em);
									return;
								} else {
									sendError("");
									return;
								}
							}

						} else {
							sendError("ec=null");
						}

					}

				} catch (JSONException e) {
					// A missing key or a malformed reply ends up here. It is only logged, and
					// finally still cancels polling and finishes.
					Logger.debug(logTag, " QRcodeSubmitActivity 转换 JSONException");
				} finally {
					// Runs after every parsed reply, success or failure, so any non-empty response
					// closes this screen.
					if (pollTask != null) {
						pollTask.cancel();
					}
					if (timer != null) {
						timer.cancel();
					}
					finish();	
				}
			}

		}

	}

	/** ——— read data from the intent extras ——— */
	private void readIntentExtras() {
		// Copies the extras each tradeType needs into fields. A null tradeType becomes the empty
		// string and takes the same branch as an explicit empty value. An unrecognised type gets
		// only flowNo, order and signSrcDataName.
		Intent intent = this.getIntent();
		String tradeType = intent.getStringExtra("tradeType");
		if (tradeType == null) {
			tradeType = "";
		}
		if (tradeType.equals("inner")) {// 行内
			phoneNo = intent.getStringExtra("phoneNo");
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			recAccountName = intent.getStringExtra("recAccountName");
			recAccount = intent.getStringExtra("recAccount");
			payAmountValue = MoneyFormatter.stripCommas(intent
					.getStringExtra("payAmount"));
			// The signed account is looked up in AccountStore at index CodeTables.count, and its
			// accountNo and openBranch become the payer values. The cast assumes that entry is a
			// Map of strings.
			payAccount = ((Map<String, String>) AccountStore.getSignedAccounts()
							.get(CodeTables.count)).get("accountNo");
			openBranch = ((Map<String, String>) AccountStore.getSignedAccounts()
							.get(CodeTables.count)).get("openBranch");
		} else if (tradeType.equals("inter")) {
			phoneNo = intent.getStringExtra("flowNo");
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
		} else if (tradeType.equals("welfare")) {// 公益捐赠
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			recAccountName = intent.getStringExtra("recAccountName");
			recAccount = intent.getStringExtra("recAccount");
			payAmountValue = intent.getStringExtra("payAmount");
			recAccountOpenBank = intent.getStringExtra("recAccountOpenBank");

		} else if (tradeType.equals("tuition")) {// 学费
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
		} else if (tradeType.equals("unicom")) {// 联通充值
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
		} else if (tradeType.equals("mobile")) {// 移动充值
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			mobileBalance = intent.getStringExtra("mobileBlance");
			accountName = intent.getStringExtra("accountName");
		} else if (tradeType.equals("finitetv")) {// 数字电视
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			payAmountValue = intent.getStringExtra("payAmount");
		} else if (tradeType.equals("electric")) {// 水电气话费
			msgValues = intent.getStringArrayExtra("msgValues");
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
		} else if (tradeType.equals("external")) {// 跨行
			// The whole Bundle is kept because submitTrade later reads many more external values
			// from it.
			externalExtras = intent.getExtras();
			flowNo = externalExtras.getString("flowNo");
			order = externalExtras.getString("order");
			phoneNo = externalExtras.getString("phoneNo");
			signSrcDataName = externalExtras.getString("signSrcDataName");
			recBankType = externalExtras.getString("recBankType");
		} else if (tradeType.equals("nation")) {// 话费充值
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			nationPhoneNumber = intent.getStringExtra("phoneNumber");
			nationExtraValue = intent.getStringExtra("");
			payAccount = intent.getStringExtra("payAccount");
			price = intent.getStringExtra("price");
			registMedium = intent.getStringExtra("registMedium");
			customerName = intent.getStringExtra("customerName");
			accountOpenBankName = intent.getStringExtra("accountOpenBankName");
			accountOpenBank = intent.getStringExtra("accountOpenBank");
			phone = intent.getStringExtra("phone");
			companyName = intent.getStringExtra("companyName");
		} else if (tradeType.equals("movie")) {// 电影票
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			// customerName comes from CodeTables, and the bank and registMedium values come from
			// the signed account rather than from the Intent.
			customerName = CodeTables
					.getExtra("customerNameCN");
			accountOpenBankName = ((Map<String, String>) AccountStore.getSignedAccounts()
							.get(CodeTables.count)).get("branchName");
			accountOpenBank = ((Map<String, String>) AccountStore.getSignedAccounts()
							.get(CodeTables.count)).get("openBranch");
			movieName = intent.getStringExtra("movieName");
			orderId = intent.getStringExtra("orderId");
			featureTime = intent.getStringExtra("featureTime");
			cinemaName = intent.getStringExtra("cinemaName");
			seatInfo = intent.getStringExtra("seatInfo");
			cinemaFlag = intent.getStringExtra("cinemaFlag");
			activityFlag = intent.getStringExtra("activityFlag");
			registMedium = ((Map<String, String>) AccountStore.getSignedAccounts()
							.get(CodeTables.count)).get("registMedium");
			challengeValue = intent.getStringExtra("chanllenge");

		} else if (tradeType.equals("dinghuo")) {// 定活互转
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			// getShort returns 0 when the extras hold no flag.
			flag = intent.getExtras().getShort("flag");
			isFlag = intent.getStringExtra("isFlag");
			challenge = intent.getStringExtra("challenge");
			transferAmt = intent.getStringExtra("transferAmt");
			subAccountNo = intent.getStringExtra("subAccountNo");
			fixedAccountNo = intent.getStringExtra("fixedAccountNo");
			currentAccountNo = intent.getStringExtra("currentAccountNo");
			payAmount = intent.getStringExtra("transferAmt");
			currencyType = intent.getStringExtra("currencyType");
			fixedBalance = intent.getStringExtra("fixedBalance");
			operationType = intent.getStringExtra("operationType");
		} else if (tradeType.equals("")) {
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			flag = intent.getExtras().getShort("flag");
			isFlag = intent.getStringExtra("isFlag");
			transferAmt = intent.getStringExtra("transferAmt");
			currentAccountNo = intent.getStringExtra("currentAccountNo");
			subAccountNo = intent.getStringExtra("subAccountNo");
			fixedAccountNo = intent.getStringExtra("fixedAccountNo");
			currencyType = intent.getStringExtra("currencyType");
			noticeFlag = intent.getStringExtra("noticeFlag");
			noticeNo = intent.getStringExtra("noticeNo");
			noticeAccountNo = intent.getStringExtra("noticeAccountNo");
			operationType = intent.getStringExtra("operationType");
			challenge = intent.getStringExtra("challenge");
		} else if (tradeType.equals("qqchongzhi")) {// qq币充值
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			limit = intent.getStringExtra("limit");
			count = intent.getStringExtra("count");
			accountNo = intent.getStringExtra("accountNo");
			gameAccount = intent.getStringExtra("gameAccount");
			price = intent.getStringExtra("price");
			accountOpenBank = intent.getStringExtra("accountOpenBank");
			accountOpenBankName = intent.getStringExtra("accountOpenBankName");
			payAccount = intent.getStringExtra("payAccount");
			customerName = intent.getStringExtra("customerName");
			issuePrice = intent.getStringExtra("issuePrice");
			cardId = intent.getStringExtra("cardId");
			goodsName = intent.getStringExtra("goodsName");
			registMedium = intent.getStringExtra("registMedium");
		} else if (tradeType.equals("youxichongzhi")) {// 游戏卡充值
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
			limit = intent.getStringExtra("limit");
			count = intent.getStringExtra("count");
			accountNo = intent.getStringExtra("accountNo");
			gameAccount = intent.getStringExtra("gameAccount");
			price = intent.getStringExtra("price");
			goodsName = intent.getStringExtra("goodsName");
			accountOpenBank = intent.getStringExtra("accountOpenBank");
			accountOpenBankName = intent.getStringExtra("accountOpenBankName");
			payAccount = intent.getStringExtra("payAccount");
			customerName = intent.getStringExtra("customerName");
			issuePrice = intent.getStringExtra("issuePrice");
			cardId = intent.getStringExtra("cardId");
			registMedium = intent.getStringExtra("registMedium");
		} else {
			flowNo = intent.getStringExtra("flowNo");
			order = intent.getStringExtra("order");
			signSrcDataName = intent.getStringExtra("signSrcDataName");
		}
	}

	/** ——— bind xml controls to be responded to java ——— */
	private void bindViews() {
		// codeImageView must be bound before generateQrCode sets its image, which is why onCreate
		// calls this first. The countdown thread starts here, before the code is drawn.
		timeView = (TextView) findViewById(ResourceIds.tv_time);
		codeImageView = (ImageView) findViewById(ResourceIds.iv_code);
		startCodeLoader(this, this.timeView);
	}

	/**
	 * 生成二维码
	 */
	private void generateQrCode() {
		try {
			QRCodeWriter codeWriter;
			codeWriter = new QRCodeWriter();
			// An absent or empty order draws nothing and leaves the image view unchanged.
			if (null != order && !"".equals(order) && order.length() >= 1) {
				Logger.info(this.logTag, "" + order);
				BitMatrix bitMatrix = codeWriter
						.encode(order, BarcodeFormat.QR_CODE, codeWidth,
								codeHeight);
				// 设置参数
				Hashtable hst = new Hashtable();
				// The matrix is encoded again with a UTF-8 character-set hint, and that second
				// result is the one drawn, so non-ASCII order text is encoded as UTF-8.
				hst.put((EncodeHintType.CHARACTER_SET),
						"utf-8");
				bitMatrix = new QRCodeWriter().encode(order,
						BarcodeFormat.QR_CODE, codeWidth, codeHeight, hst);

				// 创建像素数组
				int[] pixels = new int[codeWidth * codeHeight];
				// Each module becomes one opaque pixel, black 0xff000000 when set and white
				// 0xffffffff otherwise, stored row by row: x=5, y=2 lands at 2*800+5 = 1605.
				for (int y = 0; y < codeHeight; y++) {
					for (int x = 0; x < codeWidth; x++) {
						if (bitMatrix.get(x, y)) {
							pixels[y * codeWidth + x] = 0xff000000;
						} else {
							pixels[y * codeWidth + x] = 0xffffffff;
						}
					}
				}

				// 位图实例化
				codeBitmap = Bitmap.createBitmap(codeWidth, codeHeight,
						Bitmap.Config.ARGB_8888);
				// setPixels copies the full array into the bitmap, with a stride of codeWidth so
				// that each row starts codeWidth entries after the previous one.
				codeBitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth,
						codeHeight);
				// setting code image
				scaledBitmap = Bitmap.createScaledBitmap(codeBitmap, codeWidth,
						codeHeight, false);
				// The scaled copy has the same size as the source. The ImageView keeps its own
				// reference, so clearing the field below does not remove the shown image.
				codeImageView.setImageBitmap(scaledBitmap);
				if (null != scaledBitmap && !scaledBitmap.isRecycled()) {
					scaledBitmap = null;
				}
				// 保存二维码为图片
				try {
					// Saving comes before recycle because compress needs the pixel data; after
					// recycle, codeBitmap can be neither drawn nor saved.
					saveBitmap(codeBitmap, "code");
					if (codeBitmap != null) {
						codeBitmap.recycle();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * flowNo is filled by readIntentExtras. Both values are sent at the head of every request and
	 * are checked for null or empty in submitTrade.
	 */
	String signData, flowNo;

	// 启动二维码的读秒
	private void startCodeLoader(Activity activity, TextView tv) {
		// The countdown runs on a new thread that holds this activity and the time TextView.
		Thread t = new Thread(new CountdownRunnable(this, activity, tv));
		t.start();
	}

	/**
	 * physical onCreate callback
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: readIntentExtras fills order and the trade fields, bindViews finds
		// the ImageView, generateQrCode draws into it, and only then does polling start.
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_encoding_qrcode);
		this.timeRestView = ((TextView) findViewById(ResourceIds.tv_timeRest));
		// The screen size is only logged; the QR code keeps its fixed 800-pixel size.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		Logger.info("", "screenWidth:" + screenWidth);
		Logger.info("", "screenHeight:" + screenHeight);
		readIntentExtras();
		bindViews();
		generateQrCode();
		startPolling(this);
	}

	@Override
	protected void onStop() {
		// Leaving the screen ends the whole flow by stopping polling and finishing the activity.
		// Because pollTask cannot be scheduled again, returning to this screen needs a new
		// instance.
		super.onStop();
		if (pollTask != null) {
			pollTask.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		finish();
	}
}
