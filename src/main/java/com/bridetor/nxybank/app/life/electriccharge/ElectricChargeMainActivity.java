package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.widget.EditText;

import com.common.base.BaseActivity;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 电费缴费首页: city, power supply bureau and the customer's electricity number.
 */
public class ElectricChargeMainActivity extends BaseActivity {
	private TitleBar titleBar;
	private ButtonView nextButton;
	SpinnerView citySpinner;
	SpinnerView powerSupplySpinner;
	EditText electricNumberEdit;

	/** City names shown in citySpinner, parallel to the IdRes.cityCode array. */
	List<String> cityList = new ArrayList<String>();
	/** Supplier codes ("cityNo|…|supplierNo") and names of the chosen city, filled by CityInfoCallback. */
	List<String> powerSupplyList = new ArrayList<String>();
	List<String> powerSupplyData = new ArrayList<String>();

	String selectedCity;
	String selectedPowerSupply;
	/** The picked supplier's display name (see PowerSupplyItemClickListener). */
	String cityCode;
	/** msgDesc, msgValue and payAmount of the last query (see ChargeQueryCallback). */
	String powerSupplyCode;
	String cityNo;
	String powerSupplyNo;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(4);
		titleBar.setTitle("电费");
		titleBar.setOnTitleBarClickListener(new ElectricChargeMainBarListener(this));
	}

	private void initViews() {
		citySpinner = (SpinnerView) findViewById(ResourceIds.city);
		powerSupplySpinner = (SpinnerView) findViewById(ResourceIds.power_supply_componey);
		electricNumberEdit = (EditText) findViewById(ResourceIds.user_electric_number);

		cityList.addAll(Arrays.asList(getResources().getStringArray(IdRes.cityName)));
		citySpinner.setHint("请选择城市");
		citySpinner.setData(cityList);
		citySpinner.setOnSpinnerItemClickListener(new CityPickListener(this));

		// The spinner keeps this list object, so the suppliers CityInfoCallback puts in it are the
		// rows it offers.
		powerSupplySpinner.setHint("请选择供电局");
		powerSupplySpinner.setData(powerSupplyData);
		powerSupplySpinner.setOnSpinnerItemClickListener(new PowerSupplyItemClickListener(this));

		nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
		nextButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_main);
		initTitleBar();
		initViews();
	}
}
