/*
 * Forwards a click on whatever view it is attached to into the list's startLoadMore call.
 */
package com.common.view;

import android.view.View;

class XListViewClickListener implements View.OnClickListener{
    final XListView listView;

    XListViewClickListener(XListView  view){
        listView = view;
    }

    @Override
    public void onClick(View view){
        listView.startLoadMore();
    }
}
