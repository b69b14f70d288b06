package com.bridetor.nxybank.app.securitycenter.accountlist;

/**
 * Told which account row's action (delete) was tapped.
 */
public interface AccountActionCallback {

    void onAccountAction(int position);
}
