/*
 * Dialog with two wheels, one listing flow limits and one listing prices, kept on the same index
 * so the visible limit and price form a pair. onCreate builds both adapters from parallel lists,
 * puts both wheels at the starting index and records the starting selection. After that, the
 * changed listeners update selectedLimit, selectedPrice and selectedIndex on each move, and the
 * scroll listeners re-highlight the item a wheel settles on. Pressing confirm reports that triple
 * to the FlowLimitSelectListener and closes the dialog.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StyleIds;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.WheelView;

import java.util.ArrayList;

public class FlowLimitDialog extends Dialog implements View.OnClickListener {
    FlowWheelAdapter limitAdapter;
    FlowWheelAdapter priceAdapter;
    String selectedLimit;
    String selectedPrice;
    WheelView limitWheel;
    WheelView priceWheel;
    private boolean scrolling = false;
    private int maxTextSize = 24;
    private int minTextSize = 12;
    private Context context;
    private FlowLimitSelectListener selectListener;
    /**
     * Parallel lists of String: entry i of limitList pairs with entry i of priceList, and both
     * wheels read the same index from each list.
     */
    private ArrayList limitList;
    private ArrayList priceList;
    private LinearLayout rootLayout;
    private TextView sureButton;
    /**
     * Index shared by both wheels. It is package-visible because the listener classes update it.
     */
    int selectedIndex;
    private LinearLayout contentLayout;
    private TextView descView;
    private TextView cancelButton;

    /**
     * index must be a valid position in both lists, because onCreate reads the item text at that
     * position from each adapter.
     */
    public FlowLimitDialog(Context context, ArrayList limitList, ArrayList priceList, int index) {
        super(context, StyleIds.ShareDialog);
        this.context = context;
        this.limitList = limitList;
        this.priceList = priceList;
        this.selectedIndex = index;
    }

    /**
     * Optional; if it is never set, confirm just closes the dialog without reporting.
     */
    public void setSelectionListener(FlowLimitSelectListener flowLimitSelectListener) {
        this.selectListener = flowLimitSelectListener;
    }

    // Shows the current item in the large text size and every other item in the small one.
    protected void updateTextSize(String currentItem, FlowWheelAdapter flowWheelAdapter) {
        ArrayList textViews = flowWheelAdapter.getTextViews();
        int size = textViews.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) textViews.get(i);
            // Matching is by text, so if two items have equal text, both are enlarged.
            if (currentItem.equals(textView.getText().toString())) {
                textView.setTextSize(this.maxTextSize);
            } else {
                textView.setTextSize(this.minTextSize);
            }
        }
    }

    @Override 
    public void onClick(View view) {
        // rootLayout is the only other view with this listener. The final else therefore closes
        // the dialog on a tap outside the content panel, while taps on the panel itself are
        // absorbed by the contentLayout branch.
        if (view == this.sureButton) {
            if (this.selectListener != null) {
                this.selectListener.onFlowLimitSelected(this.selectedLimit, this.selectedPrice, this.selectedIndex);
            }
            dismiss();
        } else if (view == this.cancelButton) {
            dismiss();
        } else if (view == this.contentLayout) {
            return;
        } else {
            dismiss();
        }
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.dialog_flow_limit);
        this.rootLayout = (LinearLayout) findViewById(ResourceIds.ll_flow_limit_root);
        this.contentLayout = (LinearLayout) findViewById(ResourceIds.ll_flow_limit_content);
        this.limitWheel = (WheelView) findViewById(ResourceIds.flow_limit);
        this.priceWheel = (WheelView) findViewById(ResourceIds.flow_price);
        this.sureButton = (TextView) findViewById(ResourceIds.btn_flow_limit_sure);
        this.cancelButton = (TextView) findViewById(ResourceIds.btn_flow_limit_cancel);
        this.descView = (TextView) findViewById(ResourceIds.tv_desc);
        this.rootLayout.setOnClickListener(this);
        this.contentLayout.setOnClickListener(this);
        this.sureButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // Both wheels are positioned before the listeners are added below, so no change callback
        // runs here and the starting selection is read directly from the adapters.
        this.limitAdapter = new FlowWheelAdapter(this, this.context, this.limitList, this.selectedIndex, this.maxTextSize, this.minTextSize);
        this.limitWheel.setVisibleItems(3);
        this.limitWheel.setViewAdapter(this.limitAdapter);
        this.limitWheel.setCurrentItem(this.selectedIndex);
        this.selectedLimit = (String) this.limitAdapter.getItemText(this.selectedIndex);
        this.priceAdapter = new FlowWheelAdapter(this, this.context, this.priceList, this.selectedIndex, this.maxTextSize, this.minTextSize);
        this.priceWheel.setVisibleItems(3);
        this.priceWheel.setViewAdapter(this.priceAdapter);
        this.priceWheel.setCurrentItem(this.selectedIndex);
        this.selectedPrice = (String) this.priceAdapter.getItemText(this.selectedIndex);
        // Each changed listener also moves the other wheel to the same index, which keeps limits
        // and prices paired.
        this.limitWheel.addChangingListener(new LimitWheelChangedListener(this));
        this.limitWheel.addScrollingListener(new LimitWheelScrollListener(this));
        this.priceWheel.addChangingListener(new PriceWheelChangedListener(this));
        this.priceWheel.addScrollingListener(new PriceWheelScrollListener(this));
    }
}
