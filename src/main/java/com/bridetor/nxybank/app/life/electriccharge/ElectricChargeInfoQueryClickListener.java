/*
 * Runs the info screen's submit when the query button is tapped; all query work lives in that
 * activity method.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.view.View;

/**
 * 查询按钮点击监听器
 */
class ElectricChargeInfoQueryClickListener implements View.OnClickListener {
    final ElectricChargeInfoActivity activity;

    ElectricChargeInfoQueryClickListener(ElectricChargeInfoActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onClick(View view) {
		activity.submit();
    }
}
