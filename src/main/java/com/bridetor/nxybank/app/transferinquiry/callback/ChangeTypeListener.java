package com.bridetor.nxybank.app.transferinquiry.callback;

/**
 * @Title: ChangeTypeListener.java
 * @Description: 切换
 */
public interface ChangeTypeListener
{
	/**
	 * Called when the user switches the transfer type; receives the newly selected type.
	 */
	public void onChangeType(int transferType);
}
