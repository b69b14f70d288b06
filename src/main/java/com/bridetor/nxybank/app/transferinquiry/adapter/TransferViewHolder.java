/*
 * Caches a transfer row's views, including the change-type button, so TransferAdapter can rebind a
 * recycled row from its tag without looking the views up again.
 */
package com.bridetor.nxybank.app.transferinquiry.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TransferViewHolder
{
    final TransferAdapter adapter;
    ImageView icon;
    TextView date;
    TextView recAccount;
    TextView recAccountName;
    TextView recAccountOpenBank;
    TextView payAmount;
    TextView orderState;
    TextView payUse;
    Button changeType;

    TransferViewHolder(TransferAdapter adapter)
    {
        this.adapter = adapter;
    }
}
