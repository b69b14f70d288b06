package com.bridetor.nxybank.app.payee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

/**
 * Rows of one category's institutions: each element is a Map whose "bankName" is shown.
 */
public class BankInfoAdapter extends BaseAdapter {

	private List bankList;
	private Context context;

	public BankInfoAdapter(List bankList, Context context) {
		this.bankList = bankList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return bankList.size();
	}

	@Override
	public Object getItem(int position) {
		return bankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(Layout.item_payee_institutions_inquery_result, null);
		}
		((TextView) convertView.findViewById(ResourceIds.bank_item))
				.setText((String) ((Map) bankList.get(position)).get("bankName"));
		return convertView;
	}
}
