package com.bridetor.nxybank.common.views;

import android.widget.RadioGroup;

import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;

/**
 * Three-tab version. It restyles the left, centre and right buttons and reports "left", "center"
 * or "right".
 */
class TabBarQueryListener implements RadioGroup.OnCheckedChangeListener {

    final TabBarQuery tabBar;

    TabBarQueryListener(TabBarQuery tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked tab gets white text and the others blue. Backgrounds also depend on
        // position, so all three buttons are set in every branch.
        if (checkedId == tabBar.leftButton.getId()) {
            tabBar.leftButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));
            tabBar.centerButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
            tabBar.rightButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));

            tabBar.leftButton.setBackgroundResource(DrawableRes.dha1);
            tabBar.centerButton.setBackgroundResource(DrawableRes.dha2);
            tabBar.rightButton.setBackgroundResource(DrawableRes.dha2);

            // listener is called without a null check, so it must be set before the group can
            // change.
            tabBar.listener.onTabSelected("left");
        } else if (checkedId == tabBar.centerButton.getId()) {
            tabBar.leftButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
            tabBar.centerButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));
            tabBar.rightButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));

            tabBar.leftButton.setBackgroundResource(DrawableRes.dhb1);
            tabBar.centerButton.setBackgroundResource(DrawableRes.dhb2);
            tabBar.rightButton.setBackgroundResource(DrawableRes.dha2);

            tabBar.listener.onTabSelected("center");
        } else if (checkedId == tabBar.rightButton.getId()) {
            tabBar.leftButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
            tabBar.centerButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
            tabBar.rightButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));

            tabBar.leftButton.setBackgroundResource(DrawableRes.dhb1);
            tabBar.centerButton.setBackgroundResource(DrawableRes.dha2);
            tabBar.rightButton.setBackgroundResource(DrawableRes.dha1);

            tabBar.listener.onTabSelected("right");
        }
    }
}
