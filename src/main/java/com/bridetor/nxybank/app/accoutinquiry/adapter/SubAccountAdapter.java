/*
 * List adapter that shows one row per sub-account, where each list item is a Map read for
 * accountType, balanceAvailable and savePeriod. getView inflates a row only when no recycled view
 * is passed in, and caches that row's views in a SubAccountHolder stored as the view tag. It then
 * fills the icon, the balance formatted and prefixed with ¥, and the period name looked up in
 * CodeTables.
 */
package com.bridetor.nxybank.app.accoutinquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;

import java.util.List;
import java.util.Map;

public class SubAccountAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	public List arr;
	
	public SubAccountAdapter(Context context,List arrs){
		this.inflater = LayoutInflater.from(context);
		this.arr = arrs;
	}
	
	/**
	 * 根据账户类型选择图标
	 */
	private int getIconRes(String type){
		// Null and "000" keep the default icon, "001" picks money_regular, and any other code (for
		// example "002") picks money_week.
		int id = DrawableRes.money_current;
		if(type == null){
			id = DrawableRes.money_current;
		}else if("000".equals(type)){
			id = DrawableRes.money_current;
		}else if("001".equals(type)){
			id = DrawableRes.money_regular;
		}else{
			id = DrawableRes.money_week;
		}
		return id;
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
		SubAccountHolder holder;
		if(convertView == null){
			holder = new SubAccountHolder(this);
			convertView = inflater.inflate(Layout.adapter_subaccount, null);
			holder.icon = (ImageView) convertView.findViewById(ResourceIds.icon);
			holder.amountText = (TextView) convertView.findViewById(ResourceIds.moeny);
			holder.dateText = (TextView) convertView.findViewById(ResourceIds.date);
			convertView.setTag(holder);
		}else{
			holder = (SubAccountHolder) convertView.getTag();
		}
		// Every item must be a Map, and each value read here is cast to String, so a value of
		// another type throws ClassCastException.
		holder.icon.setBackgroundResource(getIconRes((String) ((Map) arr.get(position)).get("accountType")));
		holder.amountText.setText("¥" + MoneyFormatter.formatAmount((String) ((Map) arr.get(position)).get("balanceAvailable")));
		holder.dateText.setText(CodeTables.getPeriodName((String) ((Map) arr.get(position)).get("savePeriod")));
		return convertView;
	}

}
