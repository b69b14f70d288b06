package com.bridetor.nxybank.mitavik.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Toast;

import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.mitavik.bakapp.BakApi;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for changing the device password. Submit starts polling the device; cancel or a double
 * back press ends the whole app.
 */
public class CheckLoginActivity extends BaseActivity {
    private TitleBar titleBar;
    private Button submitButton, cancelButton;
    /**
     * Starts at 0, so the first back press always shows the hint.
     */
    private long lastBackPressTime = 0;
    private String tag = CheckLoginActivity.class.getSimpleName();
    Dialog progressDialog;
    // 定义定时器
    Timer pollTimer;
    // 定义是否完成了修改
    boolean modifyDone = false;

    /**
     * StartModifyClickListener sets bakApi and pollTimer. pollTask is a single instance, and a
     * TimerTask can be scheduled only once, which the submitted flag ensures.
     */
    BakApi bakApi = null;
    // 定义是否点击了
    boolean submitted = false;

    // 定时器
    TimerTask pollTask = new LoginStatusTask(this);

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("修改V盾密码");
        titleBar.setOnTitleBarClickListener(new CheckLoginTitleBarListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_check_login);
        initButtons();
        initTitleBar();
    }

    private void initButtons() {
        submitButton = (Button) findViewById(ResourceIds.button1);
        submitButton.setOnClickListener(new StartModifyClickListener(this));

        cancelButton = (Button) findViewById(ResourceIds.button2);
        cancelButton.setOnClickListener(new ClearSessionClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Two presses within 2000 ms exit. Presses at 0 and 1500 ms exit; presses at 0 and
            // 2500 ms only show the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Same reset sequence as ClearSessionClickListener, run before all activities
                // close and the process is killed.
                CodeTables.setDebugMode(false);
                CodeTables.reset();
                CodeTables.setDebugMode(false);
                CodeTables.reset();

                ((MapApplication) this.getApplication()).finishAllActivities();
                ((MapApplication) getApplication()).killProcess();
            }
            // Back is consumed on every ACTION_DOWN, so the default handling never closes this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On coming back to this screen after the change has been detected, the screen closes.
        if (this.modifyDone) {
            this.finish();
        }
    }

}
