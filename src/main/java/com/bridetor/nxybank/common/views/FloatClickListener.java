package com.bridetor.nxybank.common.views;

import android.view.View;

/**
 * "单击即可关闭提示信息": a tap stops the service, whose onDestroy removes the overlay.
 */
class FloatClickListener implements View.OnClickListener {
	final FxService service;

	FloatClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		service.stopSelf();
	}
}
