/*
 * Renders one coupon card from a single M1101Response. Binding runs through lsetCouponsData, which
 * stores the model and then sets the value area from the stat type, the colours and label from the
 * rule code, status and label colour, the detail panel's open state, and finally the title,
 * condition, source block and dates. The stored model is shared with onClick, which flips its
 * show-info flag and redraws only the detail panel, and with showCouponNum, which reads its status
 * and count. The public show methods each adjust one part after binding, so they should be called
 * after lsetCouponsData.
 */
package zct.hsgd.nimsdk.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsNumber;
import zct.hsgd.wingui.wintextview.WinTextView;

/**
 * 优惠券控件
 */
public class WinCouponsView extends RelativeLayout implements View.OnClickListener {
    /**
     * Kept so resource lookups and the validity string can be resolved after construction.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private View mView;
    private LinearLayout mCouponLookInfo;//查看详情布局
    private LinearLayout mLlCouponItemInfo;//查看详情布局
    private TextView mTvCouponItemInfo;//查看详情布局
    private WinTextView mTvBrandName;//品牌名称
    private TextView mCouponValue;//优惠券金额
    private TextView mTvCouponTitle;//优惠券名称
    private TextView mTvCouponDate;//优惠券日期
    private TextView mTvLookInfo;//查看详细
    private ImageView mIvLookInfo;//查看详细
    private TextView mCouponsNum;//券的个数
    private ImageView mIvCuuponLogo;//券的logo
    private TextView mPayMinus;//满减多少
    private WinTextView mCouponSelect;//选择状态按钮
    private TextView mCouponValueRight;//优惠券右侧（金额为元/金额为送/金额为折）
    private TextView mCouponValueRightTop;//优惠券右侧 显示 （最高最底）
    private View mCouponValueRightLayout;//优惠券右侧布局
    private TextView mDesailName;//用于显示经销商名称
    private WinTextView mYdPayCoupon;//优惠券logo
    /**
     * Model of the last bound coupon; onClick and showCouponNum read it, so they rely on
     * lsetCouponsData having run at least once.
     */
    private M1101Response mData;
    private TextView mTvMonthLabel;//优惠券标签
    /**
     * Obtained once per view from the shared ImageManager instance and used only to load the brand
     * logo.
     */
    private ImageManager mImageManager;

    /**
     * Both constructors do the same setup, so the view works whether it is created in code or
     * inflated from XML.
     */
    public WinCouponsView(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mImageManager = ImageManager.getInstance();
        initView();
    }

