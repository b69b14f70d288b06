/*
 * Holds the views of one payee row so that getView can rebind a recycled SlideView without
 * searching its view tree again; it is stored as the row's tag.
 */
package com.bridetor.nxybank.app.payee.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;

class PayeeViewHolder {
	final PayeeAdapter adapter;

	PayeeViewHolder(PayeeAdapter payeeadapter,
			View inflate) {
		adapter = payeeadapter;

		holder = (ViewGroup) inflate.findViewById(ResourceIds.holder);
	}

	TextView infoView;
	TextView typeView;
	TextView addrView;
	TextView dividerView;
	/**
	 * Stays null for the app id 770009999, where getView never looks it up.
	 */
	ButtonView editButton;// 编辑按钮
	ButtonView deleteButton;// 删除按钮
	public ViewGroup holder;// 确定布局

}
