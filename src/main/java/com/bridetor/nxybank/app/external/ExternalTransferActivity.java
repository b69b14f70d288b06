/*
 * Builds the inter-bank quick remittance screen. onCreate resets the shared card index
 * CodeTables.count, then sets up the title bar, a pager of the user's cards, a contact picker, the
 * form fields, the purpose spinner, the open-bank selector and the OK button. Balances are
 * requested over HTTP through queryAccount, first for card 0 and again on every onResume. Payee
 * details return through onActivityResult with request code 0 and are kept in the static
 * CodeTables.registry with CodeTables.initialized set, which refreshOpenBank reads and onDestroy
 * clears. A picked contact's phone number returns with request code 1.
 */
package com.bridetor.nxybank.app.external;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

/**
 * 跨行快汇界面
 * 
 */
public class ExternalTransferActivity extends BaseActivity {

    private ViewPager cardPager;
    private AdvPagerAdapter cardAdapter;
    private TitleBar titleBar;
    private View cardView;
    ImageView accNameIcon, accNameLine, recAccountLine,
        payAmountLine, payRemLine;
    EditText accNameEdit, recAccountEdit, payAmountEdit,
        payRemEdit, payAmountLargeEdit, chargeFeeEdit, phoneEdit;
    TableRow largeMoneyRow, handFeeRow;
    LinearLayout urgentLayout;
    ToggleButton urgentToggle;
    Spinner payUseSpinner;
    private ButtonView okButton;
    ArrayList<View> cardViews = new ArrayList<View>();
    int currentIndex = 0;
    String selectedAccountNo;
    String accountNo;
    boolean hasBankSelected = false;
    TextView bankNameText, openBankText;
    ArrayList<View> dotViews;
    private ArrayList payUseNames = new ArrayList();
    private ArrayList extraList = new ArrayList();
    PreferenceStore qrCodeHelper;

