/*
 * Callback that AutoScrollListener invokes when the footer is reached and more pages remain.
 */
package com.bridetor.nxybank.app.more.coupon;

/**
 * 滚动到底部自动加载监听接口
 */
public interface LoadMoreListener {

	void onLoadMore();
}
