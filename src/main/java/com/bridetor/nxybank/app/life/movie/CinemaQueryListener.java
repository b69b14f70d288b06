/*
 * Title-bar listener for the cinema screen: any text tap closes that screen through the router,
 * whatever the text.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class CinemaQueryListener implements TitleBarClickListener {
    
    final MovieCinemaActivity activity;
    
    CinemaQueryListener(MovieCinemaActivity act){
        activity = act;
    }
    
    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
