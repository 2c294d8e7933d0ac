/*
 * Forwards text-to-speech and speech-control calls to the optional class zct.hsgd.mscsdk.MSCUtils
 * through reflection, so this module runs even when that class is absent. The static block looks
 * up the class, creates one instance and resolves its five methods, once. Every public method
 * first runs init with the application context. It then does nothing if the class or that method
 * was not found, and any failure is only logged.
 */
package zct.hsgd.component.libadapter.msc;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.IMscCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class WinMSCHelper {

    /**
     * Set on the first init call, before the class check, so the reflected init is never attempted
     * again, even when the class was missing. The context from that first call is the only one
     * ever passed.
     */
    private static boolean mInited;
    private static Class<?> winMscUtils;
    /**
     * Single instance made with the no-argument constructor; every reflected call targets it.
     */
    private static Object winMscUtilsObj;
    private static Method sInit;
    private static Method sTts;
    private static Method sStartToSpeech;

    private static Method sStopSpeech;

    private static Method sCancelSpeech;

    static {
        // A failure at any lookup skips the rest of the block, leaving the later Method fields
        // null; the per-call null checks below then skip only those calls.
        try {
            winMscUtils = Class.forName("zct.hsgd.mscsdk.MSCUtils");
            if (winMscUtils != null) {
                winMscUtilsObj = winMscUtils.newInstance();
                sInit = winMscUtils.getMethod("init", Context.class);
                sTts = winMscUtils.getMethod("textToSpeech", String.class);
                sStartToSpeech = winMscUtils.getMethod("startToSpeech", Activity.class, IMscCallback.class);
                sStopSpeech = winMscUtils.getMethod("stopSpeech");
                sCancelSpeech = winMscUtils.getMethod("cancelSpeech");
            }
        }catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public static void init(Context context) {
        if (mInited) {
            return;
        }
        mInited = true;
        if (winMscUtils == null) {
            return;
        }
        try {
            if (sInit != null) {
                // Exceptions thrown by the target method arrive wrapped in
                // InvocationTargetException and are only logged, so the caller cannot tell whether
                // initialization worked.
                sInit.invoke(winMscUtilsObj, context);
            }
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }

    }

    public static void tts(String txt) {
        // Initializes with the application context when no one has called init yet, so speech
        // calls work without explicit setup.
        init(WinBase.getApplicationContext());
        if (winMscUtils == null) {
            return;
        }
        try {
            if (sTts != null) {
                sTts.invoke(winMscUtilsObj, txt);
            }
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    public static void startToSpeak(Activity activity, IMscCallback iMscCallback){
        init(WinBase.getApplicationContext());
        if (winMscUtils == null) {
            return;
        }
        try {
            if (sStartToSpeech != null) {
                // Errors inside the target are only logged; the callback is not told about them
                // here.
                sStartToSpeech.invoke(winMscUtilsObj, activity, iMscCallback);
            }
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    public static void stopSpeech(){
        init(WinBase.getApplicationContext());
        if (winMscUtils == null) {
            return;
        }
        try {
            if (sStopSpeech != null) {
                sStopSpeech.invoke(winMscUtilsObj);
            }
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    public static void cancelSpeech(){
        init(WinBase.getApplicationContext());
        if (winMscUtils == null) {
            return;
        }
        try {
            if (sCancelSpeech != null) {
                sCancelSpeech.invoke(winMscUtilsObj);
            }
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

}
