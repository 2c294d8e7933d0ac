/*
 * Runs the checkout screen for one order. It reads the extra price, order number and dealer from
 * the intent, asks protocol 663 for the payable types, and builds one clickable row per type. It
 * also starts a countdown of the time left to pay. Tapping pay sends protocol 670 for the chosen
 * type; when that returns error 0, toPay hands the payment to WinPay and the paying flag is set.
 * On the next resume the fragment queries the pay state, and state 1 opens the success screen.
 */
package zct.hsgd.component.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.pay.IPayResult;
import zct.hsgd.component.pay.WinPay;
import zct.hsgd.component.protocol.datamodle.PayTypesInfo;
import zct.hsgd.component.protocol.newdatamodle.WinPayState;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p6xx.WinProtocol663;
import zct.hsgd.component.protocol.p6xx.WinProtocol670;
import zct.hsgd.component.protocol.p6xx.model.M663Request;
import zct.hsgd.component.protocol.p6xx.model.M663Response;
import zct.hsgd.component.protocol.p6xx.model.M670Request;
import zct.hsgd.component.protocol.p6xx.model.M670Response;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.PayTypeLayout;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.model.PayRequestParam;
import zct.hsgd.winbase.model.WinPayResult;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsString;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class CheckoutFragment extends WinResBaseFragment {
    /**
     * Compared with both a type's pay status and its selected flag: on a status it keeps types
     * "61"/"66" in colour, on the selected flag it marks the type to preselect.
     */
    private static final String MISSELECTED = "1";

    private String mOrderNo;

    private String mDealerId;

    private TextView mFinalPriceTV;

    private TextView mTimeTV;

    private LinearLayout mPaytypesLL;

    private Button mPayBtn;

    /**
     * Amount handed to the success screen; taken from mExtraPrice or from the formatted text shown
     * in mFinalPriceTV.
     */
    private String mTotalPrice;

    /**
     * From extra "bundle_price"; when non-empty it overrides every type's original total and the
     * receivable row is hidden.
     */
    private String mExtraPrice;

    private List<PayTypesInfo> mPayTypes;

    /**
     * Currently selected type, shared by the click listener, updateOrderState, toPay and
     * handPaySuccess; null until setPayView selects a row.
     */
    private PayTypesInfo mPayTypesInfo;

    private CountDown mCountDown;

    /**
     * Holds the clicked row's view id as text; ids come from the pay type codes, so it matches
     * getPayType().
     */
    private String mCheckType;

    /**
     * Set once WinPay reports the payment was started; makes onResume poll the pay state.
     */
    private boolean mPayingState = false;

    private TextView mTotalPriceTv;

    /**
     * Set when pay is tapped so that leaving through back() returns RESULT_OK.
     */
    private boolean mIsRefresh = false;

    // 支付类型选择监听
    private View.OnClickListener mPayTypeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // setPayView sets each row id to Integer.parseInt(payType), so a type "62" gives id 62
            // and String.valueOf returns "62" again.
            mCheckType = String.valueOf(view.getId());
            for (int i = 0; i < mPaytypesLL.getChildCount(); i++) {
                View attr = mPaytypesLL.getChildAt(i);
                PayTypeLayout payLayout = (PayTypeLayout) attr;
                PayTypesInfo payTypesInfo = (PayTypesInfo) attr.getTag();
                if (payTypesInfo.getPayType().equals(mCheckType)) {
                    payLayout.setPayCheck(true);
                    mPayTypesInfo = payTypesInfo;
                } else {
                    payLayout.setPayCheck(false);
                    // Unchecked rows of types "61"/"66" whose status is not MISSELECTED get the
                    // gray icons again, as setPayView drew them.
                    if (TextUtils.equals(payTypesInfo.getPayType(), "61")
                            || TextUtils.equals(payTypesInfo.getPayType(), "66")) {
                        if (!TextUtils.equals(MISSELECTED, payTypesInfo.getPayStatus())) {
                            payLayout.setGray(R.drawable.component_ic_pay_qr_gary, R.drawable.comn_ic_uncheck_gray);
                        }
                    }
                }
            }
            /*
             * 有传入的额外价格时，恒显示传过来的价格
             */
            if (!TextUtils.isEmpty(mExtraPrice)) {
                // 应付
                mTotalPrice = mExtraPrice;
                mFinalPriceTV.setText(UtilsString.get2Double(mTotalPrice));
            } else {
                // 应付
                mFinalPriceTV.setText(UtilsString.get2Double(mPayTypesInfo.getOriginalTotal()));
                // 应收
                mTotalPriceTv.setText(getString(R.string.money) + UtilsString.get2Double(mPayTypesInfo.getOriginalTotal()));
                // Stores the formatted text, so the success screen shows the same string as the
                // price label.
                mTotalPrice = mFinalPriceTV.getText().toString();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        setContentView(R.layout.component_fragment_checkout);
        mFinalPriceTV = (TextView) findViewById(R.id.tv_price);
        mTimeTV = (TextView) findViewById(R.id.tv_time);
        mPaytypesLL = (LinearLayout) findViewById(R.id.ll_paytypes);
        mPayBtn = (Button) findViewById(R.id.btn_pay);
        mTotalPriceTv = (TextView) findViewById(R.id.tv_account_receivable);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // Without extras the order number, dealer and extra price stay null, and the 663 request
        // is sent with a null order number.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mExtraPrice = bundle.getString("bundle_price");
            mOrderNo = bundle.getString("bundle_orderno");
            mDealerId = bundle.getString("key_dealer");
        }
        mPayTypes = new ArrayList<>();
        // Must follow reading the extras, because the 663 request carries mOrderNo.
        getPayTypes();
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsRefresh = true;
                updateOrderState();
            }
        });//支付按钮方法
        if (!TextUtils.isEmpty(mExtraPrice)) {
            //如果有额外价格，恒显示应付，隐藏应收
            findViewById(R.id.layout_receivable).setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.getContainer().setBackgroundColor(Color.WHITE);
        mTitleBarView.setRightBtnVisiable(View.GONE);
        mTitleBarView.setBackDrawableLeftAsBlack();
        mTitleBarView.setTitle(getResources().getString(R.string.check_out));
        mTitleBarView.setTitleColor(ContextCompat.getColor(mActivity, R.color.C901));
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polls only after a launched payment: state 1 opens the success screen, state 2 toasts
        // the server's sub message or a default failure text, other states do nothing.
        if (mPayingState) {
            WinPay.getInstance().getPayState(mOrderNo, new IProtocolCallback<WinPayState>() {
                @Override
                public void onSuccessful(ResponseData<WinPayState> responseData) {
                    if (responseData != null) {
                        if (responseData.getData().getPayState() == 1) {
                            //支付成功
                            handPaySuccess();
                        } else if (responseData.getData().getPayState() == 2) {
                            if (!TextUtils.isEmpty(responseData.getSubMessage())) {
                                WinToast.show(WinBase.getApplicationContext(), responseData.getSubMessage());
                            } else {
                                WinToast.show(WinBase.getApplicationContext(), getString(R.string.order_pay_fail));
                            }
                        } else {
                            responseData.getData().getPayState();
                        }
                    }
                }

                @Override
                public void onFailure(ResponseData error) {
                    WinToast.show(WinBase.getApplicationContext(), error.getSubMessage());
                }

                @Override
                public void onDone() {
                    hideProgressDialog();
                }
            });
        }
    }

    @Override
    public boolean onActivityBackPressed() {
        back();
        return true;
    }

    /**
     * Asks before leaving; only the cancel action leaves, returning RESULT_OK if pay was tapped so
     * the caller can refresh.
     */
    private void back() {
        WinDialogParam winDialogParam = new WinDialogParam(21)
                .setMsgTxt(getString(R.string.order_if_pay_cancel))
                .setOkBtnTxt(getString(R.string.order_pay_go))
                .setCancelBtnTxt(getString(R.string.order_pay_cancle))
                .setOnCancel(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (mIsRefresh) {
                                    setResult(Activity.RESULT_OK);
                                }
                                NaviEngine.doJumpBack(mActivity);
                            }
                        });
        mActivity.createDialog(winDialogParam).show();
    }

    /**
     * Passes the paid amount and the chosen type's description to OrderPaySuccessFragment, then
     * jumps back from this activity.
     */
    protected void handPaySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_price", mTotalPrice);
        bundle.putString("bundle_paytype", mPayTypesInfo.getDesc());
        Intent intent1 = new Intent(mActivity, OrderPaySuccessFragment.class);
        intent1.putExtras(bundle);
        NaviEngine.doJumpForward(this.mActivity, intent1);
        NaviEngine.doJumpBack(this.mActivity);
    }

    // 设置支付方式
    private void setPayView(M663Response m663Response) {
        // With no types the pay button is hidden and no countdown or rows are created.
        if (m663Response.getPayTypesInfos() == null || UtilsCollections.isEmpty(m663Response.getPayTypesInfos())) {
            mPayBtn.setVisibility(View.GONE);
            return;
        } else {
            mPayBtn.setVisibility(View.VISIBLE);
        }
        // The countdown ticks every 1000 ms from the server's remaining milliseconds; zero or less
        // hides the remaining-time row.
        if (m663Response.getLeftPayMs() > 0) {
            mCountDown = new CountDown(m663Response.getLeftPayMs(), 1000);
            mCountDown.start();
        } else {
            findViewById(R.id.pay_time_left).setVisibility(View.GONE);
        }

        // Rows are built from mPayTypes, which this appends to, so each 663 response adds its
        // types to those already held.
        mPayTypes.addAll(m663Response.getPayTypesInfos());
        for (PayTypesInfo payTypesInfo : mPayTypes) {
            // 按支付类型设置图标
            PayTypeLayout layout = new PayTypeLayout(mActivity);
            String payType = payTypesInfo.getPayType();
            // Types not listed get no icon set; "61"/"66" are gray unless their status equals
            // MISSELECTED.
            switch (payType) {
                case "61":
                case "66":
                    if (TextUtils.equals(MISSELECTED, payTypesInfo.getPayStatus())) {
                        layout.setPayIcon(R.drawable.component_ic_pay_qr);
                    } else {
                        layout.setGray(R.drawable.component_ic_pay_qr_gary, R.drawable.comn_ic_uncheck_gray);
                    }
                    break;
                case "62":
                case "65":
                    layout.setPayIcon(R.drawable.component_ic_pay_alipay);
                    break;
                case "59":
                    layout.setPayIcon(R.drawable.component_ic_large_payment);
                    break;
                case "50":
                    layout.setPayIcon(R.drawable.component_ic_puse);
                    break;
            }

            layout.setTag(payTypesInfo);
            layout.setPayDesc(payTypesInfo.getDesc());
            // The id doubles as the type code for the click listener; a non-numeric type throws
            // NumberFormatException here.
            layout.setId(Integer.parseInt(payType));
            layout.setOnClickListener(mPayTypeOnClickListener);
            layout.setPayTip(payTypesInfo.getTips());
            mPaytypesLL.addView(layout);
            // A flagged type is clicked as it is added; if several are flagged, each click runs
            // and the last one stays selected.
            if (MISSELECTED.equals(payTypesInfo.getSelected())) {
                mPayTypesInfo = payTypesInfo;
                layout.performClick();
            }
        }
        // With no flagged type the first row is clicked, so a type is selected whenever rows
        // exist.
        if (mPayTypesInfo == null) {
            ((PayTypeLayout) mPaytypesLL.getChildAt(0)).performClick();
        }
    }

    // 修改订单状态
    private void updateOrderState() {
        // Sends 670 with the order, chosen type and customer id; if no user is logged in it only
        // logs. The callback is wrapped by getWRP and releases itself in M670ResultCallback.
        if (WinUserManagerHelper.getUserManager().getUserInfo() != null) {
            M670Request m6xx1Request = new M670Request();
            m6xx1Request.setOrderId(mOrderNo);
            m6xx1Request.setPayType(mPayTypesInfo.getPayType());
            showProgressDialog();

            m6xx1Request.setCustomerId(WinUserManagerHelper.getUserManager().getUserInfo().getId());
            WinProtocol670 m6xx1Protocol = new WinProtocol670(WinBase.getApplicationContext(), m6xx1Request);
            m6xx1Protocol.setCallback(getWRP(new M670ResultCallback()));
            m6xx1Protocol.sendRequest(true);
        } else {
            WinLog.el();   //未登录
        }
    }

    /**
     * A relative H5 URL loses its leading slash and gets the order appended, e.g. "/pay" with
     * order "A1" becomes "pay?orderNo=A1"; empty or other URLs pass unchanged.
     */
    private void toPay() {
        PayRequestParam.Builder builder = new PayRequestParam.Builder();
        String h5url = mPayTypesInfo.getH5Url();
        if (!TextUtils.isEmpty(h5url) && h5url.startsWith("/")) {
            h5url = h5url.substring(1) + "?orderNo=" + mOrderNo;
        }
        builder.orderNo(mOrderNo)
                .dealerId(mDealerId)
                .payUrl(h5url)
                .payType(mPayTypesInfo.getPayType());
        // Types "59" and "50" start without a progress dialog.
        if (!TextUtils.equals(mPayTypesInfo.getPayType(), "59") && !TextUtils.equals(mPayTypesInfo.getPayType(), "50")) {//59、50类型不显示等待进度条
            showProgressDialog();
        }
        WinPay.getInstance().handPay(mActivity, builder.create(),
                new IPayResult() {
                    @Override
                    public void payResult(WinPayResult result) {
                        hideProgressDialog();
                        // A successful result only sets mPayingState; the real outcome is checked
                        // in onResume.
                        if (result != null && result.isSuccess()) {
                            mPayingState = true;
                        } else {
                            WinToast.show(WinBase.getApplicationContext(),
                                    result != null ? result.getMsg() : getString(R.string.order_pay_fail));
                        }
                    }
                });
    }

    // 获取支付方式数据
    private void getPayTypes() {
        showProgressDialog();

        M663Request m663request = new M663Request();

        // Location is requested before its latitude and longitude strings are read into the
        // request.
        LocationHelper.getLocInfo();
        m663request.setLat(LocationHelper.getLatitudeStr());
        m663request.setLon(LocationHelper.getLongitudeStr());
        m663request.setOrderNo(mOrderNo);
        WinProtocol663 m663protocol = new WinProtocol663(WinBase.getApplicationContext(), m663request);
        m663protocol.setCallback(new M663ResultCallback());
        m663protocol.sendRequest(true);
    }

    // 获取支付方式的回调
    private class M663ResultCallback implements IOnResultCallback {
        @Override
        public void onProtocolResult(int requestId, final Response response, String token) {
            hideProgressDialog();
            // Error 0 parses the content into rows; any other code hides the pay button and toasts
            // the mapped error text.
            if (response.mError == 0) {//协议返回正确
                M663Response m663Response = new M663Response(response.mContent);
                setPayView(m663Response);
            } else {
                mPayBtn.setVisibility(View.GONE);
                WinToast.show(WinBase.getApplicationContext(), ErrorInfoConstants.getErrMsg(response.mError));
            }
        }
    }

    //处理支付倒计时的模块
    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTimeTV.setText(UtilsDate.getHHmmssNew(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            mTimeTV.setText("00:00:00");
            mPayBtn.setText(getString(R.string.orderpay_timeout));
            mPayBtn.setEnabled(false);
            mPayBtn.setBackgroundResource(R.drawable.component_shape_round_bg_gray);
            showDialog();
        }
    }

    /**
     * Timeout dialog whose OK returns RESULT_OK and leaves the screen.
     */
    private void showDialog() {

        WinDialogParam winDialogParam = new WinDialogParam(11)
                .setMsgTxt(getString(R.string.orderpay_timeout_msg))
                .setOnOK(
                        new Runnable() {
                            @Override
                            public void run() {
                                setResult(Activity.RESULT_OK);
                                NaviEngine.doJumpBack(mActivity);
                            }
                        });
        createDialog(winDialogParam).show();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so onFinish cannot touch views after the fragment is destroyed.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    class M670ResultCallback implements IOnResultCallback {

        public M670ResultCallback() {
        }

        @Override
        public void onProtocolResult(int requestId, final Response response, String token) {
            // Drops the strong reference kept by getWRP in updateOrderState.
            CheckoutFragment.this.removeStrongReference(this);
            new ForeTask() {

                @Override
                public void onFore() {
                    hideProgressDialog();
                    if (response.mError == 0) {//协议返回正确
                        M670Response m670Response = new M670Response();
                        try {
                            // A parse failure is only logged; toPay still runs and the response
                            // fields keep their defaults.
                            Json.from(response.mContent, m670Response);
                        } catch (Exception e) {
                            WinLog.e(e.getMessage());
                        }
                        toPay();
                        // The promotion amount is stored as a positive value, e.g. "-5.0" becomes
                        // 5.0; a missing one counts as 0.
                        double price = TextUtils.isEmpty(m670Response.protomotionAmount) ? 0 : Math.abs(Double.parseDouble(m670Response.protomotionAmount));
                        if (mPayTypes != null) {
                            for (PayTypesInfo payTypesInfo : mPayTypes) {
                                // Every stored type gets the same promotion and other totals from
                                // this one response.
                                payTypesInfo.setPromotionTotal(price + "");
                                payTypesInfo.setOtherTotal(m670Response.otherTotal);
                            }
                        }
                    } else {
                        WinToast.show(WinBase.getApplicationContext(), ErrorInfoConstants.getErrMsg(response.mError));
                    }
                }
            }.start();

        }
    }

}
