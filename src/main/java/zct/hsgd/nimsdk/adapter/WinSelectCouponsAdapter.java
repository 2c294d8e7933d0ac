/*
 * Binds coupon cards in a RecyclerView where a user picks a coupon. Each card's look comes from
 * one M1101Response: onBindViewHolder runs helpers that set the expand or collapse state, colours,
 * the value text by stat type, the usage and source texts, and the coupon count. The adapter is
 * itself the click listener for the detail toggle and the select button. It keeps per-card state
 * such as expanded or selected in the response objects held in mDatas, and rebinds every card
 * after each change. Taps on the whole card go to the IOnItemClickListener.
 */
package zct.hsgd.nimsdk.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsNumber;
import zct.hsgd.wingui.wintextview.WinTextView;

/**
 * Description: 选择优惠券界面的Adapter
 *
 */
public class WinSelectCouponsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Adapter-owned copy of the coupons; the showInfo and selected flags stored in these objects
     * are the only per-card UI state.
     */
    private List<M1101Response> mDatas;
    private ImageManager        mImageManager;
    private Context             mContext;
    private IOnItemClickListener mListener;

    public WinSelectCouponsAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mImageManager = ImageManager.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.nim_coupon_content, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind order matters: setCouponStyle sets colours that setCouponType and fillData rely
        // on, and fillData shows the logo view only in the src "1" branch and hides it in others.
        M1101Response response = mDatas.get(position);
        final CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        couponDetail(response, couponViewHolder, position);
        setCouponStyle(response, couponViewHolder);
        setCouponType(response, couponViewHolder);
        fillData(response, couponViewHolder);
        showCouponNum(response, couponViewHolder);
        // A new listener is set on each bind, and getLayoutPosition is read at click time, so the
        // position passed on comes from where the card is laid out when it is tapped.
        couponViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=mListener){
                    mListener.onItemClick(couponViewHolder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Fills the texts that depend on condition type and source, and shows or hides the brand logo
     * and the dealer name line.
     */
    private void fillData(M1101Response response, CouponViewHolder holder) {
        String brandName = null;
        String useType = null;
        holder.mTvCouponTitle.setText(response.getCouponTitle());
        // The trimmed detail gets a bullet prefix and a bullet after each newline, so "a\nb" is
        // shown as "▪a\n▪b".
        String details = response.getDetail().trim();
        StringBuilder stringBuilder = new StringBuilder().append("▪").append(details);
        details = stringBuilder.toString().replace("\n", "\n▪");
        holder.mTvCuuponItemInfo.setText(details);
        // Types 4 and 5 show the model's sub type, and any other type leaves useType null, so
        // mPayMinus is shown empty.
        switch (response.getCouponConditionType()) {//1:全单，2：品牌，3：单品
            case 1:
                useType = getString(R.string.winretail_complete_order);
                break;
            case 2:
                useType = response.getBrandName();
                break;
            case 3:
                useType = getString(R.string.winretail_single_item);
                break;
            case 4:
            case 5:
                useType = response.getCouponSubType();
                break;
            default:
                break;
        }
        // Source 1 shows the brand logo and hides the name line; sources 2 and 3 hide the logo and
        // show the name line, which holds the POI name for source 2 and is blank for source 3.
        if ("1".equals(response.getSrc())) {//品牌
            brandName = getString(R.string.nim_coupon_brand);
            holder.mDesailName.setVisibility(View.GONE);
            holder.mIvCuuponLogo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.getBrandLogo())) {
                mImageManager.displayImage(response.getBrandLogo(), holder.mIvCuuponLogo);
            }
        } else if ("2".equals(response.getSrc())) {//经销商
            brandName = getString(R.string.dealer);
            holder.mDesailName.setVisibility(View.VISIBLE);
            holder.mDesailName.setText(response.getPoiName());
            holder.mIvCuuponLogo.setVisibility(View.GONE);
        } else if ("3".equals(response.getSrc())) {
            brandName = getString(R.string.appspecialname);
            holder.mDesailName.setVisibility(View.VISIBLE);
            holder.mDesailName.setText("");
            holder.mIvCuuponLogo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(brandName)) {
            holder.mTvBrandName.setText(brandName);
            holder.mTvBrandName.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // when there is no source label.
            holder.mTvBrandName.setVisibility(View.INVISIBLE);
        }
        holder.mPayMinus.setText(useType);
        // The start and end times each go on a separate line inside the formatted validity string.
        holder.mTvText.setText(mContext.getString(R.string.nim_coupon_validity, "\n" + response.getCouponStartTime() + "\n" + response.getCouponEndTime()));
    }

    /**
     * Shows a state drawable with no text when the coupon is not selected, or the confirm text
     * when it is, and tags the button with its position for onClick.
     */
    private void rightBottomState(M1101Response response, CouponViewHolder holder, int position) {

        if (!response.isSelected()) {
            holder.mCouponSelect.setText("");
            holder.mCouponSelect.setShowState(true);
            holder.mCouponSelect.setStateDrawableMode(17);
        } else {
            holder.mCouponSelect.setShowState(false);
            holder.mCouponSelect.setText(R.string.nim_coupon_sure_select);
        }
        holder.mCouponSelect.setOnClickListener(this);
        holder.mCouponSelect.setTag(position);
    }

    private void setCouponType(M1101Response response, CouponViewHolder holder) {
        // Stat types 1 and 4 show the amount with two decimal places; types 2 and 5 show the gift
        // label, hide the right-hand block and clear its texts so a recycled card keeps none of
        // them.
        if (response.getStatType() == 1 || response.getStatType() == 4) {//满减优惠券
            holder.mCouponValue.setText(UtilsNumber.formatNumTwo(response.getScore()));
            holder.mCouponValueRight.setText(getString(R.string.nim_coupon_yuan));
            holder.mCouponValueRightTop.setText(getString(R.string.nim_coupon_the_highest));
            holder.mCouponValueRightLayout.setVisibility(View.VISIBLE);

        } else if (response.getStatType() == 2 || response.getStatType() == 5) {//赠送优惠券
            holder.mCouponValue.setText(getString(R.string.scan_send));
            holder.mCouponValueRightLayout.setVisibility(View.GONE);
            holder.mCouponValueRight.setText("");
            holder.mCouponValueRightTop.setText("");
        } else if (response.getStatType() == 3) {//折扣优惠券
            // Type 3 shows the raw rate string followed by the discount text.
            holder.mCouponValue.setText(response.getRate());
            holder.mCouponValueRight.setText(getString(R.string.scan_discount));
            holder.mCouponValueRightTop.setText(getString(R.string.nim_coupon_the_lowest));
            holder.mCouponValueRightLayout.setVisibility(View.VISIBLE);
        }
        // Applies to every stat type and runs after the branches, so hasFormula decides whether
        // the top hint is visible, even for the gift types.
        holder.mCouponValueRightTop.setVisibility(response.getHasFormula() == 1 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Expanded cards show the detail block, the C0 text colour and one icon, while collapsed cards
     * use C12 and the other icon. The bind position is stored as a tag for onClick.
     */
    private void couponDetail(M1101Response response, CouponViewHolder holder, int position) {
        if (response.isShowInfo()) {
            holder.mLlCuuponItemInfo.setVisibility(View.VISIBLE);
            holder.mTvLookInfo.setTextColor(mContext.getResources().getColor(R.color.C0));
            holder.mIvLookInfo.setImageResource(R.drawable.nim_xl_icon);
        } else {
            holder.mLlCuuponItemInfo.setVisibility(View.GONE);
            holder.mTvLookInfo.setTextColor(mContext.getResources().getColor(R.color.C12));
            holder.mIvLookInfo.setImageResource(R.drawable.nim_th_icon);
        }

        holder.mCouponLookInfo.setOnClickListener(this);
        holder.mCouponLookInfo.setTag(position);
    }

    private void setCouponStyle(M1101Response response, CouponViewHolder holder) {
        // Defaults to C1, the currency background and the currency text; rule code "2" switches
        // all three to the C0, blue and "move" set.
        int colorId = R.color.C1;
        int drawable = R.drawable.nim_act_currency;
        String currency = getString(R.string.nim_coupon_pay_currency);
        String ruleCode = response.getRuleCode();
        if ("2".equals(ruleCode)) {
            colorId = R.color.C0;
            drawable = R.drawable.nim_bg_blue;
            currency = getString(R.string.nim_coupon_pay_move);
        }
        // Label colour "1" changes only the label background, after the rule-code choice, so a
        // rule-code "2" coupon can still get the red background while keeping its C0 text colour.
        if (TextUtils.equals("1", response.getLabelColor())) {
            drawable = R.drawable.nim_act_red;
        }
        if (!TextUtils.isEmpty(response.getCouponLabel())) {
            holder.mTvMonthLabel.setText(response.getCouponLabel());
            holder.mTvMonthLabel.setVisibility(View.VISIBLE);
        } else {
            // An empty label is made INVISIBLE so the label's space is kept.
            holder.mTvMonthLabel.setVisibility(View.INVISIBLE);
        }
        holder.mCouponValue.setTextColor(getColor(colorId));
        holder.mCouponValueRight.setTextColor(getColor(colorId));
        holder.mCouponValueRightTop.setTextColor(getColor(colorId));
        holder.mYdPayCoupon.setSolid(getColor(colorId));
        holder.mPayMinus.setTextColor(getColor(colorId));
        holder.mCouponSelect.setSolid(getColor(colorId));

        // The title, name and date lines always use C12, whatever the rule code.
        int color = R.color.C12;
        holder.mDesailName.setTextColor(getColor(color));
        holder.mTvCouponTitle.setTextColor(getColor(color));
        holder.mTvText.setTextColor(getColor(color));

        holder.mTvMonthLabel.setBackgroundResource(drawable);
        holder.mYdPayCoupon.setText(currency);
    }

    /**
     * Only the winretailsr project shows the count, which Html.fromHtml renders inside a font tag:
     * grey when status is 0 and blue for any other status.
     */
    public void showCouponNum(M1101Response response, CouponViewHolder holder) {
        if (Project.isWinretailsr()) {
            holder.mCouponsNumTv.setVisibility(View.VISIBLE);
            if (response.getStatus() == 0) {
                holder.mCouponsNumTv.setText(Html.fromHtml("共<font color='#999999'>" + response.getCount() + "</font>张"));
            } else {
                holder.mCouponsNumTv.setText(Html.fromHtml("共<font color='#25adfb'>" + response.getCount() + "</font>张"));
            }
        } else {
            holder.mCouponsNumTv.setVisibility(View.INVISIBLE);
        }
    }

    private String getString(int value) {
        return mContext.getResources().getString(value);
    }

    private int getColor(int value) {
        return mContext.getResources().getColor(value);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * A null list leaves the adapter empty instead of throwing.
     */
    public void setData(List<M1101Response> datas) {
        mDatas.clear();
        if (null != datas) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reads the bind position from the tag and flips that coupon's showInfo. The full rebind
        // then lets couponDetail draw the new state.
        if (id == R.id.mcoupon_lookinfo) {//点击优惠券“详情”或上拉详情布局
            int position = (int) v.getTag();
            mDatas.get(position).setIsInfo(!mDatas.get(position).isShowInfo());
            notifyDataSetChanged();
        } else if (id == R.id.coupon_select) {
            // Keeps at most one coupon selected: tapping an unselected coupon selects it and
            // clears all others, and tapping the selected one clears it, leaving none.
            int position = (int) v.getTag();
            M1101Response response = mDatas.get(position);
            for (M1101Response tempResponse : mDatas) {
                if (tempResponse == response) {
                    tempResponse.setIsSelected(!tempResponse.isSelected());
                } else {
                    tempResponse.setIsSelected(false);
                }

            }
            notifyDataSetChanged();
            response.isSelected();
        }
    }


    /**
     * Holds the views found once for each inflated card so that binding does not look them up
     * again.
     */
    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mCouponLookInfo;
        private LinearLayout mLlCuuponItemInfo;
        private TextView mTvCuuponItemInfo;
        private WinTextView mTvBrandName;
        private TextView mCouponValue;
        private TextView mTvCouponTitle;
        private TextView mTvText;
        private TextView mTvLookInfo;
        private ImageView mIvLookInfo;
        private ImageView mIvCuuponLogo;

        private TextView mTvMonthLabel;

        private TextView mPayMinus;
        private WinTextView mYdPayCoupon;
        private TextView mCouponValueRight;
        private TextView mCouponValueRightTop;
        private View mCouponValueRightLayout;
        private TextView mDesailName;
        private WinTextView mCouponSelect;
        private TextView mCouponsNumTv;

        public CouponViewHolder(View itemView) {
            super(itemView);
            mCouponLookInfo = itemView.findViewById(R.id.mcoupon_lookinfo);
            mLlCuuponItemInfo = itemView.findViewById(R.id.ll_coupon_item_info);
            mTvCuuponItemInfo = itemView.findViewById(R.id.tv_coupon_item_info);
            mTvBrandName = itemView.findViewById(R.id.mcupon_brand_info);
            mCouponValue = itemView.findViewById(R.id.coupon_value);
            mTvCouponTitle = itemView.findViewById(R.id.tv_coupon_title);
            mTvText = itemView.findViewById(R.id.retail_coupon_date);
            mTvLookInfo = itemView.findViewById(R.id.mtv_lookinfo);
            mIvLookInfo = itemView.findViewById(R.id.miv_lookinfo);
            mIvCuuponLogo = itemView.findViewById(R.id.miv_cuupon_logo);
            mTvMonthLabel = itemView.findViewById(R.id.mtv_month_label);

            mPayMinus = itemView.findViewById(R.id.mpay_minus);
            mYdPayCoupon = itemView.findViewById(R.id.yd_pay_coupon);
            mCouponValueRight = itemView.findViewById(R.id.coupon_value_right);
            mCouponValueRightTop = itemView.findViewById(R.id.coupon_value_right_top);
            mCouponValueRightLayout = itemView.findViewById(R.id.coupon_value_right_layout);
            mDesailName = itemView.findViewById(R.id.desail_name);
            mCouponSelect = itemView.findViewById(R.id.coupon_select);
            mCouponsNumTv = itemView.findViewById(R.id.coupons_num);
        }
    }

    /**
     * Receives the layout position of the tapped card.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mListener = listener;
    }
}
