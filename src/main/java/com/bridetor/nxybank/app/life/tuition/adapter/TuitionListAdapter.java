/*
 * Binds a list of tuition payment records to rows of item_tuition_list. Each element must be a Map
 * with amount, feeNo, orderSubmitTime and orderState entries. getView reads them by key, formats
 * the submit time through DateUtils and turns the state code into a fixed label. Row views are
 * recycled through a holder stored in the view tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.bridetor.nxybank.app.life.tuition.adapter;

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

public class TuitionListAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Held by reference, not copied, so the adapter reads the caller's list directly.
     */
    private List items = null;

    public TuitionListAdapter(List data, Context ctx) {
        items = data;
        context = ctx;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The position doubles as the id, so ids change when items are inserted or removed.
     */
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TuitionViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TuitionViewHolder();
            convertView = LayoutInflater.from(context).inflate(Layout.item_tuition_list, null);
            viewHolder.moneyView = (TextView) convertView.findViewById(ResourceIds.tvMoney);
            viewHolder.payMoneyView = (TextView) convertView.findViewById(ResourceIds.tvPayMoney);
            viewHolder.dateView = (TextView) convertView.findViewById(ResourceIds.tvDate);
            viewHolder.stateView = (TextView) convertView.findViewById(ResourceIds.tvState);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TuitionViewHolder) convertView.getTag();
        }
        // amount is cast to String for the second label, so a non-String amount throws
        // ClassCastException there; orderState must be non-null or equals throws.
        Map item = (Map) items.get(position);
        viewHolder.moneyView.setText("\u5b66\u8d39" + item.get("amount").toString()
                + "\u5143    " + item.get("feeNo"));
        viewHolder.payMoneyView.setText(new StringBuilder(((String) item.get("amount"))
                .toString()).append("\u5143").toString());
        viewHolder.dateView.setText(DateUtils.formatDate(item.get("orderSubmitTime").toString()));
        String status = (String) item.get("orderState");
        // Codes 10, 20, 30 and 99 each map to a fixed label; any other code clears the text so a
        // recycled row never keeps the previous row's state.
        if (status.equals("10")) {
            viewHolder.stateView.setText("\u5904\u7406\u4e2d");
        } else if (status.equals("20")) {
            viewHolder.stateView.setText("\u4ea4\u6613\u6210\u529f");
        } else if (status.equals("30")) {
            viewHolder.stateView.setText("\u4ea4\u6613\u5931\u8d25");
        } else if (status.equals("99")) {
            viewHolder.stateView.setText("\u4ea4\u6613\u53ef\u7591");
        } else {
            viewHolder.stateView.setText("");
        }
        return convertView;
    }
}
