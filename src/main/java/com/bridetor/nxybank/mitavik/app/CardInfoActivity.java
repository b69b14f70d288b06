package com.bridetor.nxybank.mitavik.app;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.common.views.TitleBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import javax.security.cert.X509Certificate;

/**
 * Shows the card certificate: device id, validity period and owning bank. The data is read on a
 * worker thread behind a loading dialog.
 */
public class CardInfoActivity extends BaseActivity {
	private TitleBar titleBar;
	private TextView certSerialView, validityView,ownerOrgView;
	private TextView cosVersionView, appVersionView, interfaceVersionView;

    /**
     * Maps a four-character bank code to its name. It is static and refilled on every onCreate.
     */
    private static HashMap bankNames;

	// 运行加载对话框
	Dialog loadingDialog;

	// 使用hanlder进行线程之间通讯
	Handler handler = new CardInfoHandler(this);
	/**
	 * CardInfoLoader writes this from getDeviceId before it sends the handler message.
	 */
	String certNo  = "";

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("证书信息");
		titleBar.setOnTitleBarClickListener(new CardInfoTitleBarListener(this));
	}

	private void loadCertificate() {
		// 读取证书信息

		loadingDialog = DialogHelper.createLoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();

		new Thread(new CardInfoLoader(this)).start();

	}

	/**
	 * CardInfoHandler calls this with a non-null certificate.
	 */
	public void showCertificate(X509Certificate c) {
        String bankName = "";
        String commonName = c.getSubjectDN().getName();
        String organizationName = c.getIssuerDN().getName();
        String startDateStr = "";
        String endDateStr = "";

        // 从证书中提取开始时间
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // A missing date leaves its string empty, so the validity field then shows only the
        // separator.
        if (c.getNotBefore() != null)
            startDateStr = sdf1.format(c.getNotBefore());

        // 从证书中提取截至日期
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        if (c.getNotAfter() != null)
            endDateStr = sdf2.format(c.getNotAfter());

        // 证书序列号
        String serialNumberStr = c.getSerialNumber().toString(16);

        // 算法
        String Alg = c.getSigAlgName();

        // 所属机构：由证书编号中的银行编码查出
        if (certNo != null) {
            // Characters at index 5 to 8 of the device id form the bank code; e.g. "ABCDE1200XYZ"
            // gives "1200". A code missing from the table leaves bankName null.
            String bankCode = certNo.substring(5, 9);
            if (bankCode != null) {
                bankName = (String) bankNames.get(bankCode);
            }
        }

        Log.d("qgy", "subjectDn=" + commonName);
        Log.d("qgy", "IssuerDN=" + organizationName);
        Log.d("qgy", "startDate=" + startDateStr);
        Log.d("qgy", "endDate=" + endDateStr);
        Log.d("qgy", "serialNumber=" + serialNumberStr);
        Log.d("qgy", "Alg=" + Alg);

        // 显示数据

        certSerialView = (TextView) findViewById(ResourceIds.zhengshubianhao);
        // This field shows the device id, not the certificate serial number.
        certSerialView.setText(certNo);

        validityView = (TextView) findViewById(ResourceIds.youxiaoqi);
        validityView.setText(startDateStr + "\n" + "至" + "\n" + endDateStr);

        ownerOrgView = (TextView) findViewById(ResourceIds.suoshujigou);
        // 设置银行名称
        ownerOrgView.setText(bankName);

        cosVersionView = (TextView) findViewById(ResourceIds.cosbanben);
        appVersionView = (TextView) findViewById(ResourceIds.yingyongbanben);
        interfaceVersionView = (TextView) findViewById(ResourceIds.jiekoukubanben);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_micronetcard_info);
		
        // The table is filled before loadCertificate starts the worker whose result reads it.
        bankNames = new HashMap();
        bankNames.put("1200", "河北省农村信用社联合社 ");
        bankNames.put("1990", "内蒙古自治区农村信用社联合社");
        bankNames.put("2200", "辽宁省农村信用社联合社");
        bankNames.put("2400", "吉林省农村信用社联合社");
        bankNames.put("2600", "黑龙江省农村信用社联合社 ");
        bankNames.put("4900", "河南省农村信用社联合社");
        bankNames.put("5200", "湖北省农村信用合作联社");
        bankNames.put("5500", "湖南省农村信用合作联社");
        bankNames.put("6100", "广西壮族自治区农村信用社联合社");
        bankNames.put("6400", "海南省农村信用社联合社");
        bankNames.put("6500", "四川省农村信用社联合社");
        bankNames.put("7000", "贵州省农村信用社联合社");
        bankNames.put("7300", "云南省农村信用合作社联合社");
        bankNames.put("7900", "陕西省农村信用社联合社");
        bankNames.put("8200", "甘肃省农村信用社联合社");

		initTitleBar();

		loadCertificate();


	}

}
