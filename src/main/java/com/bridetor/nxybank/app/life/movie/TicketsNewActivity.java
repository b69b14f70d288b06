/*
 * Confirms a seat purchase before payment. onCreate reads the film, seats and price from the
 * launching Intent, lists the cards whose signFlag is "2" as payment accounts, and sets up the
 * mobile field and the PIN box. The stored isTurn and isHasCard values decide which button shows
 * and whether the PIN box appears. submitOrder checks the account, the mobile number, the PIN when
 * required and the balance, then posts iosOrderSubmit.do. requestQrCode, buildSignedInfo and
 * handleSignResult build signed order text and end in iosOrderConfirm.do, reading the intent and
 * selectedSeats fields that submitOrder sets.
 */
package com.bridetor.nxybank.app.life.movie;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.CustomGridView;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.mitavik.bakapp.Result;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.life.movie.adapter.SeatAdapter;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/* 该界面主要是确认选座电影的所有信息
 * 可以选择付款账户  选择完账户后查询所选中账户的余额
 * */
public class TicketsNewActivity extends BaseActivity {
    /**
     * Text that requestQrCode sends as signData: the order summary with eight random digits
     * appended.
     */
    String signedData;
	Intent intent;
	private TitleBar titleBar;
	
	private TextView movieNameView;
	private TextView movieTypeView;
	private TextView cinemaNameView;
	private TextView movieTimeView;
	private TextView priceView;
	TextView balanceView;
	private CustomGridView seatGrid;
	private SeatAdapter seatAdapter;
	String balance;
	//获取装满账户的list
	private ArrayList accountNames = new ArrayList();
	Spinner payAccountSpinner;
	
	EditText mobileEdit;
	private ImageView mobileIcon;
	
	private TextView keyLabel;
	private PassGuardEdit pinEdit;
	
	private Double standardPrice;
	double totalAmount;
	
	private ButtonView nextButton;
	ButtonView okButton;
	Handler handler = new TicketsNewHandler(this);
	/**
	 * First list from the selectedSeats extra, holding one map per seat. It is set by submitOrder
	 * and read by requestQrCode and handleSignResult.
	 */
	List selectedSeats;
	
	Dialog dialog;
	private PreferenceStore settings;
	/**
	 * Stored isTurn value. 1 shows only okButton, relabelled as the next step; -1 makes
	 * submitOrder require and check the PIN.
	 */
	int turnFlag;
	/**
	 * Stored isHasCard value, consulted only when turnFlag is not 1. -1 hides the PIN box and
	 * shows nextButton; any other value shows the PIN box with okButton.
	 */
	private int hasCard=-1;
	SignResult signResult;
	
	/**
	 * Order data from which handleSignResult takes orderId.
	 */
	JSONObject orderJson;

	/**
	 * 格式化时间
	 */
	private String formatTime(String var){//yyyy-MM-dd HH:mm
		if(var==null||"".equals(var)){
			return "";
		}
		// The space separates date and time. substring(5, 7) and (8, 10) take month and day, and
		// (0, 5) takes hours and minutes, so a value with no space or with shorter parts throws an
		// index exception.
		String[] vals = var.split(" ");
		return vals[0].substring(5, 7)+"月"+vals[0].substring(8, 10)
		+"日"+" "+vals[1].substring(0, 5);
	}
	
	/**
	 * Renders unit price, count and product: "35.5" and 2 give ¥35.5 * 2 = ¥ followed by
	 * MoneyFormatter's form of "71.0". The product is taken in float, so it may differ slightly
	 * from the double totalAmount.
	 */
	@SuppressLint("DefaultLocale")
	private String formatTotalPrice(String price, int count){
		Float p = Float.valueOf(price);
		return String.format("¥%s * %d = ¥%s", price, count,
				MoneyFormatter.formatAmount(String.valueOf(p*count)));
	}
	
	/**
	 * Joins each seat map's seatNo with commas and no spaces, so seats 5 and 6 give "5,6";
	 * submitOrder sends the result as seatNo.
	 */
	String joinSeatNumbers(List selectedSeats){
		StringBuffer param = new StringBuffer();
		Iterator itr = selectedSeats.iterator();
		while(itr.hasNext()){
			Map map = (Map)itr.next();
			if(param.length() != 0){
				param.append(",");
			}
			param.append(map.get("seatNo"));
		}
		return param.toString();
	}
	
