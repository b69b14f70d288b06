/*
 * Drives the payment entry screen: phone number, amount, paying account and a next button.
 * onCreate wires the title bar, then the phone and amount inputs with a contacts button and a text
 * watcher, then the account spinner, then the submit listener. Only history entries whose signFlag
 * is 2 become spinner accounts. The first of these is preselected, and its details are requested
 * from iosAccountQuery.do, with AccountInfoResponseHandler getting the reply. Helper listeners
 * receive this activity and reach its package-visible fields; onActivityResult fills the phone
 * field from a picked contact.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class UnicomPaymentMainActivity extends BaseActivity {

    EditText phoneEdit;
    EditText amountEdit;
    TextView balanceView;
    SpinnerView accountSpinner;
    private ButtonView nextButton = null;
    private TitleBar titleBar;

    /**
     * Package-visible state, reachable by the listeners and handlers built with this activity; of
     * these, only selectedAccount is written in this file.
     */
    String phoneNumber;
    String feeAmount;
    String customerName;
    String selectedAccount;
    String serialNo;
    String orderNo;
    String payMessage;
    private Button contactsButton = null;
    private ArrayList accountLabels;
    /**
     * Raw account numbers at the same index as their masked label in accountLabels, since both are
     * filled in the same loop.
     */
    ArrayList accountNumbers;
    int selectedIndex;
    private ArrayList pendingItems = new ArrayList();
    private ArrayList items = new ArrayList();

    private void initTitleBar() {
        this.titleBar = (TitleBar) findViewById(ResourceIds.title);
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(4);
        this.titleBar.setTitle(getResources().getString(StringIds.app_lthf));
        this.titleBar.setOnTitleBarClickListener(new MainNavigationListener(this));
    }

    private void initPhoneInput() {
        this.phoneEdit = (EditText) findViewById(ResourceIds.payPhoneNumber);
        this.contactsButton = (Button) findViewById(ResourceIds.btnMailList);
        this.balanceView = (TextView) findViewById(ResourceIds.CanUseMoney);
        this.amountEdit = (EditText) findViewById(ResourceIds.payMoney);
        this.contactsButton.setOnClickListener(new ContactsPickListener(this));
        this.phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
    }

    private void initAccountSpinner() {
        this.accountSpinner = (SpinnerView) findViewById(ResourceIds.paymentAccount);
        getResources().getDrawable(DrawableRes.spinner_icon);
        this.accountSpinner.setHint("选择后下方直接弹出账户余额");
        this.accountLabels = new ArrayList();
        this.accountNumbers = new ArrayList();
        for (int i = 0; i < CodeTables.history.size(); i++) {
            // equals is called on the signFlag value, so each history entry must carry a signFlag.
            if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
                this.accountLabels.add(StringMasker.formatCardNumber((String) ((Map) CodeTables.history.get(i)).get("accountNo")));
                this.accountNumbers.add((String) ((Map) CodeTables.history.get(i)).get("accountNo"));
            }
        }
        // With at least one account, the first is shown and stored in selectedAccount before any
        // pick, and its query is sent at once. With none, no request is made and the spinner gets
        // no data or listener.
        if (this.accountLabels != null && this.accountLabels.size() > 0) {
            this.accountSpinner.setText(((String) this.accountLabels.get(0)).toString());
            this.selectedAccount = ((String) this.accountNumbers.get(0)).toString();
            List formParams = new ArrayList();
            formParams.add(new BasicNameValuePair("accountNo", ((String) this.accountNumbers.get(0)).toString()));
            HttpRequestManager requestManager = new HttpRequestManager();
            requestManager.send(this, "iosAccountQuery.do", formParams);
            requestManager.setResponseCallback(new AccountInfoResponseHandler(this));
        }
        if (this.accountLabels != null && this.accountLabels.size() > 0) {
            this.accountSpinner.setData(this.accountLabels);
        }
        if (this.accountNumbers != null && this.accountNumbers.size() > 0) {
            this.accountSpinner.setOnSpinnerItemClickListener(new AccountSelectListener(this));
        }
    }

    private void initNextButton() {
        this.nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
        this.nextButton.setOnClickListener(new PaymentSubmitClickListener(this));
    }

    /**
     * requestCode is not checked, so any RESULT_OK result is read as a contact pick; the returned
     * URI must end in a numeric contact id for ContentUris.parseId.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the phone field as it was.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            long contactId = ContentUris.parseId(uri);
            // Phone rows for that contact are selected by contact_id, reading only column data1,
            // which holds the number.
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, "contact_id = ?", new String[]{new StringBuilder(String.valueOf(contactId)).toString()}, null);
            // When the contact has several numbers only the first is used; with none, the field is
            // left unchanged.
            if (phoneCursor.moveToFirst()) {
                String phoneNumber = phoneCursor.getString(0);
                String cleanNumber;
                // A +86 prefix and all spaces are removed, so +86 followed by spaced digit groups
                // becomes one run of digits.
                if (phoneNumber.startsWith("+86")) {
                    cleanNumber = phoneNumber.replace("+86", "").replace(" ", "").trim();
                } else {
                    cleanNumber = phoneNumber.replace(" ", "").trim();
                }
                this.phoneEdit.setText(cleanNumber);
                // The cursor moves to the end so typing continues after the inserted number.
                this.phoneEdit.setSelection(cleanNumber.length());
            }
            // The cursor is closed whether or not a row was found.
            phoneCursor.close();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_unicom_payment_main);
        initTitleBar();
        initPhoneInput();
        initAccountSpinner();
        initNextButton();
    }
}
