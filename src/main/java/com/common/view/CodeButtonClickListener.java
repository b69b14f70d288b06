package com.common.view;

import android.view.View;

class CodeButtonClickListener implements View.OnClickListener {

	final GetCodeButton button;

	CodeButtonClickListener(GetCodeButton button) {
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored after three finished countdowns, matching the disabled state set in
		// onFinish.
		if (GetCodeButton.sendCount < 3) {
			button.codeClickListener.onClick(view);
		}
	}
}
