/*
 * Fetches the "AndroidSwitch" dictionary and passes the name of its "PointSwitch" item to the
 * behavior statistics helper as the new state. The task signals completion only from onDone,
 * always with code 0; onSuccessful and onFailure never finish it themselves.
 */
package zct.hsgd.component.common.mainuitask.task.bg;

import android.text.TextUtils;

import java.util.List;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.FindDictProtocol;
import zct.hsgd.component.protocol.winretailpack.LogisticsBean;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;

/**
 * 读取安卓开关字典，设置行为统计开关
 */
public class ZctSwitch extends WinSyncUIRunnable {
    MainTabFragmentActivity mActivity;

    public ZctSwitch(MainTabFragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void run() {
        FindDictProtocol.Request request = new FindDictProtocol.Request();
        // Selects which server dictionary to read.
        request.dictCode = "AndroidSwitch";
        FindDictProtocol zctSwitch = new FindDictProtocol(request);

        zctSwitch.setCallback(new IProtocolCallback<List<LogisticsBean>>() {
            @Override
            public void onSuccessful(ResponseData<List<LogisticsBean>> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                // The first entry with a matching code wins, and later duplicates are ignored. If
                // no entry matches, the behavior state is left unchanged.
                for (LogisticsBean bean : data.getData()) {
                    if (TextUtils.equals(bean.getItemCode(), "PointSwitch")) {
                        // The entry's name, not its code, carries the switch value.
                        WinBehaviorHelper.getInstance().setBehaviorState(bean.getItemName());
                        break;
                    }
                }
            }

            @Override
            public void onFailure(ResponseData data) {

            }

            @Override
            public void onDone() {
                // The same code is used whatever the outcome, so the chain cannot tell whether the
                // switch was applied.
                notifyTaskFinished(0);
            }
        });

        zctSwitch.sendRequest();
    }
}
