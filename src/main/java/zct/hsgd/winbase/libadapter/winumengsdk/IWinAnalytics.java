/*
 * Contract for an analytics and error-reporting backend: SDK setup and pre-initialization,
 * activity resume and pause, named page start and end, and custom events with a property map. It
 * also covers error logs and reports, and user sign-in and sign-off. WinUMengHelper obtains an
 * implementation by reflection and forwards its static calls to it.
 */
package zct.hsgd.winbase.libadapter.winumengsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;

public interface IWinAnalytics {
    void configUmengSdk(Context context, @NonNull String channel);

    void onKillProcess(Context context);

    void setCatchUncaughtExceptions(boolean catchUncaughtExceptions);

    void generateCustomLog(String error, @NonNull String tag);

    void generateCustomLog(Throwable e, @NonNull String tag);

    void reportError(Context context, String error);

    void reportError(Context context, Throwable e);

    void onResume(Context context);

    void onPause(Context context);

    void onPageStart(String eventId);

    void onPageEnd(String eventId);

    void preinit(Context context);

    void onEvent(Context context, String eventId, HashMap<String, Object> map);
    void onProfileSignIn(String tentId);

    void onProfileSignOff();
}
