/*
 * Binds a list of Coupon objects to list rows, inflating each row once and reusing it through a
 * CouponViewHolder kept in the row's tag. Each row shows the amount and the begin-to-end period,
 * then picks its colours. A coupon with status "0" whose period covers today gets the yellow or
 * red style by amount, and every other coupon gets the grey style.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must hold only Coupon objects, since getView casts each item to Coupon.
     */
    private List items;

    public CouponListAdapter(Context context, List items){
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the coupon when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CouponViewHolder holder = null;

        // A null view means there is no row to recycle, so a row is inflated, its children are
        // looked up once and the holder is stored as the row's tag. A recycled row gets its holder
        // back from that tag instead.
        if(view == null){
            view = View.inflate(context, Layout.view_coupon_list_item, null);
            holder = new CouponViewHolder();

            holder.layout = (LinearLayout)view.findViewById(ResourceIds.ll_coupons_list_item);
            holder.rmbIcon = (ImageView) view.findViewById(ResourceIds.im_rmb);
            holder.amountText = (TextView) view.findViewById(ResourceIds.tv_amt);
            // Saves the layout's own amount colours in the amount view's tag, so a row that was
            // greyed for an earlier coupon can be given them back in the valid branch.
            holder.amountText.setTag(holder.amountText.getTextColors());
            holder.descText = (TextView) view.findViewById(ResourceIds.tv_desc);


            holder.timeDescText = (TextView) view.findViewById(ResourceIds.tv_time_desc);
            holder.limitTimeText = (TextView) view.findViewById(ResourceIds.tv_limite_time);

            view.setTag(holder);
        }else{
            holder = (CouponViewHolder)view.getTag();
        }

        Coupon couponInfo = (Coupon)items.get(position);

        Log.d("TAG", "---couponInfo----" + couponInfo.toString());

        // 根据数据设置界面

        holder.amountText.setText(String.valueOf(couponInfo.getAmount()));
        // The period reads as begin date, "至" (to), end date, both in the dashed form produced by
        // the query callback.
        holder.limitTimeText.setText(couponInfo.getBeginTime() + "至" +  couponInfo.getEndTime());

        // The period is checked again against the clock at display time, so the style can differ
        // from how the query callback sorted the coupon if the day has changed since.
        boolean isValid = CouponDateUtil.isWithinPeriod(couponInfo.getBeginTime(),couponInfo.getEndTime());

        // Every branch sets the background and all text colours, because a recycled row keeps
        // whatever the previous coupon set.
        if("0".equals(couponInfo.getStatus()) && isValid){
            holder.amountText.setTextColor((ColorStateList) holder.amountText.getTag());
            // Amounts of 50 or more get the yellow style and smaller ones the red: 50 shows
            // yellow, 49 shows red.
            if (couponInfo.getAmount() >=50) {
                holder.layout.setBackgroundResource(DrawableRes.aditu_09);
                holder.descText.setTextColor(context.getResources().getColor(ColorRes.yellow_coupons_bg));
                holder.timeDescText.setTextColor(context.getResources().getColor(ColorRes.yellow_coupons_bg));
                holder.limitTimeText.setTextColor(context.getResources().getColor(ColorRes.yellow_coupons_bg));
            }else {
                holder.layout.setBackgroundResource(DrawableRes.aditu_13);
                holder.descText.setTextColor(context.getResources().getColor(ColorRes.red_coupons_bg));
                holder.timeDescText.setTextColor(context.getResources().getColor(ColorRes.red_coupons_bg));
                holder.limitTimeText.setTextColor(context.getResources().getColor(ColorRes.red_coupons_bg));
            }
        }else {
            // Used for any status other than "0" and for a period that does not cover today. Dates
            // that fail to parse leave isWithinPeriod comparing against zero bounds, which returns
            // false, so those coupons land here too.
            holder.amountText.setTextColor(context.getResources().getColor(ColorRes.gray_amt));
            holder.limitTimeText.setTextColor(context.getResources().getColor(ColorRes.gray_coupons_bg));
            holder.layout.setBackgroundResource(DrawableRes.aditu_16);
            holder.descText.setTextColor(context.getResources().getColor(ColorRes.gray_coupons_bg));
            holder.timeDescText.setTextColor(context.getResources().getColor(ColorRes.gray_coupons_bg));

        }

        return view;
    }
}
