/*
 * Holds view ID constants as fixed int literals, for code that finds views by ID. The values are
 * spread over the ID range and not sorted. A new constant must therefore be checked against all of
 * these so that no value is reused.
 */
package com.common.base;

/** ID 相关常量 */
public final class IdRes {
	public final static int title = 0x7f0b0014;
	public final static int list = 0x7f0b0024;
	public final static int ok_btn = 0x7f0b027f;
	public final static int cancel_btn = 0x7f0b0280;
	public final static int listLayout = 0x7f0b02f1;
	public final static int textView = 0x7f0b026f;
	public final static int img = 0x7f0b0331;
	public final static int info = 0x7f0b027e;
	public final static int datail_type = 0x7f0b0270;
	/**
	 * The beginning, middle, end and none values do not follow name order: end is 0x7f0b0011 and
	 * middle is 0x7f0b0012.
	 */
	public final static int beginning = 0x7f0b0010;
	public final static int middle = 0x7f0b0012;
	public final static int end = 0x7f0b0011;
	public final static int none = 0x7f0b0013;
	public final static int left = 0x7f0b0391;
	public final static int right = 0x7f0b0392;
	public final static int dialog_view = 0x7f0b0330;
	public final static int bg = 0x7f0b026e;
	public final static int ItemImage = 0x7f0b017f;
	public final static int ItemText = 0x7f0b0180;

	public final static int titleBar = 0x7f0b033e;
	public final static int leftBar = 0x7f0b0399;
	public final static int rightBar = 0x7f0b0336;
	public final static int subTitleBar = 0x7f0b039a;
	public final static int subTitleIcon = 0x7f0b039b;

	/**
	 * The nine xlistview_* IDs fill 0x7f0b03a6 to 0x7f0b03ae, one value each, though they are not
	 * declared in value order.
	 */
	public final static int xlistview_footer_hint_textview = 0x7f0b03a8;
	public final static int xlistview_footer_progressbar = 0x7f0b03a7;
	public final static int xlistview_header_hint_textview = 0x7f0b03ab;
	public final static int xlistview_header_progressbar = 0x7f0b03ae;
	public final static int xlistview_header_time = 0x7f0b03ac;
	public final static int xlistview_header_arrow = 0x7f0b03ad;
	public final static int xlistview_footer_content = 0x7f0b03a6;
	public final static int xlistview_header_content = 0x7f0b03a9;
	public final static int xlistview_header_text = 0x7f0b03aa;

}
