package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.securitycenter.SecurityAliasSetActivity;

import java.util.List;
import java.util.Map;

/**
 * One row per account (number and alias) on the alias screen; a row tap opens the alias editor.
 */
public class AccountListAdapter extends BaseAdapter {

    private final List accounts;

    private final SecurityAliasSetActivity activity;

    public AccountListAdapter(List accounts, SecurityAliasSetActivity activity) {
        this.accounts = accounts;
        this.activity = activity;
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
        AccountItemHolder holder;
        if (convertView == null) {
            holder = new AccountItemHolder();
            convertView = LayoutInflater.from(activity).inflate(Layout.item_security_loss, null);
            holder.accountNoView = (TextView) convertView.findViewById(ResourceIds.bankId);
            holder.aliasView = (TextView) convertView.findViewById(ResourceIds.tvAias);
            // The alias screen has no per-row action, so the button stays hidden.
            convertView.findViewById(ResourceIds.ok).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (AccountItemHolder) convertView.getTag();
        }
        Map account = (Map) accounts.get(position);
        holder.accountNoView.setText(StringMasker.formatCardNumber((String) account.get("accountNo")));
        String alias = (String) account.get("accountAlias");
        holder.aliasView.setText("null".equals(alias) ? "尚未设置别名" : alias);
        return convertView;
    }
}
