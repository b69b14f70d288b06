/*
 * Shows or hides the loan detail section on each click, using the current visibility of
 * contentLayout as the only state; the button icon, the divider line and the background view are
 * switched to match.
 */
package com.bridetor.nxybank.app.personalloan;

import android.view.View;

import com.bridetor.nxybank.R;

class PersonalLoanDetailToggleListener implements View.OnClickListener {
    final PersonalLoanDetailActivity activity;
    PersonalLoanDetailToggleListener(PersonalLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden; any other state, including INVISIBLE, is treated as shown
        // and collapses the section.
        if (activity.contentLayout.getVisibility() == View.GONE) {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.displayDetailButton.setBackgroundResource(R.drawable.hidden_detail_icon);
            activity.visibleLine.setVisibility(View.VISIBLE);
            activity.visibleBg.setVisibility(View.GONE);
        } else {
            activity.contentLayout.setVisibility(View.GONE);
            activity.displayDetailButton.setBackgroundResource(R.drawable.display_detail_icon);
            activity.visibleLine.setVisibility(View.GONE);
            activity.visibleBg.setVisibility(View.VISIBLE);
        }
    }
}
