/*
 * Handles a tap on a grid cell's CheckView by flipping its check state and storing the new state
 * as "selected" in the CodeTables.pending map whose "title" equals the cell text. It tests the
 * indices position, mobilebank and enjoylife in that order, as computed by
 * GridMenuAdapter.getView.
 */
package com.bridetor.nxybank.common.adapter;

import android.view.View;

import com.common.config.CodeTables;
import com.common.view.CheckView;

import java.util.Map;

class ItemClickListener implements View.OnClickListener {
	private final int position;
	private final int mobilebank;
	private final int enjoylife;
	final GridMenuAdapter adapter;
	ItemClickListener(GridMenuAdapter gridMenuAdapter, int position, int mobilebank, int enjoylife) {
		this.adapter = gridMenuAdapter;
		this.position = position;
		this.mobilebank = mobilebank;
		this.enjoylife = enjoylife;
	}

	@Override
	public void onClick(View v) {
		((CheckView) v).setChecked(!((CheckView) v).isChecked());
		String name = ((CheckView) v).getText();
		// Only the first index whose title matches is updated; if none match, the flip shows on
		// screen but nothing is stored.
		if (name.equals((String) ((Map) CodeTables.pending.get(position)).get("title"))) {
			((Map) CodeTables.pending.get(position)).put("selected",
					((CheckView) v).isChecked());
		} else if (name.equals((String) ((Map) CodeTables.pending.get(mobilebank)).get(
				"title"))) {
			((Map) CodeTables.pending.get(mobilebank)).put("selected",
					((CheckView) v).isChecked());
		} else if (name.equals((String) ((Map) CodeTables.pending.get(enjoylife)).get(
				"title"))) {
			((Map) CodeTables.pending.get(enjoylife)).put("selected",
					((CheckView) v).isChecked());
		}
	}
}
