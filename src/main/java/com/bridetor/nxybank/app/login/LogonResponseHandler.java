/*
 * Handles the JSON reply to a login request. A stored "ec" extra of "EBLN00991" first opens a
 * prompt whose two buttons are wired to IntegrateButtonListener and DismissButtonListener. A reply
 * "ec" other than "0", a null reply or an empty account list clears the form. An "ec" of "0" saves
 * the account if inputEnabled is set, copies the session token and customer fields into
 * CodeTables, and records card status in a PreferenceStore that SettingResponseHandler later
 * reads. It then appends each account to CodeTables.history and calls queryAccountProtect.
 */
package com.bridetor.nxybank.app.login;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录返回结果处理
 * 
 */
class LogonResponseHandler implements JsonCallback {
    /**
     * Submitting callback whose activity field is the login screen this handler updates; the two
     * dialog listeners also reach the activity through it.
     */
    final LoginSubmitCallback owner;

    LogonResponseHandler(LoginSubmitCallback logonRemoteService) {
        this.owner = logonRemoteService;
    }

    /**
     * 处理登录返回数据
     * @param jsonObj json结果
     */
    @Override
    public void onJsonReceived(JSONObject jsonObj) {
        AppLog.info("qgy","logonret:"+(jsonObj != null ? jsonObj.optString("ec") : null));
        if (jsonObj != null) {
            try {
            	// The code is read from CodeTables extras, not from this reply. The prompt does
            	// not stop processing, so the ec checks below still run after it is shown.
            	if("EBLN00991".equals(CodeTables.getExtra("ec"))){//提示进行账户体系整合
            		owner.activity.alertDialog = new AlertDialog.Builder(owner.activity).create();
            		owner.activity.alertDialog.show();
            		owner.activity.alertDialog.setContentView(Layout.dialog_select_integrate);
            		TextView title = (TextView) owner.activity.alertDialog.findViewById(ResourceIds.title);
            		TextView info = (TextView)owner.activity.alertDialog.findViewById(ResourceIds.info);
            		Button cancelBtn = (Button)owner.activity.alertDialog.findViewById(ResourceIds.cancel_btn);
            		Button okBtn = (Button)owner.activity.alertDialog.findViewById(ResourceIds.ok_btn);
            		title.setText("温馨提示");
            		// The view with id ok_btn is labeled cancel and dismisses the dialog, while
            		// cancel_btn is labeled integrate and opens the integration screen; keep
            		// labels and listeners paired when editing.
            		okBtn.setText("取消");
            		cancelBtn.setText("整合");
            		info.setText("　　为提升客户体验,我社（行）已将网上银行与手机银行账户体系整合，若您是原手机银行客户，请先完成账户体系整合再登录。如您已完成整合操作，无需理会此信息。");
            		cancelBtn.setOnClickListener(new IntegrateButtonListener(this));
            		okBtn.setOnClickListener(new DismissButtonListener(this));
            	} 
            	// Any ec other than "0" clears the form; a reply without ec throws and lands in
            	// the catch below.
            	if (!"0".equals(jsonObj.getString("ec"))) {//判断返回是否有异常
            		owner.activity.reset();
                	owner.activity.codeInput.setText("");
                	owner.activity.passwordInput.reset();
                } else {//登录过程处理
                	if("-1".equals(jsonObj.getString("ec"))){
                		owner.activity.reset();
                	}else{
                		// inputEnabled is set by RememberCheckListener; when it is off, nothing is
                		// saved.
                		if(owner.activity.inputEnabled){//记住账号
                    		// A "*" means the field still shows the masked remembered value, so
                    		// the real number comes from customerAlias instead of the field text.
                    		// Example: a remembered mobile number shown with stars is written back
                    		// from customerAlias, while a freshly typed one is saved as typed.
                    		if (owner.activity.accountInput.getText().toString().contains("*")) {
                                // The keys "mobileNo" and "name" are the ones
                                // AccountTypeSwitchListener reads back for logonType "1" and "0".
                                if (owner.activity.logonType.equals("1")) {//手机号登录
                            		SharedPreferences pref = owner.activity.loginPrefs;
                    				SharedPreferences.Editor editor = pref.edit();
                    				editor.putString("mobileNo", owner.activity.customerAlias.trim());
                    				editor.commit();
                            	} else {//卡号登录
                            		SharedPreferences pref = owner.activity.loginPrefs;
                    				SharedPreferences.Editor editor = pref.edit();
                    				editor.putString("name", owner.activity.customerAlias.trim());
                    				editor.commit();
                            	}
                            } else {
                            	if (owner.activity.logonType.equals("1")) {
                            		SharedPreferences pref = owner.activity.loginPrefs;
                    				SharedPreferences.Editor editor = pref.edit();
                    				editor.putString("mobileNo", owner.activity.accountInput.getText().toString());
                    				editor.commit();
                            	} else {
                            		SharedPreferences pref = owner.activity.loginPrefs;
                    				SharedPreferences.Editor editor = pref.edit();
                    				editor.putString("name", owner.activity.accountInput.getText().toString());
                    				editor.commit();
                            	}
                            }
                    	}
                    	String customerName = jsonObj.getString("customerNameCN");
                    	// EMP_SID becomes the session token. Every getString here throws
                    	// JSONException if its field is absent, which ends handling in the catch
                    	// before any accounts are stored.
                    	CodeTables.setToken(jsonObj.getString("EMP_SID"));
                    	CodeTables.putExtra("customerAlias", jsonObj.getString("customerAlias"));
                    	CodeTables.putExtra("customerNameCN", customerName);//用户中文名称
                    	CodeTables.putExtra("security", jsonObj.getString("security"));
                    	String securityCode = jsonObj.getString("security");
                    	owner.activity.cardHelper = new PreferenceStore(owner.activity);
                    	// Only this exact security string marks the customer as having a card:
                    	// isHasCard 1, which makes SettingResponseHandler run CardCheckTask. Any
                    	// other value stores -1 for both isHasCard and isTurn.
                    	if("0000000100".equals(securityCode)){
                    		owner.activity.cardHelper.putValue("isHasCard", 1);
                    	}else{
                    		owner.activity.cardHelper.putValue("isHasCard", -1);
                    		owner.activity.cardHelper.putValue("isTurn", -1);
                    	}
                    	CodeTables.putExtra("customerLastLogon", jsonObj.getString("customerLastLogon"));//上次登录时间
                    	CodeTables.putExtra("customerLogonCount", jsonObj.getString("customerLogonCount"));//登录次数
                    	CodeTables.putExtra("customerMessage", jsonObj.getString("customerMessage"));//消息
                    	CodeTables.putExtra("iAccountInfo", jsonObj.getString("iAccountInfo"));//账户信息
                    	CodeTables.putExtra("session_mobileNo", jsonObj.getString("session_mobileNo"));
                    	CodeTables.putExtra("security", jsonObj.getString("security"));
                    	///////////////////////账户信息////////////////////////////
                		JSONArray accountInfoArray = jsonObj.getJSONArray("iAccountInfo");//登录返回数据账户信息的json数据
                		//将账户信息存入个人账户数据存储器类中
                		if(accountInfoArray!=null && accountInfoArray.length()>0){
	       	    				// Each array element becomes a map of fourteen string fields, with
	       	    				// accountName taken from the customer's name rather than from the
	       	    				// element. A missing key throws partway through, leaving the
	       	    				// earlier maps already added to history.
	       	    				for(int i=0;i<accountInfoArray.length();i++){
	       	    					 Map<String,String>account = new HashMap<String,String>();
	       		    				 account.put("accountNo", accountInfoArray.getJSONObject(i).getString("accountNo"));//卡号  
	       		    				 account.put("accountType", accountInfoArray.getJSONObject(i).getString("accountType"));//账户类型
	       		    				 account.put("accountName", customerName);//账户名称
	       		    				 account.put("accountAlias", accountInfoArray.getJSONObject(i).getString("accountAlias"));
	       		    				 account.put("accountLastUse", accountInfoArray.getJSONObject(i).getString("accountLastUse"));
	       	    					 account.put("accountNote", accountInfoArray.getJSONObject(i).getString("accountNote"));//账户备注
	       	    					 account.put("currencyType", accountInfoArray.getJSONObject(i).getString("currencyType"));//货币类型
	           						 account.put("openBranch", accountInfoArray.getJSONObject(i).getString("openBranch"));
	           						 account.put("security", accountInfoArray.getJSONObject(i).getString("security"));
	           						account.put("signFlag", accountInfoArray.getJSONObject(i).getString("signFlag"));
	           						account.put("accountStat",accountInfoArray.getJSONObject(i).getString("accountStat"));
	           						account.put("registMedium", accountInfoArray.getJSONObject(i).getString("registMedium"));
	           						account.put("hostState", accountInfoArray.getJSONObject(i).getString("hostState"));
	           						account.put("branchName", accountInfoArray.getJSONObject(i).getString("branchName"));
	           						CodeTables.history.add(account);
	       	    				}
	       	    				CodeTables.setDebugMode(true);
	       	    				// queryAccountProtect is called only after all accounts are in
	       	    				// history.
	       	    				owner.activity.queryAccountProtect();
	       	    				// This return means the "no account" reset below runs only when
	       	    				// the array is null or empty.
	       	    				return;
                		}
                		//没有账户信息
                		owner.activity.reset();
                		owner.activity.codeInput.setText("");
                		owner.activity.passwordInput.reset();
                		ToastUtils.showShortToast(owner.activity, "账户信息不存在！");
                	}
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure shows a toast but leaves the form as it is, unlike the error
                // paths that reset it.
                ToastUtils.showShortToast(owner.activity, "后台数据解析，请联系服务器客服！");// 后台数据解析出错了
            }
        } else {
        	// A null reply is treated like an error code, with the same three resets.
        	owner.activity.reset();
        	owner.activity.codeInput.setText("");
        	owner.activity.passwordInput.reset();
        }
    }

}
