/*
 * Wheel adapter that shows a list of Strings, one per row, using the flow-limit item layout.
 * FlowLimitDialog creates one adapter for limits and one for prices, and resizes each adapter's
 * text views through getTextViews().
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.app.life.phonedatausagerecharge.wheelview.AbstractWheelTextAdapter;

import java.util.ArrayList;

class FlowWheelAdapter extends AbstractWheelTextAdapter {
    ArrayList items;
    final FlowLimitDialog outer;

    protected FlowWheelAdapter(FlowLimitDialog flowLimitDialog, Context context, ArrayList items, int currentItem, int maxTextSize, int minTextSize) {
        super(context, Layout.item_flow_limit, 0, currentItem, maxTextSize, minTextSize);
        this.outer = flowLimitDialog;
        this.items = items;
        setItemTextResource(ResourceIds.tempValue);
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Each item is cast to String, so a non-String entry throws ClassCastException; a null
        // entry becomes the text "null" through String.valueOf.
        return new StringBuilder(String.valueOf((String) this.items.get(index))).toString();
    }
}
