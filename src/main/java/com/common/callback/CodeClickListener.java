/*
 * Callback that receives a clicked View through onClick.
 */
package com.common.callback;

import android.view.View;

public interface CodeClickListener {
	void onClick(View view);
}
