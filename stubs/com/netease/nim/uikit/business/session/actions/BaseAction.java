// Stand-in for the NetEase IM UIKit BaseAction: one button of the chat input panel's "+" area.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * Actions ride in a SessionCustomization inside an intent, so the chat they act on (the container)
 * is not serialized; the input panel sets it, and the action's position, before a click.
 */
public abstract class BaseAction implements Serializable {

    private final int mIconResId;
    private final int mTitleId;
    private transient Container mContainer;
    private int mIndex;

    protected BaseAction(int iconResId, int titleId) {
        mIconResId = iconResId;
        mTitleId = titleId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public void setContainer(Container container) {
        mContainer = container;
    }

    public Container getContainer() {
        return mContainer;
    }

    /** the action's position in the input panel, which its request codes carry */
    public void setIndex(int index) {
        mIndex = index;
    }

    public Activity getActivity() {
        return mContainer.activity;
    }

    /** the chat's peer account or team id */
    public String getAccount() {
        return mContainer.account;
    }

    public SessionTypeEnum getSessionType() {
        return mContainer.sessionType;
    }

    public abstract void onClick();

    /** Gets back what an activity started with makeRequestCode returned, with the code as given. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * A request code that leads the result back to this action: the action's position + 1 in the
     * bits above 8, the given code (0..255) below.
     */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("request code must be 0..255: " + requestCode);
        }
        return ((mIndex + 1) << 8) + (requestCode & 0xff);
    }

    protected void sendMessage(IMMessage message) {
        mContainer.proxy.sendMessage(message);
    }
}
