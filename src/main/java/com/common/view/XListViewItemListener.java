/*
 * Scroll listener for the list that also receives view clicks through onViewClick.
 */
package com.common.view;

import android.view.View;
import android.widget.AbsListView;

public abstract interface XListViewItemListener extends AbsListView.OnScrollListener
{
  public abstract void onViewClick(View view);
}
