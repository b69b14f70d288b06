package com.common.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the delete icon of an EditTextWithDelete as its text becomes non-empty or empty.
 */
class EditTextWatcher implements TextWatcher {

	final EditTextWithDelete editText;

	EditTextWatcher(EditTextWithDelete editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		editText.refreshDrawables();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
