package com.bridetor.nxybank.app.life.mobilepayment;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone's contacts to pick the number to pay for. The chosen contact comes back through
 * MobilePaymentMainActivity.onActivityResult.
 */
class ContactsButtonListener implements View.OnClickListener {
	final MobilePaymentMainActivity activity;

	ContactsButtonListener(MobilePaymentMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
	}
}