    public WinCouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mImageManager = ImageManager.getInstance();
        initView();
    }

    /**
     * Inflating with this view as the root attaches the layout as children of this RelativeLayout,
     * so every lookup below searches those children.
     */
    private void initView() {
        mView = mInflater.inflate(R.layout.nim_coupon_content, this);
        mCouponLookInfo = (LinearLayout) mView.findViewById(R.id.mcoupon_lookinfo);
        mLlCouponItemInfo = (LinearLayout) mView.findViewById(R.id.ll_coupon_item_info);
        mTvCouponItemInfo = (TextView) mView.findViewById(R.id.tv_coupon_item_info);
        mTvBrandName = (WinTextView) mView.findViewById(R.id.mcupon_brand_info);
        mCouponValue = (TextView) mView.findViewById(R.id.coupon_value);
        mTvCouponTitle = (TextView) mView.findViewById(R.id.tv_coupon_title);
        mTvCouponDate = (TextView) mView.findViewById(R.id.retail_coupon_date);
        mTvLookInfo = (TextView) mView.findViewById(R.id.mtv_lookinfo);
        mIvLookInfo = (ImageView) mView.findViewById(R.id.miv_lookinfo);
        mCouponsNum = (TextView) mView.findViewById(R.id.coupons_num);
        mIvCuuponLogo = (ImageView) mView.findViewById(R.id.miv_cuupon_logo);
        mPayMinus = (TextView) mView.findViewById(R.id.mpay_minus);
        mCouponSelect = (WinTextView) mView.findViewById(R.id.coupon_select);
        mCouponValueRight = (TextView) mView.findViewById(R.id.coupon_value_right);
        mCouponValueRightTop = (TextView) mView.findViewById(R.id.coupon_value_right_top);
        mCouponValueRightLayout = mView.findViewById(R.id.coupon_value_right_layout);
        mDesailName = (TextView) mView.findViewById(R.id.desail_name);
        mYdPayCoupon = (WinTextView) mView.findViewById(R.id.yd_pay_coupon);
        mTvMonthLabel = (TextView) mView.findViewById(R.id.mtv_month_label);
    }

    /**
     * 得到数据
     */
    public void lsetCouponsData(M1101Response data) {
        // Stored before couponDetail attaches the click listener, because onClick toggles the flag
        // on this same object.
        mData = data;

        //券类型样式
        lsetCouponType(data);

        //券的样式，状态
        lsetCouponStyle(data);

        //详情
        couponDetail(data);

        //赋值
        fillData(data);
    }

    /**
     * 券的样式
     */
    private void lsetCouponStyle(M1101Response data) {
        //券的样式，状态
        int lineColor;
        int infoColor;
        String text;
        int id;
        // Any rule code other than "2", including null, takes the regular branch. For example,
        // rule "2" with status 1 gives C0 colours, the blue background and the move text, while
        // rule "2" with status 0 gives C12 colours with the same background and text.
        if (!"2".equals(data.getRuleCode())) {
            //0常规券
            if (data.getStatus() == 0) {
                infoColor = R.color.C12;
                lineColor = R.color.C12;
            } else {
                infoColor = R.color.C1;
                lineColor = R.color.C1;
            }
            text = getString(R.string.nim_coupon_pay_currency);
            id = R.drawable.nim_act_currency;
        } else {
            //1浦发移动代金券
            if (data.getStatus() == 0) {
                infoColor = R.color.C12;
                lineColor = R.color.C12;
            } else {
                infoColor = R.color.C0;
                lineColor = R.color.C0;
            }
            text = getString(R.string.nim_coupon_pay_move);
            id = R.drawable.nim_bg_blue;
        }
        // Label colour "1" replaces the background picked above for both rule branches, so the
        // label is red whatever the rule code.
        if (TextUtils.equals("1", data.getLabelColor())) {
            id = R.drawable.nim_act_red;
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no label
        // text.
        if (!TextUtils.isEmpty(data.getCouponLabel())) {
            mTvMonthLabel.setText(data.getCouponLabel());
            mTvMonthLabel.setVisibility(View.VISIBLE);
        } else {
            mTvMonthLabel.setVisibility(View.INVISIBLE);
        }
        // One info colour is used for the whole value area, the tag, the condition text and the
        // select button fill, so these parts always share a colour.
        mCouponValue.setTextColor(getColor(infoColor));
        mCouponValueRight.setTextColor(getColor(infoColor));
        mCouponValueRightTop.setTextColor(getColor(infoColor));
        mYdPayCoupon.setSolid(getColor(infoColor));
        mPayMinus.setTextColor(getColor(infoColor));
        mCouponSelect.setSolid(getColor(infoColor));
        mCouponSelect.setStrokeColor(getColor(lineColor));
        // The dealer name and title use C12 whatever the status or rule code.
        mDesailName.setTextColor(getColor(R.color.C12));
        mTvCouponTitle.setTextColor(getColor(R.color.C12));
        mTvMonthLabel.setBackgroundResource(id);
        mYdPayCoupon.setText(text);
    }

    /**
     * 券使用右下状态
     */
    private void rightBottomState(M1101Response data, int position) {
        // Rule code "2" draws the button in C0 and every other rule code in C1; the status is not
        // checked here.
        int color, lineColor;
        if (!"2".equals(data.getRuleCode())) {
            color = R.color.C1;
            lineColor = R.color.C1;
        } else {
            color = R.color.C0;
            lineColor = R.color.C0;
        }
        // An unselected coupon shows only a centred state drawable on a filled button, while a
        // selected one shows the confirm text on a C16 fill with a coloured border and text.
        if (!data.isSelected()) {
            mCouponSelect.setText("");
            mCouponSelect.setShowState(true);
            mCouponSelect.setStateDrawableMode(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            mCouponSelect.setStrokeColor(getColor(R.color.C16));
            mCouponSelect.setSolid(getColor(color));
        } else {
            mCouponSelect.setShowState(false);
            mCouponSelect.setText(R.string.nim_coupon_sure_select);
            mCouponSelect.setStrokeColor(getColor(lineColor));
            mCouponSelect.setSolid(getColor(R.color.C16));
            mCouponSelect.setTextColor(getColor(lineColor));
        }
        // The tag carries the caller's position, but onClick only reacts to the look-info layout
        // id.
        mCouponSelect.setOnClickListener(this);
        mCouponSelect.setTag(position);
    }


    /**
     * 券类型样式
     */
    private void lsetCouponType(M1101Response data) {
        // Stat types 1 and 4 show the score as an amount in yuan with the highest marker; types 2
        // and 5 show the send text; type 3 shows the rate with the discount unit. Any other type
        // leaves the value texts from the previous binding.
        if (data.getStatType() ==
                1
                ||
                data.getStatType() == 4
                ) {
            Double score = data.getScore();
            mCouponValue.setText(UtilsNumber.formatNumTwo(score));
            /** 用于显示单位“元”*/
            mCouponValueRight.setText(getString(R.string.nim_coupon_yuan));
            //"（最高)"
            mCouponValueRightTop.setText(getString(R.string.nim_coupon_the_highest));
            // Set back to VISIBLE because types 2 and 5 hide this layout, and a reused view could
            // otherwise stay hidden.
            mCouponValueRightLayout.setVisibility(VISIBLE);
        } else if (data.getStatType() == 2
                ||
                data.getStatType() == 5
                ) {
            mCouponValue.setText(getString(R.string.scan_send));
            /** 用于显示“送”*/
            mCouponValueRightLayout.setVisibility(GONE);
            mCouponValueRight.setText("");
            mCouponValueRightTop.setText("");
        } else if (data.getStatType() == 3) {
            // The rate is shown as given, without the two-decimal formatting used for scores.
            mCouponValue.setText(data.getRate());
            /** 用于显示“折”*/
            mCouponValueRight.setText(getString(R.string.scan_discount));
            //"（最低)"
            mCouponValueRightTop.setText(getString(R.string.nim_coupon_the_lowest));
            mCouponValueRightLayout.setVisibility(VISIBLE);
        }
        // Applied for every stat type. For types 2 and 5 the parent layout is GONE, so the marker
        // stays hidden even when hasFormula is 1.
        mCouponValueRightTop.setVisibility(data.getHasFormula() == 1 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 赋值
     */
    public void fillData(M1101Response data) {
        //优惠券名称,
        mTvCouponTitle.setText(data.getCouponTitle());
        //优惠券详情
        String detail = data.getDetail().trim();
        // The bullet is prefixed only when the detail is not empty. Each newline gets a bullet
        // too, e.g. "a\nb" becomes "▪a\n▪b".
        if (!TextUtils.isEmpty(detail)) {
            detail = "▪" + detail;
            detail = detail.replace("\n", "\n" + "▪");
        }
        mTvCouponItemInfo.setText(detail);
        //使用条件
        String payMinus = null;
        // Condition types 1 and 3 use fixed strings, type 2 uses the brand name, and types 4 and 5
        // both use the sub type. Any other value leaves payMinus null, so the condition text is
        // empty.
        int couponConditionType = data.getCouponConditionType();
        if (couponConditionType == 1) {
            payMinus = getString(R.string.winretail_complete_order);
        } else if (couponConditionType == 2) {
            payMinus = data.getBrandName();
        } else if (couponConditionType == 3) {
            payMinus = getString(R.string.winretail_single_item);
        } else if (couponConditionType == 4) {
            payMinus = data.getCouponSubType();
        } else if (couponConditionType == 5) {
            payMinus = data.getCouponSubType();
        }

        // Stays null for a source other than "1", "2" or "3". The brand label is then hidden, and
        // the logo and dealer line keep whatever visibility the previous binding left.
        String brandName = null;
        // Only source "1" keeps the logo visible and hides the dealer line; sources "2" and "3"
        // hide the logo. Source "1" turns the logo back to VISIBLE, so a reused view does not keep
        // a logo an earlier coupon hid.
        if ("1".equals(data.getSrc())) {
            //品牌
            brandName = getString(R.string.nim_coupon_brand);
            mDesailName.setVisibility(GONE);
            mIvCuuponLogo.setVisibility(VISIBLE);
            // With an empty logo URL no load is started, so the image view keeps its current
            // drawable.
            if (!TextUtils.isEmpty(data.getBrandLogo())) {
                //品牌logo
                mImageManager.displayImage(data.getBrandLogo(), mIvCuuponLogo);
            }
        } else if ("2".equals(data.getSrc())) {
            //经销商
            brandName = getString(R.string.dealer);
            mDesailName.setVisibility(VISIBLE);
            mDesailName.setText(data.getPoiName());
            mIvCuuponLogo.setVisibility(GONE);
        } else if ("3".equals(data.getSrc())) {
            //特定应用
            brandName = getString(R.string.appspecialname);
            mDesailName.setVisibility(VISIBLE);
            mDesailName.setText("");
            mIvCuuponLogo.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(brandName)) {
            mTvBrandName.setText(brandName);
            mTvBrandName.setVisibility(View.VISIBLE);
        } else {
            // Hidden when there is no brand name; shown again when a later coupon has one.
            mTvBrandName.setVisibility(View.INVISIBLE);
        }

        //满减
        mPayMinus.setText(payMinus);

        //优惠券日期
        setCouponDate(data.getCouponStartTime(), data.getCouponEndTime());
    }

    /**
     * 优惠券时间
     */
    public void setCouponDate(String startTime, String endTime) {
        // The start and end times are joined into one format argument with line breaks before
        // each. For example, start "A" and end "B" give the argument "\nA\nB", which the validity
        // resource formats into the shown text.
        String brandName = mContext.getString(R.string.nim_coupon_validity, "\n" + startTime + "\n" + endTime);
        mTvCouponDate.setText(brandName);
    }

    /**
     * 获取字符串
     */
    private String getString(int id) {
        // Helper that resolves a string resource through the stored context.
        return mContext.getResources().getString(id);
    }

    /**
     * 查看详情
     */
    private void couponDetail(M1101Response data) {
        // The open or closed state comes from the model rather than the view, so rebinding the
        // same model object keeps the panel as the user left it.
        boolean info = data.isShowInfo();
        if (info) {//收回
            mLlCouponItemInfo.setVisibility(VISIBLE);
            mTvLookInfo.setTextColor(mContext.getResources().getColor(R.color.C0));
            mIvLookInfo.setImageResource(R.drawable.nim_xl_icon);
        } else {
            mLlCouponItemInfo.setVisibility(GONE);
            mTvLookInfo.setTextColor(mContext.getResources().getColor(R.color.C12));
            mIvLookInfo.setImageResource(R.drawable.nim_th_icon);
        }
        // Set on every call; setting the same listener again simply replaces it.
        mCouponLookInfo.setOnClickListener(this);
    }

    /**
     * 获取颜色
     */
    private int getColor(int nums) {
        // Resolves a colour resource id into a colour value; callers pass R.color ids, not colour
        // values.
        return mContext.getResources().getColor(nums);
    }

    /**
     * 控制显示日期有效期(true为有效时间 false为有效期）
     */
    public void showDateValidity(boolean boo) {
        // Replaces the whole date text with a fixed label. A later fillData or setCouponDate call
        // writes the dates back over it.
        if (boo) {
            mTvCouponDate.setText("有效时间");
        } else {
            mTvCouponDate.setText("有效期:");
        }
    }


    /**
     * 控制使用按钮的显示和隐藏
     */
    public void showCouponSelectBtn(boolean boo) {
        // INVISIBLE keeps the button's space, so the card layout does not shift when it is hidden.
        mCouponSelect.setVisibility(boo ? VISIBLE : INVISIBLE);
    }

    /**
     * 控制券个数显示
     */
    public void showCouponNum(boolean boo) {
        if (boo) {
            mCouponsNum.setVisibility(VISIBLE);
            // Status 0 draws the count in one fixed colour and every other status in another,
            // wrapped in the fixed text before and after the number.
            if (mData.getStatus() == 0) {
                mCouponsNum.setText(Html.fromHtml("共" + "<font color='#999999'>" + mData.getCount() + "</font>" + "张"));
            } else {
                mCouponsNum.setText(Html.fromHtml("共" + "<font color='#25adfb'>" + mData.getCount() + "</font>" + "张"));
            }
        } else {
            mCouponsNum.setVisibility(INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the look-info layout is handled here; clicks from any other view that uses this
        // listener are ignored.
        if (v.getId() == R.id.mcoupon_lookinfo) {
            // Toggles the flag on the stored model, then redraws only the detail panel, without
            // rebinding the rest of the card.
            mData.setIsInfo(!mData.isShowInfo());
            couponDetail(mData);
        }
    }

}
