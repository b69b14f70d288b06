/*
 * Fills loan list rows from maps keyed by loanState, loanBalance, loanDate, loanTerm, loanDueDate
 * and loanRate. getView reuses a cached holder and sets a title from the state code and a
 * formatted balance. When the index is in range and the row is non-null, it also sets the loan and
 * due dates, the term and the rate.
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
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.List;
import java.util.Map;

public class LoanListAdapter extends BaseAdapter{
	private Context context = null;
	
	/**
	 * Each element is a Map. getCount, getItem and getView all index into this same list.
	 */
	private List items = null;
	
	public LoanListAdapter(List list, Context con){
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
		LoanItemHolder holder = null;
		
		// Only a freshly inflated row looks up its six TextViews. Recycled rows reuse the holder
		// stored in the tag.
		if(convertView == null){
			holder = new LoanItemHolder();
			convertView = LayoutInflater.from(context).inflate(Layout.personal_loan_item, null);
			
			holder.loanTypeView = (TextView) convertView.findViewById(ResourceIds.loan_type);
			holder.reminderView = (TextView) convertView.findViewById(ResourceIds.item_reminder_repayment);
			
			holder.loanTimeView = (TextView) convertView.findViewById(ResourceIds.item_loan_time);
			holder.expireTimeView = (TextView) convertView.findViewById(ResourceIds.item_expire_time);
			holder.periodView = (TextView) convertView.findViewById(ResourceIds.item_period_number);
			holder.rateView = (TextView) convertView.findViewById(ResourceIds.item_loan_rate);
			
			convertView.setTag(holder);
		} else {
			holder = (LoanItemHolder) convertView.getTag();
		}
		
		// loanState "01" gives the personal-loan title and "11" the housing-loan title. Any other
		// state clears the title.
		if("01".equals(((Map) items.get(index)).get("loanState").toString()))
		{
			holder.loanTypeView.setText("我的个人贷款");
		}else if("11".equals(((Map) items.get(index)).get("loanState").toString()))
		{
			holder.loanTypeView.setText("我的房屋贷款");
		}else
		{
			holder.loanTypeView.setText("");
		}
		
		// formatCurrency receives the balance as a string, so loanBalance must be present or
		// toString() throws.
		holder.reminderView.setText(MoneyFormatter.formatCurrency(((Map) items.get(index)).get("loanBalance").toString()));
		
		// This guard covers only the date, term and rate fields. The title and balance above are
		// set before it runs.
		if(items != null && items.size() > index){
			if(items.get(index) != null){

			String itemLoanTime = ((Map) items.get(index)).get("loanDate").toString();
			String orderTime = null;
			
			if(itemLoanTime != null){
				
				// A formatting exception is caught and printed, leaving orderTime null. The view
				// is then not updated and keeps whatever text it already had.
				try {
					orderTime = DateUtils.formatDate(itemLoanTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(orderTime != null){
					holder.loanTimeView.setText(orderTime);
				}
			}
						
			holder.periodView.setText(((Map) items.get(index)).get("loanTerm").toString());
			
			String itemExpireTime = ((Map) items.get(index)).get("loanDueDate").toString();
			
			String expireTime = null;
			if(itemExpireTime != null){
				
				try {
					// Same handling as the loan date: on failure the expire view's existing text
					// is left in place.
					expireTime = DateUtils.formatDate(itemExpireTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if(expireTime != null){
					holder.expireTimeView.setText(expireTime);
				}
			}
			// The raw rate gets a percent sign appended, so "4.35" is shown as "4.35%".
			holder.rateView.setText(((Map) items.get(index)).get("loanRate").toString()+"%");
			// Logs the unformatted rate under the "dev" tag.
			Logger.info("dev", "itemLoanRate:"+((Map) items.get(index)).get("loanRate").toString());
			}
		}
			
		return convertView;
	}

}
