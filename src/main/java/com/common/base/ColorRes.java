/*
 * Holds color resource IDs as fixed int literals for code that looks colors up by ID; each value
 * must equal the ID the packaged resources give that color.
 */
package com.common.base;

/** 颜色相关资源ID */
public final class ColorRes {
	public static final int c_black = 0x7f060000;
	public static final int c_white = 0x7f060001;
	/**
	 * c_gray_b is declared before c_gray_a, yet c_gray_a has the lower value; lookups go by value,
	 * so declaration order carries no meaning here.
	 */
	public static final int c_gray_b = 0x7f060003;

	public static final int c_gray_a = 0x7f060002;
	public static final int c_gray_c = 0x7f060004;
	public static final int c_gray_d = 0x7f060005;
	public static final int c_gray_e = 0x7f060006;
	public static final int c_gray_f = 0x7f060007;
	/**
	 * c_blue and c_red are likewise declared in the reverse order of their values, 0x7f060009 and
	 * 0x7f060008.
	 */
	public static final int c_blue = 0x7f060009;
	public static final int c_red = 0x7f060008;
	public static final int c_orange = 0x7f06000a;
	public static final int c_green = 0x7f06000b;
	public static final int c_yellow = 0x7f06000c;
	public static final int c_bg = 0x7f06000d;
	public static final int c_txt = 0x7f06000e;
	public static final int c_btn_o_g = 0x7f06000f;

	public static final int c_btn_o_g_p = 0x7f060010;

	public static final int c_btn_o_t_k = 0x7f060011;

	public static final int c_btn_o_t_k_b = 0x7f060012;
	public final static int transparent = 0x7f060013;
	public final static int pull_refresh_textview = 0x7f060014;
	public final static int blue_light = 0x7f060015;
	public final static int yellow_coupons_bg = 0x7f060016;
	public final static int red_coupons_bg = 0x7f060017;
	public final static int gray_coupons_bg = 0x7f060018;
	public final static int gray_amt = 0x7f060019;
	/**
	 * No constant in this class uses 0x7f06001a, so this value skips one after gray_amt.
	 */
	public final static int button_text_color_selector = 0x7f06001b;

}
