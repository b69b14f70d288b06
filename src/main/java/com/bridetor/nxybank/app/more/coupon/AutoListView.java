/*
 * ListView with a hidden footer for paging: the footer is measured and pushed out of sight with
 * negative top padding, AutoScrollListener reveals it and raises loading when the user reaches the
 * end, and setResultSize is called with each page's size to clear loading and decide whether more
 * pages exist.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

/** 滚动到底部自动加载数据的ListView */
public class AutoListView extends ListView {

	/** 滚动到底自动加载监听接口 */
	LoadMoreListener refreshListener;
	/** 加载更多视图 */
	View footerView;
	/** 视图高度 */
	private int footerHeight;
	/** 显示加载更多 */
	private TextView footerText;
	/** 是否正在加载数据 */
	boolean loading = false;
	/** 是否已无更多数据 */
	public boolean noMoreData = false;

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	private void initFooter(Context context) {
		footerView = View.inflate(context, Layout.view_listview_footer, null);
		// measure(0, 0) measures with unspecified size so the footer's height is known before
		// layout; a top padding of minus that height hides it.
		footerView.measure(0, 0);
		footerHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, -footerHeight, 0, 0);
		footerText = (TextView) footerView.findViewById(ResourceIds.more);
		addFooterView(footerView);
		setOnScrollListener(new AutoScrollListener(this));
	}

	public void setRefreshListener(LoadMoreListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Pages hold 10 items: 0 to 9 results, e.g. 7, hide the text and stop paging; exactly 10 shows
	 * it and allows more; any other value changes neither, while loading is always cleared.
	 */
	public void setResultSize(int resultSize) {
		if (resultSize >= 0 && resultSize < 10) {
			footerText.setVisibility(View.GONE);
			noMoreData = true;
		} else if (resultSize == 10) {
			footerText.setVisibility(View.VISIBLE);
			noMoreData = false;
		}
		loading = false;
	}
}
