/*
 * Resizes MainActivity's ViewPager to the height of the page under its current scroll position. On
 * the first global layout it removes itself and finds the child whose horizontal span contains the
 * scroll offset. It then measures that child with the specs given at construction and sets the
 * measured height as the pager's height.
 */
package com.bridetor.nxybank.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 重新定义自适应高度的Listener
 */
 class ViewPagerHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    final MainActivity mainActivity;
	private final int widthSpec;
	private final int heightSpec;
     ViewPagerHeightListener(MainActivity activity, int widthSpec, int heightSpec) {
    	mainActivity = activity;
        this.widthSpec = widthSpec;
		this.heightSpec = heightSpec;
   }


    @Override
    public void onGlobalLayout() {
        // 测量ViewPager，重新定义布局参数
        mainActivity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);


        // 测算当前的View
        if (mainActivity.viewPager.getChildCount() != 0) {
            // The child is picked by its position within the current scroll window, so the pager
            // height follows the page being shown.
            View drawingView = null;
            // With scrollX 720 and no padding, children spanning 0–720 and 720–1440 give the
            // second child. The right edge is excluded, so a shared edge picks only one child.
            int visibleX = mainActivity.viewPager.getScrollX() + mainActivity.viewPager.getPaddingLeft();
            for (int i = 0; i < mainActivity.viewPager.getChildCount(); i++) {
                View child = mainActivity.viewPager.getChildAt(i);
                if (visibleX >= child.getLeft() && visibleX < child.getRight()) {
                    drawingView = child;
                    break;
                }
            }
            if (drawingView == null) {
                return;
            }
            // 对当前视图重新measure,这里使用match_parent，这样测量出的参数可以直接用
            drawingView.measure(widthSpec, heightSpec);
            // A new params object replaces the pager's old one, dropping any RelativeLayout rules
            // or margins it had.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = drawingView.getMeasuredHeight();
            
            mainActivity.viewPager.setLayoutParams(lp);
        	
        }
    }
}
