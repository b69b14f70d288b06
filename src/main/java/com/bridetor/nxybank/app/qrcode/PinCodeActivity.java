/*
 * Screen where the user types a PIN to confirm a transfer. onCreate sets the layout and then wires
 * the title bar, the PIN field's focus styling and the OK button. The package-visible fields are
 * shared state: the focus listener restyles dynamicPassLine, the submit listener reads
 * pinCodeInput and writes signData, and the transfer callback reads signData and fills
 * resultParams.
 */
package com.bridetor.nxybank.app.qrcode;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.HashMap;

public class PinCodeActivity extends BaseActivity
{
  private TitleBar titleBar;
  private ButtonView okButton;
  ImageView dynamicPassLine;
  EditText pinCodeInput;
  /**
   * Built by PinCodeTransferCallback once a transfer reply arrives.
   */
  HashMap resultParams;
  /**
   * Signature from the last successful sign, set by PinCodeSubmitListener and read by
   * PinCodeTransferCallback.
   */
  String signData;
	
	private void initTitleBar()
	  {
	    this.titleBar = ((TitleBar)findViewById(ResourceIds.title));
	    this.titleBar.setLeftBarType(1);
	    this.titleBar.setRightBarType(0);
	    // The title depends on the tradeType extra: "inter" sets the cross-bank title and "iner"
	    // the in-bank title, while any other value leaves the default. The extra must be non-null,
	    // since equals() is called on it.
	    if (CodeTables.getExtra("tradeType").equals("inter")) {
	      this.titleBar.setTitle("跨行转账");
	    }
	    if (CodeTables.getExtra("tradeType").equals("iner")) {
	      this.titleBar.setTitle("行内转账");
	    }
	    if (CodeTables.getExtra("tradeType").equals("inter")) {
	      this.titleBar.setTitle("跨行转账");
	    }
	    if (CodeTables.getExtra("tradeType").equals("inter")) {
	      this.titleBar.setTitle("跨行转账");
	    }
	    if (CodeTables.getExtra("tradeType").equals("inter")) {
	      this.titleBar.setTitle("跨行转账");
	    }
	    if (CodeTables.getExtra("tradeType").equals("inter")) {
	      this.titleBar.setTitle("跨行转账");
	    }
	    if (CodeTables.getExtra("tradeType").equals("inter")) {
	      this.titleBar.setTitle("跨行转账");
	    }
	    // Any title text click closes this screen.
	    this.titleBar.setOnTitleBarClickListener(new PinCodeTitleBarListener(this));
	    
	  }
	
	private void initPinInput()
	{
	  dynamicPassLine = ((ImageView)findViewById(ResourceIds.dynamicPass1_line));
	  pinCodeInput = ((EditText)findViewById(ResourceIds.pinCode));
	  // Focus changes swap the underline drawable under the PIN field.
	  pinCodeInput.setOnFocusChangeListener(new PinCodeFocusListener(this));
	}
	
	private void initOkButton()
	{
	    okButton = (ButtonView)findViewById(ResourceIds.btn_ok);
	    okButton.setOnClickListener(new PinCodeSubmitListener(this));

	 }   

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before the init methods, because they find their views in this layout.
		setContentView(Layout.activity_qrcode_pin);
		initTitleBar();
		initPinInput();
		initOkButton();
	}
	

}
