/*
 * Lets the user pick or type a whole-number deposit amount, then sends a create-deposit-order
 * request for the gateway id passed in with the launching intent. On success it opens the checkout
 * screen with the returned order number. onCreate parses the "extra_param" JSON once to get gwId,
 * which both the title bar's payment-record link and the submit request reuse. Choosing a radio
 * option copies its label into the amount field. Submitting checks that field, shows a progress
 * dialog the user cannot cancel and disables the button until the callback's onDone restores it.
 */
package zct.hsgd.wincrm.frame.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.activity.DepositCheckoutFragment;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.zctpack.CreateDepositOrder;
import zct.hsgd.component.widget.NewRadioGroup;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;

public class MyDepositFragment extends WinResBaseFragment {

    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.rg_money)
    NewRadioGroup mRgMoney;
    @BindView(R.id.btn_submit)
    View mSubmitBtn;

    /**
     * Parsed launch payload; stays null when "extra_param" is not valid JSON.
     */
    protected JSONObject mJSONObject;
    /**
     * Gateway id from the launch payload; if the JSON is malformed or has no "gwId", the exception
     * is caught and this stays null, so the record link ends in "null" and the request carries a
     * null id.
     */
    private String mGwId;

    //定义支付记录地址
    private static final String PAYMENT_RECORD = "common_vue/#/paymentRecord?gwId=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String paramJson = getIntent().getStringExtra("extra_param");
        try {
            mJSONObject = new JSONObject(paramJson);
            mGwId = mJSONObject.getString("gwId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.pack_frgt_my_deposit);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getString(R.string.crm_pay_deposit));

        mTitleBarView.initRightTitleBar();
        mTitleBarView.setInitedRightTitleViewText(getString(R.string.crm_payment_recorder));
        mTitleBarView.setInitedRightTitleViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the record URL from the gateway id, e.g. gwId "42" gives
                // "common_vue/#/paymentRecord?gwId=42".
                WinJSBridgeHelper.toUrl(mActivity, PAYMENT_RECORD + mGwId, "");
            }
        });

    }

    @Override
    protected void initFragment() {
        super.initFragment();
        //选择金额
        mRgMoney.lsetOnCheckedChangeListener(new NewRadioGroup.IOnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NewRadioGroup group, int checkedId) {

                // findViewById returns null when no child has this id, so that case leaves the
                // amount field untouched.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (null == radioButton)
                    return;
                // Strips the 元 unit from the label so the field holds only the number, e.g. "100元"
                // becomes "100", which must still pass the submit check.
                String text = radioButton.getText().toString().replace("元", "");
                mEtMoney.setText(text);

            }
        });

    }

    @OnClick(R.id.btn_submit)
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_submit:
                String s = mEtMoney.getText().toString().trim();
                //字符串为空不允许请求
                if (TextUtils.isEmpty(s)) return;
                //判断（int转换）小于1不允许请求
                int i;
                try {
                    // Only whole numbers in int range pass; "10.5", "abc" or anything above
                    // 2147483647 throws and shows the limit toast instead of sending.
                    i = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    WinToast.show(R.string.crm_pay_deposit_limit);
                    return;
                }
                // Zero and negative amounts such as "0" or "-5" parse fine but are rejected here.
                if (i < 1) {
                    WinToast.show(R.string.crm_pay_deposit_limit);
                    return;
                }

                CreateDepositOrder.RequestPara requestPara = new CreateDepositOrder.RequestPara();
                requestPara.gwId = mGwId;
                // The trimmed text is sent, not the parsed int, so "007" goes out as "007" rather
                // than "7".
                requestPara.totalMoney = s;
                CreateDepositOrder createDepositOrder = new CreateDepositOrder(requestPara);
                IProtocolCallback<JsonObject> iProtocolCallback = new IProtocolCallback<JsonObject>() {
                    @Override
                    public void onSuccessful(ResponseData<JsonObject> data) {
                        if (data != null && null != data.getData()) {
                            JsonObject jsonObject = data.getData();
                            String orderNo = jsonObject.get("orderNo").getAsString();
                            //跳转页面
                            if (!TextUtils.isEmpty(orderNo)) {
                                // The checkout screen receives the order number under the
                                // "bundle_orderno" extra.
                                Intent intent = new Intent(mActivity, DepositCheckoutFragment.class);
                                intent.putExtra("bundle_orderno", orderNo);
                                NaviEngine.doJumpForward(mActivity, intent);
                                NaviEngine.doJumpBack(mActivity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ResponseData data) {
                        //请求错误
                        WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
                    }

                    @Override
                    public void onDone() {
                        // Undoes the setup made before sendRequest: drops the strong reference to
                        // this callback, closes the dialog and makes the submit button clickable
                        // again.
                        removeStrongReference(this);
                        hideProgressDialog();
                        mSubmitBtn.setClickable(true);
                    }
                };
                createDepositOrder.setCallback(getWRP(iProtocolCallback));
                WinProgressDialogBaseActivity.ProgressDialogParam param = new WinProgressDialogBaseActivity.ProgressDialogParam();
                // The dialog ignores back presses and outside touches, so the user waits for the
                // request to finish.
                param.setCancelAble(false);
                param.setCancelAbleOnTouchOutside(false);
                showProgressDialog(param);

                // Disabling the button before sending blocks repeated taps from creating duplicate
                // orders while one request is in flight; onDone re-enables it.
                mSubmitBtn.setClickable(false);
                createDepositOrder.sendRequest();
                break;
        }
    }

}
