package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone's contacts to pick the number to top up. The chosen contact comes back
 * through onActivityResult (request code 0).
 */
class ContactPickerClickListener implements View.OnClickListener {
	final NationPhoneRechargeMainActivity activity;

	ContactPickerClickListener(NationPhoneRechargeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
	}
}
