/*
 * Shows one coupon summary card: on init it reads a navigation tree code from the arguments, wires
 * the "more" link to jump by that code, and sends a HomeCouponProtocol request. The callback fills
 * the card's labels from the returned coupon or hides the card's root layout when there is no data
 * or the request fails. changeNum and changeTime format the amount and end-time strings for
 * display, and the "use" button jumps to a fixed tree code.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.HomeCouponBean;
import zct.hsgd.component.protocol.winretailpack.HomeCouponProtocol;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wincrm.R;

public class FV_Coupon_Fragment extends BaseCardFragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_value)
    TextView tvTypeValue;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.const_root)
    ConstraintLayout constRoot;

    /**
     * Target of the "more" link; stays unset until initFragment runs, and falls back to a fixed
     * code when the arguments give none.
     */
    private String mTreeCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before calling super, which is handed the inflater and builds the
        // view.
        setContentView(R.layout.home_item_type_coupon);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        Bundle bundle = getArguments();
        if (null != bundle) {
            mTreeCode = bundle.getString("treecode");

        }

        // A missing bundle, a missing key and an empty string all lead to the fallback code.
        if (TextUtils.isEmpty(mTreeCode)) {
            mTreeCode = "reducde_mp";
        }

        findViewById(R.id.tv_more).setOnClickListener(v -> {
            addEventClick(getString(R.string.COUPON), getString(R.string.go_more),  R.array.CARD_CLICK);
            NaviTreecodeJump.jumpByTreecode(mActivity, mTreeCode);
        });

        HomeCouponProtocol homeCouponProtocol = new HomeCouponProtocol();
        homeCouponProtocol.setCallback(new IProtocolCallback<HomeCouponBean>() {
            @Override
            public void onSuccessful(ResponseData<HomeCouponBean> data) {
                // The response can arrive after the views are gone, so a null bound root means
                // nothing is updated.
                if (null == constRoot) {
                    return;
                }
                if (null != data && null != data.getData()) {

                    constRoot.setVisibility(View.VISIBLE);

                    HomeCouponBean homeCouponBean = data.getData();

                    // Types 1 and 4 show an amount or a discount chosen by bonus type; any other
                    // bonus type leaves the big label unchanged.
                    if (TextUtils.equals("1", homeCouponBean.getCouponType()) || TextUtils.equals("4", homeCouponBean.getCouponType())) {
                        if (TextUtils.equals("1", homeCouponBean.getBonusType())) {
                            // maxdis is preferred and score is used only when maxdis is empty; for
                            // example a score of "50.00" becomes "¥50", and the span range 0 to 1
                            // covers the leading "¥".
                            String score = homeCouponBean.getMaxdis();
                            if (TextUtils.isEmpty(score)) {
                                score = homeCouponBean.getScore();
                                String scoreValue = "¥"+changeNum(score);
                                SpannableStringBuilder spannableString = UtilsStringSpannable.setStrSize(scoreValue, 12, 0, 1);
                                tvType.setText(spannableString);
                            } else {
                                score = "¥"+changeNum(score);
                                SpannableStringBuilder spannableString = UtilsStringSpannable.setStrSize(score, 12, 0, 1);
                                tvType.setText(spannableString);
                            }

                        } else if(TextUtils.equals("2", homeCouponBean.getBonusType())) {
                            // For a discount of "9.00" this gives "9折", and the span range from
                            // length minus 1 to length covers only the trailing "折".
                            String discount = changeNum(homeCouponBean.getDiscount())+"折";
                            SpannableStringBuilder spannableString = UtilsStringSpannable.setStrSize(discount, 12, discount.length()-1, discount.length());
                            tvType.setText(spannableString);
                        }
                    } else if (TextUtils.equals("2", homeCouponBean.getCouponType()) || TextUtils.equals("5", homeCouponBean.getCouponType())|| TextUtils.equals("6", homeCouponBean.getCouponType())  ) {
                        tvType.setText("赠");
                    } else if (TextUtils.equals("3", homeCouponBean.getCouponType())) {
                        tvType.setText("减");
                    }

                    tvTypeValue.setText(homeCouponBean.getMemo());

                    // Rule code 1 or 2 names the payment method; every other value, null included,
                    // shows the unrestricted text.
                    if (TextUtils.equals("1", homeCouponBean.getRuleCode())) {
                        tvInfo.setText("现金支付券");
                    } else if (TextUtils.equals("2", homeCouponBean.getRuleCode())) {
                        tvInfo.setText("移动支付券");
                    } else {
                        tvInfo.setText("不限");
                    }

                    // Only the part before the first space of the end time is shown, so a
                    // date-time value keeps just its date part.
                    tvTime.setText("有效期至 "+ changeTime(homeCouponBean.getCouponEndTime()));

                }else {
                    constRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                // The toast is shown only while the card's views still exist.
                if (null != constRoot) {
                    constRoot.setVisibility(View.GONE);
                    WinToast.show(WinBase.getApplicationContext(), data.getSubMessage());
                }
            }

            @Override
            public void onDone() {

            }
        });
        // The request goes out after the callback is set, so the response is always handled by the
        // code above.
        homeCouponProtocol.sendRequest();
    }

    // 时间截取
    private String changeTime(String source) {
        String target = source;
        if (target.contains(" ")) target = target.substring(0, target.indexOf(" "));
        return target;
    }

    // 数值修改
    private String changeNum(String source) {
        String target = source;
        // Every ".00" in the string is removed, so "50.00" becomes "50" while "50.50" stays
        // unchanged.
        if (target.contains(".00")) target = target.replace(".00", "");
        return target;
    }

    /**
     * The tv_more branch does nothing here because its click is handled by the listener set in
     * initFragment.
     */
    @OnClick({R.id.tv_more, R.id.tv_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                break;
            case R.id.tv_use:
                //跳转到商城
                NaviTreecodeJump.jumpByTreecode(mActivity,"shopping_mp");
                break;
        }
    }


}
