/*
 * Shows a full-screen popup with a custom numeric keypad that collects a six-character entry and
 * checks it with the server, either as a payment password or as an SMS code depending on the mode
 * set by setOperateType. Keypad taps edit the PwdEditText, and its change listener fires the
 * matching verify request once the text reaches six characters. The result goes to the
 * IVerifyPrePay callback, and the popup is dismissed on success. setVerifyPrePay must be called
 * before an entry is completed, because both verify callbacks invoke that listener directly.
 */
package zct.hsgd.component.pay;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.R2;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.zctpack.mall.Create;
import zct.hsgd.component.protocol.zctpack.mall.VerifyCombinePrepayPwd;
import zct.hsgd.component.protocol.zctpack.mall.VerifyCombinePrepaySmsCode;
import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.component.widget.pop.SimpleBasePopupWindow;
import zct.hsgd.component.widget.richtexteditor.PwdEditText;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsNumber;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Description: 键盘弹窗
 */
public class PopKeyboard extends SimpleBasePopupWindow {

    /**
     * Mode values compared against mOperateType; because the field defaults to 0, a new popup
     * starts in SMS-code mode.
     */
    public static final int TYPE_SMS_CODE = 0;
    private static final int TYPE_PWD = 1;

    /**
     * Current mode; it decides which verify request a full entry triggers and what the operate
     * button does.
     */
    private int mOperateType = 0;
    private WinStatBaseActivity mStatBaseActivity;
    private String mPhone;
    private DealerListAdapter dealerListAdapter;
    private IVerifyPrePay mVerifyPrePay;
    private RecyclerView mRecyclerView;
    /**
     * Keypad labels in grid order: "1" to "9" at positions 0 to 8, "0" at 9 and the delete key's
     * entry at 10; the child-click handler indexes this list by adapter position.
     */
    private List<String> mItems;
    @BindView(R2.id.pay_title)
    TextView mPayTitle;
    @BindView(R2.id.pwd_edit_text)
    PwdEditText mPwdEditText;
    @BindView(R2.id.prePayAmount)
    TextView mPrePayAmount;
    /**
     * Shared operate button: it reads as forget-password in password mode and as send-code or
     * countdown in SMS mode.
     */
    @BindView(R2.id.operate)
    TextView mForgetPwd;

    private Context mContext;
    /**
     * Running SMS resend countdown, or null; it is cancelled when switching to password mode.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Relative web route passed to WinJSBridgeHelper.toUrl when the user resets a forgotten
     * password.
     */
    private static final String URL_FORGET_PWD = "partner_precharge/#/setChargePassword?operationType=pwdreset";

    public PopKeyboard(Activity activity, String phone) {
        mActivity = activity;
        mStatBaseActivity = (WinStatBaseActivity) activity;
        mPhone = phone;
        // mContext and mItems must exist before setPopContentView, which inflates with the context
        // and fills the list; the ButterKnife bind comes after it so the bound views come from the
        // inflated content.
        mContext = WinBase.getApplicationContext();
        mItems = new ArrayList<>();
        setPopContentView(R.layout.wgt_pop_key_board);
        ButterKnife.bind(this, getContentView());
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPwdEditText.setOnTextChangeListeven(new PwdEditText.OnTextChangeListeven() {
            @Override
            public void onTextChange(String s) {
                // Shorter input is ignored; at six or more characters the entry is sent for
                // checking in the current mode, e.g. typing the sixth digit in password mode calls
                // verifyCombinePrepayPwd.
                if (s.length() < 6) {
                    return;
                }
                if (mOperateType == TYPE_PWD) {
                    verifyCombinePrepayPwd(s);
                } else if (mOperateType == TYPE_SMS_CODE) {
                    verifyCombinePrepaySmsCode(s);
                }
            }
        });
    }

    public void setVerifyPrePay(IVerifyPrePay iVerifyPrePay) {
        mVerifyPrePay = iVerifyPrePay;
    }

