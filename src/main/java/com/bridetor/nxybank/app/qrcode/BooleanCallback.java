package com.bridetor.nxybank.app.qrcode;

/**
 * Told the new position of a SlidButton: true when it is switched on.
 */
public interface BooleanCallback {

	void onResult(boolean isOpen);
}
