/*
 * Records the supplier picked on the main screen, refusing with a toast until a city has been
 * chosen. The code at position i goes to selectedPowerSupply, which SubmitClickListener later
 * splits. The name goes to cityCode, which ChargeQueryCallback later sends as powerSupplyName.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.callback.IndexListener;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class PowerSupplyItemClickListener implements IndexListener {

    final ElectricChargeMainActivity mainActivity;

    PowerSupplyItemClickListener(ElectricChargeMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onIndex(int i) {
        if (!mainActivity.citySpinner.getSelected()) {
            ToastUtils.showShortToast(mainActivity, "请先选择城市");
            return;
        } else {
            Logger.info("dev_b", "setOnSpinnerItemClickListener====");
            if (mainActivity.powerSupplyList != null) {
                Logger.info("dev_b", "powerSupplyCityCodeList=" + mainActivity.powerSupplyList.toString());
                // i must be a valid index; CityInfoCallback fills the two lists in parallel, so
                // the same i picks the matching code and name.
                mainActivity.selectedPowerSupply = mainActivity.powerSupplyList.get(i);
            }
            if (mainActivity.powerSupplyData != null) {
                Logger.info("dev_b", "powerSupplyName=" + mainActivity.powerSupplyData.toString());
                mainActivity.cityCode = mainActivity.powerSupplyData.get(i);
            }
        }
    }

}
