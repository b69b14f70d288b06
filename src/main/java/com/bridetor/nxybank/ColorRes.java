/*
 * Maps color names to integer resource IDs held as static final constants. They are grouped into
 * shared colors, button and text shades, coupon colors and two selectors.
 */
package com.bridetor.nxybank;

public final class ColorRes {

    /*
     * 公共颜色 @color
     */
    public static final int c_black = 0x7f060000;
    /**
     * Each ID is one above the previous in declaration order, so c_white at 0x7f060001 follows
     * c_black at 0x7f060000.
     */
    public static final int c_white = 0x7f060001;
    public static final int c_gray_a = 0x7f060002;      // 公共界面背景，横条背景
    public static final int c_gray_b = 0x7f060003;      // 输入框边框
    public static final int c_gray_c = 0x7f060004;      // 自定义键盘的背景
    public static final int c_gray_d = 0x7f060005;      //红包的背景
    public static final int c_gray_e = 0x7f060006;      //提示文字/图片背景
    public static final int c_gray_f = 0x7f060007;      //标题文字

    /**
     * Because these are compile-time constants, classes that read them get the value copied in
     * when they are compiled, so changing a value here also needs those classes recompiled.
     */
    public static final int c_red = 0x7f060008;         //点击不可用背景色
    public static final int c_blue = 0x7f060009;
    public static final int c_orange = 0x7f06000a;
    public static final int c_green = 0x7f06000b;

    public static final int c_yellow = 0x7f06000c;
    public static final int c_bg = 0x7f06000d;
    public static final int c_txt = 0x7f06000e;          //按钮背景
    public static final int c_btn_o_g = 0x7f06000f;      //按钮背景
    public static final int c_btn_o_g_p = 0x7f060010;     //按钮变淡
    public static final int c_btn_o_t_k = 0x7f060011;     //文本背景
    public static final int c_btn_o_t_k_b = 0x7f060012;   //文本背景变淡
    public static final int transparent = 0x7f060013;     //透明
    public static final int pull_refresh_textview = 0x7f060014;     //下拉刷新
    public static final int blue_light = 0x7f060015;    //浅蓝色


    /**
     * The coupon colors carry the sequence on from blue_light at 0x7f060015, starting here at
     * 0x7f060016.
     */
    public static final int yellow_coupons_bg = 0x7f060016;// 优惠券 可用黄色
    public static final int red_coupons_bg = 0x7f060017;// 优惠券 不可用红色
    public static final int gray_coupons_bg = 0x7f060018;// 优惠券背景灰
    public static final int gray_amt = 0x7f060019;// 优惠券金额灰

    /**
     * The two selector entries end the sequence at 0x7f06001a and 0x7f06001b. They share the plain
     * int type of the colors, so nothing here tells a selector from a color.
     */
    public static final int coupons_title_selector = 0x7f06001a;
    public static final int button_text_color_selector = 0x7f06001b;//按钮点击变化字体颜色
}
