/*
 * Lets the user set or change a V盾 PIN, working on the encrypted output of three PassGuardEdit
 * fields rather than on plain text. onCreate reads entryMode from the "come" extra before building
 * the title bar and views; "first" and "rest" hide the old-PIN row, show a setup title and refuse
 * Back. savePassword takes each field's getOutput5 string and uses getOutput3 for emptiness and
 * length. In the setup modes it also runs a local strength check through getPassLevel. It then
 * calls verifyPair on the application's bak API and maps the result code to a message and
 * navigation.
 */
package com.bridetor.nxybank.app.more.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.mitavik.bakapp.Result;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.more.sitequery.MapApplication;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 修改V盾密码Controller
 */
public class SettingUpdateKeyPasswordNewActivity extends BaseActivity {

    private TitleBar titleBar;	//顶标题栏
    private PassGuardEdit oldPassword;    //原密码
    private PassGuardEdit newPassword;    //新密码
    private PassGuardEdit confirmPassword;//确认密码
    private ButtonView okButton;//确认
    private LinearLayout oldPasswordLayout;
    /**
     * Package-private and null when the intent has no "come" extra. Any other value, null
     * included, means the ordinary change-PIN mode.
     */
    String entryMode;//入口模式

    /**
     * 初始化顶标题栏
     */
    private void initTitleBar() {
        // Runs after setContentView and after entryMode is read, both done in onCreate.
        titleBar = (TitleBar) this.findViewById(ResourceIds.title);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        TextView help_head_0 = (TextView) this.findViewById(ResourceIds.help_head_0);
        TextView help_head_1 = (TextView) this.findViewById(ResourceIds.help_head_1);
        // The help headers stay visible only in the two setup modes.
        if("first".equals(entryMode) || "rest".equals(entryMode)){
            titleBar.setTitle("V盾密码设置");
        }else{
            titleBar.setTitle("修改V盾密码");
            help_head_0.setVisibility(View.GONE);
            help_head_1.setVisibility(View.GONE);
        }
        titleBar.setOnTitleBarClickListener(new SettingUpdateKeyPasswordNewExitListener(this));
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        // All three fields share the license, encryption, input regex (letters, digits, '@', '_',
        // '.') and six-character cap. The static setLicense call is repeated before each field.
        oldPassword = (PassGuardEdit) findViewById(ResourceIds.password_old);
        String license = this.getResources().getString(StringIds.psw_license);
        PassGuardEdit.setLicense(license);
        oldPassword.setEncrypt(true);
        oldPassword.setCipherKey("CIPHER_KEY_PLACEHOLDER");
        oldPassword.setWatchOutside(true);
        oldPassword.setButtonPress(false);
        oldPassword.setButtonPressAnim(true);
        oldPassword.a(true);
        oldPassword.setInputRegex("[a-zA-Z0-9@_\\.]");
        oldPassword.setReorder(PassGuardEdit.a);
        oldPassword.b(false);
        oldPassword.setShowPassword(false);
        oldPassword.setMaxLength(6);
        oldPassword.setLongClickable(false);
        oldPassword.c();

        newPassword = (PassGuardEdit) findViewById(ResourceIds.password1);
        String license1 = this.getResources().getString(StringIds.psw_license);
        PassGuardEdit.setLicense(license1);
        newPassword.setEncrypt(true);
        newPassword.setCipherKey("CIPHER_KEY_PLACEHOLDER");
        newPassword.setWatchOutside(true);
        newPassword.setButtonPress(false);
        newPassword.setButtonPressAnim(true);
        newPassword.a(true);
        newPassword.setInputRegex("[a-zA-Z0-9@_\\.]");
        newPassword.setReorder(PassGuardEdit.a);
        newPassword.b(false);
        newPassword.setShowPassword(false);
        newPassword.setMaxLength(6);
        newPassword.setLongClickable(false);
        // Only the new and confirm fields receive a public key and an ECC key; the old field is
        // set up without either.
        newPassword.setPublicKey("30818902818100wf77fp93i37v36654qhI945qr69df00fht5kkkry02i99e16h16x2kv9645404n0l2h10wlo66ot1r5540u57ud38e01029p3a0ed6t9549309pg12772w7622v1087806897e01xb60j7ef847827f4z3852g50n826g80sp0l8x1ah81s005e4170862341o9x770p98a4a799q4934850b9mzy46001dt9809h12q1i440dbafl18i9h00mz28068151120");
        newPassword.setEccKey("cbe6fbafb20fb69fa035fdeb43c6e11065e28edf9d9dc1b0c008571b3657f432|bf27b68d1c7b354e0abc391bdb96e5cb2ff860b97c200e6694f885f6f5bf8973");
        newPassword.c();

        // Set up like the new field, with the calls in a different order and no setShowPassword
        // call.
        confirmPassword = (PassGuardEdit) findViewById(ResourceIds.password2);
        String license2 = this.getResources().getString(StringIds.psw_license);
        PassGuardEdit.setLicense(license2);
        confirmPassword.setEncrypt(true);
        confirmPassword.b(false);
        confirmPassword.setCipherKey("CIPHER_KEY_PLACEHOLDER");
        confirmPassword.setWatchOutside(true);
        confirmPassword.setButtonPress(false);
        confirmPassword.setButtonPressAnim(true);
        confirmPassword.setReorder(PassGuardEdit.a);
        confirmPassword.setLongClickable(false);
        confirmPassword.a(true);
        confirmPassword.setMaxLength(6);
        confirmPassword.setInputRegex("[a-zA-Z0-9@_\\.]");
        confirmPassword.setPublicKey("30818902818100wf77fp93i37v36654qhI945qr69df00fht5kkkry02i99e16h16x2kv9645404n0l2h10wlo66ot1r5540u57ud38e01029p3a0ed6t9549309pg12772w7622v1087806897e01xb60j7ef847827f4z3852g50n826g80sp0l8x1ah81s005e4170862341o9x770p98a4a799q4934850b9mzy46001dt9809h12q1i440dbafl18i9h00mz28068151120");
        confirmPassword.setEccKey("cbe6fbafb20fb69fa035fdeb43c6e11065e28edf9d9dc1b0c008571b3657f432|bf27b68d1c7b354e0abc391bdb96e5cb2ff860b97c200e6694f885f6f5bf8973");
        confirmPassword.c();

        okButton = (ButtonView) this.findViewById(ResourceIds.id_seeting_update_password_ok);
        okButton.setOnClickListener(new SettingUpdateKeyPasswordNewClickListener(this));
        oldPasswordLayout = (LinearLayout)this.findViewById(ResourceIds.linearLayout_old);
        // The old row is hidden because savePassword substitutes a fixed value for the old PIN in
        // these modes.
        if("first".equals(entryMode) || "rest".equals(entryMode)){
            oldPasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 修改V盾密码
     */
    final void savePassword() {
        // As the inline comments say, these strings are the encrypted outputs. Every later
        // comparison and the server call work on them, not on what was typed.
        String oldPsw = oldPassword.getOutput5();//这个是加密后的oldPsw
        if("first".equals(entryMode) || "rest".equals(entryMode)){
            // In the setup modes this fixed hex literal stands in for the old PIN in the
            // comparison and in verifyPair.
            oldPsw = "207CF410532F92A47DEE245CE9B11FF71F578EBD763EB3BBEA44EBD043D018FB";
        }
        String newPsw = newPassword.getOutput5();//这个是加密后的newPsw
        String conPsw = confirmPassword.getOutput5();//这个是加密后的确认newPsw

        // Emptiness is judged by getOutput3 being 0, not by the strings. The old-PIN check is
        // skipped in "first" and "rest", where the old field is hidden.
        if( ! "rest".equals(entryMode)
        		&& ! "first".equals(entryMode)		
        		&& oldPassword.getOutput3() == 0 ){
            MessageDialog.showNotice(this, "请输入原密码!");
        }else if(newPassword.getOutput3() == 0){
            MessageDialog.showNotice(this, "请输入新密码!");
        }else if(confirmPassword.getOutput3() == 0){
            MessageDialog.showNotice(this, "请输入确认新密码!");
        }else if( newPassword.getOutput3() < 6 ){
            MessageDialog.showNotice(this, "密码不足6位!");
            newPassword.e();
            confirmPassword.e();
        }else if( ( ! "first".equals(entryMode) || "rest".equals(entryMode) ) && oldPsw.equals(newPsw)){
            MessageDialog.showNotice(this, "新密码不能与原密码相同!");
            newPassword.e();
            confirmPassword.e();
        }else if(!conPsw.equals(newPsw)){
            MessageDialog.showNotice(this, "两次输入密码不一致!");
            newPassword.e();
            confirmPassword.e();
        }else{
        	
        	// Runs only in the setup modes and returns before any server call. The PIN is refused
        	// when getPassLevel gives an array of at least two elements whose second element is
        	// nonzero. Example: {x, 1} is refused, while {x, 0}, a one-element array or null goes
        	// on to verifyPair.
        	if ( "first".equals(entryMode) || "rest".equals(entryMode) ) {
	            //修改密码输入简单
        		int[] a = newPassword.getPassLevel();
	           	if (a!=null&&a.length>=2&& a[1] != 0 ) {
	               	 MessageDialog.showNotice(this, "您输入的密码过于简单，请重新输入！");
	               	 newPassword.e();
	                 confirmPassword.e();
	            	 return;
	           	}
        	}
            
            MapApplication application = (MapApplication) this.getApplication();
            // The Result is used straight away on this thread. A null result shows no message and
            // leaves the screen open.
            Result result = application.getBakApi().verifyPair(oldPsw,newPsw);

            if(result != null){
                String resultCode = result.getCode();
                if(resultCode != null && "0".equals(resultCode)){//密码修改成功！
                    if("first".equals(entryMode) || "rest".equals(entryMode)){
                        ToastUtils.showAltToast(SettingUpdateKeyPasswordNewActivity.this, "恭喜您，密码设置成功！");
                    }else{
                        ToastUtils.showAltToast(SettingUpdateKeyPasswordNewActivity.this, "恭喜您，密码修改成功！");
                    }
                    // In the setup modes the user goes to the callback class if one is set,
                    // otherwise popActivitiesAndFinish is called with 2. In change mode this
                    // screen alone is finished.
                    Class<?> callback = CodeTables.getCallbackClass();
                    if("first".equals(entryMode) || "rest".equals(entryMode)){
                        if(callback != null){
                            ActivityRouter.startActivityDirect(SettingUpdateKeyPasswordNewActivity.this, callback);
                        }else{
                            ActivityRouter.popActivitiesAndFinish(SettingUpdateKeyPasswordNewActivity.this, 2);
                        }
                    }else{
                        ActivityRouter.finishCurrent(SettingUpdateKeyPasswordNewActivity.this);
                    }
                }else if("1000".equals(resultCode)){
                    // Under 1000, result.getRemaining() equal to "0" gives the locked message. Any other
                    // value is printed as is into the retry message.
                    if("0".equals(result.getRemaining())){
                        StringBuffer str = new StringBuffer();
                        str.append("您已连续6次输入错误的V盾密码，卡片已锁定，请到银行柜台办理“V盾密码重置”业务解除锁定");
                        oldPassword.e();
                        newPassword.e();
                        confirmPassword.e();
                        MessageDialog.showNotice(this, str.toString());
                    }else{
                        StringBuffer str = new StringBuffer();
                        // Example: remaining "2" yields "密码输入错误，您还有2次机会，…".
                        str.append("密码输入错误，您还有").append(result.getRemaining()).append("次机会，V盾密码锁定需到柜面办理V盾密码重置。");
                        oldPassword.e();
                        newPassword.e();
                        confirmPassword.e();
                        MessageDialog.showNotice(this, str.toString());
                    }
                }else if("2000".equals(resultCode)){
                    StringBuffer str = new StringBuffer();
                    str.append("V盾密码过于简单,请重新设定。");
                    newPassword.e();
                    confirmPassword.e();
                    MessageDialog.showNotice(this, str.toString());
                }else{
                    oldPassword.e();
                    newPassword.e();
                    confirmPassword.e();
                    MessageDialog.showNotice(this, "请确认您的V盾是否贴好。");
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must exist before findViewById runs in the init methods, and entryMode is
        // read first because both init methods branch on it.
        this.setContentView(Layout.setting_update_key_password_layout);
        entryMode = getIntent().getStringExtra("come");
        this.initTitleBar();
        this.initViews();
        // Shown only in "rest" mode, after the views are built.
        if("rest".equals(entryMode)){
            MessageDialog.showNotice(this, "重置密码成功。请修改V盾密码！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In "first" and "rest" this returns false without calling super, so the base Back
        // handling is skipped and the screen stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if("first".equals(entryMode)){
                ToastUtils.showAltToast(this, "首次登录必须设置V盾密码。");
                return false;
            }else if("rest".equals(entryMode)){
                ToastUtils.showAltToast(this, "重置V盾密码后，必须设置V盾密码。");
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
