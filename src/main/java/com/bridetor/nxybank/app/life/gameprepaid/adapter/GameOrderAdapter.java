/*
 * Binds a list of order maps to the rows of a list view, one row per map. Rows are inflated once
 * and reused through a holder stored in each row's tag. Each row shows four things: a recharge
 * line built from goodsName and count, the price with a minus sign, the formatted submit time, and
 * a fixed label chosen by orderState. The list is kept by reference, so getCount and getView
 * always read its current contents.
 */
package com.bridetor.nxybank.app.life.gameprepaid.adapter;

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

public class GameOrderAdapter extends BaseAdapter {

	private List orders = null;
	private Context context = null;

	public GameOrderAdapter(List orders, Context context) {
		super();
		this.orders = orders;
		this.context = context;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is none to recycle. Its four text views are looked up
		// once and cached in a holder set as the tag, so a recycled row only reads the tag back.
		GameOrderHolder holder = null;
		if (convertView == null) {
			holder = new GameOrderHolder();
			convertView = LayoutInflater.from(context).inflate(
					Layout.item_game_list, null);
			holder.moneyText = (TextView) convertView
					.findViewById(ResourceIds.tvMoney);
			holder.payMoneyText = (TextView) convertView
					.findViewById(ResourceIds.tvPayMoney);
			holder.dateText = (TextView) convertView
					.findViewById(ResourceIds.tvDate);
			holder.stateText = (TextView) convertView
					.findViewById(ResourceIds.tvState);

			convertView.setTag(holder);
		} else {
			holder = (GameOrderHolder) convertView.getTag();
		}

		// Each map must hold goodsName, count, orderSubmitTime and orderState, since each is read
		// with toString(). goodsName is cut at the first ")" and one ")" is added back. For
		// example, "A(10)B" with count 2 shows 充2份A(10), and a name with no ")" still ends in ")".
		String name = (((Map) orders.get(position)).get("goodsName"))
				.toString();
		String[] names = name.split("\\)");
		holder.moneyText.setText("充"
				+ (((Map) orders.get(position)).get("count")).toString() + "份"
				+ names[0] + ")");
		holder.payMoneyText
				.setText("-" + ((Map) orders.get(position)).get("price"));
		holder.dateText.setText(DateUtils
				.formatDate(((Map) orders.get(position)).get("orderSubmitTime")
						.toString()));

		// The orderState codes map to fixed labels, and any code not listed here shows 异常.
		if ("12".equals((((Map) orders.get(position)).get("orderState"))
				.toString())) {
			holder.stateText.setText("交易失败");
		} else if ("33".equals((((Map) orders.get(position)).get("orderState"))
				.toString())) {
			holder.stateText.setText("交易成功");
		} else if ("05".equals((((Map) orders.get(position)).get("orderState"))
				.toString())) {
			holder.stateText.setText("商户成功");
		} else if ("06".equals((((Map) orders.get(position)).get("orderState"))
				.toString())) {
			holder.stateText.setText("商户失败");
		} else if ("99".equals((((Map) orders.get(position)).get("orderState"))
				.toString())) {
			holder.stateText.setText("处理中");
		} else {
			holder.stateText.setText("异常");
		}

		return convertView;
	}

}
