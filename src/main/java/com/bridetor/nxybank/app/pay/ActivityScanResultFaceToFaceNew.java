package com.bridetor.nxybank.app.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

/** 当面付 with a new-type V盾 (isNewCard 1): as ActivityScanResultFaceToFace, the PIN read by getOutput5. */
public class ActivityScanResultFaceToFaceNew extends ActivityScanResultFaceToFace {

	static Context context;
	Handler handler = new ScanFaceToFaceNewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		((TitleBar) findViewById(ResourceIds.title))
				.setOnTitleBarClickListener(new ScanFaceToFaceNewErrorCallback(this));
		findViewById(ResourceIds.button_ok).setOnClickListener(new ScanFaceToFaceNewClickListener(this));
	}

	@Override
	protected void onDestroy() {
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

	@Override
	JsonCallback signStep() {
		return new ScanFaceToFaceNewResultCallback(this);
	}

	SignResult buildSignRequest() {
		return SignHelper.sign(getApplication(), signText(), passwordEdit.getOutput5());
	}

	void handlePayResponse(SignResult result) {
		confirm(result, new InnerTransferNewConfirmCallback(this));
	}
}
