/*
 * Watches the phone number field and acts only when its length reaches or passes 11. An
 * 11-character number that fails validateInput, or any longer input, hides all three denomination
 * groups and clears the price and carrier texts. An 11-character number that passes starts the
 * carrier lookup, whose reply PhoneQueryResponseHandler handles. Shorter input changes nothing.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.R;

/**
 * 手机号码输入变化监听。
 * <p><b>业务逻辑：</b></p>
 * <ol>
 *   <li>输入满11位时执行手机号码校验，校验不通过则隐藏所有面额选择区域</li>
 *   <li>输入超过11位时提示"请输入11位的手机号码"并隐藏所有面额选择区域</li>
 *   <li>输入恰好11位（已通过校验）时，向后端 iosQueryCompanyName.do 接口
 *       查询手机号归属运营商</li>
 * </ol>
 */
class PhoneNumberWatcher implements TextWatcher {
    final NationPhoneRechargeMainActivity activity;
    /**
     * The field whose text length and content drive each branch; it is also the field that gets
     * validated.
     */
    private final AutoCompleteTextView phoneInput;

    PhoneNumberWatcher(final NationPhoneRechargeMainActivity nationPhoneRechargeMainActivity, final AutoCompleteTextView phoneInput) {
        this.activity = nationPhoneRechargeMainActivity;
        this.phoneInput = phoneInput;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // The layouts and notice text are looked up on every change and stored on the activity.
        // PhoneQueryResponseHandler later writes into noticeText, so the carrier lookup relies on
        // this lookup having run first.
        this.activity.group1Layout = (LinearLayout) this.activity.findViewById(R.id.ll_1);
        this.activity.group2Layout = (LinearLayout) this.activity.findViewById(R.id.ll_11);
        this.activity.group3Layout = (LinearLayout) this.activity.findViewById(R.id.ll_111);
        this.activity.noticeText = (TextView) this.activity.findViewById(R.id.tv_yys);
        // Short-circuit evaluation means validateInput runs only when the length is exactly 11. As
        // a result, the third branch below is reached with length 11 only when this validation
        // passed.
        if (this.phoneInput.getText().length() == 11 && !InputValidator.validateInput(this.activity, this.phoneInput, 0)) {
            if (this.activity.couponHintText.getText().toString() != null) {
                this.activity.group1Layout.setVisibility(View.GONE);
                this.activity.group2Layout.setVisibility(View.GONE);
                this.activity.group3Layout.setVisibility(View.GONE);
                this.activity.couponHintText.setText("");
                this.activity.noticeText.setText("");
            }
        }
        else if (this.phoneInput.getText().length() > 11) {
            ToastUtils.showShortToast(this.activity, "请输入11位的手机号码");
            if (this.activity.couponHintText.getText().toString() != null) {
                this.activity.group1Layout.setVisibility(View.GONE);
                this.activity.group2Layout.setVisibility(View.GONE);
                this.activity.group3Layout.setVisibility(View.GONE);
                this.activity.couponHintText.setText("");
                this.activity.noticeText.setText("");
            }
        }
        else if (this.phoneInput.getText().length() == 11) {
            final List<NameValuePair> list = new ArrayList<NameValuePair>();
            list.add(new BasicNameValuePair("phone", this.phoneInput.getText().toString()));
            final HttpRequestManager httpRequestManager = new HttpRequestManager();
            httpRequestManager.send(this.activity, "iosQueryCompanyName.do", list);
            httpRequestManager.setResponseCallback(new PhoneQueryResponseHandler(this));
        }
    }

    /**
     * The before-change and on-change callbacks are unused; all the work happens after the text is
     * updated.
     */
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
