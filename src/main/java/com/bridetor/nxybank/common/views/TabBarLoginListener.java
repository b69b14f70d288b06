package com.bridetor.nxybank.common.views;

import android.widget.RadioGroup;

import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;

/**
 * Restyles the two login tabs on a change. It reports "left" for the mobile button and "right" for
 * any other checked id.
 */
class TabBarLoginListener implements RadioGroup.OnCheckedChangeListener {

    final TabBarLogin tabBar;

    TabBarLoginListener(TabBarLogin tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch sets colour and background on both buttons, so the look never depends on the
        // previous state.
        if (checkedId == tabBar.mobileLoginButton.getId()) {
            tabBar.mobileLoginButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));
            tabBar.accountLoginButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));

            tabBar.mobileLoginButton.setBackgroundResource(DrawableRes.dha1);
            tabBar.accountLoginButton.setBackgroundResource(DrawableRes.dha2);

            // listener is called without a null check, so it must be set before the group can
            // change.
            tabBar.listener.onTabSelected("left");
        } else {
            tabBar.mobileLoginButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_blue));
            tabBar.accountLoginButton.setTextColor(tabBar.getResources().getColor(ColorRes.c_white));
            tabBar.mobileLoginButton.setBackgroundResource(DrawableRes.dhb1);
            tabBar.accountLoginButton.setBackgroundResource(DrawableRes.dhb2);

            tabBar.listener.onTabSelected("right");
        }
    }
}
