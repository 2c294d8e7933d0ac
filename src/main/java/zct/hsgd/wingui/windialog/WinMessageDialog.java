/*
 * Builds a one-button message dialog from a WinDialogParam. The constructor picks a layout from
 * the param's type, or uses the caller's layout id, and looks up the views. It then sizes the
 * window and applies each param field that differs from its default. A show listener fixes title
 * visibility and message gravity once the text has been laid out. A click on the single button
 * goes to the okOnClick listener if one is set; otherwise the onOK runnable runs and the dialog is
 * dismissed. The param stays in mWdp because setMsg reads its text size later.
 */
package zct.hsgd.wingui.windialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

public class WinMessageDialog extends WinDialog implements View.OnClickListener
{
    private TextView mTitleView;
    private ImageView mTitleLeftIcon;
    private TextView  mMsgView;
    private ImageView mMsgViewIV;
    private View      mMessageBtn;

    private LinearLayout    mTitleLayout;
    private LinearLayout    mMainLayout;
    private LinearLayout    mBottomLayout;

    private View            mBottomLine;
    private WinDialogParam  mWdp;

    private Runnable mOkRunnable;
    private IWinDialogOnClick mOkOnClickListener;

    public WinMessageDialog(Context context, int layoutResid, final WinDialogParam wdp)
    {
        super(context, R.style.win_dialog_style);
        mWdp = wdp;
        // Set default layout for message dialog.
        int resId = R.layout.gui_dlg_message_default_layout;
        // Any type without a case here, including MESSAGE_NORMAL, keeps the default layout.
        switch (wdp.type)
        {
            case WinDialogParam.MESSAGE_SCROLLABLE_MSG:
                resId = R.layout.gui_dlg_message_msgscrollable_layout;
                break;
            case WinDialogParam.MESSAGE_SCROLLABLE_MSG_CANCEL_BTN_PLACED_ON_RIGHTTOP:
                resId = R.layout.gui_dlg_message_msgscrollable_leftbtnonrighttop_layout;
                break;
            case WinDialogParam.MESSAGE_NORMAL_HXD_SIMPLE:
                resId = R.layout.gui_dlg_message_hxd_simple;
                break;
        }
        // Use the caller's layout if a custom layout id is given.
        if (layoutResid != 0) resId = layoutResid;
        // All the findViewById calls below depend on this content view, so it must be set first.
        this.setContentView(resId);

        mMainLayout = (LinearLayout) findViewById(R.id.win_dialog_main);
        mBottomLayout = (LinearLayout) findViewById(R.id.dlg_cmmn_bottom_layout);
        mBottomLine = findViewById(R.id.win_dialog_main_btn_line);
        mMessageBtn = findViewById(R.id.win_dialog_one_btn);
        mMessageBtn.setOnClickListener(WinMessageDialog.this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A zero ratio means unset. With a 1080 px screen width, a ratio of 0 gives 810 px (0.75)
        // and a ratio of 0.9 gives 972 px.
        if (wdp.getWidthratio() != 0) {
            lp.width = (int) (UtilsScreen.getScreenWidth(context) * wdp.getWidthratio());
        } else {
            lp.width = (int) (UtilsScreen.getScreenWidth(context) * 0.75);
        }

        // With no height ratio, the height from the window attributes is left as it is. A ratio of
        // 0.5 on a 1920 px screen height gives 960 px.
        if (wdp.getHeighratio() != 0) {
            lp.height = (int) (UtilsScreen.getScreenHeight(context) * wdp.getHeighratio());
        }

        if (wdp.mContainerBackgroundResId != 0){
            // Only some layouts contain this container, so a missing view is skipped.
            View background = findViewById(R.id.id_dlg_container);
            if (null != background)
                background.setBackgroundResource(wdp.mContainerBackgroundResId);
        }

        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        mTitleView = (TextView) findViewById(R.id.dlg_cmmn_alert_title);
        mTitleLeftIcon = (ImageView) findViewById(R.id.dlg_cmmn_alert_title_left_icon);
        mTitleLayout = (LinearLayout) findViewById(R.id.dlg_cmmn_title_layout);

        // The title size and color are applied only when there is title text. The size id is
        // resolved with getDimension, which returns pixels, so the PX unit is used to avoid
        // scaling it a second time.
        if(!TextUtils.isEmpty(wdp.titleTxt))
        {
            setTitle(wdp.titleTxt);
            if (wdp.mTitleTextSizeResId != 0)
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimension(mWdp.mTitleTextSizeResId));

            if (wdp.mTitleTextColorResId != 0)
                mTitleView.setTextColor(context.getResources().getColor(wdp.mTitleTextColorResId));


        }

        // A nonzero windowType is applied further down and overrides this system alert type.
        if (wdp.mSysWindowType == true)
        {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        if (wdp.titleLeftIcon != 0)
        {
            getmTitleLeftIcon().setImageResource(wdp.titleLeftIcon);
        }

        if (wdp.mMainView != null) {
            setView(wdp.mMainView);
        }
        if (wdp.mBottomView != null) {
            setBottomView(wdp.mBottomView);
        }

        // The message view is optional in custom layouts. It is looked up before setMsg, which
        // writes to it.
        mMsgView = (TextView)findViewById(R.id.dlg_cmmn_alert_msg);
        if (mMsgView != null){
            mMsgView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        mMsgViewIV = (ImageView) findViewById(R.id.dlg_cmmn_alert_image);

        if (!TextUtils.isEmpty(wdp.msgTxt))
        {
            setMsg(wdp.msgTxt);
        }

        if (wdp.windowType != 0)
        {
            getWindow().setType(wdp.windowType);
        }

        if (!TextUtils.isEmpty(wdp.okBtnTxt))
        {
            setOneBtnText(wdp.okBtnTxt);
        }

        if (wdp.onOK != null)
        {
            setBtnOnClickListener(wdp.onOK);
        }

        if (wdp.onDismiss != null)
        {
            setOnDismissListener(new OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    wdp.onDismiss.run();
                }
            });
        }

        this.setCancelable(wdp.cancelableonback);
        this.setCanceledOnTouchOutside(wdp.cancelableonoutside);

        if (!wdp.showTitleLayout) {//do not show the title icon and title text
            setTitleLayoutVisibility(View.GONE);
        }

        if (wdp.mainViewBgResId != 0) {
            setMainViewBackground(wdp.mainViewBgResId);
        }

        if (wdp.msgViewTextColor != 0) {
            setMsgViewTextColor(wdp.msgViewTextColor);
        }

       if (wdp.mOkBtnTextColor != 0) {
            setOkButtonTextColor(wdp.mOkBtnTextColor);
        }

        //设置文本框内内容的对齐方式
        if (wdp.mMsgViewGravity != 0) {
            // On multi-line text, this gravity is replaced at show time unless
            // disablemsgviewgravity is set or the gravity is exactly CENTER.
            setMsgViewGravity(wdp.mMsgViewGravity);
        }

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The check runs when the dialog shows, so a title that is still empty hides the
                // title text view.
                if (mTitleView != null) {

                    if (TextUtils.isEmpty(mTitleView.getText().toString())) {
                        mTitleView.setVisibility(View.GONE);

                    } else {
                        mTitleView.setVisibility(View.VISIBLE);
                    }
                }

                if (!wdp.isDisablemsgviewgravity()) {// center single-line or centered messages, otherwise center horizontally
                    if (mMsgView != null) {
                        //判空，禁止空指针异常
                        if ((mMsgView.getLineCount() == 1) || (mMsgView.getGravity() == Gravity.CENTER)) {
                            mMsgView.setGravity(Gravity.CENTER);
                        } else {
                            mMsgView.setGravity(Gravity.CENTER_HORIZONTAL);
                        }
                    }
                }
            }
        });

        // When this listener is set it replaces the default click handling: onOK is not run and
        // the dialog is not dismissed.
        if (wdp.okOnClick != null)
        {
            setOkOnClickListener(wdp.okOnClick);
        }

        mBottomLine.setVisibility(wdp.mBottomLineVisibility);
    }

    protected void setOkOnClickListener(IWinDialogOnClick okOnClick) {
        mOkOnClickListener = okOnClick;
    }

    private void setTitle(String title)
    {
        mTitleView.setText(title == null ? "" : title);
    }

    private ImageView getmTitleLeftIcon()
    {
        return  mTitleLeftIcon;
    }

    private void setMsg(String msg)
    {
        if (null != mMsgView) {
            mMsgView.setText(msg == null ? "" : msg);

            if (mWdp.msgtxtsize != 0) {
                // The size is taken as SP, so a value of 16 scales with the user's font setting.
                mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mWdp.msgtxtsize);
            }
        }
    }

    private void setMsg(int msgId)
    {
        if (null != mMsgView) {
            mMsgView.setText(msgId);

            if (mWdp.msgtxtsize != 0) {
                mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mWdp.msgtxtsize);
            }
        }

    }

    private void setTitleLayoutVisibility(int visibility) {
        mTitleLayout.setVisibility(visibility);
    }

    private void setMsgImage(int resourceId)
    {
        if(null != mMsgViewIV)
        {
            // The resource is set as the view's background, not its image source, and the view is
            // made visible because it may start hidden.
            mMsgViewIV.setBackgroundResource(resourceId);
            mMsgViewIV.setVisibility(View.VISIBLE);
        }
    }

    private void setMsgViewTextColor(int textColor) {
        if (null != mMsgView) {
            mMsgView.setTextColor(textColor);
        }
    }

    private void setMsgViewGravity(int mMsgViewGravity) {
        if (null != mMsgView) {
            mMsgView.setGravity(mMsgViewGravity);
        }
    }

    private void setOkButtonTextColor(int textColor) {

        // The text color and text are applied only when the layout's button is a Button; any other
        // view type ignores them.
        if (mMessageBtn instanceof Button) {
            ((Button)mMessageBtn).setTextColor(textColor);
        }

    }

    protected void setView(View view)
    {
        if (mMainLayout != null) {
            // The main content is replaced, not added to, so the layout's own message and image
            // views are removed from the main area.
            mMainLayout.removeAllViews();
            mMainLayout.addView(view, 0);
        }
    }

    protected void setBottomView(View view)
    {
        if (mBottomLayout != null) {
            mBottomLayout.removeAllViews();
            // The bottom area is made visible because the layout may start with it hidden.
            mBottomLayout.setVisibility(View.VISIBLE);
            mBottomLayout.addView(view, 0);
        }
    }

    private void setMainViewBackground(int resId)
    {
        mMainLayout.setBackgroundResource(resId);
    }

    private View getOneBtn()
    {
        return mMessageBtn;
    }

    private void setOneBtnText(int strId)
    {
        if (mMessageBtn instanceof Button) {
            ((Button)mMessageBtn).setText(strId);
        }
    }

    public void setOneBtnText(String strId)
    {

        if (mMessageBtn instanceof Button) {
            ((Button)mMessageBtn).setText(strId);
        }
    }

    private void setBtnOnClickListener(final Runnable runnable)
    {
        mOkRunnable = runnable;
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.win_dialog_one_btn)
        {
            // A custom listener receives the dialog and is responsible for dismissing it.
            if (mOkOnClickListener != null) {
                mOkOnClickListener.onClick(this);
            } else {
                if (mOkRunnable != null) {
                    mOkRunnable.run();
                }
                dismiss();
            }
        }
    }

}
