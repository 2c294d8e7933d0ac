/*
 * Shows the payment-success screen once an order is paid. When the fragment initialises, it fills
 * the amount and payment-method labels from the launching intent's extras. The title bar hides its
 * back button and offers a finish button that leaves the screen, and the single button on the page
 * first opens the orders screen and then leaves this one.
 */
package zct.hsgd.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsString;

public class OrderPaySuccessFragment extends WinResBaseFragment implements View.OnClickListener {
    private Button mOrderLookOnly;
    private TextView mTvOrderMoney;
    private TextView mTvPayMethod;

    /**
     * The views must be looked up here, before initFragment runs, because initFragment writes
     * straight into the two labels.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        setContentView(R.layout.component_frgt_pay_success);
        mTvOrderMoney = (TextView) this.findViewById(R.id.tv_order_money);
        mTvPayMethod = (TextView) this.findViewById(R.id.tv_pay_method);
        mOrderLookOnly = (Button) this.findViewById(R.id.btn_order_look_only);
        mOrderLookOnly.setOnClickListener(this);

        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        Intent intent = getIntent();
        // With no extras both labels keep their layout defaults. When extras exist but a key is
        // absent, getString yields null for that label.
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            String payMethod = bundle.getString("bundle_paytype"); // get payway
            String payPrice = bundle.getString("bundle_price"); // get price

            mTvPayMethod.setText(payMethod);
            // The raw price string is passed through UtilsString.get2Double and only its result is
            // shown, so formatting rules live in that helper.
            mTvOrderMoney.setText(UtilsString.get2Double(payPrice));
        }
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getString(R.string.order_pay_success));
        // The back button is hidden, so leaving relies on the right-hand finish button or the
        // in-page button.
        mTitleBarView.setBackBtnVisiable(View.INVISIBLE);
        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        mTitleBarView.initRightTitleBar(R.string.finish);
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_order_look_only) {
            // Navigation to the orders screen by tree code is issued before this screen is popped,
            // so the user lands on the orders screen rather than on whatever preceded payment.
            NaviTreecodeJump.jumpByTreecode(mActivity, "orders_mp");
            NaviEngine.doJumpBack(mActivity);
        }
    }
}
