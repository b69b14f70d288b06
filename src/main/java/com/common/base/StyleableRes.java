/*
 * Pairs attribute-ID arrays with index constants for reading custom view attributes. Each X_name
 * constant is the position of that attribute within the array X. For example,
 * ButtonView_selectText is 5, the last slot of the six-entry ButtonView array, and
 * CheckView_checked is 4, the last of five.
 */
package com.common.base;

/** 可设定相关的资源ID */
public final class StyleableRes {
	public final static int ButtonView_defaultImage = 0;
	public final static int ButtonView_clickImage = 1;
	public final static int ButtonView_selectImage = 2;
	public final static int ButtonView_defaultText = 3;
	public final static int ButtonView_clickText = 4;
	public final static int ButtonView_selectText = 5;
	public final static int CheckView_normalBg = 0;
	public final static int CheckView_selectedBg = 1;
	public final static int CheckView_normalText = 2;
	public final static int CheckView_selectedText = 3;
	public final static int CheckView_checked = 4;

	/**
	 * Entry order here fixes what each ButtonView_* index refers to. Reordering the array without
	 * renumbering those constants would read the wrong attribute.
	 */
	public static final int[] ButtonView = { 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006 };

	public static final int[] CheckView = { 0x7f010007, 0x7f010008, 0x7f010009,
			0x7f01000a, 0x7f01000b };

	public static final int[] HorizontalView = { 0x7f01000c, 0x7f01000d };
	public static final int HorizontalView_item = 0;
	public static final int HorizontalView_shrink = 1;

	public static final int[] LinearLayout = { 0x7f01000e, 0x7f01000f, 0x7f010010 };
	public static final int LinearLayout_divider = 0;
	public static final int LinearLayout_showDividers = 1;
	public static final int LinearLayout_dividerPadding = 2;
	/**
	 * ListView is an empty array with no index constants, so no attribute can be read through it.
	 */
	public static final int[] ListView = {};

	public static final int[] MyDownView = { 0x7f010000 };
	public static final int MyDownView_backgroud = 0;
}
