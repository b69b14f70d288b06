package com.bridetor.nxybank.mitavik.app;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.common.view.ToastUtils;

/**
 * Title bar clicks close the screen only after the change is detected; until then they show a
 * reminder toast.
 */
class CheckLoginTitleBarListener implements TitleBarClickListener {

    final CheckLoginActivity backendActivity;

    CheckLoginTitleBarListener(CheckLoginActivity backendActivity) {
        this.backendActivity = backendActivity;
    }

    @Override
    public void onTextClick(String text) {
        if (backendActivity.modifyDone) {
            ActivityRouter.finishCurrent(backendActivity);
        } else {
            ToastUtils.showShortToast(backendActivity, "请您务必修改V盾密码！");
        }
    }
}
