package com.bridetor.nxybank.app.payee;

/**
 * One saved payee, as PayeeMainDataCallback reads it from an iRecAccountInfo entry. The adapters
 * and ListViewCompat read the rec* fields; slideView is the row that shows it now.
 */
public class PayeeAccount {
	public String recAccount;
	public String recAccountName;
	public String recAccountCurrency;
	public String recAccountOpenBank;
	public String recAlias;
	public String recBankType;
	public String unionBankNo;
	public String accCorpFlag;

	/** Set by PayeeAdapter.getView; ListViewCompat hands touches to it. */
	public SlideView slideView;

	/** Made for the screen whose lists hold it. */
	PayeeAccount(PayeeMainActivity activity) {
	}
}
