/*
 * List adapter for transaction records, each one a Map. getView reuses rows through a TradeHolder
 * tag. It chooses the amount's colour, sign prefix and source field from debitCreditCode, then
 * shows the formatted date, the raw note and the formatted balance. The Context is kept only to
 * read colour resources.
 */
package com.bridetor.nxybank.app.accoutinquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;

import java.util.List;
import java.util.Map;

public class TradeAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	public List arr;
	
	public TradeAdapter(Context context,List arrs){
		this.inflater = LayoutInflater.from(context);
		this.arr = arrs;
		this.context = context;
	}
	
	public int getCount() {
		return arr.size();
	}

	public Object getItem(int position) {
		return arr.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TradeHolder holder;
		if(convertView == null){
			holder = new TradeHolder(this);
			convertView = inflater.inflate(Layout.adapter_trade, null);
			holder.icon = (ImageView) convertView.findViewById(ResourceIds.icon);
			holder.amountText = (TextView) convertView.findViewById(ResourceIds.moeny);
			holder.dateText = (TextView) convertView.findViewById(ResourceIds.date);
			holder.noteText = (TextView) convertView.findViewById(ResourceIds.noteMsg);
			holder.balanceText = (TextView) convertView.findViewById(ResourceIds.balance);
			convertView.setTag(holder);
		}else{
			holder = (TradeHolder) convertView.getTag();
		}
		// Only exactly "C" is treated as income, shown in green with creditAmt; any other value,
		// including null or a missing key, is treated as outgoing and shows debitAmt in red.
		Object type = ((Map) arr.get(position)).get("debitCreditCode");
		if("C".equals(type)){
			//收入
			holder.amountText.setTextColor(context.getResources().getColor(ColorRes.c_green));
			holder.amountText.setText("十 " + MoneyFormatter.formatCurrency((String) ((Map) arr.get(position)).get("creditAmt")));
		}else{
			//支出
			holder.amountText.setTextColor(context.getResources().getColor(ColorRes.c_red));
			holder.amountText.setText("一 " + MoneyFormatter.formatCurrency((String) ((Map) arr.get(position)).get("debitAmt")));
		}
		holder.dateText.setText(DateUtils.formatDate((String) ((Map) arr.get(position)).get("transferDate")));
		holder.noteText.setText((String) ((Map) arr.get(position)).get("noteMsg"));
		// The balance goes through the same currency formatter as the amount but gets no sign
		// prefix.
		holder.balanceText.setText(MoneyFormatter.formatCurrency((String) ((Map) arr.get(position)).get("balance")));
		return convertView;
	}

}
