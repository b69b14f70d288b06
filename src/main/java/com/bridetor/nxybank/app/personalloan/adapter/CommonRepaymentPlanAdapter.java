/*
 * Binds a list of map rows, one per repayment instalment, to list items that show a formatted
 * payback date and an amount prefixed with ￥. getView reuses recycled rows through a holder kept
 * in the view's tag, and reads every field from the row's Map by key.
 */
package com.bridetor.nxybank.app.personalloan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.List;
import java.util.Map;

public class CommonRepaymentPlanAdapter extends BaseAdapter {
	
	private Context context = null;
	
	/**
	 * Rows are raw Map objects. It must be non-null, because getCount calls size() on it directly.
	 */
	private List items = null;
	
	public CommonRepaymentPlanAdapter(List list, Context con){
		items = list;
		context = con;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		CommonRepaymentPlanHolder holder = null;

		// A new row is inflated and its two TextViews are cached in a holder. A recycled row gets
		// its holder back from the tag, so findViewById runs only once per row view.
		if(convertView == null){
			holder = new CommonRepaymentPlanHolder();
			convertView = LayoutInflater.from(context).inflate(Layout.item_repayment_result_common, null);
			
			holder.dateView = (TextView) convertView.findViewById(ResourceIds.repayment_plan_date);
			holder.amountView = (TextView) convertView.findViewById(ResourceIds.repayment_plan_amount);
			
			convertView.setTag(holder);
		} else {
			holder = (CommonRepaymentPlanHolder) convertView.getTag();
		}
		// paybackDate must be present in every row, since toString() on a missing value throws
		// NullPointerException.
		String date = ((Map) items.get(index)).get("paybackDate").toString();
		holder.dateView.setText(DateUtils.formatDate(date));	
		//当还款额（paybackAmount）为空时
		if(((Map) items.get(index)).get("paybackAmount")==null){
			// With no paybackAmount, the owedAmount is shown in its place. A row holding only
			// owedAmount "500" shows "￥" followed by formatAmount("500").
			holder.amountView.setText("￥"+MoneyFormatter.formatAmount(((Map) items.get(index)).get("owedAmount").toString()));
		}else{
			holder.amountView.setText("￥"+MoneyFormatter.formatAmount(((Map) items.get(index)).get("paybackAmount").toString()));
		}
		return convertView;
	}
}
