/*
 * Routes a payment request to one of three paths by its pay type. The large-payment type queries
 * the payer's status and opens a matching web page, and the purse type opens the pay-confirm page
 * directly. Every other type asks the server for direct-pay data and hands it to WinPayMax.toPay,
 * with failures reaching the caller's IPayResult as code "-1". getPayState separately queries an
 * order's direct-pay state through the caller's own callback. The class is a singleton reached
 * through getInstance.
 */
package zct.hsgd.component.pay;

import android.app.Activity;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.paymax.WinPayMax;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.protocol.newdatamodle.DirectPayModel;
import zct.hsgd.component.protocol.newdatamodle.WinPayState;
import zct.hsgd.component.protocol.newprotocol.FindPayPerStatus;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.pay.GetDirectPayState;
import zct.hsgd.component.protocol.pay.ToDirectPay;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.model.PayRequestParam;
import zct.hsgd.winbase.model.WinPayResult;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Description:支付管理类
 */
public class WinPay {

    private WinPay() {

    }

    /**
     * Created eagerly, so getInstance's null check normally finds it set and returns it without
     * locking.
     */
    private static WinPay mWxPay = new WinPay();
    public static final String PAY_YI_BAO_WECHAT_SDK = "66"; //WechatSDK               微信SDK支付

    public static final String PAY_YI_BAO_ALIPAY_SDK = "65"; // AlipaySDK                支付宝SDK支付
    public static final String PAY_PURSE = "50";//钱包支付
    public static final String PAY_LARGE_PAYMENT = "59";//打款账号支付
    public static final String PAY_WECHAT_SDK = "61"; //WechatSDK               微信SDK支付
    public static final String PAY_ALIPAY_SDK = "62"; // AlipaySDK                支付宝SDK支付

    public static WinPay getInstance() {
        if (mWxPay == null) {
            synchronized (WinPay.class) {
                if (mWxPay == null) {
                    mWxPay = new WinPay();
                }
            }
        }
        return mWxPay;
    }

    /**
     * The type checks run in order and each special path returns early. iPayResult is used only on
     * the direct-pay path, so large-payment and purse payments never report back through it.
     */
    public void handPay(final Activity activity, final PayRequestParam requestParam, final IPayResult iPayResult) {
        if (TextUtils.equals(requestParam.getPayType(), PAY_LARGE_PAYMENT)) {
            ToLargePayment(activity, requestParam);
            return;
        }
        if (TextUtils.equals(requestParam.getPayType(), PAY_PURSE)) {
            WinJSBridgeHelper.jumpPayConfrim(activity, requestParam.getPayUrl(), requestParam.getDealerId(),
                    requestParam.getOrderNo(),
                    -1, 1);
            return;
        }
        // Any other pay type, including unrecognized ones, is sent as a direct-pay request
        // carrying only the order number and the type.
        ToDirectPay.RequestPara directPayRequestParam = new ToDirectPay.RequestPara();
        directPayRequestParam.orderNo = requestParam.getOrderNo();
        directPayRequestParam.payType = requestParam.getPayType();
        ToDirectPay toDirectPay = new ToDirectPay(directPayRequestParam);
        toDirectPay.setCallback(new PayCallback(activity, requestParam, iPayResult));
        toDirectPay.sendRequest();
    }

    /**
     * Passes the direct-pay response on to the payment adapter: valid data goes to WinPayMax.toPay
     * with the original activity and parameters, while an empty response or a server failure
     * becomes a failed WinPayResult.
     */
    private static class PayCallback implements IProtocolCallback<DirectPayModel> {

        private IPayResult mPayResult;
        private PayRequestParam mParam;
        private Activity mActivity;

        public PayCallback(Activity activity, PayRequestParam requestParam, IPayResult iPayResult) {
            this.mActivity = activity;
            this.mParam = requestParam;
            this.mPayResult = iPayResult;
        }

        @Override
        public void onSuccessful(ResponseData<DirectPayModel> data) {
            // A success without a body is still treated as a failure and uses the generic
            // pay-failed text.
            if (data == null || data.getData() == null) {
                handPayResult(mPayResult, WinBase.getApplicationContext().getString(R.string.pay_fail_text));
                return;
            }
            DirectPayModel directPayModel = data.getData();
            WinPayMax.toPay(mActivity, mParam, directPayModel, mPayResult);
        }

        @Override
        public void onFailure(ResponseData data) {
            handPayResult(mPayResult, data.getSubMessage());

        }

        @Override
        public void onDone() {

        }

        private void handPayResult(IPayResult iPayResult, String reslt) {
            // A null listener drops the failure; otherwise the listener gets code "-1" with the
            // given message.
            if (iPayResult != null) {
                WinPayResult payResult = new WinPayResult();
                payResult.setCode("-1");
                payResult.setMsg(reslt);
                iPayResult.payResult(payResult);
            }
        }

    }


    private void ToLargePayment(final Activity activity, final PayRequestParam requestParam) {
        IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
        // The status query carries the current user's id and "orgId" value plus the dealer and
        // order from the request; the progress dialog is shown only when the activity is a
        // WinStatBaseActivity.
        FindPayPerStatus findPayPerStatus = new FindPayPerStatus(userInfo.getId(), requestParam.getDealerId(), userInfo.getString("orgId"), requestParam.getOrderNo());
        if (activity instanceof WinStatBaseActivity) {
            ((WinStatBaseActivity) activity).showProgressDialog();
        }
        findPayPerStatus.setCallback(new IProtocolCallback<Integer>() {
            @Override
            public void onSuccessful(ResponseData<Integer> data) {
                // Status 1 opens the charge-order page and status 2 the charge-bank-info page; a
                // null or any other status does nothing.
                if (data.getData() == null) {
                    return;
                }
                int status = data.getData();
                switch (status) {
                    case 1:
                        WinJSBridgeHelper.jumpPayConfrim(activity, "dealer_purchase/#/chargeOrder", requestParam.getDealerId(), requestParam.getOrderNo(), -1, 1);
                        break;
                    case 2:
                        WinJSBridgeHelper.jumpPayConfrim(activity, "dealer_purchase/#/chargeBankInfo", requestParam.getDealerId(), requestParam.getOrderNo(), -1, 1);
                        break;
                }


            }

            @Override
            public void onFailure(ResponseData data) {
                WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
            }

            @Override
            public void onDone() {
                // Repeats the earlier instanceof check so that the dialog is hidden after both
                // success and failure.
                if (activity instanceof WinStatBaseActivity) {
                    ((WinStatBaseActivity) activity).hideProgressDialog();
                }
            }
        });
        findPayPerStatus.sendRequest();
    }

    /**
     * 查询主动支付订单状态
     */
    public void getPayState(String orderNo, IProtocolCallback<WinPayState> iProtocolCallback) {
        // The callback is passed through unchanged, so the caller handles success, failure and
        // completion itself.
        GetDirectPayState.RequestPara requestPara = new GetDirectPayState.RequestPara();
        requestPara.orderNo = orderNo;
        GetDirectPayState getDirectPayState = new GetDirectPayState(requestPara);
        getDirectPayState.setCallback(iProtocolCallback);
        getDirectPayState.sendRequest();
    }
}
