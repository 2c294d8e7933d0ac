/*
 * Shows a network-change prompt with three buttons, fixed at 0.75 of the screen width. The left
 * and right buttons run the optional cancel and ok runnables. The middle button opens the system
 * wireless settings. Every button dismisses the dialog. The runnables are read when a button is
 * clicked, so they can be set at any time after construction.
 */
package zct.hsgd.wingui.windialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

public class WinNetWorkChangeDialog extends WinDialog implements View.OnClickListener
{
    private Context  mContext;
    private Button   mBtnLeft;
    private Button   mBtnMid;
    private Button   mBtnRight;
    private Runnable mOkRunnable;
    private Runnable mCancleRunnable;

    public WinNetWorkChangeDialog(final Context context)
    {
        super(context, R.style.win_dialog_style);
        setContentView(R.layout.gui_dlg_network_changed_layout);
        // The context is kept so that the middle button can start the settings activity.
        mContext = context;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (UtilsScreen.getScreenWidth(context) * 0.75);
        getWindow().setAttributes(lp);

        mBtnLeft = (Button) findViewById(R.id.win_dialog_left_btn);
        mBtnMid = (Button) findViewById(R.id.win_dialog_mid_btn);
        mBtnRight = (Button) findViewById(R.id.win_dialog_right_btn);

        mBtnLeft.setOnClickListener(this);
        mBtnMid.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
    }

    public void setCancleRunable(Runnable mCancleRunnable)
    {
        this.mCancleRunnable = mCancleRunnable;
    }

    public void setOkRunnable(Runnable mOkRunnable)
    {
        this.mOkRunnable = mOkRunnable;
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.win_dialog_mid_btn)
        {
            Intent intent;
            // Above API 10 the public settings action is used. Older versions name the settings
            // activity by its explicit class.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
            {
                intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            }
            else
            {
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
            }
            mContext.startActivity(intent);
            dismiss();
        }
        else if (id == R.id.win_dialog_left_btn)
        {
            // A null runnable is skipped, and the dialog is still dismissed.
            if (mCancleRunnable != null)
            {
                mCancleRunnable.run();
            }
            dismiss();
        }
        else if (id == R.id.win_dialog_right_btn)
        {
            if (mOkRunnable != null)
            {
                mOkRunnable.run();
            }
            dismiss();
        }
    }
}
