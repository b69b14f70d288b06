package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.ToggleButton;

import com.common.adapter.SpinnerTitleAdapter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 跨行转账界面: a pager with one card per signed account, the payee, bank, amount, urgent flag and
 * purpose inputs.
 */
public class InterActivity extends BaseActivity {

    private TitleBar titleBar;
    private ViewPager viewPager;
    List<View> pageViews = new ArrayList<View>();
    List<View> dotViews = new ArrayList<View>();
    int pageIndex = 0;
    View currentPageView;
    TextView intEnterView, decimalView, balanceView;
    ImageView accNameIcon, accNameLine, recAccountLine, payAmountLine, payRemLine;
    EditText accNameInput, recAccountInput, payAmountInput, payRemInput, phoneInput;
    TextView recAccountOpenBankView;
    Spinner payUseSpinner;
    ToggleButton urgentFlagToggle, payeeToggle;
    boolean bankSelected = false;
    private String selectedAccountNo;

    /** Queries the balances of the signed account at the given page; BalanceResponseHandler fills the page. */
    void queryAccount(int index) {
        if (AccountStore.getAccountNos() != null && AccountStore.getAccountNos().size() > index) {
            selectedAccountNo = AccountStore.getAccountNos().get(index).toString();
        } else {
            return;
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("accountNo", selectedAccountNo));
        HttpRequestManager httpRequest = new HttpRequestManager();
        httpRequest.send(this, "iosAccountQuery.do", params);
        httpRequest.setResponseCallback(new BalanceResponseHandler(this));
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("跨行转账");
        titleBar.setOnTitleBarClickListener(new FinishCallback(this));
    }

    private void initCardPager() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), DrawableRes.bank_bg, options);
        int width = options.outWidth * options.inTargetDensity / options.inDensity;
        int height = options.outHeight * options.inTargetDensity / options.inDensity;
        viewPager = (ViewPager) findViewById(ResourceIds.viewpager);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(width, height);
        pagerParams.gravity = Gravity.CENTER_HORIZONTAL;
        viewPager.setLayoutParams(pagerParams);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < CodeTables.history.size(); i++) {
            Map account = (Map) CodeTables.history.get(i);
            if ("2".equals(account.get("signFlag"))) {
                View cardView = inflater.inflate(Layout.item_card, null);
                ((TextView) cardView.findViewById(ResourceIds.bankId))
                        .setText(StringMasker.formatCardNumber((String) account.get("accountNo")));
                ((Button) cardView.findViewById(ResourceIds.bankInfo)).setOnClickListener(new OpenAccountInfoListener(this));
                pageViews.add(cardView);
            }
        }
        if (pageViews.size() > 0) {
            currentPageView = pageViews.get(0);
            intEnterView = (TextView) currentPageView.findViewById(ResourceIds.intenter);
            decimalView = (TextView) currentPageView.findViewById(ResourceIds.decimal);
            balanceView = (TextView) currentPageView.findViewById(ResourceIds.balance);
        }
        viewPager.setAdapter(new AdPagerAdapter(this));
        viewPager.setOnPageChangeListener(new AdPageChangeListener(this));
        initPageDots();
    }

    private void initPageDots() {
        LinearLayout dotLayout = (LinearLayout) findViewById(ResourceIds.pagedot);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dotSize = dm.widthPixels <= 480 ? 8 : dm.widthPixels <= 540 ? 16 : dm.widthPixels <= 720 ? 20
                : dm.widthPixels <= 1080 ? 55 : 60;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        for (int i = 0; i < pageViews.size(); i++) {
            View dotView = new View(this);
            dotView.setBackgroundResource(i == 0 ? DrawableRes.slide_adv_selected : DrawableRes.slide_adv_normal);
            dotViews.add(dotView);
            dotLayout.addView(dotView, layoutParams);
        }
    }

    private void initFormViews() {
        accNameIcon = (ImageView) findViewById(ResourceIds.accName_icon);
        accNameIcon.setOnClickListener(new OpenPayeeListListener(this));
        accNameLine = (ImageView) findViewById(ResourceIds.accName_line);
        accNameInput = (EditText) findViewById(ResourceIds.accName);
        accNameInput.setOnFocusChangeListener(new PayFocusHighlightListener(this));
        recAccountLine = (ImageView) findViewById(ResourceIds.recAccount_line);
        recAccountInput = (EditText) findViewById(ResourceIds.recAccount);
        recAccountInput.setOnFocusChangeListener(new SingleFieldFocusListener(this));
        recAccountOpenBankView = (TextView) findViewById(ResourceIds.recAccountOpenBank);
        recAccountOpenBankView.setOnClickListener(new OpenBankInquiryListener(this));
        payAmountLine = (ImageView) findViewById(ResourceIds.payAmount_line);
        payAmountInput = (EditText) findViewById(ResourceIds.payAmount);
        payAmountInput.setOnFocusChangeListener(new AmountFocusValidator(this));
        payAmountInput.addTextChangedListener(new AmountTextWatcher(this));
        payRemLine = (ImageView) findViewById(ResourceIds.payRem_line);
        payRemInput = (EditText) findViewById(ResourceIds.payRem);
        payRemInput.setOnFocusChangeListener(new FieldFocusListener(this));
        phoneInput = (EditText) findViewById(ResourceIds.phoneNumber);
        urgentFlagToggle = (ToggleButton) findViewById(ResourceIds.urgentFlag);
        payeeToggle = (ToggleButton) findViewById(ResourceIds.payeeButton);
        payUseSpinner = (Spinner) findViewById(ResourceIds.payUse);
        ArrayList payUses = new ArrayList();
        for (String name : getResources().getStringArray(IdRes.interUseName)) {
            payUses.add(name);
        }
        SpinnerTitleAdapter payUseAdapter = new SpinnerTitleAdapter(this, payUses);
        payUseAdapter.setRightDrawable(DrawableRes.spinner_icon2);
        payUseSpinner.setAdapter(payUseAdapter);
        ((ButtonView) findViewById(ResourceIds.ok)).setOnClickListener(new TransferSubmitListener(this));
    }

    /** Shows the bank that the bank search or the payee picker left in the registry. */
    private void refreshOpenBank() {
        if (CodeTables.registry.get("bankName") != null) {
            recAccountOpenBankView.setText((CharSequence) CodeTables.registry.get("bankName"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 returns a chosen payee; its bank goes to the registry as the bank search does.
        if (resultCode == RESULT_OK && requestCode == 0) {
            accNameInput.setText(data.getStringExtra("recAccountName"));
            recAccountInput.setText(data.getStringExtra("recAccount"));
            CodeTables.registry.put("bankName", data.getStringExtra("recAccountOpenBank"));
            CodeTables.registry.put("unionBankNo", data.getStringExtra("unionBankNo"));
            payeeToggle.setChecked(false);
            refreshOpenBank();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_inter);
        CodeTables.count = 0;
        CodeTables.registry.clear();
        initTitleBar();
        initCardPager();
        initFormViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (intEnterView != null) {
            queryAccount(CodeTables.count);
        }
        refreshOpenBank();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CodeTables.registry.clear();
    }
}
