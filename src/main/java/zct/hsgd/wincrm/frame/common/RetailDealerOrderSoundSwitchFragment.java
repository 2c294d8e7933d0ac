/*
 * Shows the user's order-sound reminder setting and lets them change it. The setting is stored as
 * "1" or "0" under "orderSoundSwitch" in the user info. refreshView reads the stored value,
 * defaulting to "0", and brings the switch, label and icon into line with it. Moving the switch
 * saves the new value through the user manager. A successful save redraws the screen; a failed one
 * restores the old value and shows a toast.
 */
package zct.hsgd.wincrm.frame.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.usermgr.IRequestListener;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.task.ForeTask;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winswitch.WinSwitchButton;

/**
 * 零售商(经销商)设置订单提醒声音开关界面
 */
public class RetailDealerOrderSoundSwitchFragment extends WinResBaseFragment {

	private WinSwitchButton mSwitchButton;
	private TextView mRemindText;
	private ImageView mIconSoundRemin;
	/**
	 * The last value confirmed by refreshView; during a save it still holds the previous value.
	 */
	private String mOrderRemindSwitch;
	private String mTempRemindSwitch;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setContentView(R.layout.crm_frgt_prod_order_sound_remind_swtich);
		mSwitchButton = (WinSwitchButton) findViewById(R.id.mySwitchButton);
		mRemindText = (TextView) findViewById(R.id.remindText);
		mIconSoundRemin = (ImageView) findViewById(R.id.icon_sound_remind);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initFragment() {
		super.initFragment();
		refreshView();
		mSwitchButton.setOnCheckedChangeListener(new WinSwitchButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(WinSwitchButton mySwitchButton, boolean isChecked) {
				if (isChecked) {
					mTempRemindSwitch = "1";
				} else {
					mTempRemindSwitch = "0";
				}
				// Changes are ignored until refreshView has loaded a value.
				if (!TextUtils.isEmpty(mOrderRemindSwitch)) {
					// When the candidate equals the stored value, no request is sent. This covers
					// the case where refreshView itself calls setChecked: with "1" stored,
					// setChecked(true) fires the listener with "1" and nothing is saved.
					if (!mTempRemindSwitch.equals(mOrderRemindSwitch)) {
						showProgressDialog();
						// The new value is written into mUserInfo before the request; refreshView
						// reads it back afterwards, and a failed save restores the previous value
						// first.
						mUserInfo.put("orderSoundSwitch", mTempRemindSwitch);
						mUserMgr.updateUserInfo(mUserInfo.toJSON(), null, "", mUpdateListener);
					}
				}
			}
		});
	}

	/**
	 * Any value other than "0" or "1" leaves the switch, label and icon unchanged.
	 */
	private void refreshView() {
		if (mUserInfo != null) {
			mOrderRemindSwitch = mUserInfo.getString("orderSoundSwitch");
		}
		if (TextUtils.isEmpty(mOrderRemindSwitch)) {
			mOrderRemindSwitch = "0";
		}
		if ("0".equals(mOrderRemindSwitch)) {
			if (mSwitchButton.isCHecked()) {
				mSwitchButton.setChecked(false);
			}
			mRemindText.setText(R.string.sound_remind_close);
			mIconSoundRemin.setImageResource(R.drawable.crm_ic_cmmn_sound_close);
		} else if ("1".equals(mOrderRemindSwitch)) {
			if (!mSwitchButton.isCHecked()) {
				mSwitchButton.setChecked(true);
			}
			mRemindText.setText(R.string.sound_remind_open);
			mIconSoundRemin.setImageResource(R.drawable.crm_ic_cmmn_sound_open);
		}
	}

	private IRequestListener mUpdateListener = new IRequestListener() {

		@Override
		public void onUserRequestResult(final Response response, String winTips, Object para) {
			hideProgressDialog();
			if (response.mError == 0) {
				new ForeTask() {
					@Override
					public void onFore() {
						refreshView();
					}
				}.start();
			} else {
				new ForeTask() {
					@Override
					public void onFore() {
						// Puts back the previous value, which mOrderRemindSwitch still holds
						// because refreshView has not run since the change.
						mUserInfo.put("orderSoundSwitch", mOrderRemindSwitch);
						refreshView();
						WinToast.show(mActivity, R.string.sound_remind_save_failed);
					}
				}.start();
			}
		}
	};
}
