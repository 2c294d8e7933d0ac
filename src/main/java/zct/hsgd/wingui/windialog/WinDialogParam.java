package zct.hsgd.wingui.windialog;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Keep;

/**
 * Builder of options for a WinDialog; every setter returns this so calls can be chained, and
 * fields left at 0 or null are skipped by WinMessageDialog, which then keeps the layout's own
 * value.
 */
@Keep
public class WinDialogParam
{
    // For normal two buttons confirm dialog.
    public static final int CONFIRM_NORMAL     = 21;
    /**
     * Confirm types sit in the 20s, message types in the 10s and the blank type is 1;
     * WinMessageDialog only switches on the message values, so any other type gets its default
     * layout.
     */
    public static final int CONFIRM_CANCEL_BTN_PLACED_ON_RIGHTTOP  = 22;
    public static final int CONFIRM_SCROLLABLE_MSG   	= 23;
    public static final int CONFIRM_SCROLLABLE_WEBVIEW = 24;

    // For no button such as loading dialog.
    public static final int BLANK_NORMAL       = 1;

    // for message dialog.
    public static final int MESSAGE_NORMAL     = 11;
    public static final int MESSAGE_SCROLLABLE_MSG   	= 12;
    public static final int MESSAGE_SCROLLABLE_MSG_CANCEL_BTN_PLACED_ON_RIGHTTOP = 13;
    public static final int MESSAGE_NORMAL_HXD_SIMPLE  = 14;

    /**
     * Priority levels for stacking dialogs; new params start at PRIORITY_1, so PRIORITY_0 must be
     * set explicitly.
     */
    public static final int PRIORITY_0 = 0;   //普通级别
    public static final int PRIORITY_1 = 1;   //叠加级别（多级）

    // Required. The type of this dialog
    int type;
    //for cancel button click callback
    Runnable onCancel;
    //for ok button click callback
    Runnable onOK;
    // for dismiss callback
    Runnable onDismiss;
    // window type passed to Window.setType, 0 keeps the default.
    int windowType;

    // custom views replacing the main and bottom content.
    View mMainView;
    View mBottomView;
    int mainViewBgResId; // for change main view background

    // for image message view.
    int msgImageResid = 0;
    Bitmap msgImageViewBmp;

    // for the text content of the right button on confirm dialog.
    String cancelBtnTxt;
    // for the text content of the left button on confirm dialog.
    String okBtnTxt;
    // for the text content of message view.
    String msgTxt;
    //the gravity of message view
    int mMsgViewGravity;

    // for the text content of title view.
    String titleTxt;
    //for the left icon of title view.
    int titleLeftIcon;

    // click callback of the ok button.
    WinDialog.IWinDialogOnClick okOnClick;
    // click callback of the cancel button.
    WinDialog.IWinDialogOnClick cancelOnClick;

    //if is dialog can be dismissed by back.
    boolean cancelableonback;
    //if is dialog can be dismissed by click outside.
    boolean cancelableonoutside;

    /**
     * -3 marks width and height as not set by the caller.
     */
    int height = -3;
    int width = -3;
    // Visibility for rightbutton(cancel button), the default is VISIBLE
    int rightBtnVisibility = View.VISIBLE;
    // url for the dialog content
    String mUrl;

    int layoutResid;
    boolean mSysWindowType = false;

    boolean showTitleLayout = true; // show Title icon and text
    /**
     * -1 means no theme was chosen.
     */
    int theme = -1;

    int mBottomLineVisibility = View.VISIBLE;

    //msgView txtcolor
    int msgViewTextColor;

    // msg txt size
    int msgtxtsize = 0;

    //keeps the msg view gravity as it is when the dialog shows
    boolean disablemsgviewgravity;

    //ok btn text color
    int mOkBtnTextColor;

    //bgresid of the dialog
    int bgresid;

    //欢喜豆弹窗优先级，0-普通， 1-叠加
    int priority = PRIORITY_1;

    /**
     * Visibility of the close button, holding a View visibility constant such as View.VISIBLE or
     * View.GONE.
     */
    int mCloseBtnVis = View.VISIBLE;

    int mContainerBackgroundResId;

    int mTitleTextSizeResId;

    int mTitleTextColorResId;

    public int getPriority() {
        return priority;
    }

    public WinDialogParam setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public boolean isDisablemsgviewgravity() {
        return disablemsgviewgravity;
    }

    public WinDialogParam setDisablemsgviewgravity(boolean disablemsgviewgravity) {
        this.disablemsgviewgravity = disablemsgviewgravity;
        return  this;
    }

    /**
     * WinMessageDialog multiplies this by the screen width; for example, 0.9 on a 1080 px screen
     * gives a 972 px window.
     */
    float widthratio; // if 0 the default of 0.75 will take effect

    public float getWidthratio() {
        return widthratio;
    }

    /**
     * When non-zero, the window height is this share of the screen height; for example, 0.5 on a
     * 1920 px screen gives 960 px.
     */
    float heighratio; // 0-1  if 0 ignore

    public float getHeighratio() {
        return heighratio;
    }

    public WinDialogParam(int type) {
        this.type = type;
    }

    public WinDialogParam setWidthratio(float widthratio) {
        this.widthratio = widthratio;
        return this;
    }

