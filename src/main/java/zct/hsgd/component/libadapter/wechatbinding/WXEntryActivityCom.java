/*
 * An Android activity that creates one delegate object by reflection when the class loads. It
 * passes onCreate and onNewIntent to that delegate, then closes itself.
 */
package zct.hsgd.component.libadapter.wechatbinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WXEntryActivityCom extends Activity {
    public static final int SHARE = 0;
    public static final int WXPAY = 1;
    public static final int WXAUTH = 2;
    public static final int WXSubscribeMessage = 3;
    /**
     * This field is static, so a value stored through settype is shared by every instance within
     * the process.
     */
    protected static int type;

    /**
     * Stays null if any reflective step fails, and both lifecycle methods then skip delegation.
     */
    static IWxActivity share;

    static {
        try {
            // The class is resolved by name at runtime. It needs a public no-argument constructor
            // and must implement IWxActivity for the cast to succeed.
            Class<?> cls = Class.forName("zct.hsgd.wincrm.wxapi.WXEntryActivity1");
            Constructor<?> sConstructor = cls.getConstructor();
            share = (IWxActivity) sConstructor.newInstance();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from the delegate are caught and logged so that finish() is still reached.
        if (null != share) {
            try {
                share.onCreate(savedInstanceState);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        // Runs even when share is null, so the activity never stays open.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != share) {
            try {
                share.onNewIntent(intent);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        finish();
    }

    public static void settype(int ttype) {
        type = ttype;
    }
}