	/**
	 * count is an index into CodeTables.history itself. That entry's accountNo is posted to
	 * iosAccountQuery.do, and SubAccountBalanceCallback gets the reply.
	 */
	void loadAccount(int count){
		String account = (String) ((Map) CodeTables.history.get(count)).get("accountNo");
		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", account));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosAccountQuery.do", params);
		request.setResponseCallback(new SubAccountBalanceCallback(this));
	}
	
	/**
	 * Gives text such as 3排5座,3排6座 from each seat's seatRow and seatCol; handleSignResult sends it
	 * as seatInfo.
	 */
	final String describeSeats(List selectedSeats){
		StringBuffer sb = new StringBuffer();
		Iterator itr = selectedSeats.iterator();
		while(itr.hasNext()){
			Map map = (Map)itr.next();
			if(sb.length() != 0){
				sb.append(",");
			}
			sb.append(String.format("%s排%s座", map.get("seatRow"),
					map.get("seatCol")));
		}
		return sb.toString();
	}

	private void initPasswordInput() {
		keyLabel = (TextView) findViewById(ResourceIds.keymima);
		final View imgv_split = (View)findViewById(ResourceIds.keymimaveiw);
		
		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		PassGuardEdit.setLicense(this.getResources().getString(StringIds.psw_license));
		// 密码加密输出
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);
		pinEdit.setButtonPressAnim(true);
		pinEdit.a(true);
		pinEdit.setReorder(PassGuardEdit.a); // 让数字键盘的按键在每次点击交易时重新生成
		pinEdit.b(false);
		pinEdit.setMaxLength(6);
		// 控制是否在安全控件上显示密码
		pinEdit.setShowPassword(false); //这里设置不显示密码
		pinEdit.c();

		nextButton = (ButtonView) findViewById(ResourceIds.next);
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		
		// turnFlag 1 takes precedence over hasCard, so the PIN box stays hidden in that case
		// whatever isHasCard holds.
		if(turnFlag == 1){//不需要显示V盾密码 只显示下一步
			keyLabel.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			imgv_split.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			okButton.setText("下一步");
		}else{
			if(hasCard==-1){
				keyLabel.setVisibility(View.GONE);
				pinEdit.setVisibility(View.GONE);
				imgv_split.setVisibility(View.GONE);
				okButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
			}else{
				keyLabel.setVisibility(View.VISIBLE);
				pinEdit.setVisibility(View.VISIBLE);
				imgv_split.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.GONE);
				okButton.setVisibility(View.VISIBLE);
			}

		}
	}


	private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("确认购票信息");
        titleBar.setOnTitleBarClickListener(new TicketsNewFailCallback(this));
    }
    
    private void initMovieInfo(){
    	movieNameView = (TextView) findViewById(ResourceIds.movieName);
    	movieTypeView = (TextView) findViewById(ResourceIds.movieType);
    	cinemaNameView = (TextView) findViewById(ResourceIds.cinemaName);
    	movieTimeView = (TextView) findViewById(ResourceIds.movieTime);
    	priceView = (TextView) findViewById(ResourceIds.standardPrice);
    	balanceView = (TextView) findViewById(ResourceIds.balance);
    	seatGrid = (CustomGridView) findViewById(ResourceIds.selectedSeats);
    	
    	Intent props = getIntent();

    	// Only the first element of the extra is used, and it is itself the seat list. Without the
    	// extra, seats is null and the next line throws.
    	ArrayList seats = props.getParcelableArrayListExtra("selectedSeats");
    	List seatList = (List)seats.get(0);
    	
    	movieNameView.setText(props.getStringExtra("movieName"));
    	movieTypeView.setText(props.getStringExtra("screenType") + " "
    			+ props.getStringExtra("language"));
    	cinemaNameView.setText(props.getStringExtra("cinemaName"));
    	//放映开始时间
    	movieTimeView.setText(formatTime(props.getStringExtra("movieTime")));
    	// The same standardPrice extra feeds both the label and totalAmount, so it must parse as a
    	// number.
    	priceView.setText(formatTotalPrice(props.getStringExtra("standardPrice"), seatList.size()));
    	standardPrice=Double.parseDouble(props.getStringExtra("standardPrice"));
    	// The unit price times the seat count, e.g. 35.5 × 2 seats gives 71; submitOrder and
    	// TicketsNewSubmitClickListener compare it with the balance.
    	totalAmount=standardPrice*seatList.size();
    	//去除选中背景色
    	seatGrid.setSelector(new ColorDrawable(0));
    	seatAdapter = new SeatAdapter(this, seatList);
    	seatGrid.setAdapter(seatAdapter);
    }
    
	/**
	 * 初始化付款账户下拉框
	 */
	private void initPayAccountSpinner(){    		          

		payAccountSpinner = (Spinner)findViewById(ResourceIds.payAccount);
		int size=CodeTables.history.size();
		for (int i = 0; i <size ; i++) {
			// Only entries with signFlag "2" are listed, so a spinner position need not equal that
			// card's index in CodeTables.history.
			if(((Map) CodeTables.history.get(i)).get("signFlag").equals("2")){//有签约卡 则添加到列表
				accountNames.add(StringMasker.
						formatCardNumber((String) ((Map) CodeTables.history.get(i)).
								get("accountNo")));
			}

		}
		
        SpinnerTitleAdapter adapter = new SpinnerTitleAdapter(this,accountNames);
        adapter.setRightDrawable(DrawableRes.spinner_icon);
        payAccountSpinner.setAdapter(adapter);
        
        payAccountSpinner.setOnItemSelectedListener(new TicketsNewItemSelectedListener(this));
	}
	
	/**
	 * 初始化手机号输入框
	 */
	private void initMobileInput(){
		mobileEdit = (EditText)findViewById(ResourceIds.mobile);
		mobileIcon = (ImageView)findViewById(ResourceIds.mobile_icon);
		mobileIcon.setOnClickListener(new MobileIconClickListener(this));//点击图标进入通讯录
	}
	
	/**
	 * Both buttons are looked up in initPasswordInput, so this must run after it, as onCreate
	 * arranges.
	 */
	private void bindClickListeners(){
		nextButton.setOnClickListener(new TicketsNewSubmitClickListener(this));
		okButton.setOnClickListener(new TicketsNewButtonClickListener(this));
	}
	/**
	 * Posts the order summary plus random digits as signData, with a fresh 16-digit appCode and
	 * the session token, to qrCodeios.do; QRcodeSubmitCallback gets the reply.
	 */
	final void requestQrCode(){
		List params = new ArrayList();
		String appCode = SignHelper.randomDigits(16);
		HttpRequestManager request = new HttpRequestManager();
		StringBuffer sb = new StringBuffer();
		sb.append("电影名字:");
		sb.append(intent.getStringExtra("movieName"));
		sb.append(";");
		if (movieTimeView != null) {
            // The time comes from the label, so it is in formatTime's 月/日 form rather than the raw
            // movieTime extra.
            String movieTime = movieTimeView.getText().toString();
            //替换为全角冒号
            movieTime=movieTime.replaceAll(":", "：");
            sb.append("场次:");
            sb.append(movieTime);
            sb.append(";");
        }
		sb.append("影院名称:");
		sb.append(intent.getStringExtra("cinemaName"));
		sb.append(";");
		sb.append("票价:");
		sb.append(formatTotalPrice(intent.getStringExtra("standardPrice"), selectedSeats.size()));
		sb.append("元;");
		// The eight random digits follow the text directly, so the same order gives a different
		// signData each time.
		signedData = sb.toString()+SignHelper.randomDigits(8);
		AppLog.info("qgy", "signData"+signedData);
		params.add(new BasicNameValuePair("signData", signedData));
		params.add(new BasicNameValuePair("appCode", appCode));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		request.send(this, "qrCodeios.do", params);
		request.setResponseCallback(new QRcodeSubmitCallback(this));
	}
	/**
	 * Signs a summary like requestQrCode's, but with the raw movieTime and standardPrice extras
	 * and no separator before the random digits, using the PIN box output. The result is kept in
	 * signResult for handleSignResult.
	 */
	final SignResult buildSignedInfo(){
		StringBuffer source = new StringBuffer();
		source.append("电影名字").append(":").append(intent.getStringExtra("movieName")).append(";");
		source.append("场次").append(":").append(intent.getStringExtra("movieTime")).append(";");
		source.append("影院名称").append(":").append(intent.getStringExtra("cinemaName")).append(";");
		source.append("票价").append(":").append(intent.getStringExtra("standardPrice"));
		
		source.append(SignHelper.randomDigits(8));
		signResult = SignHelper.sign(this.getApplication(), source.toString(), pinEdit.getOutput5());
			
		System.out.println("result========"+signResult);
		return signResult;
	}
	/**
	 * Reads the signResult field, not its argument, so buildSignedInfo must have run. Code "0"
	 * toasts and refocuses the PIN box, "1001" shows a notice, and any other code goes on to
	 * iosOrderConfirm.do.
	 */
	protected void handleSignResult(SignResult result) {
		if("0".equals(signResult.getCode())){
			ToastUtils.showShortToast(TicketsNewActivity.this, signResult.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		}else if("1001".equals(signResult.getCode())){
			MessageDialog.showNotice(TicketsNewActivity.this, signResult.getMessage());
		}else{	
			String source = signResult.getData();
			String sign = signResult.getSignature();
			Intent props = getIntent();
			// okButton is disabled before the confirm request is sent, blocking further taps on
			// it.
			okButton.setEnabled(false);
			List params = new ArrayList();
			params.add(new BasicNameValuePair("signSrcDataName",source));
			params.add(new BasicNameValuePair("signData",sign));
			//开户时候的名称
			params.add(new BasicNameValuePair("accountOpenBankName",(String)((Map) CodeTables.history.get(CodeTables.count)).get("branchName")));
			//账户的开户行
			params.add(new BasicNameValuePair("accountOpenBank", (String)((Map) CodeTables.history.get(CodeTables.count)).get("openBranch")));
			//电影 名称
			params.add(new BasicNameValuePair("movieName", props.getStringExtra("movieName")));
			params.add(new BasicNameValuePair("orderId", orderJson.optString("orderId")));
			//电影放映时间
			params.add(new BasicNameValuePair("featureTime", props.getStringExtra("movieTime")));
			//影院名称
			params.add(new BasicNameValuePair("cinemaName", props.getStringExtra("cinemaName")));
			params.add(new BasicNameValuePair("seatInfo", describeSeats(selectedSeats)));
			params.add(new BasicNameValuePair("cinemaFlag",  props.getStringExtra("cinemaFlag")));
			params.add(new BasicNameValuePair("activityFlag", props.getStringExtra("activityFlag")));

			// This and the two branch fields take CodeTables.count as the history index.
			// submitOrder, by contrast, picks payAccount by spinner position from
			// AccountStore.getAccountNos().
			params.add(new BasicNameValuePair("registMedium", (String)((Map) CodeTables.history.get(CodeTables.count)).get("registMedium")));
			params.add(new BasicNameValuePair("chanllenge", ""));
			params.add(new BasicNameValuePair("qrFlag", "qrcode"));
			
			HttpRequestManager request = new HttpRequestManager();
			
			request.send(this, "iosOrderConfirm.do", params);
			request.setResponseCallback(new OrderStatusCallback(this));
		}
	}
	/**
	 * 校验后提交订单 iosOrderSubmit.do
	 */
	public void submitOrder() {
		
		//判断账号和手机号是否有效
		if(payAccountSpinner.getAdapter().isEmpty()){//没有签约卡时adapter为空
	   		ToastUtils.showShortToast(this, "请选择付款账户！");
	   		return;
		}
		if (!InputValidator.validateInput(this, mobileEdit, 0)) {
			return;
		}
		// The PIN is checked only when turnFlag is -1; a getOutput3 of 0 is treated as nothing
		// typed.
		if(turnFlag == -1){
			if(pinEdit.getOutput3() == 0){
				pinEdit.requestFocus();
				MessageDialog.showNotice(this, "请输入V盾密码！");
				return;
			}
				
			// The codes are handled as in handleSignResult: "0" toasts and refocuses, "1001" shows
			// a notice, and only other codes let the order continue.
			Result result = ((MapApplication)getApplication()).getBakApi().queryByCode(pinEdit.getOutput5());
			if("0".equals(result.getCode())){
				ToastUtils.showShortToast(TicketsNewActivity.this, result.getMessage());
				pinEdit.requestFocus();
				pinEdit.e();
				return;
			}else if("1001".equals(result.getCode())){
				MessageDialog.showNotice(TicketsNewActivity.this, result.getMessage());
				return;
			}
		}
		
		
		// Takes the text after the full-width colon of the balance label, so a label without that
		// colon throws ArrayIndexOutOfBoundsException. After stripYuanSuffix and parsing, a
		// balance of 100.0 lets a totalAmount of 71.0 through and stops one of 120.0 with the
		// toast.
		balance = balanceView.getText().toString();
		String [] p=balance.split("：");
		balance = p[1];
		balance=MoneyFormatter.stripYuanSuffix(balance);
		Double b=Double.valueOf(Double.parseDouble(balance));
		int k=(int)Math.floor(b);
		// Compares the total with the unfloored balance.
		if(totalAmount>b){//如果总价大于余额
			ToastUtils.showShortToast(this,"账户可用余额不足");
			return;
		}
		// Seats are re-read from the Intent here instead of reusing initMovieInfo's list. intent
		// and selectedSeats then stay set for the signing steps.
		intent = getIntent();	
		selectedSeats = (List)intent.getParcelableArrayListExtra("selectedSeats").get(0);
		// payAccount uses the spinner position as an index into AccountStore.getAccountNos(), so
		// that list has to line up with the signed cards the spinner shows.
		List params = new ArrayList();
		//影院标志
		params.add(new BasicNameValuePair("cinemaFlag", intent.getStringExtra("cinemaFlag")));
		//电影场次ID
		params.add(new BasicNameValuePair("planId", intent.getStringExtra("planId")));
		//座位号
		params.add(new BasicNameValuePair("seatNo",joinSeatNumbers(selectedSeats)));
		//手机号
		params.add(new BasicNameValuePair("mobileNo",mobileEdit.getText().toString()));
		//选中账户 默认第一个账户
		params.add(new BasicNameValuePair("payAccount",(String)AccountStore.getAccountNos().get(payAccountSpinner.getSelectedItemPosition())));
		//影院ID
		params.add(new BasicNameValuePair("cinemaId", intent.getStringExtra("cinemaId")));
		//影片ID
		params.add(new BasicNameValuePair("movieId", intent.getStringExtra("movieId")));

		//活动标志
		params.add(new BasicNameValuePair("activityFlag", intent.getStringExtra("activityFlag")));
		//购票数量
		params.add(new BasicNameValuePair("count", String.valueOf(selectedSeats.size())));
        AppLog.info("wuc","下一步传接口数据为-------------------------");
        AppLog.info("wuc", "cinemaId"+intent.getStringExtra("cinemaId"));
		AppLog.info("wuc", "movieId"+intent.getStringExtra("movieId"));
		AppLog.info("wuc", "activityFlag"+intent.getStringExtra("activityFlag"));
		AppLog.info("wuc", "count"+selectedSeats.size());
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosOrderSubmit.do", params);
		// A cancelled request goes to TicketsNewListener, and the order reply goes to
		// OrderCreateCallback2.
		request.setCancelCallback(new TicketsNewListener(this));
		request.setResponseCallback(new OrderCreateCallback2(this));
	}
	//从通讯录选择联系人后取其手机号
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only requestCode 0 with RESULT_OK. The picked contact's ID selects its phone
		// rows, and the first row's number, with hyphens and spaces removed, fills mobileEdit.
		super.onActivityResult(requestCode, resultCode, data);
		   // 如果获取数据正确 则查询联系人的手机号 查成功则把值给控件 mobileEdit
		   if (Activity.RESULT_OK == resultCode && requestCode == 0) {
		    // 获得的联系人的ID号
		    long contactId = ContentUris.parseId(data.getData());
		    String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
		    Cursor cursor = null;
		    try {
		     cursor = getContentResolver()
		       .query(
		         ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
		         new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, selection, new String[] { contactId + "" }, null);
		     if (cursor != null && cursor.moveToFirst()) {
		      // 联系人的电话号码在第一列
		      String contactPhone = cursor.getString(0);
		      // 去掉所有空格 加减号
		      if (contactPhone != null) {
		       contactPhone = contactPhone.replaceAll("-", "");
		       contactPhone = contactPhone.replaceAll(" ", "");
		       contactPhone = contactPhone.replaceAll(" ", "");
		      }
		      mobileEdit.setText(contactPhone);
		     }
		    } catch (Exception e) {
		     // A failed lookup is only logged and leaves mobileEdit unchanged; the cursor is still
		     // closed in finally.
		     e.printStackTrace();
		    } finally {
		     if (cursor != null) {
		      cursor.close();
		     }
		    }
		   }
		  }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_tickets);
		settings = new PreferenceStore(this);
		// Both flags are read before the init calls because initPasswordInput uses them to choose
		// the visible controls.
		turnFlag = settings.getInt("isTurn");
		hasCard = settings.getInt("isHasCard");//当isHasCard为-1时 不显示V盾密码
		initTitleBar();
		// initMovieInfo sets totalAmount and the views that submitOrder and requestQrCode later
		// read.
		initMovieInfo();
		initPayAccountSpinner();
		initMobileInput();
		initPasswordInput();
		bindClickListeners();//绑定按钮
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  
	}

}
