/*
 * Shows the details of one game recharge record, using the extras set by the history item
 * listener. onCreate sets the layout, then the title bar, then fills each text view straight from
 * the intent. Along the way it formats the submit time and the paying account and turns the order
 * state code into a status label.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class GameRechargeInquiryDetailActivity extends BaseActivity
{
    private TitleBar titleBar;
    private TextView rechargeTimeView;
    private TextView rechargeNameView;
    private TextView gameAccountView;
    private TextView parValueView;
    private TextView tradeStatusView;
    private TextView gameQuantityView;
    private TextView payAmountView;
    private TextView paymentAccountView;
    /**
     * Set in initViews from getIntent and read there for every field.
     */
    private Intent intent = null;
    
    private void initTitleBar()
    {
        this.titleBar = ((TitleBar)findViewById(ResourceIds.title));
        this.titleBar.setLeftBarType(1);
        this.titleBar.setRightBarType(0);
        this.titleBar.setTitle("充值记录");
        this.titleBar.setOnTitleBarClickListener(new InquiryDetailErrorHandler(this));
    }
    
    private void initViews()
    {
        intent = getIntent();
        
        payAmountView = ((TextView)findViewById(ResourceIds.payAmountMoney));
        paymentAccountView = ((TextView)findViewById(ResourceIds.paymentAccount));
        rechargeNameView = ((TextView)findViewById(ResourceIds.rechargeName));
        gameQuantityView = ((TextView)findViewById(ResourceIds.gameQuannity));
        gameAccountView = ((TextView)findViewById(ResourceIds.gameAccount));
        parValueView = ((TextView)findViewById(ResourceIds.parValue));
        rechargeTimeView = ((TextView)findViewById(ResourceIds.rechargeTime));
        tradeStatusView = ((TextView)findViewById(ResourceIds.tradeStatus));
        
        // The pay amount and the unit value both show the "price" extra; tranAmt and limit are
        // passed in but not displayed by this screen.
        payAmountView.setText(intent.getStringExtra("price"));//支付金额
        rechargeNameView.setText(intent.getStringExtra("goodsName"));//充值名称
        // DateUtils reformats the raw submit time string before display.
        rechargeTimeView.setText(DateUtils.formatDate(intent.getStringExtra("orderSubmitTime")));//充值时间
        // The account is formatted only when present, so a missing extra leaves the view's
        // existing text.
        if(intent.getStringExtra("payAccount")!=null){
            paymentAccountView.setText(StringMasker.formatCardNumber(intent.getStringExtra("payAccount")));//支付账户
        }
        
        gameAccountView.setText(intent.getStringExtra("gameAccount"));//游戏账户
        parValueView.setText(intent.getStringExtra("price"));//单价
        gameQuantityView.setText(intent.getStringExtra("count"));//游戏数量
        
        // Status codes map to labels: 12 failed, 33 succeeded, 05 merchant success, 06 merchant
        // failure, 99 processing. Any other value, including a missing one, shows the abnormal
        // label.
        if("12".equals(intent.getStringExtra("orderState"))){//交易状态
            tradeStatusView.setText("交易失败");
        }else if("33".equals(intent.getStringExtra("orderState"))){
            tradeStatusView.setText("交易成功");
        }else if("05".equals(intent.getStringExtra("orderState"))){
            tradeStatusView.setText("商户成功");
        }else if("06".equals(intent.getStringExtra("orderState"))){
            tradeStatusView.setText("商户失败");
        }else if("99".equals(intent.getStringExtra("orderState"))){
            tradeStatusView.setText("处理中");
        }else{
            tradeStatusView.setText("异常");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before both init methods, since they look up views in it.
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_game_recharge_inquiry_detail);
        initTitleBar();
        initViews();
    }
}
