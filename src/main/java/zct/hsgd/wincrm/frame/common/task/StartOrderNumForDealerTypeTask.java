/*
 * Fetches new-order counts for the signed-in user and broadcasts their total as a message. start
 * queues a LoadOrderNumberFromNet runnable through add. Its run checks, in turn, the network, the
 * main tab activity, the user manager, the user info and the user id, and stops early when any is
 * missing. On success the orderNewCount values are summed and sent through MallLocalizeUtil with
 * the user's tag. Each early exit, the catch block and both request callbacks call
 * notifyTaskFinished, so the task is marked finished whichever way it ends.
 */
package zct.hsgd.wincrm.frame.common.task;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.common.MessageBeanBuilder;
import zct.hsgd.component.libadapter.winframe.WinSyncRunnable;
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

/**
 * 功能描述：订单数量
 */

public class StartOrderNumForDealerTypeTask {
    public void start() {
        LoadOrderNumberFromNet task = new LoadOrderNumberFromNet();
        task.add();
    }

    private static class LoadOrderNumberFromNet extends WinSyncRunnable {
        @Override
        public void run() {
            try {
                WinLog.t();
                Activity sMainActivity = WinBase.getMainTabActivity();
                if (UtilsNetwork.isNetworkConnected(WinBase
                        .getApplicationContext())) {
                    if (sMainActivity == null) {
                        notifyTaskFinished();
                        return;
                    }
                    IWinUserManager winUserManager = WinUserManagerHelper
                            .getUserManager(WinBase.getApplicationContext());
                    if (winUserManager == null) {
                        notifyTaskFinished();
                        return;
                    }
                    IWinUserInfo winUserInfo = winUserManager.getUserInfo();
                    if (winUserInfo == null) {
                        notifyTaskFinished();
                        return;
                    }
                    WinLog.t();
                    String userId = winUserInfo.getId();
                    // The user's tag is sent both with the order-count request and in the outgoing
                    // message.
                    String usertype = winUserInfo.getString("tag");
                    if (!TextUtils.isEmpty(userId)) {
                        new MallManager().getOrderCount(sMainActivity,
                                userId, 1, usertype,
                                new IMallCallback<List<M731OrderCountResponse>>() {

                                    @Override
                                    public void onSucc(
                                            List<M731OrderCountResponse> data,
                                            String propmt) {
                                        // Missing or non-numeric counts add 0, since parseInt
                                        // throws and the catch leaves tempCnt at 0. For example,
                                        // counts "3", "x" and "2" total 5, and an empty or null
                                        // list gives 0.
                                        int cntValue = 0;
                                        if (!UtilsCollections.isEmpty(data)) {
                                            for (int i = 0; i < data.size(); i++) {
                                                int tempCnt = 0;
                                                try {
                                                    tempCnt = Integer.parseInt(data.get(i).orderNewCount);
                                                } catch (Exception ex) {
                                                    // 非数字按0计
                                                }
                                                cntValue += tempCnt;
                                            }
                                        }
                                        WinLog.t(cntValue);
                                        // 发送更新消息
                                        MallLocalizeUtil.sendMessage(new MessageBeanBuilder.Builder()
                                                .setOrder(true)
                                                .setCntNew(cntValue)
                                                .setIm(false)
                                                .setImNew(0)
                                                .setTag(usertype)
                                                .build());
                                        notifyTaskFinished();

                                    }

                                    @Override
                                    public void onFail(int errCode,
                                                       String errMsg, String strErrorCode) {
                                        // A failed request sends no message and only ends the
                                        // task.
                                        notifyTaskFinished();
                                    }

                                });

                    } else {
                        notifyTaskFinished();
                    }
                } else {
                    notifyTaskFinished();
                }
            } catch (Exception ex) {
                notifyTaskFinished();
            }
        }
    }
}
