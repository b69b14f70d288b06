/*
 * Lists accounts for loss reporting, one row per map in accounts, each with a masked account
 * number, an alias and a loss-report button. Each bind attaches a SecurityLossClickListener
 * holding this adapter and the row position, and that listener reads the row's fields from
 * accounts when tapped.
 */
package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;

import java.util.List;
import java.util.Map;

public class SecurityLossAdapter extends BaseAdapter {

    List accounts = null;

    Context context = null;

    public SecurityLossAdapter(List accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecurityLossHolder holder;
        if (convertView == null) {
            holder = new SecurityLossHolder();
            convertView = LayoutInflater.from(context).inflate(
                    Layout.item_security_loss, null);
            holder.accountNoView = (TextView) convertView
                    .findViewById(ResourceIds.bankId);
            holder.reportLossButton = (ButtonView) convertView.findViewById(ResourceIds.ok);
            holder.aliasView = (TextView) convertView
                    .findViewById(ResourceIds.tvAias);
            // The button id is set only when the row is first inflated, so after recycling it
            // holds the position of the row that created the view, not the one shown.
            holder.reportLossButton.setId(position);
            convertView.setTag(holder);
        } else {
            holder = (SecurityLossHolder) convertView.getTag();
        }
        // Unlike AccountAliasAdapter, there is no null check here; a null entry in accounts throws
        // at this line.
        holder.accountNoView.setText(StringMasker
                .formatCardNumber((String) ((Map) accounts
                        .get(position)).get("accountNo")));
        holder.aliasView.setText((CharSequence) ((Map) accounts.get(position))
                .get("accountAlias"));

        holder.reportLossButton.setText("挂失");
        // Rebinding the listener on every call keeps the position correct for recycled views.
        holder.reportLossButton.setOnClickListener(new SecurityLossClickListener(this, position));

        return convertView;
    }

}
