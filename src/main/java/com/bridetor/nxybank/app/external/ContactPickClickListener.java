package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone's contacts to pick the payee's mobile number; the contact comes back through
 * onActivityResult with request code 1.
 */
class ContactPickClickListener implements View.OnClickListener {
    final ExternalTransferActivity activity;

    ContactPickClickListener(ExternalTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
    }
}
