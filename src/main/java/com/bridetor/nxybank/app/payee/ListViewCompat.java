/*
 * Extends ListView to tell taps and horizontal swipes from vertical scrolls on payee rows. It
 * remembers the row under the finger on ACTION_DOWN and counts each move step as mostly horizontal
 * or mostly vertical. On ACTION_UP, if horizontal steps are at least as many as vertical ones and
 * the hosting Activity's intent has extras, it copies the chosen payee's fields into that intent
 * and finishes the Activity with RESULT_OK. Every event is also passed to the row's SlideView when
 * sliding is enabled.
 */
package com.bridetor.nxybank.app.payee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.mitavik.app.AppLog;

public class ListViewCompat extends ListView {
	
	/**
	 * Set on ACTION_DOWN to the row's PayeeAccount, or null when the touch misses every row;
	 * ACTION_UP reads it.
	 */
	private PayeeAccount selectedItem;

	private SlideView currentSlideView;

	/**
	 * Coordinates of the previous event; they are updated after the switch, so each ACTION_MOVE
	 * delta is measured from the preceding DOWN or MOVE.
	 */
	private int lastX = 0, lastY = 0;

	private boolean slideEnabled;
		
	// number of horizontal / vertical move steps since the last ACTION_DOWN
	private int cnt_x = 0, cnt_y = 0;
	
    /**
     * Cast to Activity on ACTION_UP, so the list must be created with an Activity context.
     */
    private Context context;

	public ListViewCompat(Context context) {	
		super(context);
		this.context = context;
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		int x = (int) ev.getX();
		int y = (int) ev.getY();
			
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:		
			cnt_x = 0;
			cnt_y = 0;
			// The adapter items must be PayeeAccount, because the item at this position is cast to
			// that type.
			int position = pointToPosition(x, y);		
			AppLog.debug("ListViewCompat", "postion=" + position);
			if (position != INVALID_POSITION) {
				selectedItem = (PayeeAccount) getItemAtPosition(position);
				currentSlideView = selectedItem.slideView;
			} else { 
				selectedItem = null;
				currentSlideView = null;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			AppLog.debug("ListViewCompat", "ACTION_MOVE");			
			int deltaX = x - lastX;
			int deltaY = y - lastY;
			// A step counts as vertical when the horizontal distance is under twice the vertical
			// one. For example, dx=10 and dy=6 gives 10 < 12, which is vertical; dx=12 and dy=6
			// gives 12 < 12 false, which is horizontal.
			if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {				
				cnt_y ++;			
			} else {
				cnt_x ++;
			}
			break;
		case MotionEvent.ACTION_UP:				
			AppLog.debug("ListViewCompat", "ACTION_UP");	
					
			// Uses the Activity's own launching intent as the result intent; when it has no
			// extras, no selection is returned.
			Intent intent = ((Activity) context).getIntent();
		    Bundle extras = intent.getExtras();
		    // A plain tap with no moves gives 0 >= 0, so it counts as a selection too. When
		    // vertical steps win, the counters are left alone until the next ACTION_DOWN resets
		    // them.
		    if (cnt_x >= cnt_y) {
                cnt_x = 0;
                cnt_y = 0;
                if (extras != null && selectedItem != null) {					           
	                intent.getStringExtra("recAccountOpenBank");
				    intent.putExtra("recAccount", selectedItem.recAccount.toString());			        					     	       	        
		            intent.putExtra("recAccountName",selectedItem.recAccountName.toString());			  
        	        intent.putExtra("recAccountCurrency",selectedItem.recAccountCurrency.toString());
	                intent.putExtra("recAccountOpenBank",selectedItem.recAccountOpenBank.toString());			       
                    intent.putExtra("recAlias",selectedItem.recAlias.toString()); 
                    intent.putExtra("recBankType",selectedItem.recBankType.toString()); 
                    // If the payee's unionBankNo appears in either resource list of bank numbers,
                    // recBankType is overwritten with "3", whatever the stored type was.
                    for (int i = 0; i < getResources().getStringArray(IdRes.KHKHXinYongSheBankNo).length; i ++){
                    	if (selectedItem.unionBankNo.toString().equals(getResources().getStringArray(IdRes.KHKHXinYongSheBankNo)[i])) {
                    		intent.putExtra("recBankType","3"); 
                    	}    	
                    }       
                    for (int i = 0; i < getResources().getStringArray(IdRes.KHKHNongShangHangBankNo).length; i ++){
                    	if (selectedItem.unionBankNo.toString().equals(getResources().getStringArray(IdRes.KHKHNongShangHangBankNo)[i])) {
                    		intent.putExtra("recBankType","3"); 
                    	}    	
                    }                                                                       
                    intent.putExtra("unionBankNo",selectedItem.unionBankNo.toString());       
                    intent.putExtra("accCorpFlag",selectedItem.accCorpFlag.toString());		   
	                ((Activity) context).setResult(Activity.RESULT_OK, intent);		            
                    ((Activity) context).finish();	
		      }       
		    }
		}
		lastX = x;
		lastY = y;
		// The event reaches the row's SlideView only if a row was hit on ACTION_DOWN and
		// setSlide(true) was called.
		if (currentSlideView != null && slideEnabled) {
			currentSlideView.handleTouchEvent(ev, selectedItem, context);
		}
		// Always falls through to ListView handling, so normal scrolling and item clicks still
		// work.
		return super.onTouchEvent(ev);
	}
		
	public void setSlide(boolean enabled) {
		slideEnabled = enabled;
	}
				
}
