/*
 * Base for a UI task that registers itself with the frame through add or append and later reports
 * completion. mAdded makes sure completion is reported at most once for each registration.
 */
package zct.hsgd.component.libadapter.winframe;

import android.content.Intent;

import androidx.annotation.NonNull;

public abstract class WinSyncUIRunnable implements Runnable {

    private boolean mAdded;

    /**
     * Stays -1 until doJumpForResult records a request code.
     */
    public int mDojumpForResultRequestCode = -1;

    public void add() {
        mAdded = true;
        WinFrameHelper.getFrameImpl().addSyncUITask(this);
    }

    public void append() {
        mAdded = true;
        WinFrameHelper.getFrameImpl().appendSyncUITask(this);
    }

    protected void notifyTaskFinished(int requestCode) {
        if (mAdded) {
            WinFrameHelper.getFrameImpl().setSyncTaskUIFinished(this, requestCode);
            mAdded = false;
        }
    }

    public void doJumpForResult(int requestCode) {
        mDojumpForResultRequestCode = requestCode;
    }

    /**
     * Empty hooks that subclasses override to receive results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
