/*
 * Shows a bottom wheel picker over a list of WeelIml items, each displayed by its getName. The
 * wheel's selection listener keeps mSelect current. When an item exists, Confirm reads that index
 * from mChannelName, passes the item to the IOnGetData set through setOnData, and dismisses;
 * Cancel only dismisses. setUpData can swap the list later and resets the selection to the first
 * item.
 */
package zct.hsgd.component.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.widget.R;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.timepick.adapter.ArrayWheelAdapter;
import zct.hsgd.wingui.winwheel.newwheel.listener.OnItemSelectedListener;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelView;

@SuppressLint("NewApi")
public class SimPopWindow<T extends WeelIml> extends SimpleBasePopupWindow implements
		View.OnClickListener {

	private View mContextView;
	private TextView mTvCancle;
	private TextView mTvConfirm;
	TextView mTitle;
	private WheelView mViewWheel;
	/**
	 * Set to the first item whenever a non-empty list is loaded; while it is null, confirm does
	 * nothing.
	 */
	private WeelIml mSlectChannel;// 当前选中渠道
	/**
	 * This field is separate from the base class's mActivity. The base class's copy, which drives
	 * dimming, is set by super(context).
	 */
	private Activity mActivity;
	private List<? extends WeelIml> mChannelName = new ArrayList<WeelIml>();

	private int mSelect = 0;
	private IOnGetData mOnGetData;

	public SimPopWindow(Activity context, List<T> channel, String title) {
		super(context);
		this.init(context, channel);
		// The title view is looked up only in init, so init must run first.
		mTitle.setText(title);
	}

	public SimPopWindow(Activity context, List<T> channel) {
		super(context);
		this.init(context, channel);
	}

	@SuppressLint("InflateParams")
	public void init(Activity context, List<T> channel) {
		mActivity = context;
		mContextView = LayoutInflater.from(context).inflate(
				R.layout.wgt_frgt_channel_wheel, null);
		setContentView(mContextView);
		setWidth(LinearLayout.LayoutParams.FILL_PARENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// Replaces the transparent background that the base class sets.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		mViewWheel = (WheelView) mContextView.findViewById(R.id.select_content);
		mTvConfirm = (TextView) mContextView.findViewById(R.id.btn_confirm);
		mTvCancle = (TextView) mContextView.findViewById(R.id.btn_cancle);
		mTitle=(TextView)mContextView.findViewById(R.id.title);
		mTvConfirm.setOnClickListener(this);
		mTvCancle.setOnClickListener(this);
		mChannelName = channel;
		if (mChannelName != null && mChannelName.size() > 0)
			mSlectChannel = mChannelName.get(0);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setUpData(mChannelName);
	}

	/**
	 * Replaces the list and resets selection to 0; mSlectChannel, which gates confirm, is reset to
	 * the first item or null for an empty list.
	 */
	public void setUpData(List<? extends WeelIml> channels) {
		mChannelName = channels;
		mSelect = 0;
		mSlectChannel = (channels != null && channels.size() > 0) ? channels.get(0) : null;
		// The adapter receives the list, but its getItem reads mChannelName, assigned just above,
		// so both refer to the same list.
		mViewWheel.setAdapter(new SelectAdapter(channels));
		mViewWheel.setCyclic(false);
		mViewWheel.setCurrentItem(0);
		mViewWheel.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int item) {
				// Only the index is tracked; the chosen item is looked up from it on confirm.
				mSelect = item;
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_confirm) {
			// With an empty or null list mSlectChannel is null, so Confirm neither calls back nor
			// dismisses.
			if (null != mSlectChannel) {
				if (mSelect > mChannelName.size()) {
					mSelect = 0;
				}
				mSlectChannel = mChannelName.get(mSelect);
				mOnGetData.onDataCallBack(mSlectChannel);
				dismiss();
			}
		} else if (id == R.id.btn_cancle) {
			dismiss();
		}
	}

	class SelectAdapter extends ArrayWheelAdapter {

		@SuppressWarnings("rawtypes")
		public SelectAdapter(List list) {
			super(list);
		}

		@Override
		public Object getItem(int index) {
			// An out-of-range index shows an empty string instead of throwing.
			if (index >= 0 && index < mChannelName.size()) {
				return mChannelName.get(index).getName();
			}
			return "";
		}

	}

	/**
	 * Needs to be set before Confirm is pressed on a non-empty list, because onClick calls it
	 * without a null check.
	 */
	public void setOnData(IOnGetData onData) {
		mOnGetData = onData;
	}

	public interface IOnGetData {
		public void onDataCallBack(WeelIml weelIml);
	}

}
