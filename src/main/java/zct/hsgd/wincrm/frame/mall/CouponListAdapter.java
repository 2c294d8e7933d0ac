/*
 * Binds a list of M202ResultItem coupons to list rows and reuses row views through a holder kept
 * in each view's tag. For each row, couponType picks one of two layouts. One shows a formatted
 * amount with a unit label (yuan or discount) and the memo. The other shows a fixed "send" label
 * in a larger size with the gift description and hides the unit label.
 */
package zct.hsgd.wincrm.frame.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.component.resmgr.CommAdapter;
import zct.hsgd.winbase.p.M202ResultItem;
import zct.hsgd.winbase.utils.UtilsNumber;
import zct.hsgd.wincrm.R;

public class CouponListAdapter extends CommAdapter<M202ResultItem> {

	/**
	 * This is the same list given to the CommAdapter super constructor, and count and item lookups
	 * read it directly, so a null list gives an empty adapter.
	 */
	public List<M202ResultItem> mCoupons;
	private Context mContext;
	private LayoutInflater mInflate;

	/**
	 * Caches a row's three TextViews so findViewById runs only when a row is first inflated, not
	 * on every bind.
	 */
	public class CouponListHolder {
		TextView mTvCouponDesc;
		TextView mCouponValue;
		TextView mCouponValueRight;
	}

	public CouponListAdapter(Context context, LayoutInflater inflater,
			List<M202ResultItem> mCoupons) {
		super(mCoupons);

		this.mCoupons = mCoupons;
		this.mInflate = inflater;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no rows at all.
		return mCoupons == null ? 0 : mCoupons.size();
	}

	@Override
	public M202ResultItem getItem(int position) {
		return mCoupons == null ? null : mCoupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponListHolder holder;
		if (convertView == null) {
			// A row is built only when the list has no recycled view to offer, and its holder is
			// then stored as the tag for later reuse.
			convertView = mInflate.inflate(R.layout.crm_wgt_home_copuse, null);
			holder = new CouponListHolder();
			holder.mTvCouponDesc = (TextView) convertView
					.findViewById(R.id.coupon_memo);
			holder.mCouponValue = (TextView) convertView
					.findViewById(R.id.coupon_value);
			holder.mCouponValueRight = (TextView) convertView
					.findViewById(R.id.coupon_value_right);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps the settings of the row it last showed, which is why every
			// branch below sets text, size and the unit label's visibility again.
			holder = (CouponListHolder) convertView.getTag();
		}

		M202ResultItem couponItem = getItem(position);

		// For type "1", bonusTypeStr chooses the field: "1" shows scoreStr in yuan, and anything
		// else shows discount with the discount label. For example, scoreStr "12.5" is parsed to
		// 12.5 and formatted by UtilsNumber.formatNumTwo.
		if ("1".equals(couponItem.couponType)) {
			if (couponItem.bonusTypeStr.equals("1")) {
				holder.mCouponValueRight
						.setText(mContext.getString(R.string.scan_yuan));
				// An empty or null value is shown as "0" instead of being parsed.
				if (!TextUtils.isEmpty(couponItem.scoreStr))
					holder.mCouponValue.setText(UtilsNumber
							.formatNumTwo(Double.parseDouble(couponItem.scoreStr)));
				else
					holder.mCouponValue.setText("0");
			} else {
				holder.mCouponValueRight
						.setText(mContext.getString(R.string.scan_discount));
				if (!TextUtils.isEmpty(couponItem.discount))
					holder.mCouponValue.setText(UtilsNumber
							.formatNumTwo(Double.parseDouble(couponItem.discount)));
				else
					holder.mCouponValue.setText("0");
			}

			// Numeric layouts use text size 25 and show the unit label; the gift branch switches
			// to 28 and hides it.
			holder.mCouponValue.setTextSize(25);
			holder.mCouponValueRight.setVisibility(View.VISIBLE);
			holder.mTvCouponDesc.setText(couponItem.memo);

		} else if ("3".equals(couponItem.couponType)
				|| "4".equals(couponItem.couponType)) { // 3充值面值,还是跟type1
			// 一样
			{
				// Types 3 and 4 always show scoreStr in yuan and do not look at bonusTypeStr.
				holder.mCouponValueRight
						.setText(mContext.getString(R.string.scan_yuan));
				if (!TextUtils.isEmpty(couponItem.scoreStr))
					holder.mCouponValue.setText(UtilsNumber
							.formatNumTwo(Double.parseDouble(couponItem.scoreStr)));
				else
					holder.mCouponValue.setText("0");
				
			}
			holder.mCouponValue.setTextSize(25);
			holder.mCouponValueRight.setVisibility(View.VISIBLE);
			holder.mTvCouponDesc.setText(couponItem.memo);
		} else if ("2".equals(couponItem.couponType)
				|| "5".equals(couponItem.couponType)
				|| "6".equals(couponItem.couponType)) {
			// 5\6发过来都当2处理
			holder.mCouponValue.setText(mContext.getString(R.string.scan_send));
			// Gift types 2, 5 and 6 show only the send label, so the unit label is set to GONE and
			// takes no space.
			holder.mCouponValue.setTextSize(28);
			holder.mCouponValueRight.setVisibility(View.GONE);
			holder.mTvCouponDesc.setText(couponItem.giftDesc);
		}

		return convertView;
	}

}
