/*
 * Lists each style and theme resource identifier, with type byte 0x09 under package byte 0x7f. The
 * 32 values fill indexes 0x00 to 0x1f with no gap and no repeat, while the lines follow ASCII name
 * order, capitalised names first.
 */
package com.bridetor.nxybank;

public final class StyleIds {
    public static final int AppBaseTheme = 0x7f090000;
    public static final int AppTheme = 0x7f090001;
    public static final int DialogFormat = 0x7f09000b;
    public static final int EditFormat = 0x7f090008;
    public static final int EditFormat_Account = 0x7f090009;
    /**
     * EditFormat, EditFormat_Account and EditFormat_Money are numbered in a row: 0x08, 0x09 and
     * 0x0a.
     */
    public static final int EditFormat_Money = 0x7f09000a;
    public static final int ListFormat = 0x7f090015;
    public static final int ListMovieMatches = 0x7f090019;
    public static final int NoticeDialog = 0x7f09001e;
    public static final int PinFormat = 0x7f09001c;
    public static final int PinFormat2 = 0x7f09001d;
    public static final int ShareDialog = 0x7f09001f;
    public static final int StyleTextTitle = 0x7f09001a;
    public static final int TextFormat = 0x7f09000c;
    public static final int TextFormat_alertDialog_title = 0x7f090014;
    public static final int TextFormat_blue_value = 0x7f090012;
    public static final int TextFormat_context = 0x7f090010;
    public static final int TextFormat_key = 0x7f09000e;
    public static final int TextFormat_min = 0x7f09000f;
    public static final int TextFormat_name = 0x7f090018;
    public static final int TextFormat_orange_value = 0x7f090013;
    public static final int TextFormat_title = 0x7f09000d;
    public static final int TextFormat_value = 0x7f090011;
    /**
     * Lower-case names sort after every capitalised one in ASCII, so common_bg, index 0x03,
     * follows TextFormat_value.
     */
    public static final int common_bg = 0x7f090003;
    public static final int common_title = 0x7f090004;
    public static final int divider = 0x7f090006;
    public static final int dividerKey = 0x7f090016;
    public static final int font_under_photo = 0x7f090005;
    public static final int loading_dialog = 0x7f090002;
    public static final int table = 0x7f090007;
    public static final int tablelayout = 0x7f090017;
    public static final int whatsnew_Txt = 0x7f09001b;
}
