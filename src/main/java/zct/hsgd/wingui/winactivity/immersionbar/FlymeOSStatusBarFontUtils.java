package zct.hsgd.wingui.winactivity.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Status bar icon colour on Meizu Flyme. Flyme 6 and later read the icon colour from the
 * window attributes' statusBarColor field; older Flyme only knows a dark-icon bit in meizuFlags,
 * which is set when the requested colour is dark.
 */
public final class FlymeOSStatusBarFontUtils {

    private static final int DARK_LUMINANCE = 50;

    private FlymeOSStatusBarFontUtils() {
    }

    /**
     * @param color the colour the status bar icons and text should have, e.g. Color.BLACK for
     *              dark icons on a light status bar
     */
    public static void setStatusBarDarkIcon(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        if (!setIconColor(window, color)) {
            setDarkIconFlag(window, isDark(color));
        }
    }

    private static boolean isDark(int color) {
        int luminance = (int) (Color.red(color) * 0.299f + Color.green(color) * 0.587f
                + Color.blue(color) * 0.114f);
        return luminance < DARK_LUMINANCE;
    }

    /**
     * Flyme 6+: the statusBarColor field of the window attributes.
     */
    private static boolean setIconColor(Window window, int color) {
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Field field = WindowManager.LayoutParams.class.getDeclaredField("statusBarColor");
            field.setAccessible(true);
            if (field.getInt(lp) != color) {
                field.setInt(lp, color);
                window.setAttributes(lp);
            }
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (Throwable e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * Older Flyme: the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit of meizuFlags.
     */
    private static boolean setDarkIconFlag(Window window, boolean dark) {
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            int newFlags = dark ? (flags | bit) : (flags & ~bit);
            if (newFlags != flags) {
                meizuFlags.setInt(lp, newFlags);
                window.setAttributes(lp);
            }
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (Throwable e) {
            WinLog.e(e);
            return false;
        }
    }
}
