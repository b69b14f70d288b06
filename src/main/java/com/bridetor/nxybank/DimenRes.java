/*
 * Holds dimension resource IDs as int constants, written in decimal rather than in the hex used by
 * the sibling resource classes.
 */
package com.bridetor.nxybank;

public final class DimenRes {

    /*
     * 公用dimensions
     */
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;

    /* 公共字体大小，单位：sp */
    public static final int font_size_40 = 2131165186;
    /**
     * The numbers in the font_size names are not the stored values: font_size_44 holds the ID
     * 2131165187, one above font_size_40.
     */
    public static final int font_size_44 = 2131165187;
    public static final int font_size_58 = 2131165188;
    public static final int font_size_60 = 2131165189;
    public static final int font_size_64 = 2131165190;
    public static final int font_size_68 = 2131165191;

    public static final int title_right_margin = 2131165192;
    public static final int common_top_margin = 2131165193;
    public static final int shadow_width = 2131165194;
    public static final int slidingmenu_offset = 2131165195;

}
