package com.bridetor.nxybank.app.more.setting;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the length of the reserved message: at most activity.minLength characters once the text
 * holds a Chinese character, else activity.maxLength. Input past the limit is cut to what fits.
 */
class ChineseCharLimitFilter implements InputFilter {

	final SettingObligateInfoActivity activity;

	ChineseCharLimitFilter(SettingObligateInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
			int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		int limit = hasChinese(result) ? activity.minLength : activity.maxLength;
		int keep = limit - (dest.length() - (dend - dstart));
		if (keep >= end - start) {
			return null;
		}
		if (keep <= 0) {
			return "";
		}
		return source.subSequence(start, start + keep);
	}

	private static boolean hasChinese(String text) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '\u4e00' && c <= '\u9fa5') {
				return true;
			}
		}
		return false;
	}
}
