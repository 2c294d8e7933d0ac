package com.netease.nim.oldcls.p2p;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the bottom of a full-screen (immersive) activity above the soft keyboard: in that mode
 * adjustResize doesn't shrink the content, so its height is set to the part of the window the
 * keyboard leaves visible.
 */
public class SoftKeyInputHidWidget {

    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new SoftKeyInputHidWidget(content.getChildAt(0));
    }

    private SoftKeyInputHidWidget(View childOfContent) {
        mChildOfContent = childOfContent;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChildOfContent();
            }
        });
    }

    private void resizeChildOfContent() {
        int usableHeight = computeUsableHeight();
        if (usableHeight == mUsableHeightPrevious) {
            return;
        }
        int fullHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // Less than a quarter of the screen covered is taken for the navigation or status bar, not
        // the keyboard.
        if (keyboardHeight > fullHeight / 4) {
            params.height = usableHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }

    /**
     * Height from the top of the screen to the bottom of the visible part of the window.
     */
    private int computeUsableHeight() {
        Rect frame = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(frame);
        return frame.bottom;
    }
}
