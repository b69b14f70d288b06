/*
 * Opens WelfareDonationDetailShowActivity for a tapped payee row. Four values are read from the
 * item map: rcvAcc, rcvName, bankName and rcvInfo. Each one goes into the Bundle and is also saved
 * under the same key in the CodeTables extras.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

import java.util.Map;

/**
 * 列表项点击事件监听。
 * 保存所选收款账户信息并打开详情页面
 */
class DonationRecordItemClickListener implements AdapterView.OnItemClickListener {

  /**
   * Its activity field supplies both the items list and the context used for navigation.
   */
  private final DonationQueryCallback recordHolder;

  /**
   * 构造方法。
   * @param recordHolder  事件监听器所在对象
   */
  DonationRecordItemClickListener(DonationQueryCallback recordHolder) {
    this.recordHolder = recordHolder;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Rows are offset by one from items: tapping position 3 reads items.get(2).
    Bundle bundle = new Bundle();
    //点击时将对应捐赠信息传递到下个页面
    bundle.putString("rcvAcc", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("rcvAcc"));
    CodeTables.putExtra("rcvAcc", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("rcvAcc"));
    bundle.putString("rcvName", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("rcvName"));
    CodeTables.putExtra("rcvName", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("rcvName"));
    bundle.putString("bankName", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("bankName"));
    CodeTables.putExtra("bankName", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("bankName"));
    bundle.putString("rcvInfo", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("rcvInfo"));
    CodeTables.putExtra("rcvInfo", (String) ((Map) recordHolder.activity.items.get((int) position - 1)).get("rcvInfo"));
    // 显示捐赠明细
    ActivityRouter.startActivityWithBundle(recordHolder.activity, WelfareDonationDetailShowActivity.class, bundle);
  }

}
