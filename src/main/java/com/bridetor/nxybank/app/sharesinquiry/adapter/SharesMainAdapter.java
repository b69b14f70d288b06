/*
 * Lists share accounts with one radio button per row and tracks a single chosen row in
 * selectedPosition. getView binds the account fields from the Map at each position and attaches a
 * RadioCheckedListener, built with this adapter, to each radio. It then checks the radio only on
 * the selected row. Whenever the selected row is bound, the SelectionCallback receives
 * onSelectionChanged(1, position), so the callback fires again each time that row is redrawn.
 */
package com.bridetor.nxybank.app.sharesinquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class SharesMainAdapter extends BaseAdapter {

	// 持有的数据对象
	private List items = null;
	// 上下文
	Context context = null;
	  /**
	   * -1 means nothing is chosen yet; the first bind of row 0 replaces it with 0. Unlike items,
	   * this field is package-visible.
	   */
	  int selectedPosition = -1;// 选中的位置
	/**
	 * Receives (1, position) every time the selected row is bound, not only when the choice
	 * changes.
	 */
	private SelectionCallback listener=null;

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            数据项
	 * @param context
	 *            上下文
	 */
	public SharesMainAdapter(List items, Context context,SelectionCallback listener) {
		this.items = items;
		this.context = context;
		this.listener=listener;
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
		MainViewHolder holder;
		if (convertView == null) {
			// 实例化相应的数据持有对象
			holder = new MainViewHolder();
			// 将布局文件转换成视图对象
			convertView = LayoutInflater.from(context).inflate(
					Layout.item_shares_main, null);
			// 获取各个组件
			holder.stockAcctText = (TextView) convertView
					.findViewById(ResourceIds.stockAcct);
			holder.stockBgnDtText = (TextView) convertView
					.findViewById(ResourceIds.stockBgnDt);
			holder.openBrchNmText = (TextView) convertView
					.findViewById(ResourceIds.openBrchNm);
			holder.merchAcctText = (TextView) convertView
					.findViewById(ResourceIds.merchAcct);
			holder.quaStockNumText = (TextView) convertView
					.findViewById(ResourceIds.quaStockNum);
			holder.investNumText = (TextView) convertView
					.findViewById(ResourceIds.investNum);
			holder.radioSelected = (RadioButton) convertView
					.findViewById(ResourceIds.radioSelected);
			// A freshly inflated row starts unchecked; the checked state is set again at the end
			// of every bind.
			holder.radioSelected.setChecked(false);
			
			convertView.setTag(holder);
		} else {
			holder = (MainViewHolder) convertView.getTag();
		}
		// When nothing has been selected yet, row 0 becomes the selection and the callback gets (1, 0).
		if (position == 0 && selectedPosition == -1){
			holder.radioSelected.setChecked(true);
            selectedPosition = 0;
           // Because selectedPosition is now 0, the check further down also matches, so this first
           // bind of row 0 calls onSelectionChanged(1, 0) twice.
           listener.onSelectionChanged(1,0);
        }
		
		holder.stockAcctText.setText(((CharSequence) ((Map) items.get(position))
				.get("stockAcct")));
		// stockBgnDt goes through DateUtils.formatDate, while the other account fields are shown
		// raw.
		holder.stockBgnDtText.setText(DateUtils
				.formatDate(((String) ((Map) items.get(position))
						.get("stockBgnDt"))));
		holder.openBrchNmText.setText(((CharSequence) ((Map) items.get(position))
				.get("openBrchNm")));
		// merchAcct is skipped when it is missing or the literal text "null"; the view is then
		// cleared.
		if (((Map) items.get(position)).get("merchAcct") != null
				&& !((String) (((Map) items.get(position)).get("merchAcct")))
						.toString().equals("null"))
			holder.merchAcctText
					.setText(((CharSequence) ((Map) items.get(position))
							.get("merchAcct")));
		else
			holder.merchAcctText.setText("");
		holder.quaStockNumText.setText(((CharSequence) ((Map) items.get(position))
				.get("quaStockNum")));
		holder.investNumText.setText(((CharSequence) ((Map) items.get(position))
				.get("investNum")));
		// The radio's view id becomes the row position, replacing its layout id; the holder keeps
		// the reference, so recycled rows still reach the radio without findViewById.
		holder.radioSelected.setId(position);
		
		// A new listener replaces the previous one on every bind and is attached before the
		// setChecked calls below, so those calls reach it whenever they change the checked state.
		holder.radioSelected.setOnCheckedChangeListener(new RadioCheckedListener(this));
		if (position == selectedPosition) {
		    holder.radioSelected.setChecked(true);
			listener.onSelectionChanged(1,position);
        }
		else {
		    holder.radioSelected.setChecked(false);
		}
		return convertView;
	}
}
