/*
 * Scroll listener that asks AutoListView's refreshListener for the next page when scrolling stops
 * or flings at the end of the list.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class AutoScrollListener implements OnScrollListener {
	
	final AutoListView listView;
	
	AutoScrollListener(AutoListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.d("TAG", "--onScrollStateChanged--000000000");
		// getCount() includes the footer, so with 10 items the count is 11 and loading starts when
		// position 10, the footer, is the last visible one; loading stays true until setResultSize
		// clears it, which blocks repeat requests.
		if ((scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_IDLE) && 
			listView.loading == false && view.getLastVisiblePosition() == listView.getCount() - 1 && !listView.noMoreData) {
			listView.setSelection(listView.getCount());
			listView.loading = true;
			listView.footerView.setPadding(0, 0, 0, 0);
			if (listView.refreshListener != null) {
				listView.refreshListener.onLoadMore();
			}
		}
	}
}
