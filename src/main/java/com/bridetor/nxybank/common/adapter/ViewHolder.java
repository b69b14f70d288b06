/*
 * Keeps the CheckView found in a grid cell, stored as the cell's tag, so a reused view needs no
 * new lookup.
 */
package com.bridetor.nxybank.common.adapter;

import com.common.view.CheckView;

final class ViewHolder {
	public CheckView checkBox;
	final GridMenuAdapter adapter;
	public ViewHolder(GridMenuAdapter gridMenuAdapter) {
		this.adapter = gridMenuAdapter;
	}
}
