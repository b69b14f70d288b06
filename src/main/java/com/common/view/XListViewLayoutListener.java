/*
 * After the first global layout, stores the header content's height as the list's refreshHeight,
 * then unregisters itself so this runs only once.
 */
package com.common.view;

import android.view.ViewTreeObserver;

class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final XListView listView;

    XListViewLayoutListener(XListView view){
        listView = view;
    }

    @Override
    public void onGlobalLayout() {
        XListView xlistview = listView;
        xlistview.refreshHeight = xlistview.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
