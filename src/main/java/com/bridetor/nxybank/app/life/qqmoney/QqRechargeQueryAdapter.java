/*
 * Binds each recharge-history map to a list row that shows the goods name, the price marked as a
 * debit, the submit date, an icon and a state label. Rows are recycled through a view holder
 * stored as the view's tag, so the findViewById lookups run only when a new row is inflated. The
 * adapter reads the list it was given on every call, so the owner changes that list and notifies
 * rather than handing over a new one.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.List;
import java.util.Map;

public class QqRechargeQueryAdapter extends BaseAdapter {
	/**
	 * Held by reference, so entries the owner adds appear after notifyDataSetChanged.
	 */
	private List<Map<String, String>> items;
	private Context context;

	// 构造函数
	public QqRechargeQueryAdapter(Context context, List<Map<String, String>> items) {
		this.items = items;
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
		// The position doubles as the id, so an id moves with its row when entries are inserted
		// before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QqRechargeQueryViewHolder holder;
		if (convertView == null) {
			holder = new QqRechargeQueryViewHolder();
			// Inflated with a null parent, so the row root's layout parameters are not resolved
			// against the list.
			convertView = LayoutInflater.from(context).inflate(Layout.qq_monery_recharge_query_list_item, null);
			holder.price = (TextView) convertView.findViewById(ResourceIds.id_qq_monery_recharge_query_price);
			holder.date = (TextView) convertView.findViewById(ResourceIds.id_qq_monery_recharge_query_date);
			holder.state = (TextView) convertView.findViewById(ResourceIds.id_qq_monery_recharge_query_state);
			holder.image = (ImageView) convertView.findViewById(ResourceIds.id_qq_monery_recharge_query_image);
			holder.type = (TextView) convertView.findViewById(ResourceIds.id_qq_monery_recharge_query_type);
			convertView.setTag(holder);

		} else {
			holder = (QqRechargeQueryViewHolder) convertView.getTag();
		}

		holder.type.setText(items.get(position).get("goodsName").toString());
		// Every price is prefixed with a minus sign, so each order reads as money paid out.
		holder.price.setText("-" + MoneyFormatter.formatCurrency(items.get(position).get("price").toString()));
		holder.date.setText(DateUtils.formatDate(items.get(position).get("orderSubmitTime").toString()));
		AppLog.info("orderSubmitTime", items.get(position).get("orderSubmitTime").toString());
		// A goods name containing Q in either case gets DrawableRes.qq. Every other name gets
		// DrawableRes.item_game.
		if (items.get(position).get("goodsName").toString().contains("Q") || items.get(position).get("goodsName").toString().contains("q")) {
			holder.image.setImageResource(DrawableRes.qq);
		} else {
			holder.image.setImageResource(DrawableRes.item_game);
		}

		// Maps the order state to a label: 12 failed, 33 succeeded, 05 merchant succeeded, 06
		// merchant failed, 99 processing. Any other value, including "5" without the leading zero,
		// shows as abnormal.
		if ("12".equals(items.get(position).get("orderState").toString())) {
			holder.state.setText("交易失败");
		} else if ("33".equals(items.get(position).get("orderState").toString())) {
			holder.state.setText("交易成功");
		} else if ("05".equals(items.get(position).get("orderState").toString())) {
			holder.state.setText("商户成功");
		} else if ("06".equals(items.get(position).get("orderState").toString())) {
			holder.state.setText("商户失败");
		} else if ("99".equals(items.get(position).get("orderState").toString())) {
			holder.state.setText("处理中");
		} else {
			holder.state.setText("异常");
		}
		return convertView;
	}

}
