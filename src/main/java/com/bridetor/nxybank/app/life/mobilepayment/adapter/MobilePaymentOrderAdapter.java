/*
 * List adapter that shows a phone top-up order history, one row per map in the supplied list. Each
 * row has four parts: a summary of the amount and the masked number, the formatted submit time,
 * the amount, and a status text picked from orderState. Rows are inflated once and then reused
 * through an OrderViewHolder kept in the view's tag.
 */
package com.bridetor.nxybank.app.life.mobilepayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class MobilePaymentOrderAdapter extends BaseAdapter {

    /**
     * Raw list whose elements are cast to Map<String,String>. A row missing amount,
     * orderSubmitTime or orderState throws NullPointerException in getView.
     */
    private List items = null;

    private Context context = null;

    public MobilePaymentOrderAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the order, when the list
        // changes.
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2) {
        OrderViewHolder holder;
        // A null view means nothing can be recycled, so a row is inflated and its four TextViews
        // are looked up once. Recycled rows take the holder back from the tag instead.
        if (view == null) {
            holder = new OrderViewHolder();
            view = LayoutInflater.from(context).inflate(Layout.item_mobile_payment_free_charge, null);

            holder.info = (TextView) view.findViewById(ResourceIds.mobile_charge_info);
            holder.date = (TextView) view.findViewById(ResourceIds.mobile_charge_date);
            holder.money = (TextView) view.findViewById(ResourceIds.mobile_charge_money);
            holder.status = (TextView) view.findViewById(ResourceIds.mobile_charge_status);

            // The holder is stored in the tag so the else branch can skip the findViewById calls.
            view.setTag(holder);

        } else {
            holder = (OrderViewHolder) view.getTag();
        }
        // For amount "50" this reads "缴费50元    " followed by feeNo as formatted by
        // StringMasker.formatCardNumber.
        holder.info.setText("缴费"
                + ((Map<String, String>) items.get(position)).get("amount")
                .toString()
                + "元    "
                + StringMasker.formatCardNumber(((Map<String, String>) items
                .get(position)).get("feeNo")));
        // orderSubmitTime is passed to DateUtils.formatDate as text.
        holder.date.setText(DateUtils
                .formatDate(((Map<String, String>) items.get(position))
                        .get("orderSubmitTime").toString()));

        if (((Map<String, String>) items.get(position)).get("amount")
                .toString() != null) {
            // The amount is shown with the unit and a trailing newline.
            holder.money
                    .setText(((Map<String, String>) items.get(position)).get(
                            "amount").toString()
                            + "元" + "\n");
        }
        // orderState codes 10, 20, 30 and 99 show processing, success, failure and suspicious. Any
        // other code clears the status text.
        if (((Map<String, String>) items.get(position)).get("orderState")
                .equals("10")) {
            holder.status.setText("处理中");
        } else if (((Map<String, String>) items.get(position)).get("orderState")
                .equals("20")) {
            holder.status.setText("交易成功");
        } else if (((Map<String, String>) items.get(position)).get("orderState")
                .equals("30")) {
            holder.status.setText("交易失败");
        } else if (((Map<String, String>) items.get(position)).get("orderState")
                .equals("99")) {
            holder.status.setText("交易可疑");
        } else {
            holder.status.setText("");
        }
        return view;
    }

}