    /**
     * Close only dismisses. In password mode the operate button dismisses first and then opens the
     * reset page; in SMS mode it requests a new code for the phone given at construction.
     */
    @OnClick({R2.id.iv_close, R2.id.operate})
    protected void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.operate) {
            if (mOperateType == TYPE_PWD) {
                dismiss();
                WinJSBridgeHelper.toUrl(mActivity, URL_FORGET_PWD, null);
            } else if (mOperateType == TYPE_SMS_CODE) {
                getSmsCode(mPhone);
            }
        }

    }

    /**
     * Requests an SMS code for the given number with operation type "combinePre". The progress
     * dialog is hidden in onDone whatever the outcome, and only success starts the countdown on
     * the operate button, so a failed send leaves the button enabled for a retry.
     */
    public void getSmsCode(String mPhone) {
        Create.RequestPara requestPara = new Create.RequestPara();
        requestPara.mobile = mPhone;
        requestPara.operationType = "combinePre";
        Create create = new Create(requestPara);
        mStatBaseActivity.showProgressDialog();
        create.setCallback(new IProtocolCallback<String>() {

            @Override
            public void onSuccessful(ResponseData<String> data) {
                startCountDownTimer(mForgetPwd);
            }

            @Override
            public void onFailure(ResponseData data) {
                WinToast.show(mContext, data.getSubMessage());
            }

            @Override
            public void onDone() {
                mStatBaseActivity.hideProgressDialog();
            }
        });
        create.sendRequest();
    }

    /**
     * 短信验证码校验
     *
     * @param smsCode 短信验证码
     */
    public void verifyCombinePrepaySmsCode(String smsCode) {
        // Sends the entered code for checking. On success the popup is dismissed before true is
        // reported; on failure false is reported, the server's sub-message is toasted and the
        // popup stays open so the entry can be corrected.
        mStatBaseActivity.showProgressDialog();
        VerifyCombinePrepaySmsCode.RequestPara requestPara = new VerifyCombinePrepaySmsCode.RequestPara();
        requestPara.smsCode = smsCode;
        VerifyCombinePrepaySmsCode verifyCombinePrepaySmsCode = new VerifyCombinePrepaySmsCode(requestPara);
        verifyCombinePrepaySmsCode.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> data) {
                dismiss();
                mVerifyPrePay.verifyPrePay(true);
            }

            @Override
            public void onFailure(ResponseData data) {
                mVerifyPrePay.verifyPrePay(false);
                WinToast.show(mContext, data.getSubMessage());
            }

            @Override
            public void onDone() {
                mStatBaseActivity.hideProgressDialog();
            }
        });
        verifyCombinePrepaySmsCode.sendRequest();
    }

    /**
     * 支付密码校验
     *
     * @param s 支付密码
     */
    public void verifyCombinePrepayPwd(String s) {
        // Same flow as the SMS check but with the password: success dismisses and reports true,
        // failure reports false and shows a toast.
        mStatBaseActivity.showProgressDialog();
        VerifyCombinePrepayPwd.RequestPara requestPara = new VerifyCombinePrepayPwd.RequestPara();
        requestPara.password = s;
        VerifyCombinePrepayPwd verifyCombinePrepayPwd = new VerifyCombinePrepayPwd(requestPara);
        verifyCombinePrepayPwd.setCallback(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> data) {
                dismiss();
                mVerifyPrePay.verifyPrePay(true);
            }

            @Override
            public void onFailure(ResponseData data) {
                mVerifyPrePay.verifyPrePay(false);
                WinToast.show(mContext, data.getSubMessage());
            }

            @Override
            public void onDone() {
                mStatBaseActivity.hideProgressDialog();
            }
        });
        verifyCombinePrepayPwd.sendRequest();
    }


    /**
     * 校验类型
     *
     * @param type 校验类型
     */
    public void setOperateType(int type, String amount) {
        // Switching mode clears any partial entry, so digits typed in one mode are not verified in
        // the other; a null or empty amount keeps the amount already shown.
        mOperateType = type;
        mPwdEditText.setText("");
        if (!TextUtils.isEmpty(amount)) {
            mPrePayAmount.setText(UtilsNumber.getEnglishString(amount));
        }
        if (mOperateType == TYPE_PWD) {
            // Leaving SMS mode stops any running countdown and restores the button, so an earlier
            // countdown cannot keep overwriting the forget-password label.
            UtilsClose.cancel(mCountDownTimer);
            mCountDownTimer = null;
            mForgetPwd.setEnabled(true);
            mForgetPwd.setText(mContext.getString(R.string.forget_pwd_btv_reset));
            mPayTitle.setText(mContext.getString(R.string.com_input_pay_pwd));
            mForgetPwd.setTextColor(ContextCompat.getColor(mContext, R.color.C901));
        } else if (mOperateType == TYPE_SMS_CODE) {
            // SMS mode only relabels the views. It leaves a running countdown and the button's
            // enabled state as they are, and no code is sent until the operate button is pressed.
            mForgetPwd.setText(mContext.getString(R.string.send_verification_code));
            mPayTitle.setText(mContext.getString(R.string.com_input_pay_sms_code));
        }
    }

    private void setPopContentView(int layoutResID) {
        View contentView = View.inflate(mContext, layoutResID, null);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.brand_list_view);
        // i from 1 to 9 gives "1" to "9", then "0" and the delete key's entry are added, eleven
        // items in all.
        for (int i = 1; i < 10; i++) {
            mItems.add(i + "");
        }
        mItems.add("0");
        mItems.add("11");
        dealerListAdapter = new DealerListAdapter(R.layout.wgt_item_pop_key_board, mItems);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three columns, digits 1 to 9 fill three rows; "0" at position 9 then takes
                // two spans and the delete key at position 10 takes the last one.
                if (position == 9) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpanDp(8)
                .setVerticalSpanDp(8)
                .setShowFirstLastLine(true)
                .setColorResource(R.color.C404)
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(dealerListAdapter);
        dealerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Digit keys append their label. The delete key (fl_del, bound only at position
                // 10) drops the last character and does nothing on empty text, e.g. "123" becomes
                // "12". Each setText passes through the change listener, so appending the sixth
                // digit triggers verification.
                String s = mItems.get(position);
                String text = mPwdEditText.getText().toString();
                if (view.getId() == R.id.fl_del) {
                    if (text != null && text.length() > 0) {
                        mPwdEditText.setText(text.substring(0, text.length() - 1));
                    }
                } else {
                    mPwdEditText.setText(text + s);
                }
            }
        });
        setContentView(contentView);
    }

    /**
     * 启动倒计时
     */
    public void startCountDownTimer(final TextView textView) {
        // Disables the button for 60 seconds and updates it once a second; e.g. 45300 ms remaining
        // shows the count-down text followed by "(45s)", because integer division drops the
        // fraction. onFinish restores the get-code label and re-enables the button.
        textView.setEnabled(false);
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(mContext.getString(R.string.count_down) + "(" + millisUntilFinished / 1000 + "s" + ")");
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.C11));
            }

            @Override
            public void onFinish() {
                textView.setText(mContext.getString(R.string.get_verification_code));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.C413));
                textView.setEnabled(true);
            }
        }.start();
    }

    /**
     * Keypad adapter: position 10 gets its own view type and layout for the delete key, and every
     * other position shows its label in tv_num.
     */
    static class DealerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DealerListAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public int getItemViewType(int position) {
            // -2 marks the delete key so that onCreateDefViewHolder inflates the icon layout
            // instead of the default item layout.
            if (position == 10) {
                return -2;
            }
            return super.getItemViewType(position);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == -2) {
                View view = mLayoutInflater.inflate(R.layout.wgt_item_pop_ic_key_board, null);
                return new BaseViewHolder(view);
            }
            return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item, int pos) {
            // Registers only the view whose id the popup's child-click handler checks: fl_del for
            // delete and tv_num for digits.
            if (pos == 10) {
                helper.addOnClickListener(R.id.fl_del);
            } else {
                helper.setText(R.id.tv_num, item);
                helper.addOnClickListener(R.id.tv_num);
            }
        }
    }


    /**
     * Receives the verification outcome: true after a successful check, when the popup is already
     * dismissed, and false after a failed one.
     */
    public interface IVerifyPrePay {
        void verifyPrePay(boolean isSuccess);
    }

}
