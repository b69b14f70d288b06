/*
 * Shows share-account transactions as list rows, one Map of string values per row, read by key in
 * getView and written into the row's text views. Row views are recycled through a holder object
 * kept in the view tag, so they are looked up only when a row is first inflated. The transaction
 * date is reparsed from an eight-digit yyyyMMdd string into yyyy-MM-dd, and amounts go through
 * MoneyFormatter.formatCurrency. A stockType of "1" picks the 资格股 label and any other value picks
 * 投资股.
 */
package com.bridetor.nxybank.app.sharesinquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Elements must be Maps holding Strings under the keys read in getView; the raw List gives no
 * compile-time check, so a wrong element type only fails with ClassCastException while a row is
 * bound.
 */
public class SharesAccountAdapter extends BaseAdapter {

	// 持有的数据对象
	private List items = null;
	// 上下文
	private Context context = null;

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            数据项
	 * @param context
	 *            上下文
	 */
	public SharesAccountAdapter(List items, Context context) {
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
		// The position doubles as the row id, so ids follow list order rather than the data
		// itself.
		return position;
	}

	/**
	 * 获取显示视图
	 * 
	 * @param position
	 *            项在列表中的位置
	 * @param convertView
	 *            视图
	 * @param parent
	 *            父容器
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 用来保存项视图组件的持有者对象
		AccountViewHolder holder;
		// A null convertView means the list has no recycled row to offer, so the row layout is
		// inflated and its views are looked up once.
		if (convertView == null) {
			// 实例化相应的数据持有对象
			holder = new AccountViewHolder();
			// 将布局文件转换成视图对象 
			convertView = LayoutInflater.from(context).inflate(
					Layout.item_shares_account, null);
			// 获取各个组件
			holder.dateText = (TextView) convertView
					.findViewById(ResourceIds.tvDate);
			holder.shareMoneyText = (TextView) convertView
					.findViewById(ResourceIds.shareMoney);
			holder.shareSubmitText = (TextView) convertView
					.findViewById(ResourceIds.shareSubmit);
			holder.shareWText = (TextView) convertView
					.findViewById(ResourceIds.shareW);
			holder.shareTotalText = (TextView) convertView
					.findViewById(ResourceIds.shareTotal);
			holder.shareTitleText = (TextView) convertView
					.findViewById(ResourceIds.shareTitle);		
			// Keeping the holder in the tag lets the else branch reuse the looked-up views; it
			// relies on every convertView handed back having been built here.
			convertView.setTag(holder);
		} else {
			holder = (AccountViewHolder) convertView.getTag();
		}
		
		//更改时间格式
		Date ts =null;
		try {
			// tranDt must match yyyyMMdd; a ParseException is only printed, and ts then stays
			// null.
			ts = new SimpleDateFormat("yyyyMMdd").parse((String)((Map)items.get(position)).get("tranDt"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String tranDt = new SimpleDateFormat("yyyy-MM-dd").format(ts); 
		// The 交易日期 label is joined directly to the formatted date, with no separator.
		holder.dateText.setText("交易日期"+tranDt); ;
		//更改余额型股
		holder.shareMoneyText.setText(MoneyFormatter.formatCurrency((String)((Map)items.get(position)).get("shareAmt")));
		// The transaction amount gets the same currency formatting as shareAmt above it.
		holder.shareSubmitText.setText(MoneyFormatter.formatCurrency((String)((Map)items.get(position)).get("stockTranAmt")));
		//更改股份类型
		if(((String)((Map)items.get(position)).get("stockType")).equals("1"))
			holder.shareWText.setText("资格股");
		else
			holder.shareWText.setText("投资股");
		//股本总额
		holder.shareTotalText.setText(MoneyFormatter.formatCurrency(((String)((Map)items.get(position)).get("stockBal"))));
		//摘要
		holder.shareTitleText.setText(((CharSequence)((Map)items.get(position)).get("remark")));		
		return convertView;
	}
}
