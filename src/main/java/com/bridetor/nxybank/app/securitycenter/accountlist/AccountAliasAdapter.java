/*
 * Backs a list of account maps plus one trailing add row. Positions below accounts.size() show a
 * masked account number, an alias and a delete button, while position accounts.size() shows the
 * add layout. Clicks go to AddItemClickListener and DeleteItemClickListener, and both are given
 * this adapter.
 */
package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;

import java.util.List;
import java.util.Map;

public class AccountAliasAdapter extends BaseAdapter {

    private List accounts = null;

    Context context = null;

    /**
     * Stored here only; the click listeners built below receive this adapter.
     */
    AccountActionCallback callback = null;

    public AccountAliasAdapter(List accounts, Context context,
                               AccountActionCallback callback) {
        this.accounts = accounts;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Three accounts give a count of 4, with the add row at position 3.
        return accounts.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add row's position has no entry in accounts.
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountItemHolder holder = null;

        // The add row is inflated fresh every time and gets no holder tag.
        if (accounts.size() == position) {
            // 添加账户布局提示
            convertView = LayoutInflater.from(context).inflate(
                    Layout.item_add_delete_last, null);
            RelativeLayout add = (RelativeLayout) convertView
                    .findViewById(ResourceIds.rel_add);
           convertView.setId(position);
            add.setOnClickListener(new AddItemClickListener(this));
        } else {
            // A recycled view is reused only if tagged with an AccountItemHolder, so an old
            // add-row view is reinflated as a data row instead of being cast.
            if (null == convertView || !(convertView.getTag() instanceof AccountItemHolder)) {
                holder = new AccountItemHolder();
                convertView = LayoutInflater.from(context).inflate(
                        Layout.item_add_delete, null);
                holder.accountNoView = (TextView) convertView
                        .findViewById(ResourceIds.bankId);
                holder.deleteButton = (ButtonView) convertView.findViewById(ResourceIds.ok);
                holder.aliasView = (TextView) convertView
                        .findViewById(ResourceIds.tvAias);
                convertView.setTag(holder);
            } else {
                holder = (AccountItemHolder) convertView.getTag();
            }
            // A null entry or a missing key leaves the recycled view's previous text showing.
            if (null != accounts.get(position)) {
                if (null != ((Map) accounts.get(position)).get("accountNo")) {
                    holder.accountNoView.setText(StringMasker
                            .formatCardNumber(((String) ((Map) accounts
                                    .get(position)).get("accountNo"))));
                }
                if (null != ((Map) accounts.get(position)).get("accountAlias")) {
                    holder.aliasView.setText((CharSequence) ((Map) accounts.get(position))
                            .get("accountAlias"));
                }

            }

            // A new listener per bind captures the current position, so a recycled view acts on
            // the row it now shows.
            holder.deleteButton.setOnClickListener(new DeleteItemClickListener(this, position));
        }
        return convertView;
    }
}
