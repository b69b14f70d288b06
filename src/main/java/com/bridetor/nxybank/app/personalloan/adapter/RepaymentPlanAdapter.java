/*
 * Shows each repayment instalment as a formatted date plus two formatted amounts joined by "/",
 * the principal and the owed interest. It works like the common plan adapter, but inflates a
 * different row layout and adds no currency sign. Rows are Maps read by key.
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

public class RepaymentPlanAdapter extends BaseAdapter {
	
	private Context context = null;
	
	/**
	 * The list of Map rows, indexed directly by getCount, getItem and getView.
	 */
	private List items = null;
	
	public RepaymentPlanAdapter(List list, Context con){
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
		RepaymentPlanHolder holder = null;

		// Rows are inflated once and then reused through the holder in the view tag.
		if(convertView == null){
			holder = new RepaymentPlanHolder();
			convertView = LayoutInflater.from(context).inflate(Layout.item_repayment_result, null);
			
			holder.dateView = (TextView) convertView.findViewById(ResourceIds.repayment_plan_date);
			holder.amountView = (TextView) convertView.findViewById(ResourceIds.repayment_plan_amount);
			
			convertView.setTag(holder);
		} else {
			holder = (RepaymentPlanHolder) convertView.getTag();
		}
		// paybackDate is required in every row, because toString() on a missing value throws.
		String date = ((Map) items.get(index)).get("paybackDate").toString();
		holder.dateView.setText(DateUtils.formatDate(date));	
		//当还款额（paybackAmount）为空时
		if(((Map) items.get(index)).get("paybackAmount")==null){
			// Without paybackAmount, owedAmount stands in as the first figure. With paybackAmount
			// "1000" and owedInterest "50", the text is formatAmount("1000") + "/" +
			// formatAmount("50"). owedInterest is needed in both branches.
			holder.amountView.setText(MoneyFormatter.formatAmount(((Map) items.get(index)).get("owedAmount").toString())+"/"+
					MoneyFormatter.formatAmount(((Map) items.get(index)).get("owedInterest").toString()));
		}else{
			holder.amountView.setText(MoneyFormatter.formatAmount(((Map) items.get(index)).get("paybackAmount").toString())+"/"+MoneyFormatter
					.formatAmount(((Map) items.get(index)).get("owedInterest").toString()));
		}
		
		


		return convertView;
	}
}
