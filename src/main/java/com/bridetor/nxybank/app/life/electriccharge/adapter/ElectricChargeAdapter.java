/*
 * Turns a list of electric-charge order maps into list rows. getView inflates a row only when
 * there is no recycled view, and keeps its four TextViews in an ElectricChargeViewHolder stored as
 * the view tag. Every call then refills those views from the map at that position: the amount and
 * fee number, the formatted submit date, and a status chosen from orderState. The constructor sets
 * items and context once, and the adapter reads the list in place.
 */
package com.bridetor.nxybank.app.life.electriccharge.adapter;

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

public class ElectricChargeAdapter extends BaseAdapter {

	/**
	 * Each element is used as a Map with the keys amount, feeNo, orderSubmitTime and orderState.
	 * amount and orderSubmitTime have toString called on them, so a map missing either key throws
	 * NullPointerException.
	 */
	private List items = null;
	private Context context = null;

	/**
	 * 构造函数
	 */
	public ElectricChargeAdapter(List data, Context context) {
		this.items = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids follow list order rather than the order itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ElectricChargeViewHolder hold = null;
		// A recycled view already carries its holder in the tag, so lookups by id happen only once
		// per inflated row.
		if (convertView == null) {
			hold = new ElectricChargeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					Layout.item_electric_payment_free_charge, null);
			hold.infoText = (TextView) convertView.findViewById(ResourceIds.electric_Charge_info);
			hold.dateText = (TextView) convertView.findViewById(ResourceIds.electric_charge_date);
			hold.moneyText = (TextView) convertView.findViewById(ResourceIds.electric_charge_money);
			hold.statusText = (TextView) convertView.findViewById(ResourceIds.electric_charge_status);

			convertView.setTag(hold);
		} else {
			hold = (ElectricChargeViewHolder) convertView.getTag();
		}
		// For amount 50 and feeNo A1, this shows "电费50元     A1".
		hold.infoText.setText("电费"+((Map)items.get(position)).get("amount").toString()+"元"+"     "+((Map)items.get(position)).get("feeNo"));
		// The amount is shown on its own with the 元 suffix, for example "50元".
		hold.moneyText.setText(((Map)items.get(position)).get("amount").toString() + "元");
		hold.dateText.setText(DateUtils.formatDate(((Map)items.get(position)).get("orderSubmitTime").toString()));
		// Codes 10, 20, 30 and 99 map to a status. Any other code clears the status text.
		if(((Map)items.get(position)).get("orderState").equals("10")){
			hold.statusText.setText("处理中");
		}else if(((Map)items.get(position)).get("orderState").equals("20")){
			hold.statusText.setText("交易成功");
		}else if(((Map)items.get(position)).get("orderState").equals("30")){
			hold.statusText.setText("交易失败");
		}else if(((Map)items.get(position)).get("orderState").equals("99")){
			hold.statusText.setText("交易可疑");
		}else{
			hold.statusText.setText("");
		}
		return convertView;
	}

}
