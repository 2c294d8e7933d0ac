// Stand-in for the NetEase IM UIKit TFragment: the base of the UIKit's fragments.
package com.netease.nim.uikit.common.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public abstract class TFragment extends Fragment {

    private int mContainerId;

    /** the view id UI.switchContent puts the fragment into */
    public int getContainerId() {
        return mContainerId;
    }

    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    /** Shows the soft keyboard for the focused view; isForce shows it even if not asked for. */
    protected void showKeyboard(boolean isForce) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        if (isForce) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard of view's window; a null view does nothing. */
    protected void hideKeyboard(View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
