/*
 * Background task that sums the new-order counts for the logged-in user and broadcasts the total
 * as an order message. Each exit reports its own number through notifyTaskFinished. Codes 1 to 5
 * come from the checks that stop before the request: no network, no application, no user manager,
 * no user info and empty id. Code 6 marks a failed request, 7 follows the sent message, and 8
 * marks an exception thrown in run.
 */
package zct.hsgd.wincrm.frame.common.task;

import android.app.Application;
import android.text.TextUtils;

import java.util.List;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.common.MessageBeanBuilder;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.protocol.p7xx.model.M731OrderCountResponse;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;

public class OrderNumber extends WinSyncUIRunnable {
	public OrderNumber() {
		super();
	}

	@Override
	public void run() {
		try {
			Application application = WinBase.getApplication();
			if(!UtilsNetwork.isNetworkConnected(WinBase.getApplicationContext())) {
				notifyTaskFinished(1);
				return;
			}
			if(application == null) {
				notifyTaskFinished(2);
				return;
			}
			IWinUserManager userMsg = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext());
			if(userMsg == null) {
				notifyTaskFinished(3);
				return;
			}
			IWinUserInfo userInfo = userMsg.getUserInfo();
			if(userInfo == null) {
				notifyTaskFinished(4);
				return;
			}
			WinLog.t();
			// The user's id is what getOrderCount receives as the store argument.
			String iStoreId = userInfo.getId();
			if(TextUtils.isEmpty(iStoreId)) {
				notifyTaskFinished(5);
				return;
			}
			MallManager manager = new MallManager();
			manager.getOrderCount(application, iStoreId, 1, new IMallCallback<List<M731OrderCountResponse>>() {
				@Override
				public void onFail(int iCode, String iMsg, String iExtra) {
					notifyTaskFinished(6);
				}

				@Override
				public void onSucc(List<M731OrderCountResponse> iDatas, String iMsg) {
					// 累加各项的新订单数，无法解析的按 0 计
					int iNewValueOrder = 0;
					// Example: counts "3", "abc" and "2" give 5, since an entry that fails to
					// parse adds 0.
					if(!UtilsCollections.isEmpty(iDatas)) {
						for(int i = 0; i < iDatas.size(); i ++) {
							try {
								int countNew = Integer.parseInt(iDatas.get(i).orderNewCount);
								iNewValueOrder = iNewValueOrder + countNew;
							} catch (Exception iE) {
								int countNew = 0;
								iNewValueOrder = iNewValueOrder + countNew;
							}
						}
					}
					WinLog.t(iNewValueOrder);
					// The message flags an order update carrying the summed count, with the IM
					// flag false and its count 0.
					MallLocalizeUtil.sendMessage(new MessageBeanBuilder.Builder().setOrder(true).setCntNew(iNewValueOrder).setIm(false).setImNew(0).build());
					notifyTaskFinished(7);
				}
			});
		} catch (Exception e) {
			// Any exception reaching this block ends the task with code 8 before it is logged.
			notifyTaskFinished(8);
			WinLog.e(e);
		}
	}
}
