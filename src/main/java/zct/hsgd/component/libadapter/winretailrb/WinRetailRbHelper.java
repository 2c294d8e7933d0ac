/*
 * Opens screens of a retail module whose classes are looked up by fully qualified name at runtime
 * rather than referenced directly, then launched through NaviEngine or startActivity. A missing
 * class is only logged or printed, never rethrown, so callers get no signal when a screen cannot
 * be opened.
 */
package zct.hsgd.component.libadapter.winretailrb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class WinRetailRbHelper {

    public void dumpOpenAreaFragment(Activity activity) {
        try {
            // Resolved by name at runtime, so a missing class ends in the catch below and no
            // screen opens.
            Class<?> clzFragoment = Class.forName("winyxd.zct.hsgd.wincrm.frame.login.RetailRbCheckAreaFragment");
            Intent intent = new Intent(activity, clzFragoment);
            NaviEngine.doJumpForwardFinish(activity, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

	/**
	 * token 处理
	 * @param fragment
	 */
	public static void yxdTokenErrorProcess(Activity fragment){
        Class<?> clsTmp;
        Method yxdTokenErrorProcess;
        try {
            clsTmp = Class.forName("winyxd.zct.hsgd.wincrm.frame.login.YxdTokenErrorProcess");
            // The lookup needs an exact public signature taking a single Activity parameter.
            yxdTokenErrorProcess = clsTmp.getMethod("processtokenerror", Activity.class);
            // A null receiver works only if processtokenerror is static; otherwise invoke throws
            // NullPointerException, which none of these catch blocks handle.
            yxdTokenErrorProcess.invoke(null, fragment);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }


	}

    public void dumpCreatShopFragment(Activity activity) {
        try {
            Class<?> clzFragoment = Class.forName("winyxd.zct.hsgd.wincrm.frame.login.RetailRbCheckAreaFragment");
            Intent intent = new Intent(activity, clzFragoment);
            NaviEngine.doJumpForwardFinish(activity, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void dumpH5(Activity context) {
        String h5Url = NaviHelper.getInstance(WinBase.getApplicationContext())
                .getBaseUrl(BaseUrlType.ADDRESS3);
        try {
            Class<?> clsFragment = WinJSBridgeHelper.getBridgeContentFragment();
            // When no bridge fragment class is available, the method returns without navigating.
            if (clsFragment != null) {
                Intent intent = new Intent(context, clsFragment);
                intent.putExtra("contentdir", h5Url + "app-h5/index.html#/");
                intent.putExtra("contenttitle", context.getString(R.string.open_store_notice_product));
                NaviEngine.doJumpForward(context, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toRetailOrderDetail(Context context, Intent intent, Bundle bundle) {
        // Null context or intent is ignored silently; a null bundle just adds no extras.
        if (context == null || intent == null) return;
        // The target class is resolved inside the package of the given context.
        intent.setClassName(context, "winyxd.zct.hsgd.wincrm.frame.order.OMOrderDetailFragment");
        if(bundle != null)
            intent.putExtras(bundle);
        // changeIntent runs before startActivity so whatever it changes on the intent applies to
        // this launch.
        NaviEngineBase.changeIntent(context,intent);
        context.startActivity(intent);

    }

}
