/*
 * Holds integer IDs for animation resources as compile-time constants, grouped into loading
 * animations and slide transitions.
 */
package com.bridetor.nxybank;

public final class AnimRes {

    
    /**
     * 加载动画
     */
    public static final int coupons_progress = 0x7f040000;
    /**
     * The IDs go up by one in declaration order, so fading_in at 0x7f040001 follows
     * coupons_progress at 0x7f040000.
     */
    public static final int fading_in = 0x7f040001;
    public static final int fading_out = 0x7f040002;
    public static final int loading_animation = 0x7f040003;
    
    /**
     * home动画
     */
    public static final int slide_left_in = 0x7f040004;
    public static final int slide_left_out = 0x7f040005;
    public static final int slide_right_in = 0x7f040006;
    public static final int slide_right_out = 0x7f040007;
}
