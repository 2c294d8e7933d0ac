/*
 * Makes the status bar immersive for screens built on this activity and keeps content clear of
 * whatever covers the bottom of the window. Each setContentView overload caches the decor and
 * content views and calls initBar. initBar picks window flags and a status bar color by Android
 * version and an EMUI check, combines the system UI visibility bits, then applies MIUI or Flyme
 * dark-icon settings. When mEnable is true, a global layout listener pads the content view's
 * bottom by the height the visible frame loses, and onDestroy removes that listener.
 */
package zct.hsgd.wingui.winactivity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.ColorUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import zct.hsgd.winbase.utils.UtilsOS;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.immersionbar.FlymeOSStatusBarFontUtils;

public class WinImmersionBarActivity extends WinPermissionActivity {
   
       private View mDecorView;
       private View mContentView;
       private WinImmersionBarActivity mWinImmersionBarActivity;
       /**
        * Read only inside setContentView, so a subclass must set it before calling setContentView
        * or the padding listener is never attached.
        */
       protected boolean mEnable;
   
       /**
        * Runs on every layout pass of the decor view. The covered height is the display height
        * minus the bottom of the visible frame: a 1920 px display with a frame bottom of 1200 px
        * gives 720 px of bottom padding, and a gap of 0 restores zero padding. Padding changes
        * only when it differs, and left, top and right padding are always reset to 0.
        */
       private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
           @Override
           public void onGlobalLayout() {
               Rect rect = new Rect();
               mDecorView.getWindowVisibleDisplayFrame(rect);
               int displayHight = mDecorView.getContext().getResources().getDisplayMetrics().heightPixels;
               int bottom = displayHight - rect.bottom;
               if (bottom > 0) {
                   if (mContentView.getPaddingBottom() != bottom) {
                       mContentView.setPadding(0, 0, 0, bottom);
                       WinLog.t(displayHight + " " + bottom);
                   }
               } else {
                   if (mContentView.getPaddingBottom() != 0) {
                       mContentView.setPadding(0, 0, 0, 0);
                   }
               }
           }
       };
       /**
        * True selects dark status bar icons; it is read by setStatusBarDarkFont and by the MIUI
        * and Flyme branches of initBar.
        */
       boolean mdarkfont = true;
   
   
       @Override
       protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           mWinImmersionBarActivity = this;
   
       }
   
       @Override
       public void setContentView(int layoutResID) {
           super.setContentView(layoutResID);
           // 获取 decorView(最外层的 view)
           mDecorView = getWindow().getDecorView();
           // 获取 contentView
           mContentView = getWindow().getDecorView().findViewById(android.R.id.content);
           // Bars are styled only on KitKat and later; on older versions neither initBar nor the
           // listener runs.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
               initBar();
               if (mEnable) {
                   enableGlobalLayoutListener();
   
               }
           }
       }
   
       @Override
       public void setContentView(View view) {
           super.setContentView(view);
           // 和上面一样, 获取 decorView(最外层的 view)
           mDecorView = getWindow().getDecorView();
           // 获取 contentView
           mContentView = getWindow().getDecorView().findViewById(android.R.id.content);
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
               initBar();
               if (mEnable) {
                   enableGlobalLayoutListener();
               }
           }
       }
   
       /**
        * Goes through enable, which dereferences mDecorView without a null check, so
        * setContentView must have run first.
        */
       protected void enableGlobalLayoutListener() {
           enable(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                   WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                   WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
       }
   
   
       protected void disableGlobalLayoutListener() {
           disable(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                   WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
       }
   
       @Override
       protected void onDestroy() {
           super.onDestroy();
           // disable checks mDecorView for null, so this also runs when setContentView was never
           // called.
           disableGlobalLayoutListener();
       }
   
   
       private void enable(int mode) {
           // 这里解决在4.4上跟随键盘弹出而调整布局的问题
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
               mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
           }
       }
   
       private void disable(int mode){
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mDecorView != null) {
               mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
           }
       }
   
       public void initBar() {
           // LAYOUT_STABLE is the base of every branch; on Android 7.0 or later with mdarkfont
           // true the final value is LAYOUT_STABLE | LAYOUT_FULLSCREEN | LIGHT_STATUS_BAR |
           // IMMERSIVE_STICKY.
           int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
           // The EMUI check comes first, so those devices get only the translucent status flag
           // whatever their version, skipping the color-based branches.
           if (UtilsOS.isEMUI3_1()) {
               initBar4();
           } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
               initBar4();
           } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               flag = flag | initBar5(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
           } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
               flag = flag | initBar6(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
               flag = setStatusBarDarkFont(flag);
           } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               flag = flag | initBar7(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
               flag = setStatusBarDarkFont(flag);
           }
           // Every branch, including the translucent ones, gets the immersive sticky bit before
           // the combined value is applied to the decor view.
           flag = hideBar(flag);
           getWindow().getDecorView().setSystemUiVisibility(flag);
           // The vendor calls run after the standard flags and outside the version chain, so MIUI
           // and Flyme devices follow mdarkfont even on versions where LIGHT_STATUS_BAR is never
           // set.
           if (UtilsOS.isMIUI6Later()) {
               setMIUIStatusBarDarkFont(getWindow(), mdarkfont);
           }
           if (UtilsOS.isFlymeOS4Later()) {
               FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, mdarkfont ? Color.BLACK : Color.WHITE);
           }
       }
   
       /**
        * Stores the preference before styling, so later plain initBar calls keep the same icon
        * color.
        */
       public void initBar(boolean darkfont) {
           mdarkfont = darkfont;
           initBar();
       }
   
       /**
        * Lollipop to 5.1: the window draws its own status bar background, a half-way blend of
        * transparent and opaque black, with content laid out beneath it.
        */
       private int initBar5(int flag) {
           flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
           getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               getWindow().setStatusBarColor(ColorUtils.blendARGB(0x00000000, 0xff000000, 0.5f));
           }
           return flag;
       }
   
       @RequiresApi(api = 23)
       private int initBar6(int flag) {
           getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           // A blend ratio of 0 yields the first color, so the bar is fully transparent.
           getWindow().setStatusBarColor(ColorUtils.blendARGB(0x00000000, 0xff000000, 0.0f));
           return flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
       }
   
       @RequiresApi(api = 24)
       private int initBar7(int flag) {
           getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           UtilsOS.isMIUI6Later();
           getWindow().setStatusBarColor(Color.TRANSPARENT);
           return flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
       }
   
       /**
        * Only Android 6.0 and later honor LIGHT_STATUS_BAR; with mdarkfont false the flag comes
        * back unchanged and the icons stay light.
        */
       private int setStatusBarDarkFont(int flag) {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mdarkfont) {
               flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
           }
           return flag;
       }
   
       private void initBar4() {
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
       }
   
   
       private int hideBar(int flag) {
           flag = flag | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
               flag = flag | View.SYSTEM_UI_FLAG_VISIBLE;
           }
           return flag;
       }
   
       /**
     * 设置状态栏字体图标为深色，需要MIUIV6以上
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     */
       private static void setMIUIStatusBarDarkFont(Window window, boolean dark) {
           // Uses reflection because the MIUI flag and setExtraFlags are looked up at runtime
           // rather than compiled against. setExtraFlags takes a value and a mask: passing the
           // flag as both sets dark mode, and passing 0 with the flag as the mask clears it. A
           // missing class, field or method throws, and the exception is only logged.
           if (window != null) {
               Class clazz = window.getClass();
               try {
                   Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                   Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                   int darkModeFlag = field.getInt(layoutParams);
                   Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                   if (dark) {
                       //状态栏透明且黑色字体
                       extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                   } else {
                       //清除黑色字体
                       extraFlagField.invoke(window, 0, darkModeFlag);
                   }
               } catch (Exception e) {
                   WinLog.e(e);
               }
           }
       }
}
