/*
 * Switches an activity window between translucent and opaque. On Android 11 and later it uses the
 * public Activity#setTranslucent. Below that, the calls depend on hidden members found by
 * reflection at run time. Every failure on that path is caught and only logged, so on a device
 * where the members are missing the window stays as it is. moveWindowBackgroundToContent works
 * separately: it moves the window's background onto the content root.
 */
package zct.hsgd.wingui.swipe;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Turns an activity's window translucent while it is swiped back, so the activity below shows
 * through, and opaque again when the swipe is cancelled. Before Android 11 the hidden
 * Activity#convertToTranslucent / #convertFromTranslucent are called by reflection.
 */
public final class ActivityTranslucentUtil {

    private ActivityTranslucentUtil() {
    }

    /**
     * Moves the window background onto the content root (when it has none) and clears the
     * window background, so nothing but the content is painted once the window is translucent.
     */
    public static void moveWindowBackgroundToContent(Activity activity, View content) {
        Window window = activity.getWindow();
        if (window == null || content == null) {
            return;
        }
        Drawable windowBackground = window.getDecorView().getBackground();
        // The background is copied only when the content has none, so a content root with its own
        // background keeps it.
        if (content.getBackground() == null && windowBackground != null) {
            Drawable.ConstantState state = windowBackground.getConstantState();
            // newDrawable gives the content its own drawable instance; a drawable without a
            // constant state is handed over as the same object.
            content.setBackground(state != null ? state.newDrawable() : windowBackground);
        }
        // A transparent color drawable replaces the window background in every case.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void convertToTranslucent(Activity activity) {
        // Finishing activities are skipped on every Android version.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Public API on Android 11 (R) and later; its return value is ignored.
            activity.setTranslucent(true);
            return;
        }
        try {
            Class<?> listenerClass = null;
            // The hidden listener interface is found by matching its simple name among Activity's
            // nested classes; when nothing matches, the method returns without doing anything.
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = clazz;
                    break;
                }
            }
            if (listenerClass == null) {
                return;
            }
            // The proxy implements the listener and ignores every callback, returning null.
            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(),
                    new Class<?>[]{listenerClass}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            return null;
                        }
                    });
            Method method;
            // From Lollipop on, the hidden method also takes ActivityOptions, which is passed as
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass,
                        ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, listener, null);
            } else {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass);
                method.setAccessible(true);
                method.invoke(activity, listener);
            }
        } catch (Throwable e) {
            // Catching Throwable means a missing method, denied access and errors thrown inside
            // the hidden method are all only logged.
            WinLog.e(e);
        }
    }

    public static void convertFromTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(false);
            return;
        }
        try {
            // This hidden method takes no parameters, so no listener proxy is needed on this path.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable e) {
            WinLog.e(e);
        }
    }
}
