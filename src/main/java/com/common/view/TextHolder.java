/*
 * Holds a single public TextView reference for callers to reuse.
 */
package com.common.view;

import android.widget.TextView;

public class TextHolder {
	public TextView textView;
}
