/*
 * When run, fetches the common dictionary list and scans each entry by itemCode. The grayScaleMode
 * entry's itemName is stored in shared preferences under "switch_gray". The PointSwitch entry's
 * itemName is passed to WinBehaviorHelper as the behavior state. Failure and completion callbacks
 * do nothing, so on error no setting changes.
 */
package zct.hsgd.component.common.mainuitask.task.bg

import android.text.TextUtils
import zct.hsgd.component.common.MainTabFragmentActivity
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback
import zct.hsgd.component.protocol.brilarex.CommonDictProtocol
import zct.hsgd.component.protocol.winretailpack.LogisticsBean
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting

class GetGrayMode(val activity: MainTabFragmentActivity) : WinSyncUIRunnable() {

    override fun run() {
        val commonDictProtocol = CommonDictProtocol()
        commonDictProtocol.setCallback(object : IProtocolCallback<List<LogisticsBean>> {
            override fun onSuccessful(data: ResponseData<List<LogisticsBean>>) {
                val list = data.data
                // A null list is skipped. If several entries share a code, the last one in the
                // list decides the stored value.
                if (list != null) {
                    for (item in list) {
                            // TextUtils.equals is exact and case-sensitive, and a null itemCode
                            // never matches.
                            if(TextUtils.equals("grayScaleMode",item.itemCode)){
                                UtilsSharedPreferencesCommonSetting.setStringValue("switch_gray",item.itemName)
                            }
                        if (TextUtils.equals(item.itemCode, "PointSwitch")) {
                            WinBehaviorHelper.getInstance().setBehaviorState(item.itemName)
                        }

                    }

                }

            }

            override fun onFailure(data: ResponseData<*>?) {}
            override fun onDone() {}
        })
        commonDictProtocol.sendRequest()
    }


}
