package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone's contacts; the picked contact comes back to onActivityResult with request code
 * 0, which fills the mobile number.
 */
class MobileIconClickListener implements View.OnClickListener {

	final TicketsNewActivity activity;

	MobileIconClickListener(TicketsNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
	}
}
