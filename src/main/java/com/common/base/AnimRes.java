/*
 * Holds animation resource IDs as fixed int literals, so each must equal the ID the packaged
 * resources assign or a lookup gets another animation.
 */
package com.common.base;

/** 动效相关资源ID */
public final class AnimRes {
	public final static int loading_animation = 0x7f040003;
	public final static int slide_left_in = 0x7f040004;
	public final static int slide_left_out = 0x7f040005;
	public final static int slide_right_in = 0x7f040006;
	public final static int slide_right_out = 0x7f040007;
}
