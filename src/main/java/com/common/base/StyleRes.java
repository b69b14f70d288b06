/*
 * Holds style and theme resource IDs as fixed int literals; together they take every value from
 * 0x7f090000 to 0x7f090015 exactly once.
 */
package com.common.base;

/** 风格相关的资源ID */
public final class StyleRes {
	public final static int AppBaseTheme = 0x7f090000;
	public final static int AppTheme = 0x7f090001;
	public final static int loading_dialog = 0x7f090002;
	public final static int common_bg = 0x7f090003;
	public final static int common_title = 0x7f090004;
	public final static int font_under_photo = 0x7f090005;
	public final static int table = 0x7f090007;
	public final static int divider = 0x7f090006;

	/**
	 * DialogFormat is declared before the EditFormat styles, but its value, 0x7f09000B, comes
	 * after theirs; the mixed hex letter case does not change any value.
	 */
	public final static int DialogFormat = 0x7f09000B;
	public final static int EditFormat = 0x7f090008;
	public final static int EditFormat_Account = 0x7f090009;
	public final static int EditFormat_Money = 0x7f09000A;
	public final static int TextFormat = 0x7f09000C;
	public final static int TextFormat_min = 0x7f09000F;
	public final static int TextFormat_title = 0x7f09000D;
	public final static int TextFormat_key = 0x7f09000E;
	public final static int TextFormat_context = 0x7f090010;
	public final static int TextFormat_value = 0x7f090011;
	public final static int TextFormat_blue_value = 0x7f090012;
	public final static int TextFormat_orange_value = 0x7f090013;
	public final static int TextFormat_alertDialog_title = 0x7f090014;
	public final static int ListFormat = 0x7f090015;

}
