/*
 * A ListView with a stretchable header for pull-to-refresh and a footer for pull-up loading.
 * onTouchEvent turns finger drags into header height or footer margin at a third of the finger
 * distance. On release it fires RefreshListener or LoadListener once a threshold is passed, then
 * animates the header or footer back through one shared Scroller. computeScroll applies each
 * animation frame to whichever target scrollTarget names. The header is added in init and the
 * footer on the first setAdapter call; stopRefresh and stopLoadMore end the busy states.
 */
package com.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.common.base.IdRes;
import com.common.callback.LoadListener;
import com.common.callback.RefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XListView extends ListView implements OnScrollListener {

	private XListViewHeader headerView;
	RelativeLayout headerContent;
	private TextView headerTime;
	/**
	 * The header height a pull must exceed to arm and fire a refresh; it is also where the header
	 * stays while refreshing.
	 */
	int refreshHeight;
	/**
	 * -1 means no position is recorded yet; the first event of any kind records one, so a MOVE
	 * without a prior DOWN gives a delta of 0.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private LoadListener loadListener;
	private RefreshListener refreshListener;
	private boolean pullRefreshEnable = true;
	private boolean refreshing = false;
	private XListViewFooter footerView;
	/**
	 * Records which end the last drag moved, so that release resets that end.
	 */
	private boolean pullingDown = false;
	private boolean pullLoadEnable = true;
	private boolean loading = false;
	private boolean footerAdded = false;
	/**
	 * The count as reported to onScroll, compared with the last visible position to tell whether
	 * the list bottom is showing.
	 */
	private int totalItemCount;
	// 0: the scroller drives the header height, 1: the footer margin
	private int scrollTarget;

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context) {
		super(context);
		init(context);
	}
	/**
     * 更新头部高度
     */
	private void updateHeaderHeight(float delta) {
		// The float delta is truncated, so a drag of 2 px (0.66 after damping) changes nothing.
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		// While refreshing, or with pull refresh off, the height still changes but the state is
		// left alone.
		if (pullRefreshEnable && !refreshing) {
			if (headerView.getVisiableHeight() > refreshHeight) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}
		// Keeps the list pinned to its first row while the header grows.
		setSelection(0);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers with super, because this class's own setOnScrollListener only stores the
		// outside delegate.
		super.setOnScrollListener(this);
		headerView = new XListViewHeader(context);
		headerContent = (RelativeLayout) headerView.findViewById(IdRes.xlistview_header_content);
		headerTime = (TextView) headerView.findViewById(IdRes.xlistview_header_time);
		// Passing false makes the header row unselectable.
		addHeaderView(headerView, null, false);
		footerView = new XListViewFooter(context);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(XListView.this));
	}
	/**
     * 更新底部高度
     */
	private void updateFooterHeight(float delta) {
		int height = footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnable && !loading) {
			// Example: a margin of 50 plus a 90 px upward drag (30 after damping) gives 80, above
			// 70, so the state becomes 1.
			if (height > 70) {
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		footerView.setBottomMargin(height);

	}
	/**
     * 滚动监听
     */
	private void notifyScrollListener() {
		if (scrollListener instanceof XListViewItemListener)
			((XListViewItemListener) scrollListener).onViewClick(this);
	}
	/**
     * 恢复头部高度
     */
	private void resetHeader() {
		int height = headerView.getVisiableHeight();
		// A closed header needs no animation, and a refreshing header already at or below
		// refreshHeight stays where it is.
		if (height == 0 || (refreshing && height <= refreshHeight)) {
			return;
		}
		int finalY = 0;
		// Example: height 200, refreshHeight 120 and refreshing give a scroll from 200 by -80,
		// leaving the header at 120.
		if (refreshing && height > refreshHeight) {
			finalY = refreshHeight;
		}
		// Set before starting, so computeScroll applies the frames to the right view; a later
		// reset of the other end takes over the shared scroller.
		scrollTarget = 0;
		scroller.startScroll(0, height, 0, finalY - height, 400);
		invalidate();
	}
	/**
     * 恢复底部高度
     */
	private void resetFooter() {
		int height = footerView.getBottomMargin();
		// Example: a margin of 80 animates from 80 to 0 over 400 ms.
		if (height > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, height, 0, -height, 400);
			invalidate();
		}
	}

	final void startLoadMore() {
		loading = true;
		// While loading is true, updateFooterHeight no longer changes the footer state.
		footerView.setState(2);
		if (loadListener != null) {
			loadListener.onLoad();
		}
	}

	public void stopRefresh() {
		// Clearing refreshing first lets resetHeader collapse the header to 0 instead of keeping
		// it at refreshHeight.
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
		// The time label is updated even if no refresh was running.
		updateHeaderTime();
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			// Only the state is reset; the margin is not animated here.
			footerView.setState(0);
		}
	}

	public void updateHeaderTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
		String time = format.format(new Date());
		headerTime.setText(time);
	}

	public void computeScroll() {
		// Each frame writes the scroller's current Y to the chosen target, and postInvalidate
		// schedules the next frame until the scroll ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			// The listener is told only when it also implements XListViewItemListener.
			notifyScrollListener();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Cached first, then passed on to the outside delegate if one is set.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates are used, so the delta does not depend on how far the list
			// has scrolled.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header takes the drag only at the top of the list, either when it is already
			// open (so dragging up shrinks it) or when the finger moves down.
			if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				pullingDown = true;
				updateHeaderHeight(deltaY / 3.0f);
				notifyScrollListener();
			} else if (getLastVisiblePosition() == totalItemCount - 1 && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// At the bottom the sign is flipped, so an upward drag (negative delta) grows the
				// footer margin.
				pullingDown = false;
				updateFooterHeight(-deltaY / 3.0f);
			}
			break;
		default:
			// Every action other than DOWN and MOVE, such as UP or CANCEL, ends the drag and
			// clears the recorded position.
			lastY = -1;
			if (getLastVisiblePosition() == totalItemCount - 1 && !pullingDown) {
				// A margin above 70 on release starts loading; the footer is reset in either case.
				if (pullLoadEnable && footerView.getBottomMargin() > 70) {
					startLoadMore();
				}
				resetFooter();
			} else if (getFirstVisiblePosition() == 0 && pullingDown) {
				// Passing refreshHeight on release sets refreshing, so the resetHeader call below
				// settles the header at refreshHeight instead of closing it.
				if (pullRefreshEnable && headerView.getVisiableHeight() > refreshHeight) {
					refreshing = true;
					headerView.setState(2);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				resetHeader();
			}
			break;
		}
		// The event always goes on to ListView, so normal scrolling and clicks continue alongside
		// the pull handling.
		return super.onTouchEvent(ev);
	}

	/**
	 * This overloads ListView.setAdapter(ListAdapter) rather than overriding it, so only calls
	 * whose argument is declared as a BaseAdapter come here and add the footer.
	 */
	public void setAdapter(BaseAdapter adapter) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
		String time = format.format(new Date());
		headerTime.setText(time);
		// The flag keeps repeated calls from adding the footer twice; the footer is added before
		// super.setAdapter, the order older ListView versions require.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			// Disabling collapses the footer and removes its click handling.
			footerView.collapse();
			footerView.setOnClickListener(null);
		} else {
			// Enabling also clears any pending loading flag, so a later pull can start a load.
			loading = false;
			footerView.expand();
			footerView.setState(0);
			footerView.setOnClickListener(new XListViewClickListener(this));
		}
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!pullRefreshEnable) {
			// Only the header content is hidden; the header row stays, and release no longer
			// triggers a refresh.
			headerContent.setVisibility(View.GONE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setOnScrollListener(OnScrollListener l) {
		// Stores the delegate that onScroll and onScrollStateChanged forward to, leaving this view
		// as the list's real scroll listener.
		scrollListener = l;
	}

	public void setOnRefreshListener(RefreshListener l) {
		// Null is ignored, so an existing listener cannot be cleared this way.
		if (l != null) {
			refreshListener = l;
		}
	}

	public void setOnLoadListener(LoadListener l) {
		if (l != null) {
			loadListener = l;
		}
	}
}
