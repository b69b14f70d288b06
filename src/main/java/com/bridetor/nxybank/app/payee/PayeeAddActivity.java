/*
 * Screen for entering a new payee's name, account number, remark and opening bank, with inner-bank
 * and cross-bank radio choices. onCreate wires each view to its click listener. onResume shows a
 * bank name from the shared CodeTables registry when the cross-bank option is checked. onDestroy
 * clears CodeTables.initialized.
 */
package com.bridetor.nxybank.app.payee;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.common.views.ButtonView;

@SuppressLint("Registered")
public class PayeeAddActivity extends BaseActivity {

	private ButtonView rightBarButton;

	private ButtonView addButton;

	/**
	 * Package-visible so that the listener classes built with this activity can read and change
	 * the inputs.
	 */
	EditText nameEdit;
	EditText numberEdit;
	EditText markEdit;
	TextView bankNameView;
	RadioButton innerRadio;
	RadioButton outerRadio;
	
	private void initInputViews() {
		rightBarButton = (ButtonView) this.findViewById(ResourceIds.rightBar);
		nameEdit = (EditText) this.findViewById(ResourceIds.payee_new_name);
		numberEdit = (EditText) this.findViewById(ResourceIds.payee_new_number);
		// Account entry accepts digits only.
		numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		numberEdit.setSingleLine(false);
		markEdit = (EditText) this.findViewById(ResourceIds.payee_new_mark);
		rightBarButton.setOnClickListener(new RightBarClickListener(this));
		bankNameView = (TextView) this.findViewById(ResourceIds.recAccountOpenBank);
		bankNameView.setOnClickListener(new BankTypeClickListener(this));
	}

	private void initReserved() {
	}

	private void initReservedExtra() {
	}

	private void initRadioButtons() {
		innerRadio = (RadioButton) this.findViewById(ResourceIds.radio_inner);
		outerRadio = (RadioButton) this.findViewById(ResourceIds.radio_outter);
		// Inner-bank is the default choice; the listeners on the two radios reset or show the bank
		// field.
		innerRadio.setChecked(true);
		innerRadio.setOnClickListener(new ResetBankClickListener(this));
		outerRadio.setOnClickListener(new ShowBankClickListener(this));
	}

	private void initAddButton() {
		addButton = (ButtonView) this.findViewById(ResourceIds.payee_add_btn);
		addButton.setOnClickListener(new SubmitPayeeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the init methods, since each of them looks up views in it.
		this.setContentView(Layout.payee_add_layout);
		initInputViews();
		initReserved();
		initRadioButtons();
		initReservedExtra();
		initAddButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared flag so that a later screen does not treat the bank selection as
		// already loaded.
		CodeTables.initialized = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The bank name is only taken from the registry for the cross-bank option, and only when
		// an entry exists, so an empty registry leaves the current text in place.
		if (outerRadio.isChecked()) {
			if (null != CodeTables.registry.get("bankName")) {
				bankNameView.setText((CharSequence) CodeTables.registry.get("bankName"));
			}
		}
	}        
}
