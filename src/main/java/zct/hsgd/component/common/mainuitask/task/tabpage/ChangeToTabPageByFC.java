/*
 * Switches the main tab screen to the page named by an fccode string carried in the intent's
 * bundledata extra, then reports the task finished whether or not a page was shown.
 */
package zct.hsgd.component.common.mainuitask.task.tabpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.winbase.winlog.WinLog;

public class ChangeToTabPageByFC extends WinSyncUIRunnable{
	MainTabFragmentActivity mActivity ;
	Intent intent;
	public ChangeToTabPageByFC(MainTabFragmentActivity activity, Intent intent){
		this.mActivity = activity;
		this.intent = intent;
	}

    @Override
    public void run() {
		if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
			notifyTaskFinished(30);
			return;
		}
		// The do-while(false) acts as a breakable block, so a missing extras bundle, a missing
		// bundledata or a null fccode all fall through to the same finish call without switching
		// pages.
		do{
			if(intent.getExtras() == null) {
				break;
			}
			if(intent.getExtras().containsKey("bundledata")){
				Bundle b = intent.getExtras().getBundle("bundledata");
				String fc = null;
				if(b != null){
					fc = b.getString("fccode");
				}
				if(fc != null){
					mActivity.showPageByFC(fc);
					WinLog.t();
					break;
				}
			}
		}while(false);
		notifyTaskFinished(1);
    }
}
