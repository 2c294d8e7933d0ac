/*
 * Row for one payment method with icon, description, amount, check mark and optional tip, inflated
 * into this LinearLayout. Each of the three constructors runs initView, after which the setters
 * fill or restyle the inflated children. setGray greys out the row and disables it, leaving the
 * icon and check images to the caller.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付方式
 */
public class PayTypeLayout extends LinearLayout {

    private View mParentView;
    private LayoutInflater mInflater;
    private ImageView mPayIcon;
    private TextView mPayDesc;
    private TextView mPayMoney;
    private ImageView mPayCheck;
    private TextView mPayTip;

    public PayTypeLayout(Context context) {
        super(context, null);
        initView(context);
    }

    public PayTypeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public PayTypeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        mParentView = mInflater.inflate(R.layout.widget_item_pay_layout, this);
        mPayIcon = mParentView.findViewById(R.id.pay_icon);
        mPayDesc = mParentView.findViewById(R.id.pay_desc);
        mPayMoney = mParentView.findViewById(R.id.pay_money);
        mPayCheck = mParentView.findViewById(R.id.pay_check);
        mPayTip = mParentView.findViewById(R.id.pay_tip);
    }

    /**
     * Swaps the check image between the checked and unchecked drawables; it does not change
     * visibility, which setPayCheckIsShow controls.
     */
    public void setPayCheck(boolean check) {
        if (check) {
            mPayCheck.setImageResource(R.drawable.comn_ic_checked);
        } else {
            mPayCheck.setImageResource(R.drawable.comn_ic_unchecked);
        }
    }

    public void setPayCheckIsShow(boolean show){
        if(show){
           mPayCheck.setVisibility(View.VISIBLE);
        }else{
           // GONE rather than INVISIBLE, so the check takes no space when hidden.
           mPayCheck.setVisibility(View.GONE);
        }
    }

    public void setPayIcon(int res) {
        mPayIcon.setImageResource(res);
    }

    public void setGray(int iconRes, int checkRes) {
        setPayIcon(iconRes);
        mPayCheck.setImageResource(checkRes);
        mPayDesc.setTextColor(Color.parseColor("#c1c1c1"));
        // Disables only this container; the child views keep their own enabled state, but clicks
        // on the row itself stop reaching its listener.
        setEnabled(false);
    }

    public void setPayTip(String tip) {
        // A null or empty tip hides the tip view but keeps its old text, which the next non-empty
        // tip overwrites.
        if (!TextUtils.isEmpty(tip)) {
            mPayTip.setText(tip);
            mPayTip.setVisibility(View.VISIBLE);
        } else {
            mPayTip.setVisibility(View.GONE);
        }
    }

    public void setPayDesc(String desc) {
        mPayDesc.setText(desc);
    }

    public void setPayMoney(String money) {
        mPayMoney.setText(money);
    }
}