    //获取选中卡内余额
    void queryAccount(int index) {
        // Returns without a request when the account list is null or empty; otherwise index must
        // be within that list or get throws.
        if (AccountStore.getAccountNos() != null
            && AccountStore.getAccountNos().size() > 0) {
                selectedAccountNo = AccountStore.getAccountNos()
                    .get(index).toString();
        } else {
            return;
        }
        // 填充params参数
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("accountNo", selectedAccountNo));
        HttpRequestManager httpRequest = new HttpRequestManager();
        // SubAccountBalanceHandler receives the card index so the reply can be matched to the card
        // it was asked for.
        httpRequest.send(this, "iosAccountQuery.do", params);
        httpRequest.setResponseCallback(new SubAccountBalanceHandler(this, index));
    }

    //填充银行卡视图
    private void bindBankCard(View view, String accountNo) {
        // The accountNo parameter shadows the field of the same name; only the parameter is shown,
        // formatted through StringMasker.formatCardNumber.
        TextView accountNoPlainText = (TextView) view
            .findViewById(ResourceIds.bankId);
        accountNoPlainText.setText(StringMasker.formatCardNumber(accountNo));
        Button bookNameText = (Button) view.findViewById(ResourceIds.bankInfo);
        bookNameText.setOnClickListener(new BankInfoClickListener(this));
    }


    /**
     * 验证手机号
     */
    public static boolean isMobileNumber(String mobile){
        // The length test runs first, so the regex only sees 11-character strings; a null mobile
        // throws here.
        if(mobile.length()!=11){//输入的手机号长度不为11，直接返回false
            return false;
        }
        // Accepts prefixes 13x, 15x except 154, 17x and 18x, then eight digits: "13800000000"
        // matches, "15412345678" and "14712345678" do not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

//    手机号码输入框获取联系人
    private void initContactPicker() {

        ImageView pickContactBtn = (ImageView) findViewById(ResourceIds.ib_pick_contact);
        // phoneEdit is assigned here because onActivityResult with request code 1 writes the
        // picked number into it.
        phoneEdit = (EditText) findViewById(ResourceIds.phoneNumber);
        pickContactBtn.setOnClickListener(new ContactPickClickListener(this));

    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("跨行快汇");
        // Clicks on the title bar go to ExternalTransferCloseCallback.
        titleBar.setOnTitleBarClickListener(new ExternalTransferCloseCallback(this));
    }

    private void initCardPager() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bitmap bounds are decoded, so no pixels are allocated; outWidth and outHeight
        // are then set.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), DrawableRes.bank_bg, options);
        // Scales the raw size to the screen density, e.g. a 600 px wide image at density 160 on a
        // 320 target gives 600 * 320 / 160 = 1200 px, so the pager is the size of the card
        // background.
        int widtht = options.outWidth * options.inTargetDensity / options.inDensity;
        int heightt = options.outHeight * options.inTargetDensity / options.inDensity;
        cardPager = (ViewPager) findViewById(ResourceIds.viewpager);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(widtht, heightt);
        pagerParams.gravity = Gravity.CENTER_HORIZONTAL;
        cardPager.setLayoutParams(pagerParams);
        for (int i = 0; i < CodeTables.history.size(); i++) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            // Only history entries whose signFlag is "2" get a card page; an entry without
            // signFlag throws here because equals is called on the map value.
            if(((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
                cardView = mInflater.inflate(Layout.item_card, null);
                cardViews.add(cardView);
                // cardView ends up holding the last inflated card, while each card is also kept in
                // cardViews for the pager.
                bindBankCard(cardView, (String) ((Map) CodeTables.history.get(i)).get("accountNo"));
            }
        }
        // Must run after the loop, since one dot is created per entry in cardViews.
        initPageDots();
        // On first launch onResume also calls queryAccount with CodeTables.count, which onCreate
        // set to 0, so card 0 is requested twice.
        queryAccount(0);
    }

    private void initFormViews() {
        accNameIcon = (ImageView) findViewById(ResourceIds.accName_icon);
        // Each editable field gets its own focus listener; payAmountEdit additionally gets
        // AmountTextWatcher to react to typed amounts.
        accNameIcon.setOnClickListener(new AccountIconClickListener(this));
        accNameLine = (ImageView) findViewById(ResourceIds.accName_line);
        accNameEdit = (EditText) findViewById(ResourceIds.accName);
        accNameEdit.setOnFocusChangeListener(new AccountFocusChangeListener(this));
        recAccountLine = (ImageView) findViewById(ResourceIds.recAccount_line);
        recAccountEdit = (EditText) findViewById(ResourceIds.recAccount);
        recAccountEdit.setOnFocusChangeListener(new InputFocusChangeListener(this));
        payAmountLine = (ImageView) findViewById(ResourceIds.payAmount_line);
        payAmountEdit = (EditText) findViewById(ResourceIds.payAmount);
        payAmountEdit.setOnFocusChangeListener(new AmountFocusChangeListener(this));
        payAmountEdit.addTextChangedListener(new AmountTextWatcher(this));
        payRemLine = (ImageView) findViewById(ResourceIds.payRem_line);
        payRemEdit = (EditText) findViewById(ResourceIds.payRem);
        payRemEdit.setOnFocusChangeListener(new RemarkFocusChangeListener(this));
        payAmountLargeEdit = (EditText) findViewById(ResourceIds.payAmountLa);
        chargeFeeEdit = (EditText) findViewById(ResourceIds.chargeFee);
        largeMoneyRow = (TableRow) findViewById(ResourceIds.largeMoney);
        handFeeRow = (TableRow) findViewById(ResourceIds.handFee);
        urgentLayout = (LinearLayout) findViewById(ResourceIds.urgent);
        urgentToggle = (ToggleButton) findViewById(ResourceIds.urgentFlag);
    }

    private void initPayUseSpinner() {
        payUseSpinner = (Spinner) findViewById(ResourceIds.payUse);
        String[] payUses = getResources().getStringArray(IdRes.interUseName);
        // Names are appended to payUseNames, so calling this method again would duplicate every
        // entry.
        for (String str : payUses) {
            payUseNames.add(str);
        }
        SpinnerTitleAdapter payUseAdapter = new SpinnerTitleAdapter(this, payUseNames);
        payUseAdapter.setRightDrawable(DrawableRes.spinner_icon2);
        payUseSpinner.setAdapter(payUseAdapter);
    }

    private void initOpenBankView() {
        openBankText = (TextView) findViewById(ResourceIds.recAccountOpenBank);
        openBankText.setOnClickListener(new ExternalTransferPayeeClickListener(this));
    }

    private void refreshOpenBank() {
        // Shows the stored bank name only after a payee has been chosen; the urgent option is
        // visible only for recBankType "3". Unlike onActivityResult, handFeeRow is left as it is
        // here.
        if (CodeTables.initialized) {
            openBankText.setText((CharSequence) CodeTables.registry.get("bankName"));
            openBankText.setHint("");
            if ("3".equals(CodeTables.registry.get("recBankType"))) {
                urgentLayout.setVisibility(View.VISIBLE);
            } else {
                urgentLayout.setVisibility(View.GONE);
            }
        } else {
            openBankText.setHint("请选择开户机构");
        }
    }

    private void initOkButton() {
        okButton = (ButtonView) findViewById(ResourceIds.ok);
        okButton.setOnClickListener(new TransferNextClickListener(this));
    }

    private void initPageDots() {
        cardAdapter = new AdvPagerAdapter(this);
        
        cardPager.setAdapter(cardAdapter);
        cardPager.setOnPageChangeListener(new AdvPageChangeListener(this));
        // 添加点
        dotViews = new ArrayList<View>();

        LinearLayout pageLayout = (LinearLayout) findViewById(ResourceIds.pagedot);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int dotSize;

        // Dot size steps with screen width in pixels: 480 gives 8, 720 gives 20, 1080 gives 55 and
        // 1440 gives 60.
        if (widthPixels <= 480) {
            dotSize = 8;
        } else if (widthPixels <= 540) {
            dotSize = 16;
        } else if (widthPixels <= 720) {
            dotSize = 20;
        } else if (widthPixels <= 1080) {
            dotSize = 55;
        } else {
            dotSize = 60;
        }

        // One LayoutParams instance is shared by all dots, so they are all the same size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        for (int i = 0; i < cardViews.size(); i++) {
            View dotView = new View(this);
            // The first dot starts selected to match the pager's initial page 0.
            if (i == 0) {
                dotView.setBackgroundResource(com.bridetor.nxybank.DrawableRes.slide_adv_selected);
            } else {
                dotView.setBackgroundResource(com.bridetor.nxybank.DrawableRes.slide_adv_normal);
            }
            dotViews.add(dotView);
            pageLayout.addView(dotView, layoutParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 carries the chosen payee: name and account go into the form, while bank
        // name, union bank number and bank type go into the shared registry that refreshOpenBank
        // reads on later resumes.
        if (resultCode == RESULT_OK && requestCode == 0) {
            accNameEdit.setText(data.getStringExtra("recAccountName"));
            recAccountEdit.setText(data.getStringExtra("recAccount"));
            CodeTables.registry.put("bankName", data.getStringExtra("recAccountOpenBank"));
            CodeTables.registry.put("unionBankNo", data.getStringExtra("unionBankNo"));
            CodeTables.registry.put("recBankType", data.getStringExtra("recBankType"));
            AppLog.info("transfer_dev", "recAccountOpenBank001 : " + data.getStringExtra("recAccountOpenBank"));
            AppLog.info("transfer_dev", "unionBankNo001 : " + data.getStringExtra("unionBankNo"));
            // Setting initialized makes refreshOpenBank show the stored bank instead of the
            // selection hint.
            CodeTables.initialized = true;
            openBankText.setText((CharSequence) CodeTables.registry.get("bankName"));
            openBankText.setHint("");
            // Bank type "3" shows the urgent option and hides the fee row; any other type does the
            // reverse.
            if ("3".equals(data.getStringExtra("recBankType"))) {
                urgentLayout.setVisibility(View.VISIBLE);
                handFeeRow.setVisibility(View.GONE);
            } else {
                urgentLayout.setVisibility(View.GONE);
                handFeeRow.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == RESULT_OK
            && requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The contact id is the last segment of the returned contact URI and is used to
                // query that contact's phone rows; only the first number found is used.
                long contactid = ContentUris.parseId(data.getData());
                //使用ContentResolver查找联系人的电话号码  
                Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{String.valueOf(contactid)},
                    null);
                // The finally block closes the cursor whether or not a number was found.
                try {
                    if (phone.moveToFirst()) {
                        String strPhoneNumber = phone.getString(0);
                        // Strips a leading "+86" and all spaces, e.g. "+86 138 0000 0000" becomes
                        // "13800000000".
                        strPhoneNumber = strPhoneNumber.startsWith("+86") ?
                            strPhoneNumber.replace("+86","").replace(" ","").trim() : strPhoneNumber.replace(" ","").trim();
                        phoneEdit.setText(strPhoneNumber);//电话号码
                        // Places the cursor at the end of the inserted number.
                        phoneEdit.setSelection(strPhoneNumber.length());
                    }
                } finally {
                    phone.close();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_external_transfer);
        // Resets the shared card index so the screen starts on the first card; onResume reads the
        // same value.
        CodeTables.count = 0;
        initTitleBar();
        initCardPager();
        initContactPicker();
        initFormViews();
        initPayUseSpinner();
        initOpenBankView();
        // Logs the branch name of the signed account at index CodeTables.count, which is 0 at this
        // point.
        AppLog.info("dev_qa", "jine:" + (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName"));
        initOkButton();
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static payee state so the next time this screen opens no bank appears
        // selected.
        CodeTables.initialized = false;
        CodeTables.registry.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the balance for the card at the shared CodeTables.count rather than
        // currentIndex, then redraws the bank selection from the registry.
        queryAccount(CodeTables.count);
        refreshOpenBank();
    }
}
