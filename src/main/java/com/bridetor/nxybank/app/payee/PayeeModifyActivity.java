/*
 * Screen for editing an existing payee. Values come from the launching intent: the name, a grouped
 * account number, the bank, and the alias. The account number and bank are shown read-only, and
 * only the name and remark stay editable. onCreate keeps the intent and fills the views. Each
 * onResume re-attaches the modify button listener and shows the bank name from CodeTables when it
 * is marked initialized. Any exception during resume finishes the activity. onDestroy clears the
 * shared initialized flag.
 */
package com.bridetor.nxybank.app.payee;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;

public class PayeeModifyActivity extends BaseActivity {	
	
	private ButtonView rightBarButton;
	private ButtonView queryButton;
	private EditText numberEdit;
	private ButtonView modifyButton;	
	EditText nameEdit, markEdit;
	/**
	 * When true, the alias from the intent is not copied into the remark field.
	 */
	boolean aliasLoaded = false;
	Intent intent = null;	
	TextView bankNameView;
	
	/**
	 * Reads the bank name from the shared registry only after CodeTables.initialized has been set;
	 * otherwise it shows a hint asking the user to choose the institution.
	 */
	private void fillBankName() {
		if (CodeTables.initialized) {
			bankNameView.setText((CharSequence) CodeTables.registry.get("bankName"));
			bankNameView.setHint("");
		} else {
			bankNameView.setHint("请选择开户机构");
		}
	}
	
	private void initViews() {
		rightBarButton = (ButtonView) this.findViewById(ResourceIds.rightBar);
		queryButton = (ButtonView) this
				.findViewById(ResourceIds.payeeQueryButton);
		nameEdit = (EditText) this.findViewById(ResourceIds.payee_modify_name);
		numberEdit = (EditText) this.findViewById(ResourceIds.payee_modify_number);
		bankNameView = (TextView) this.findViewById(ResourceIds.payee_modify_open_bank);
		markEdit = (EditText) this.findViewById(ResourceIds.payee_modify_mark);
		
		nameEdit.setText(intent.getStringExtra("payeeNameStr"));
		// The account number is shown in groups of four characters through StringMasker.
		numberEdit.setText(StringMasker.groupInFours(intent.getStringExtra("recAccountStr")));
		bankNameView.setText(intent.getStringExtra("bankAddr"));	
		// The account number and bank cannot be edited here; only the name and remark can change.
		numberEdit.setEnabled(false);
		bankNameView.setEnabled(false);			
		String aliasStr = intent.getStringExtra("aliasStr");
		markEdit.setHint("未设置");
		// A null, empty or literal "null" alias shows the "未设置" hint instead of text.
		if(aliasStr == null || "".equals(aliasStr)){
			markEdit.setHint("未设置");
		} else if (!aliasLoaded) {
            if("null".equals(aliasStr)) {
            	markEdit.setHint("未设置");             	
            } else {
            	markEdit.setText(aliasStr);             	
			}
          }
		markEdit.setOnFocusChangeListener(new PayeeModifyFocusListener(this));
		rightBarButton.setOnClickListener(new PayeeModifyCloseListener(this));
		queryButton.setOnClickListener(new PayeeModifyInstitutionListener(this));
	}
		
	private void initPlaceholder() {
	}

	private void initModifyButton() {
		modifyButton = (ButtonView) this.findViewById(ResourceIds.payee_modify_btn);
		modifyButton.setOnClickListener(new PayeeModifySubmitListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.payee_modify_layout);
		// Must be assigned before initViews, which reads every extra from this field.
		intent = getIntent();
		initViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the shared flag so that the next screen does not read a stale bank selection.
		CodeTables.initialized = false;
	}
	@Override
     protected void onResume() {
		super.onResume();
		try {
			initPlaceholder();
			// The listener is attached again on every resume, so it replaces any earlier one.
			initModifyButton();
		    if (CodeTables.initialized) {
			    fillBankName();
	     	}
		} catch (Exception e) {
			this.finish();
		}
	} 
	@Override
	protected void onStart() {
	    super.onStart();
	}
}
