/*
 * Callback for an action on a list item, given the view and its position.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

public interface PayeeItemActionListener {
    public void onAction(View view, int position);
}
