/*
 * Resolves web page screens by class name so callers can open them without a compile-time
 * dependency, and offers one launcher for the web content screen. Each getter loads its class anew
 * on every call, and when the class is absent it logs and returns null. startWebContentActivity
 * builds an intent from one getter's result and hands it to NaviEngine to navigate.
 */
package zct.hsgd.component.libadapter.wincordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.winlog.WinLog;

public class WinCordovaHelper {
	/**
	 * These shared key and value strings are not used anywhere inside this class.
	 */
	public static final String NAME = "name";
	public static final String NUMBER = "num";
	public static final String TYPE = "type";
	public static final String PIFZER_AGREEMENT="pifzer_agreement";
	public static final String SPEAK_TIP="speak_tip";

    public static Class<?> getWebContentFragment() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.wincordova.WebContentFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }

        return cls;
    }

    public static void startWebContentActivity(Activity activity, String url, String title){

        // If the class is missing nothing happens, and the caller gets no signal.
        Class<?> cls = getWebContentFragment();
        if(cls != null){
            Bundle data = new Bundle();
            // The url goes under contentdir and the title under contenttitle, with islocal false;
            // these key strings must match what the receiving screen reads.
            data.putBoolean("islocal", false);
            data.putString("contenttitle", title);
            data.putString("contentdir", url);
            Intent intent = new Intent(activity, cls);
            intent.putExtras(data);
            NaviEngine.doJumpForward(activity, intent);
        }
    }

    public static Class<?> getWebActionArticleDetailsActivity() {
        Class<?> cls = null;
        try {
            cls = Class.forName("zct.hsgd.wincrm.wincordova.WebActionArticleDetailsActivity");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return cls;
    }

	public static Class<?>  getWebViewLocaFragment(){
		Class<?> cls = null;
		try {
			cls = Class.forName("zct.hsgd.wincrm.wincordova.WebViewLocalFragment");
		} catch (ClassNotFoundException e) {
			WinLog.e(e);
		}
		return cls;
	}
	public static Class<?>  getWebActionCommonFragment(){
		Class<?> cls = null;
		try {
			cls = Class.forName("zct.hsgd.wincrm.wincordova.WebActionCommonFragment");
		} catch (ClassNotFoundException e) {
			WinLog.e(e);
		}
		return cls;
	}
	


    /**
     * Lifecycle and key hooks that a web view host forwards to; onKeyDown returns whether the key
     * was handled.
     */
    public interface ICordovaViewIF {
        boolean onKeyDown(int keyCode, KeyEvent event);
        void onRestoreInstanceState(Bundle state);
        void onSaveInstanceState(Bundle outState);
    }
}
