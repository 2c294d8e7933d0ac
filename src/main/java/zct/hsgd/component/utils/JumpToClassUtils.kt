/*
 * Opens two kinds of target from caller-supplied values. jumpSrPurchase resolves a screen class at
 * run time from its fully qualified name, copies the caller's extras onto the Intent and hands it
 * to NaviEngine. jumpToH5OrderList builds a relative H5 path with query parameters and opens it
 * through WinJSBridgeHelper.
 */
package zct.hsgd.component.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper
import zct.hsgd.component.naviengine.NaviEngine

object JumpToClassUtils {

    @JvmStatic
    fun jumpSrPurchase(activity: Activity, bundle: Bundle?) {
        val intentFromClassName = getIntentFromClassName(activity, "zct.hsgd.wincrm.frame1.purchase.StoreSmartSettingFragment")
        // getIntentFromClassName returns null when the class cannot be loaded, and bundle may be
        // null, so either case throws NullPointerException here before any navigation starts.
        intentFromClassName!!.putExtras(bundle!!)
        NaviEngine.doJumpForward(activity, intentFromClassName)
    }

    /**
     * 通过全类名来获取Intent
     *
     * @param activity
     * @param className
     * @return
     */
    private fun getIntentFromClassName(activity: Activity, className: String): Intent? {
        val intent: Intent
        try {
            // Class.forName resolves the target at run time. Only ClassNotFoundException is
            // caught, and it falls through to the null return; any other exception propagates to
            // the caller.
            val cls = Class.forName(className)
            intent = Intent(activity, cls)
            return intent
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * @param activity
     * @param isSuggestOrder  是否是智能订货
     * @param poiType         终端类型
     * @param poiCode         终端编码
     * @param srCustomerId    扶持的用户id
     * @param isSrHome        是否是小店首页跳转过去的
     */
    @JvmOverloads
    @JvmStatic
    fun jumpToH5OrderList(activity: Activity?, isSuggestOrder: Boolean, poiType: String, poiCode: String, srCustomerId: String? = "", isSrHome: Boolean = false) {
        // Example: isSuggestOrder=true, poiType "A", poiCode "B", default srCustomerId gives
        // "v2_rural_partner/#/orderList?tabType=suggest&poiType=A&poiCode=B&subSrCustomerId=".
        // Values are inserted without URL encoding, and a null srCustomerId is written as the text
        // "null".
        val url = "v2_rural_partner/#/orderList?tabType="+ (if (isSuggestOrder) "suggest" else "all") +"&poiType=$poiType&poiCode=$poiCode&subSrCustomerId=$srCustomerId"
        // isSrHome only appends "&inviter=1" to the path.
        WinJSBridgeHelper.toUrl(activity, if (isSrHome) "$url&inviter=1" else url,null)
    }
}
