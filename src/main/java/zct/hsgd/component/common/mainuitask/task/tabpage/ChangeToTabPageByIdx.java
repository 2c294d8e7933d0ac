/*
 * Shows a main tab chosen by index, taking the intent's pageIndex extra and falling back to the
 * saved current tab index.
 */
package zct.hsgd.component.common.mainuitask.task.tabpage;

import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

/**
 * 根据TabIdx改变显示tab视图
 */
public class ChangeToTabPageByIdx extends WinSyncUIRunnable {
	MainTabFragmentActivity mActivity ;
	Intent intent;
	public ChangeToTabPageByIdx(MainTabFragmentActivity activity, Intent intent){
		this.mActivity = activity;
		this.intent = intent;
	}

    @Override
    public void run() {
		if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
			notifyTaskFinished(30);
			return;
		}

		// A missing extra yields -1, which triggers the fallback. For example, pageIndex 2 with
		// five tabs shows tab 2, while an index of 5 or a null tab list leaves the page unchanged.
		int i = intent.getIntExtra("pageIndex", -1);
		if(i < 0){
			i = UtilsSharedPreferencesCommonSetting.getMainActivityCurrentTabIndex();
		}

		if(i>= 0 && mActivity.mTabList != null && i < mActivity.mTabList.size()) {
			mActivity.showCurrentPage(i);
		}
		notifyTaskFinished(1);
    }
}
