/*
 * Keeps the payee-name field to allowed characters and to at most 30 of them. On each change it
 * reads the field, strips the characters rejected by InnerTransferActivity.stripInvalidChars, and
 * writes the cleaned text back with a toast. It then cuts anything past 30 characters. Each
 * setText runs this watcher again, and that run finds nothing left to change.
 */
package com.bridetor.nxybank.app.inner;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.common.view.ToastUtils;

class PayeeNameWatcher implements TextWatcher {
    final InnerTransferActivity activity;

    PayeeNameWatcher(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        // Reads the field itself rather than s, so the checks see the full current text.
        String _inputText = activity.accNameEdit.getText().toString();
        final String _cleanedText = InnerTransferActivity.stripInvalidChars(_inputText.toString());
        if (!_inputText.equals(_cleanedText)) {
            ToastUtils.showShortToast(this.activity, "只能输入汉字和英文");
            activity.accNameEdit.setText(_cleanedText);
            int _newLen = activity.accNameEdit.getText().length();
            // Moves the cursor to the end of the cleaned text.
            activity.accNameEdit.setSelection(_newLen);
            _inputText = activity.accNameEdit.getText().toString();
        }

        // 截断超出30个字符的内容
        if (_inputText.length() > 30) {
            ToastUtils.showShortToast(this.activity, "不可超过30个字符");
            final int _cursorIndex = Selection.getSelectionEnd(_inputText);
            // For a 35-character name, the characters at indexes 30 to 34 are dropped and the
            // first 30 remain.
            final String _truncated = _inputText.toString().substring(0, 30);
            activity.accNameEdit.setText(_truncated);
            _inputText = activity.accNameEdit.getText().toString();
            if (_cursorIndex > _inputText.length()) {
            }
        }
    }
}
