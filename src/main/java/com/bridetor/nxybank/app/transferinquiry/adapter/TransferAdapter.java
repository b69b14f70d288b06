/*
 * Binds a List of Map records to rows of the transfer list in the same way as the external list,
 * and adds a change-type button to each row. The button is enabled only for records whose order
 * state is not "20". Each click is passed, with its row position, to the ChangeTypeListener given
 * through setListener.
 */
package com.bridetor.nxybank.app.transferinquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.transferinquiry.callback.ChangeTypeListener;

import java.util.List;
import java.util.Map;

public class TransferAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * Each element is cast to Map, and its values to String, in getView, so elements of any other
     * type fail when their row is bound.
     */
    public List              data;
    private Context          context;

    public TransferAdapter(Context context, List data)
    {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * Kept package-private so ChangeTypeClickListener can reach it. setListener must be called
     * before any change-type button is pressed, since the click handler calls this field without a
     * null check.
     */
    ChangeTypeListener listener;

    public void setListener(ChangeTypeListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so ids follow the current list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TransferViewHolder holder = null;
        // With nothing to recycle, the row is inflated and its nine views, including the button,
        // are looked up once and cached in the tagged holder.
        if (convertView == null)
        {
            holder = new TransferViewHolder(this);
            convertView = inflater.inflate(Layout.adapter_transfer, null);
            holder.icon = (ImageView) convertView.findViewById(ResourceIds.icon);
            holder.date = (TextView) convertView.findViewById(ResourceIds.date);
            holder.recAccount = (TextView) convertView.findViewById(ResourceIds.recAccount);
            holder.recAccountName = (TextView) convertView.findViewById(ResourceIds.recAccountName);
            holder.recAccountOpenBank = (TextView) convertView.findViewById(ResourceIds.recAccountOpenBank);
            holder.payAmount = (TextView) convertView.findViewById(ResourceIds.payAmount);
            holder.orderState = (TextView) convertView.findViewById(ResourceIds.orderState);
            holder.payUse = (TextView) convertView.findViewById(ResourceIds.payUse);
            holder.changeType = (Button) convertView.findViewById(ResourceIds.changeType);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TransferViewHolder) convertView.getTag();
        }
        // State "20" shows the success icon and disables the button; any other state shows the
        // failed icon and enables it. Both branches set enabled explicitly because a recycled row
        // keeps its previous record's button state.
        if ("20".equals(((Map) data.get(position)).get("orderState")))
        {
            holder.icon.setBackgroundResource(DrawableRes.transfer_success);
            holder.changeType.setEnabled(false);
        }
        else
        {
            holder.icon.setBackgroundResource(DrawableRes.transfer_failed);
            holder.changeType.setEnabled(true);
        }
        holder.date.setText(DateUtils.formatDateTime((String) ((Map) data.get(position)).get("orderSubmitTime")));
        holder.recAccount.setText(StringMasker.groupInFours((String) ((Map) data.get(position)).get("recAccount")));
        holder.recAccountName.setText((String) ((Map) data.get(position)).get("recAccountName"));
        holder.recAccountOpenBank.setText((String) ((Map) data.get(position)).get("recAccountOpenBank"));
        holder.payAmount.setText(MoneyFormatter.formatCurrency((String) ((Map) data.get(position)).get("payAmount")));
        holder.orderState.setText(CodeTables.getOrderStatusName((String) ((Map) data.get(position)).get("orderState")));
        // Same payment-use mapping as the external list: C200 through C210 become fixed labels.
        if ("C200".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("汇兑");
        }
        else if ("C201".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("投资理财");
        }
        else if ("C202".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("网络购物");
        }
        else if ("C203".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("商旅服务");
        }
        else if ("C204".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("缴费");
        }
        else if ("C205".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("慈善捐款");
        }
        else if ("C206".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("贷款还款");
        }
        else if ("C207".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("预授权结算");
        }
        else if ("C208".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("交易退款");
        }
        else if ("C209".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("实时代付");
        }
        else if ("C210".equals(((Map) data.get(position)).get("payUse")))
        {
            holder.payUse.setText("其他");
        }
        else
        {
            // An unknown code is shown raw; a missing payUse throws on toString.
            holder.payUse.setText(((Map) data.get(position)).get("payUse").toString());
        }
        // A new listener is made on every bind, so the captured position matches the record now
        // shown rather than the one a recycled row first held.
        holder.changeType.setOnClickListener(new ChangeTypeClickListener(this, position));
        return convertView;
    }
}
