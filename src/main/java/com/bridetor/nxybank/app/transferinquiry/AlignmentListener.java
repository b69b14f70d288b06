/*
 * Maps the side switch's tab text to the activity's selectedIndex, which QueryClickListener later
 * reads to pick the result screen.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.bridetor.nxybank.common.views.SideSwitchListener;

class AlignmentListener implements SideSwitchListener
{
    final TransferMainActivity activity;

    AlignmentListener(TransferMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(String text)
    {
        // "left", "center" and "right" give 0, 1 and 2; any other text leaves the index as it was.
        if (text.equals("left"))
        {
            activity.selectedIndex = 0;
        }
        else if (text.equals("center"))
        {
            activity.selectedIndex = 1;
        }
        else if (text.equals("right"))
        {
            activity.selectedIndex = 2;
        }

    }
}
