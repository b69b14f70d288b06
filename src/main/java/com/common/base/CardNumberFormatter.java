/*
 * Splits a string into space-separated groups of four counted from the right, so "123456789"
 * becomes "1 2345 6789"; strings of four characters or fewer are returned unchanged.
 */
package com.common.base;

public class CardNumberFormatter {

	/**
	* @Description: 从末尾起每四位一组，用空格分隔
	*/ 
	public static String groupWithSpaces(String hah) {
		String retVal = "";
		if (hah.length() > 4) {
			while (hah.length() > 4) {
				String last = hah.substring(hah.length() - 4, hah.length());
				retVal = last + " " + retVal;
				hah = hah.substring(0, hah.length() - 4);
			}
			// Drops the trailing space left by the first group taken, giving "2345 6789" before
			// the leftover "1" is prepended.
			retVal = retVal.substring(0, retVal.length() - 1);
			retVal = hah + " " + retVal;
		}else {
			retVal = hah;
		}
		return retVal;

	}

}
