/*
 * Renders recharge records into rows of item_phone_recharge_list. Each record is a map with the
 * keys companyName, limit, phone, price, orderSubmitTime and orderState. Rows are recycled through
 * RechargeItemViewHolder, stored as the view's tag, so findViewById runs only when a row is first
 * inflated. The item id is the position itself.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.common.base.DateUtils;
import com.bridetor.nxybank.R;

public class RechargeListAdapter extends BaseAdapter {

	/**
	 * The list is held by reference, so changes made to it elsewhere appear after
	 * notifyDataSetChanged.
	 */
	private List items;
	private Context context;

	public RechargeListAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeItemViewHolder viewHolder = null;

		// A recycled row already carries its holder as its tag, so only a new row is inflated and
		// looked up.
		if (convertView == null) {
			viewHolder = new RechargeItemViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_phone_recharge_list, null);

			viewHolder.companyIcon = (ImageView) convertView
					.findViewById(R.id.iv_1);

			viewHolder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_Money);

			viewHolder.phoneView = (TextView) convertView
					.findViewById(R.id.tv_PhoneNumber);

			viewHolder.payMoneyView = (TextView) convertView
					.findViewById(R.id.tv_PayMoney);

			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.tv_Date);

			viewHolder.stateView = (TextView) convertView
					.findViewById(R.id.tv_State);

			convertView.setTag(viewHolder);

		} else {

			viewHolder = (RechargeItemViewHolder) convertView.getTag();

		}
		
		// The icon is chosen by carrier name: 移动, 联通 or 电信. Any other name leaves the icon as the
		// row already had it.
		if("移动".equals(((Map) items.get(position)).get("companyName").toString())){
			viewHolder.companyIcon.setBackgroundResource(R.drawable.phoneyd);
		}
		else if("联通".equals(((Map) items.get(position)).get("companyName").toString())){
			viewHolder.companyIcon.setBackgroundResource(R.drawable.phonelt);
		}
		else if("电信".equals(((Map) items.get(position)).get("companyName").toString())){
			viewHolder.companyIcon.setBackgroundResource(R.drawable.phonedx);
		}

		// limit follows 缴费 and price stands alone, and both end with 元. Any of the fields read
		// here that is null throws when toString is called.
		viewHolder.moneyView.setText(
				"缴费"+
				((Map) items.get(position)).get("limit")
						.toString()+"元    ");

		viewHolder.phoneView.setText(((Map) items.get(position)).get("phone")
				.toString());

		viewHolder.payMoneyView.setText(
				((Map) items.get(position)).get("price")
						.toString()+"元");

		viewHolder.dateView.setText(DateUtils.formatDate(
				((Map) items.get(position)).get("orderSubmitTime").toString()));

		// orderState codes map to labels as follows: 12 failed, 33 succeeded, 05 merchant success,
		// 06 merchant failure, 99 processing. Anything else shows 待确定.
		if ("12".equals(((Map) items.get(position)).get("orderState")
				.toString())) {
			viewHolder.stateView.setText("交易失败");

		} 
		else if ("33".equals(((Map) items.get(position)).get("orderState")
				.toString())) {
			viewHolder.stateView.setText("交易成功");

		}
		else if ("05".equals(((Map) items.get(position)).get("orderState")
				.toString())) {
			viewHolder.stateView.setText("商户成功");

		}
		else if ("06".equals(((Map) items.get(position)).get("orderState")
				.toString())) {
			viewHolder.stateView.setText("商户失败");

		}			
		else if ("99".equals(((Map) items.get(position)).get("orderState")
				.toString())) {
			viewHolder.stateView.setText("处理中");

		}
		else {
			viewHolder.stateView.setText("待确定");

		}

		return convertView;
	}

}
