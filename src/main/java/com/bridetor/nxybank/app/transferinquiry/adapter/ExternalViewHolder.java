/*
 * Holds a row's looked-up views so ExternalAdapter can refill a recycled row without searching its
 * layout again; the holder is stored as the row's tag.
 */
package com.bridetor.nxybank.app.transferinquiry.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ExternalViewHolder
{
    final ExternalAdapter adapter;
    ImageView icon;
    TextView date;
    TextView recAccount;
    TextView recAccountName;
    TextView recAccountOpenBank;
    TextView payAmount;
    TextView orderState;
    TextView payUse;

    ExternalViewHolder(ExternalAdapter adapter)
    {
        this.adapter = adapter;
    }
}
