/*
 * Shows the fields of a scanned, encrypted QR payload and signs them once the user enters a V盾
 * password. onCreate sets up the title bar and password field. It then calls parseExtras, which
 * splits the "encyptSS" extra, decrypts the payload with DesCipher and fills the parallel
 * leftLabels and rightValues arrays; initList turns those arrays into rows, so parseExtras must
 * run first. Pressing OK reaches submitSign, which starts AsyncSignRunnable on a new thread. The
 * handler field, a SignNewResultHandler, passes a posted SignResult to handleSignResult, and
 * signByType then sends an accepted signature to the server.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.http.RequestController;
import com.bridetor.nxybank.mitavik.app.log.DesCipher;
import com.bridetor.nxybank.mitavik.app.log.DialogHelper;
import com.bridetor.nxybank.mitavik.app.log.HexUtil;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityScanResultSimNew extends Activity {

    private static final String TAG = "qgy";
    private Button okButton;
    PassGuardEdit passwordEdit;
    String keyHex;
    String encryptedParams;
    String encryptedData;
    private String seqNb;
    String businessType;
    String extraField;
    private String signInfo;
    private ListView listView;
    private ArrayList itemList;
    private SimpleAdapter adapter;
    private TitleBar titleBar;
    ScrollView scrollView;
    String signSrcData;

    /**
     * Overwritten with the decrypted payload by parseExtras.
     */
    String decodedInfo = "收款方:123#付款方:234";
    /**
     * Static so that callback classes can reach the live screen; onDestroy clears it only while it
     * still points to this instance.
     */
    static Context appContext;
    Dialog progressDialog;

    Handler handler = new SignNewResultHandler(this);
    String vkeyOutput = "";
    /**
     * Parallel arrays with one list row per index; parseExtras reallocates both with equal length.
     */
    String[] rightValues = new String[]{"1", "2", "3"};
    String[] leftLabels = new String[]{"1", "2", "3"};

    private void initTitleBar()
    {
        this.titleBar = ((TitleBar)findViewById(ResourceIds.title));
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("数字签名");
        this.titleBar.setOnTitleBarClickListener(new SignNewStringCallback(this));
    }

    public void initScrollView() {
        scrollView = (ScrollView) findViewById(ResourceIds.scroll);
        // Posting defers the scroll until after layout, so pageScroll acts on measured content.
        scrollView.post(new SignNewScrollTask(this));
    }

    /**
     * Type 1 sends the signature, the flow number and the CodeTables token to checkQRCode.do. Type
     * 2 only closes the loading indicator and finishes. Type 0, used for MBS, does nothing.
     */
    public void signByType(int type){
        switch (type){
            case 1://NNP
                List<NameValuePair> parameters = new ArrayList<>();
                RequestController controller = new RequestController();
                Logger.debug(TAG, "signSrcDataName="+signSrcData);
                Logger.debug(TAG,"signInfo="+signInfo);
                Logger.debug(TAG,"seqNb="+seqNb);
                parameters.add(new BasicNameValuePair("signData", signInfo));
                parameters.add(new BasicNameValuePair("flowNo", seqNb));
                parameters.add(new BasicNameValuePair("EMP_SID", CodeTables.getToken()));
                controller.send(appContext,"checkQRCode.do", parameters);
                controller.setCallback( new SignResultCallback2(this));
                DialogHelper.cancelLoading();
                break;
            case 2://NNC
                Map<String, String> textMap = new HashMap<>();
                textMap.put("signData", signInfo);
                textMap.put("flowNo", seqNb);
                textMap.put("EMP_SID", "");
                DialogHelper.cancelLoading();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Expects five or more comma-separated fields: business type, extra field, hex key, hex
     * ciphertext and flow number. The -1 limit keeps trailing empty fields, so "NNP,x,K,D," yields
     * five parts with an empty seqNb rather than four parts. A missing extra or too few fields
     * throws here, outside the try block.
     */
    public void parseExtras(Bundle bundle) {
        encryptedParams = bundle.getString("encyptSS");
        String[] parts = encryptedParams.split(",", -1);
        businessType = parts[0];
        extraField = parts[1];
        keyHex = parts[2];
        encryptedData = parts[3];
        seqNb = parts[4];
        byte[] keyBytes = HexUtil.hexToBytes(keyHex);
        // 非24字节且不少于16字节的密钥截取前16字节
        if(keyBytes!=null&&keyBytes.length!=24&&keyBytes.length>=16){
            byte[] keyBytes16 = new byte[16];
            for(int i=0;i<keyBytes16.length;i++){
                // A 32-byte key therefore becomes its first 16 bytes, while a key under 16 bytes
                // passes through unchanged.
                keyBytes16[i]=keyBytes[i];
            }
            keyBytes=keyBytes16;
        }

        try {
            // DesCipher.keyBytes is static, so this key stays in effect for later DesCipher calls.
            DesCipher.keyBytes=keyBytes;
            byte[] data = HexUtil.hexToBytes(encryptedData);
            data = DesCipher.decrypt(data);
            String s = new String(data, "UTF-8");
            decodedInfo = s;
            signSrcData = decodedInfo;
            // A face-to-face or reset payload closes this screen here, yet parsing below still
            // continues. The condition that follows keeps reset payloads out of the first-flow
            // request.
            checkResetPass(decodedInfo,seqNb);
            if(decodedInfo==null||!decodedInfo.contains("currentBusinessCode:vkeypaswordReset")){
                checkFirstFlow(seqNb);
            }
            String[] infoMag = decodedInfo.split(";");
            Logger.debug("geshi",decodedInfo);

            if (infoMag == null)
                return;

            int length ;
            // Without a trailing ";" the last segment is left out; with one, split has already
            // dropped the trailing empty string. Both "a:1;b:2;x" and "a:1;b:2;" give length 2.
            if(!decodedInfo.endsWith(";")){
                length=infoMag.length-1;
            }
            else
            {
                length = infoMag.length;
            }
            boolean flag = false;
            for (int i = 0; i < length; i++) {
                String[] content = infoMag[i].split(":");

                if(content.length == 1)
                    flag = true;
            }

            // Any counted segment lacking a colon drops the last segment, even after a trailing
            // ";". For example, "a:1;note;" gives length 1 and shows only "a:1".
            if(flag)
                length = infoMag.length - 1;

            leftLabels = new String[length];
            rightValues = new String[length];

            for (int i = 0; i < length; i++) {
                // Splitting on every colon keeps only the first value piece, so "time:12:30" shows
                // "12".
                String[] content = infoMag[i].split(":");
                if(content.length > 1 && content[1] != null){
                    leftLabels[i] = content[0];
                    rightValues[i] = content[1];
                    rightValues[i] = formatValue(content[0], content[1]);
                } else {
                    leftLabels[i] = content.length > 0 ? content[0] : "";
                    rightValues[i] = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showAltToast(appContext, "二维码信息解析失败");
            finish();
        }
    }


    /**
     * Codes "0" and "1001" show the server message and submit nothing. Any other code is treated
     * as a signature. "MBS" or an unrecognised type maps to 0, which signByType ignores.
     */
    public void   handleSignResult(SignResult result){
        String code = result.getCode();
        if ("0".equals(code)) {
            MessageDialog.showNotice(appContext, result.getMessage());
            passwordEdit.e();
        } else if ("1001".equals(code)) {
            MessageDialog.showNotice(appContext, result.getMessage());
            passwordEdit.e();
        } else {
            signInfo = result.getSignature();
            int type = 0;
            if(businessType.equals("MBS")){
                type = 0;
            } else if(businessType.equals("NNP")){
                type = 1;
            } else if(businessType.equals("NNC")){
                type = 2;
            }
            signByType(type);
        }
    }
    /**
     * Sends only a non-empty flow number; FirstCheckCallback just logs the reply.
     */
    public void  checkFirstFlow(String flowNo){
        if(flowNo!=null&&!"".equals(flowNo)){
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("flowNo", flowNo));
            RequestController controller = new RequestController();
            controller.send(this,"iosFirstCheck.do",parameters);
            Logger.info(TAG,"iosFirstCheck.do="+parameters.toString());
            controller.setCallback(new FirstCheckCallback(this));
        }
        else
        {
            Logger.debug(TAG," flowNo == null ");
        }
    }
    /**
     * The face-to-face check runs first, so a payload carrying both markers is rejected rather
     * than sent on to ActivityScanResetPass with its flow number.
     */
    public void checkResetPass( String valString,String  seqNb){

        if(valString!=null&&valString.contains("付款类型:当面付;")){
            ToastUtils.showAltToast(appContext,"请使用当面付的“付”进行扫码。");
            ActivityRouter.finishCurrent(appContext);
        }else if(valString != null && valString.contains("currentBusinessCode:vkeypaswordReset")) {//密码重置
            Bundle newBundle = new Bundle();
            newBundle.putString("valString",valString);
            newBundle.putString("seqNb",seqNb);
            ActivityRouter.startActivityWithBundle(appContext, ActivityScanResetPass.class,newBundle);
            finish();

        }

    }

    /**
     * A null label yields an empty value. Values under payer or outgoing-account labels go through
     * StringMasker.formatCardNumber, and all others return unchanged.
     */
    public String formatValue(String key, String value) {
        if (key == null) {
            value = "";
        } else if (key.contains("付款人账号") || key.contains("付款账号") || key.contains("转出账户")) {
            if (value != null) {
                value = StringMasker.formatCardNumber(value);
            }
        }
        return value;
    }

    public void initPassword() {
        okButton = (Button) findViewById(ResourceIds.button_ok);
        this.okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new SignNewClickListener(this));

        passwordEdit = (PassGuardEdit) findViewById(ResourceIds.pass);
        PassGuardEdit.setLicense(this.getResources().getString(StringIds.psw_license));
        passwordEdit.setEncrypt(true);
        passwordEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
        passwordEdit.setWatchOutside(true);
        passwordEdit.setButtonPress(false);
        passwordEdit.setButtonPressAnim(true);
        passwordEdit.a(true);
        passwordEdit.setMaxLength(6);
        passwordEdit.setReorder(PassGuardEdit.a);
        passwordEdit.b(false);
        passwordEdit.setShowPassword(false);
        passwordEdit.c();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 11 from a child screen is passed on to this screen's caller, so the chain of
        // screens closes together.
        if(resultCode==11){
            setResult(11);
            finish();
        }

    }

    public void submitSign() {
        vkeyOutput = passwordEdit.getOutput5();
        int output = passwordEdit.getOutput3();

        // A zero from getOutput3 shows a prompt for the V盾 password instead of signing.
        if (output != 0) {
            // 签名
            try {
                progressDialog = DialogHelper.createImageDialog(this);
                // SignNewResultHandler dismisses this dialog after handling the result; onDestroy
                // covers leaving early.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                new Thread(new AsyncSignRunnable(this)).start();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            DialogHelper.showAlert(appContext, "提示", "请输入V盾密码");
        }


    }

    /**
     * Relies on rightValues being at least as long as leftLabels, which parseExtras guarantees.
     * The list height is fitted after the adapter is set, once the row count is known.
     */
    public void initList()
    {
        this.listView = ((ListView)findViewById(ResourceIds.acctMagList));

        this.itemList = new ArrayList();
        for (int i = 0; i < this.leftLabels.length; i++)
        {
            HashMap map = new HashMap();
            map.put("LeftItemText", this.leftLabels[i] + ":");
            map.put("RightItemText", this.rightValues[i]);
            this.itemList.add(map);
        }
        this.adapter = new SimpleAdapter(this, this.itemList, Layout.default_info_list_item, new String[] { "LeftItemText", "RightItemText" }, new int[] { ResourceIds.LeftItemText, ResourceIds.RightItemText });

        this.listView.setAdapter(this.adapter);
        this.listView.invalidate();
        DialogHelper.fitListViewHeight(this.listView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.scan_result);
        // Set before parseExtras, whose toasts and reset redirect use it.
        appContext = this;
        initTitleBar();
        initPassword();
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        parseExtras(b);
        initList();
        initScrollView();
    }

    @Override
    protected void onDestroy() {
        // Keeps the progress dialog from outliving the window if the screen closes while signing
        // is still running.
        if (progressDialog != null)
            progressDialog.dismiss();

        if (appContext == this)
            appContext = null;

        super.onDestroy();
    }

}
