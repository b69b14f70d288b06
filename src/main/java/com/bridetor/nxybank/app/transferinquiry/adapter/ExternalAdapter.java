/*
 * Binds a List of Map records to rows of the external-transfer list. Each getView call reuses a
 * recycled row through the ExternalViewHolder kept in its tag. It then fills the views from the
 * record at that position: an icon chosen by order state, a formatted time, a grouped account,
 * names, a currency amount, a state name and a payment-use label.
 */
package com.bridetor.nxybank.app.transferinquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class ExternalAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * Each element must be a Map with String values under orderState, orderSubmitTime, recAccount,
     * recAccountName, recAccountOpenBank, payAmount and payUse; the casts in getView fail
     * otherwise.
     */
    public List              data;
    private Context          context;

    public ExternalAdapter(Context context, List data)
    {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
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
        // The position serves as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ExternalViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated, its views are
        // looked up once, and they are kept in the holder attached as the tag.
        if (convertView == null)
        {
            holder = new ExternalViewHolder(this);
            convertView = inflater.inflate(Layout.adapter_external, null);
            holder.icon = (ImageView) convertView.findViewById(ResourceIds.icon);
            holder.date = (TextView) convertView.findViewById(ResourceIds.date);
            holder.recAccount = (TextView) convertView.findViewById(ResourceIds.recAccount);
            holder.recAccountName = (TextView) convertView.findViewById(ResourceIds.recAccountName);
            holder.recAccountOpenBank = (TextView) convertView.findViewById(ResourceIds.recAccountOpenBank);
            holder.payAmount = (TextView) convertView.findViewById(ResourceIds.payAmount);
            holder.orderState = (TextView) convertView.findViewById(ResourceIds.orderState);
            holder.payUse = (TextView) convertView.findViewById(ResourceIds.payUse);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled row already carries its holder, so the findViewById lookups are not
            // repeated.
            holder = (ExternalViewHolder) convertView.getTag();
        }
        // Only the exact string "20" gets the success icon; any other value, including null, gets
        // the failed one. Both branches set the icon because a reused row still shows the icon of
        // its previous record.
        if ("20".equals(((Map) data.get(position)).get("orderState")))
        {
            holder.icon.setBackgroundResource(DrawableRes.transfer_success);
        }
        else
        {
            holder.icon.setBackgroundResource(DrawableRes.transfer_failed);
        }
        holder.date.setText(DateUtils.formatDateTime((String) ((Map) data.get(position)).get("orderSubmitTime")));
        holder.recAccount.setText(StringMasker.groupInFours((String) ((Map) data.get(position)).get("recAccount")));
        holder.recAccountName.setText((String) ((Map) data.get(position)).get("recAccountName"));
        holder.recAccountOpenBank.setText((String) ((Map) data.get(position)).get("recAccountOpenBank"));
        holder.payAmount.setText(MoneyFormatter.formatCurrency((String) ((Map) data.get(position)).get("payAmount")));
        holder.orderState.setText(CodeTables.getOrderStatusName((String) ((Map) data.get(position)).get("orderState")));
        // Codes C200 through C210 map to fixed labels, for example C200 to 汇兑 and C210 to 其他.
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
            // An unknown code is shown as it is; a missing payUse makes toString throw here.
            holder.payUse.setText(((Map) data.get(position)).get("payUse").toString());
        }
        return convertView;
    }
}
