package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone's contacts to pick the number to top up. The chosen contact comes back
 * through onActivityResult with request code 1.
 */
class ContactPickClickListener implements View.OnClickListener {
	final PhoneDateUsageRechargeActivity activity;

	ContactPickClickListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
	}
}
