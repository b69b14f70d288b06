/*
 * Applies a city picked from the title bar list. It closes the dialog and shows the city at the
 * tapped position as the ticket screen's subtitle, then calls requestActivitiesSilently.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;
import android.widget.AdapterView;

import com.common.view.MessageDialog;
import com.bridetor.nxybank.DrawableRes;

class TicketPopupItemListener implements AdapterView.OnItemClickListener {
	final MovieTicketTitleListener titleListener;

	public TicketPopupItemListener(MovieTicketTitleListener titleListener) {
		this.titleListener = titleListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageDialog.dismissDialog();
		// The cast needs cityList entries to be Strings; any other type throws ClassCastException.
		titleListener.ticketActivity.titleBar.setSubTitle((String) titleListener.ticketActivity.cityList.get(position), DrawableRes.title_bar);
		titleListener.ticketActivity.requestActivitiesSilently();
	}
}
