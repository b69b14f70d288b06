package com.bridetor.nxybank.common.views;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFilter {

	public static String stripWhitespace(String text) {
		String temp = "";
		if (text != null) {
			Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
			Matcher matcher = pattern.matcher(text);
			temp = matcher.replaceAll("");
		}
		return temp;
	}

	public static boolean isAlphanumericChinese(String text) {
		boolean temp = false;
		if (text != null) {
			Pattern pattern = Pattern.compile("([a-z]|[A-Z]|[0-9]|[\\u4e00-\\u9fa5])+");
			Matcher matcher = pattern.matcher(text);
			temp = matcher.matches();
		}
		return temp;
	}
}
