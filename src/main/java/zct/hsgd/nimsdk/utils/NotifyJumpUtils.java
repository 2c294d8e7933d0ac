/*
 * Opens screens from other modules by loading their classes by name at runtime and forwarding an
 * Intent for them through NaviEngine, so those classes are never referenced at compile time. Each
 * method catches ClassNotFoundException. A missing class therefore only prints a stack trace, and
 * no navigation happens.
 */
package zct.hsgd.nimsdk.utils;

import android.app.Activity;
import android.content.Intent;

import zct.hsgd.component.naviengine.NaviEngine;

public class NotifyJumpUtils {
    public static void jumpWareHouseList(Activity context) {
        Class clazz = null;
        try {
            clazz = Class.forName("zct.hsgd.wincrm.ss.fragment.grid.GatherOrderListFragment");
            NaviEngine.doJumpForward(context,new Intent(context,clazz));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    public static void jumpWareHouseReceive(Activity context) {
        Class clazz = null;
        try {
            clazz = Class.forName("zct.hsgd.wincrm.ss.fragment.grid.GridOrderManageFragment");
            NaviEngine.doJumpForward(context,new Intent(context,clazz));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
    public static void jumpStoreList(Activity context,String query_param) {
        Class clazz = null;
        try {
            clazz = Class.forName("winretailzctsr.zct.hsgd.wincrm.frame.fragment.NewMyStoreListFragment");
            Intent intent= new Intent(context,clazz);
            // The caller's string is forwarded under the extra key "query_param" for the store
            // list screen to read.
            intent.putExtra("query_param",query_param);
            NaviEngine.doJumpForward(context,intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
