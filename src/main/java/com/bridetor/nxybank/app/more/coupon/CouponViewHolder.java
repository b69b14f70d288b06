/*
 * Holds the child views of one coupon list row, so a recycled row can be refilled without looking
 * them up again.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder {
    public  LinearLayout layout; // 整个优惠券的background
    public  ImageView rmbIcon; // ¥ 图样
    public  TextView amountText;// 优惠券金额
    public  TextView descText; // 优惠券描述文字："  满  减"
    public  TextView timeDescText; // 优惠券过期时间描述
    public  TextView limitTimeText; // 优惠券有效期时间
}
