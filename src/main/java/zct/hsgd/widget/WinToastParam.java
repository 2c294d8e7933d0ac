/*
 * Carries the settings for one queued toast or snackbar as a mutable builder whose setters return
 * this for chaining. Sentinels mark unset values: -1 for ids, colours and gravity, and 0 for the
 * text size, with WinToastImpl substituting defaults. The background flag and validDate steer how
 * WinToast queues the param.
 */
package zct.hsgd.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;

import io.reactivex.functions.Action;

import java.util.Date;

public class WinToastParam {

    /**
     * 公用参数
     */
    private int showTime = 2000;
    /**
     * 背景模式
     */
    private boolean backgroundToast = false;

    /**
     * 前景模式参数
     */
    //TextView Param
    private int gravity = -1;
    /**
     * Offsets only trigger setGravity in WinToastImpl when positive.
     */
    private int xoffset = 0;
    private int yoffset = 0;
    /**
     * -1 means unset; WinToastImpl reads it only when greater than 0.
     */
    private int msgid = -1;
    private Drawable icon = null;
    /**
     * -1 means unset; when positive it overrides icon.
     */
    private int iconid = -1;
    /**
     * Colour resource id; -1 selects white.
     */
    private int toastTextColor = -1;
    /**
     * Starts at 16; setting 0 selects 18 sp in WinToastImpl.
     */
    private int toastTextSize = 16;
    /**
     * Colour resource id; -1 selects black, and the UAT append methods replace it with blue.
     */
    private int toastBackgroundColor = -1;

    /**
     * When non-empty it overrides msgid.
     */
    private String msg = null;

    /**
     * Read only by appendB_UAT as a cutoff; null means the toast is never dropped for age.
     */
    private Date validDate;


    /**
     * Used only by WinToast.appendS for the Snackbar action; the toast path ignores these.
     */
    private String actionText;
    private View.OnClickListener mActionListener;
    /**
     * Run on the main thread right after the toast is cancelled, before the 500 ms gap.
     */
    private Action actionAfterToastDismissed;



    public WinToastParam() {

    }

    public boolean isBackgroundToast() {
        return backgroundToast;
    }

    public Date getValidDate() {
        return validDate;
    }

    /**
     * Stores the cutoff date and returns this for chaining.
     */
    public WinToastParam before(Date validDate) {
        this.validDate = validDate;
        return this;
    }

    public WinToastParam setBackgroundToast(boolean backgroundToast) {
        this.backgroundToast = backgroundToast;
        return this;
    }
    /**
     * Used by appendB and appendB_UAT; there is no matching clear except the boolean overload.
     */
    public WinToastParam setBackgroundToast() {
        this.backgroundToast  = true;
        return this;
    }

    public int getShowTime() {
        return showTime;
    }

    /**
     * Milliseconds WinToast waits before cancelling the toast; defaults to 2000.
     */
    public WinToastParam setShowTime(int showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getActionText() {
        return actionText;
    }

    public WinToastParam setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public View.OnClickListener getmActionListener() {
        return mActionListener;
    }

    public WinToastParam setmActionListener(View.OnClickListener mActionListener) {
        this.mActionListener = mActionListener;
        return this;
    }


    public int getGravity() {
        return gravity;
    }

    /**
     * Expects android.view.Gravity constants; -1 keeps the system placement unless an offset is
     * positive.
     */
    public WinToastParam setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getXoffset() {
        return xoffset;
    }

    public WinToastParam setXoffset(int xoffset) {
        this.xoffset = xoffset;
        return this;
    }

    public int getYoffset() {
        return yoffset;
    }

    public WinToastParam setYoffset(int yoffset) {
        this.yoffset = yoffset;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public WinToastParam setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public int getMsgid() {
        return msgid;
    }

    public WinToastParam setMsgid(int msgid) {
        this.msgid = msgid;
        return this;
    }

    public Drawable getIcon() {
        return icon;
    }

    public WinToastParam setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public int getIconid() {
        return iconid;
    }

    public WinToastParam setIconid(int iconid) {
        this.iconid = iconid;
        return this;
    }

    public int getToastTextColor() {
        return toastTextColor;
    }

    public WinToastParam setToastTextColor(int toastTextColor) {
        this.toastTextColor = toastTextColor;
        return this;
    }

    public int getToastTextSize() {
        return toastTextSize;
    }

    public WinToastParam setToastTextSize(int toastTextSize) {
        this.toastTextSize = toastTextSize;
        return this;
    }

    public int getToastBackgroundColor() {
        return toastBackgroundColor;
    }

    public WinToastParam setToastBackgroundColor(@ColorRes int toastBackgroundColor) {
        this.toastBackgroundColor = toastBackgroundColor;
        return this;
    }

    public Action getActionAfterToastDismissed() {
        return actionAfterToastDismissed;
    }

    public WinToastParam setActionAfterToastDismissed(Action actionAfterToastDismissed) {
        this.actionAfterToastDismissed = actionAfterToastDismissed;
        return this;
    }


}
