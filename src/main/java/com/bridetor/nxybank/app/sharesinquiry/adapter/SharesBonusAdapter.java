/*
 * Renders share bonus records as list rows, one Map of string values per row. getView inflates a
 * row and caches its twelve text views in a holder on first use, then fills them from the Map at
 * that position. shareDt is reparsed from yyyyMMdd to yyyy-MM-dd, money fields pass through
 * MoneyFormatter.formatCurrency, ratio fields are shown as the raw string with "%" appended, and
 * counts and yearShareDt are shown unchanged. A stockType of "1" selects the 资格股 label and any
 * other value selects 投资股.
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
 * Each element must be a Map; the values passed to formatCurrency, equals or "%" concatenation are
 * cast to String, while yearShareDt and the two count fields only need to be CharSequence.
 */
public class SharesBonusAdapter extends BaseAdapter {
	
	//持有的数据对象
	private List items = null;
	//上下文
	private Context context = null;
	
	/**
	 * 构造方法
	 * @param items 数据项
	 * @param context 上下文
	 */
	public SharesBonusAdapter(List items, Context context) {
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
		return position;
	}

	/**
	 * 获取显示视图
	 * @param position 项在列表中的位置
	 * @param convertView 视图
	 * @param parent 父容器
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//用来保存项视图组件的持有者对象
		BonusViewHolder holder;
		// Views are looked up only when a fresh row is inflated; recycled rows get them back from
		// the tag.
		if (convertView == null) {
			//实例化相应的数据持有对象
			holder = new BonusViewHolder();
			//将布局文件转换成视图对象
			convertView = LayoutInflater.from(context).inflate(Layout.item_shares_bonos, null);
			//获取各个组件		
			holder.shareDtText = (TextView) convertView.findViewById(ResourceIds.shareDt);
			holder.yearShareDtText = (TextView) convertView.findViewById(ResourceIds.yearShareDt);
			holder.stockTypeText = (TextView) convertView.findViewById(ResourceIds.stockType);
			holder.stockAmtText = (TextView) convertView.findViewById(ResourceIds.stockAmt);
			holder.shareRatioText = (TextView) convertView.findViewById(ResourceIds.shareRatio);
			holder.allShareAmtText = (TextView) convertView.findViewById(ResourceIds.allShareAmt);
			holder.addQuaStockNumText = (TextView) convertView.findViewById(ResourceIds.addQuaStockNum);
			holder.addQuaStockRatioText = (TextView) convertView.findViewById(ResourceIds.addQuaStockRatio);
			holder.addInvestNumText = (TextView) convertView.findViewById(ResourceIds.addInvestNum);
			holder.addInvestRatioText = (TextView) convertView.findViewById(ResourceIds.addInvestRatio);
			holder.cashShareAmtText = (TextView) convertView.findViewById(ResourceIds.cashShareAmt);
			holder.cashShareRatioText = (TextView) convertView.findViewById(ResourceIds.cashShareRatio);
			convertView.setTag(holder);
		} else {
			holder = (BonusViewHolder) convertView.getTag();
		}
		
		
		//更改时间格式
		Date ts =null;
		try {
			// A ParseException is only printed, so ts stays null when shareDt cannot be parsed.
			ts = new SimpleDateFormat("yyyyMMdd").parse((String)((Map)items.get(position)).get("shareDt"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String tranDt = new SimpleDateFormat("yyyy-MM-dd").format(ts);  
		holder.shareDtText.setText("交易日期"+tranDt);
		// yearShareDt is shown exactly as received, without the date reformatting applied to
		// shareDt.
		holder.yearShareDtText.setText(((CharSequence)((Map)items.get(position)).get("yearShareDt")));
		
		//股份类型
		if(((String)((Map)items.get(position)).get("stockType")).equals("1"))
			holder.stockTypeText.setText("资格股");
		else					
			holder.stockTypeText.setText("投资股");		
		holder.stockAmtText.setText(MoneyFormatter.formatCurrency(((String)((Map)items.get(position)).get("stockAmt"))));
		// Ratios are concatenated rather than formatted, so "3.25" is shown as "3.25%", and a
		// missing value becomes "null%" through Java string concatenation.
		holder.shareRatioText.setText(((String)((Map)items.get(position)).get("shareRatio"))+"%");
		holder.allShareAmtText.setText(MoneyFormatter.formatCurrency(((String)((Map)items.get(position)).get("allShareAmt"))));
		// The counts are displayed as received and are not passed through the currency formatter.
		holder.addQuaStockNumText.setText(((CharSequence)((Map)items.get(position)).get("addQuaStockNum")));
		holder.addQuaStockRatioText.setText(((String)((Map)items.get(position)).get("addQuaStockRatio"))+"%");
		holder.addInvestNumText.setText(((CharSequence)((Map)items.get(position)).get("addInvestNum")));
		holder.addInvestRatioText.setText(((String)((Map)items.get(position)).get("addInvestRatio"))+"%");
		holder.cashShareAmtText.setText(MoneyFormatter.formatCurrency(((String)((Map)items.get(position)).get("cashShareAmt"))));
		holder.cashShareRatioText.setText(((String)((Map)items.get(position)).get("cashShareRatio"))+"%");		
		return convertView;
	}
}
