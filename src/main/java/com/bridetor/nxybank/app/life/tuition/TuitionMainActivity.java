/*
 * Builds the tuition payment entry screen and starts its two lookups. onCreate binds the input
 * views and then the title bar. It then fills the account spinner from the entries of
 * CodeTables.history whose signFlag is "2" and sends a balance query for the first such account.
 * Next it requests the school list, and only then attaches the student-number watcher and the next
 * button. The spinner, edit and selection fields are package-private, and each listener and
 * response handler is constructed with this activity.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class TuitionMainActivity extends BaseActivity {
    private TitleBar titleBar;
    private ButtonView nextButton = null;
    private ArrayList tempList = new ArrayList();
    ArrayList<String> schoolNames = new ArrayList<String>();
    ArrayList<String> schoolIds = new ArrayList<String>();
    int pendingIndex = 0;
    EditText payMoneyEdit = null;
    EditText studentNumberEdit = null;
    String selectedSchoolName;
    String selectedAccountNo;
    String selectedAccountName;
    String registMedium;
    SpinnerView schoolSpinner;
    ArrayList accountNames;  // 卡名集合
    ArrayList accountNos;    // 卡号集合
    SpinnerView accountSpinner;
    TextView bePaidMoneyView;
    TextView canUseMoneyView;

    /**
     * 输入控件初始化
     */
    private void initInputViews() {
        studentNumberEdit = (EditText) findViewById(ResourceIds.studentNumber);
        bePaidMoneyView = (TextView) findViewById(ResourceIds.bePaidMoney);
        payMoneyEdit = (EditText) findViewById(ResourceIds.payMoney);
    }

    private void initTextWatcher() {
        studentNumberEdit.addTextChangedListener(new StudentNoTextWatcher(TuitionMainActivity.this));
    }

    /**
     * 顶部导航栏初始化
     */
    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(4);
        titleBar.setTitle("学费");
        titleBar.setOnTitleBarClickListener(new TuitionMainNavHandler(TuitionMainActivity.this));
    }

    /**
     * 下一步按钮初始化
     */
    private void initNextButton() {
        nextButton = (ButtonView) findViewById(ResourceIds.btnNext);
        nextButton.setOnClickListener(new PayButtonClickListener(TuitionMainActivity.this));
    }

    /**
     * 账户下拉列表初始化
     */
    private void initAccountSpinner() {
        accountSpinner = (SpinnerView) findViewById(ResourceIds.selectAccount);
        canUseMoneyView = (TextView) findViewById(ResourceIds.CanUseMoney);

        accountNames = new ArrayList();
        accountNos = new ArrayList();

        // Only entries whose signFlag is "2" are listed. accountNames gets the masked number from
        // StringMasker.formatCardNumber and accountNos gets the raw one at the same index, so a
        // spinner position picks both.
        for (int i = 0; i < CodeTables.history.size(); i++) {
            if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
                accountNames.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
                accountNos.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
            }
        }
        // The first qualifying account is shown and selected by default; with none, the spinner
        // text and selectedAccountNo stay as they were.
        if (accountNames != null && accountNames.size() > 0) {
            accountSpinner.setText((String) accountNames.get(0));
        }
        if (accountNos != null && accountNos.size() > 0) {
            selectedAccountNo = (String) accountNos.get(0);
        }

        // registMedium is taken from the first entry of AccountStore's signed accounts, whichever
        // account the spinner shows.
        if (AccountStore.getSignedAccounts() != null && AccountStore.getSignedAccounts().size() > 0) {
            registMedium = (String) ((Map) AccountStore.getSignedAccounts().get(0)).get("registMedium");
        }
        // 查询可用余额
        List params = new ArrayList();
        // The balance query uses the default selection. When no account qualified, the value sent
        // is whatever selectedAccountNo held, which is null on a fresh activity.
        params.add(new BasicNameValuePair("accountNo", selectedAccountNo));
        HttpRequestManager manager = new HttpRequestManager();
        manager.send(TuitionMainActivity.this, "iosAccountQuery.do", params);
        manager.setResponseCallback(new BalanceResponseHandler(this));

        // Spinner data and the selection listener are set only when at least one account
        // qualified.
        if (accountNames != null && accountNames.size() > 0) {
            //展示卡面
            accountSpinner.setData(accountNames);
            //绑定点击事件
            accountSpinner.setOnSpinnerItemClickListener(new AccountSelectListener(this));
        }
    }

    /**
     * 学校代码获取及下拉列表初始化
     */
    private void initSchoolSpinner() {
        schoolSpinner = (SpinnerView) findViewById(ResourceIds.paymentCategory);
        schoolSpinner.setHint("选择学校");

        ArrayList list_params = new ArrayList();
        HttpRequestManager httpRequestManager = new HttpRequestManager();
        // The school query sends no parameters, and the item listener below is registered without
        // waiting for its reply.
        httpRequestManager.send(TuitionMainActivity.this, "iosQuerySchool.do", list_params);
        /**
         * 完成JSon请求后会触发的回调监听器
         */
        httpRequestManager.setResponseCallback(new SchoolListResponseHandler(this));
        /**
         * 注册点击事件
         */
        schoolSpinner.setOnSpinnerItemClickListener(new SchoolSelectListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initInputViews must come before initTextWatcher, which attaches its watcher to the
        // studentNumberEdit found there.
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_tuition_main);
        initInputViews();
        initTitleBar();
        initAccountSpinner();
        initSchoolSpinner();
        initTextWatcher();
        initNextButton();
    }

}
