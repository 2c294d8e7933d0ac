/*
 * Marks the main page as initialised in WinBase and finishes the task.
 */
package zct.hsgd.component.common.mainuitask.task.yxim;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 设置MainActivity 已启动完成标志
 *
 */
public class YxIMNotifier extends WinSyncUIRunnable{
	MainTabFragmentActivity mActivity ;
	public YxIMNotifier(MainTabFragmentActivity activity){
		this.mActivity = activity ;
	}

	@Override
	public void run() {
		// The flag is read before it is set, so the toast appears only on the first run, when the
		// flag was still false.
		boolean mainpageinited = WinBase.isMainpageinited();
		WinBase.setMainpageinited(true);

		notifyTaskFinished(1);

		if(mainpageinited == false){
			WinToast.appendB_UAT(new WinToastParam().setMsg("syncuitask finished"));
		}
		WinLog.t();
	}
}
