/*
 * Binds PayeeAccount items to rows that slide open to show edit and delete buttons. getView reuses
 * each SlideView with its PayeeViewHolder tag and writes the payee's name, grouped account, bank
 * badge and opening bank. It then attaches new click listeners that hold that row's values.
 * openSlideView is shared with SlideStateListener, and context is shared with the click listeners
 * for dialogs, requests and navigation.
 */
package com.bridetor.nxybank.app.payee.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.base.AppConfig;
import com.common.base.StringMasker;
import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.payee.PayeeAccount;
import com.bridetor.nxybank.app.payee.SlideView;
import com.bridetor.nxybank.common.views.ButtonView;

import java.util.List;

public class PayeeAdapter extends BaseAdapter {

	private List payeeList = null;
	/**
	 * The last row that reported state 2 to SlideStateListener; null until one does.
	 */
	SlideView openSlideView;
	Context context = null;
	/**
	 * Fixed for the adapter's life; only the value "all" keeps the bank-type badge and divider
	 * visible.
	 */
	private String typeFilter = null;

	public PayeeAdapter(String typeFilter, List payeeList, Context ctx) {
		this.payeeList = payeeList;
		this.typeFilter = typeFilter;
		context = ctx;
	}

	@Override
	public int getCount() {
		return payeeList.size();
	}

	@Override
	public Object getItem(int position) {
		return payeeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View pView, ViewGroup parent) {
		SlideView slideView = (SlideView) pView;
		PayeeViewHolder viewHolder;
		// For a new row, the inflated layout is wrapped in a SlideView, and its views are looked
		// up once and kept in the holder set as the row's tag.
		if (slideView == null) {
			View itemView = LayoutInflater.from(context).inflate(
					Layout.item_payee, null);
			slideView = new SlideView(context);
			slideView.setContentView(itemView);
			viewHolder = new PayeeViewHolder(this, slideView);
			slideView.setOnSlideListener(new SlideStateListener(this));

			viewHolder.infoView = (TextView) slideView
					.findViewById(ResourceIds.payee_info);
			viewHolder.typeView = (TextView) slideView
					.findViewById(ResourceIds.payee_type);
			viewHolder.dividerView = (TextView) slideView
					.findViewById(ResourceIds.payee_divider);
			viewHolder.addrView = (TextView) slideView
					.findViewById(ResourceIds.bank_addr);
			// For the app id 770009999 the edit button is neither looked up here nor wired below,
			// so the two checks must stay in step or editButton is null when used.
			if (!"770009999".equals(AppConfig.getAppId())) {
				viewHolder.editButton = (ButtonView) slideView
						.findViewById(ResourceIds.edit_btn);
			}
			viewHolder.deleteButton = (ButtonView) slideView
					.findViewById(ResourceIds.remove_btn);
			viewHolder.holder = ((ViewGroup) slideView
					.findViewById(ResourceIds.holder));
			slideView.setTag(viewHolder);
		} else {
			viewHolder = (PayeeViewHolder) slideView.getTag();
		}

		PayeeAccount item = (PayeeAccount) payeeList.get(position);
		// The item records its current row, and shrink closes a recycled row that was left open
		// for another payee.
		item.slideView = slideView;
		item.slideView.shrink();
		viewHolder.infoView.setText(item.recAccountName + "("
				+ StringMasker.groupInFours(item.recAccount.toString()) + ")");

		// recBankType "0" gets a blue 行内 badge, and "1" or "2" gets an orange 跨行 badge; any other
		// value leaves the badge as the recycled row last had it.
		if ("0".equals(item.recBankType.toString())) {
			viewHolder.typeView.setBackgroundResource(ColorRes.c_blue);
			viewHolder.typeView.setText("行内");
		} else if ("2".equals(item.recBankType.toString())
				|| "1".equals(item.recBankType.toString())) {
			viewHolder.typeView.setBackgroundResource(ColorRes.c_orange);
			viewHolder.typeView.setText("跨行");
		}
		if (!"all".equals(typeFilter)) {
			viewHolder.typeView.setVisibility(View.GONE);
			viewHolder.dividerView.setVisibility(View.GONE);
		}

		viewHolder.addrView.setText(item.recAccountOpenBank.toString());

		String nameCtx = item.recAccountName.toString();
		String AccCtx = item.recAccount.toString();
		// Read back from the view, so it is always the same text as item.recAccountOpenBank.toString().
		String addrCtx = viewHolder.addrView.getText().toString();
		String aliasCtx = item.recAlias.toString();

		// New listeners are made on each bind and capture this row's values, so a recycled row
		// acts on the payee it now shows.
		if (!"770009999".equals(AppConfig.getAppId())) {
			viewHolder.editButton
					.setOnClickListener(new PayeeEditClickListener(this,
							nameCtx, AccCtx, item, addrCtx, aliasCtx));
		}
		viewHolder.deleteButton.setOnClickListener(new PayeeDeleteClickListener(
				this, AccCtx));
		return slideView;
	}
}