    public WinDialogParam setHeighratio(float heighratio) {
        this.heighratio = heighratio;
        return this;
    }

    public WinDialogParam setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public WinDialogParam setType(int type) {
        this.type = type;
        return this;
    }

    public WinDialogParam setMsgImageResid(int msgImageResid) {
        this.msgImageResid = msgImageResid;
        return this;
    }

    public WinDialogParam setCancelBtnTxt(String cancelBtnTxt) {
        this.cancelBtnTxt = cancelBtnTxt;
        return this;
    }

    public WinDialogParam setOnCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    //use for setting msgtxt type
    public WinDialogParam setMsgTxtType(int msgTxtType) {
        this.msgTxtType = msgTxtType;
        return this;
    }

    //use for setting url
    public WinDialogParam setUrl(String mUrl) {
        this.mUrl = mUrl;
        return this;
    }

    //use for setting height
    public WinDialogParam setHeight(int height) {
        this.height = height;
        return this;
    }

    //use for setting width
    public WinDialogParam setWidth(int width) {
        this.width = width;
        return this;
    }

    int msgTxtType;

    public WinDialogParam setOkOnClick(WinDialog.IWinDialogOnClick okOnClick) {
        this.okOnClick = okOnClick;
        return this;
    }

    public WinDialogParam setCancelOnClick(WinDialog.IWinDialogOnClick cancelOnClick) {
        this.cancelOnClick = cancelOnClick;
        return this;
    }

    public WinDialogParam setRightBtnVisibility(int rightBtnVisibility) {
        this.rightBtnVisibility = rightBtnVisibility;
        return this;
    }

    public WinDialogParam setLayoutResid(int layoutResid) {
        this.layoutResid = layoutResid;
        return this;
    }

    public WinDialogParam setmSysWindowType(boolean mSysWindowType) {
        this.mSysWindowType = mSysWindowType;
        return this;
    }

    public WinDialogParam setOkBtnTxt(String okBtnTxt) {
        this.okBtnTxt = okBtnTxt;
        return this;
    }

    public WinDialogParam setOnOK(Runnable onOK) {
        this.onOK = onOK;
        return this;
    }

    public WinDialogParam setMainViewBgResId(int mainViewBgResId) {
        this.mainViewBgResId = mainViewBgResId;
        return this;
    }

    public WinDialogParam setMsgViewTextColor(int msgViewTextColor) {
        this.msgViewTextColor = msgViewTextColor;
        return this;
    }

    public WinDialogParam setmOkBtnTextColor(int mOkBtnTextColor) {
        this.mOkBtnTextColor = mOkBtnTextColor;
        return this;
    }

    public WinDialogParam setmMsgViewGravity(int mMsgViewGravity) {
        this.mMsgViewGravity = mMsgViewGravity;
        return this;
    }

    public WinDialogParam setShowTitleLayout(boolean showTitleLayout) {
        this.showTitleLayout = showTitleLayout;
        return this;
    }

    public WinDialogParam setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        return this;
    }

    public WinDialogParam setTitleLeftIcon(int titleLeftIcon) {
        this.titleLeftIcon = titleLeftIcon;
        return this;
    }

    public WinDialogParam setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
        return this;
    }

    public WinDialogParam setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
        return this;
    }

    public WinDialogParam setCancelableOnBack(boolean cancelableonback) {
        this.cancelableonback = cancelableonback;
        return this;
    }

    public WinDialogParam setCancelableonoutside(boolean cancelableonoutside) {
        this.cancelableonoutside = cancelableonoutside;
        return this;
    }

    public WinDialogParam setWindowType(int windowType) {
        this.windowType = windowType;
        return this;
    }

    public WinDialogParam setMsgImageViewBmp(Bitmap bitmap) {
        this.msgImageViewBmp = bitmap;
        return this;
    }

    public WinDialogParam setmMainView(View mMainView) {
        this.mMainView = mMainView;
        return this;
    }

    /**
     * Takes a View visibility constant despite the parameter name; WinMessageDialog passes it
     * straight to setVisibility on the bottom line.
     */
    public WinDialogParam setBottomLineVisibility(int resId) {
        this.mBottomLineVisibility = resId;
        return this;
    }

    public WinDialogParam setBottomView(View mBottomView) {
        this.mBottomView = mBottomView;
        return this;
    }

    public WinDialogParam setBgresid(int resid) {
        this.bgresid = resid;
        return this;
    }

    public WinDialogParam setMsgTextSize(int size) {
        this.msgtxtsize = size;
        return this;
    }

    public int getCloseBtnVis() {
        return mCloseBtnVis;
    }

    public WinDialogParam setCloseBtnVis(int closeBtnVis) {
        this.mCloseBtnVis = closeBtnVis;
        return this;
    }

    public WinDialogParam setContainBackgroundId(int resId){
        mContainerBackgroundResId = resId;
        return this;
    }

    /**
     * A dimension resource id; WinMessageDialog resolves it to pixels for the title text size.
     */
    public WinDialogParam setTitleTextSize(int resId) {
        mTitleTextSizeResId = resId;
        return this;
    }

    /**
     * Must be a color resource id; WinMessageDialog resolves it through getResources().getColor.
     */
    public WinDialogParam setTitleTextColor(int resId) {
        mTitleTextColorResId = resId;
        return this;
    }
}
