/*
 * Supplies list rows for fee payment records, each item being a Map of string fields. getView
 * inflates item_finite_list only when no row is recycled and caches its four TextViews in a
 * FeeRecordViewHolder stored in the view's tag. It then fills them from the item at that position:
 * amount with feeNo, amount alone, the formatted orderSubmitTime, and a state label from
 * orderState. Item ids are simply positions.
 */
package com.bridetor.nxybank.app.life.finitetvfee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class FeeRecordAdapter extends BaseAdapter {

    /**
     * The list is held by reference and only read here, so the count and rows always follow
     * whatever list the caller passed in.
     */
    private List items = null;

    private Context context = null;

    public FeeRecordAdapter(
            List data, Context context) {
        this.items = data;
        this.context = context;

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FeeRecordViewHolder mViewHolder;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // views are looked up once. A reused row takes its cached holder from the tag instead,
        // which avoids calling findViewById on every scroll.
        if (convertView == null) {
            mViewHolder = new FeeRecordViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(
                    Layout.item_finite_list, null);

            mViewHolder.amountText = (TextView) convertView
                    .findViewById(ResourceIds.tvMoney);
            mViewHolder.payAmountText = (TextView) convertView
                    .findViewById(ResourceIds.tvPayMoney);
            mViewHolder.dateText = (TextView) convertView
                    .findViewById(ResourceIds.tvDate);
            mViewHolder.stateText = (TextView) convertView
                    .findViewById(ResourceIds.tvState);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (FeeRecordViewHolder) convertView.getTag();
        }
        // Example: amount 50.00 and feeNo 123456 show as 缴费50.00元, then four spaces, then 123456.
        mViewHolder.amountText.setText(
                "缴费"
                        + ((String) ((Map) this.items.get(position))
                        .get("amount")) + "元    " + (String) ((Map) this.items.get(position))
                        .get("feeNo"));

        // The second field is set only when amount is present; otherwise it keeps whatever text
        // the reused row showed before.
        if (((Map) this.items.get(position)).get("amount") != null) {
            mViewHolder.payAmountText.setText(((String) ((Map) this.items.get(position))
                    .get("amount")) + "元");
        }
        mViewHolder.dateText.setText(DateUtils.formatDate(((String) ((Map) this.items
                .get(position)).get("orderSubmitTime")).toString()));

        // The state codes are 10 processing, 20 success, 30 failed and 99 suspicious. Any other
        // code clears the state text.
        if (((String) ((Map) this.items
                .get(position)).get("orderState")).equals("10")) {
            mViewHolder.stateText.setText("处理中");

        } else if (((String) ((Map) this.items
                .get(position)).get("orderState")).equals("20")) {
            mViewHolder.stateText.setText("交易成功");
        } else if (((String) ((Map) this.items
                .get(position)).get("orderState")).equals("30")) {
            mViewHolder.stateText.setText("交易失败");
        } else if (((String) ((Map) this.items
                .get(position)).get("orderState")).equals("99")) {
            mViewHolder.stateText.setText("交易可疑");
        } else {
            mViewHolder.stateText.setText("");
        }

        return convertView;
    }

}
