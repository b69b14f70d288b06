package com.bridetor.nxybank.app.securitycenter.accountlist;

import android.view.View;

/**
 * A row's delete button hands its position to the adapter's callback.
 */
class DeleteItemClickListener implements View.OnClickListener {
    final AccountAliasAdapter adapter;
    private final int position;

    DeleteItemClickListener(AccountAliasAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onAccountAction(position);
    }
}
