/*
 * Forwards a change-type button press to the adapter's ChangeTypeListener, passing the row
 * position captured when the row was bound.
 */
package com.bridetor.nxybank.app.transferinquiry.adapter;

import android.view.View;

class ChangeTypeClickListener implements View.OnClickListener
{
    final TransferAdapter adapter;
    private final int position;

    ChangeTypeClickListener(TransferAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onChangeType(position);
    }
}
