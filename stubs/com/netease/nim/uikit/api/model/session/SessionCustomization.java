// Stand-in for the NetEase IM UIKit SessionCustomization: per-chat additions to the chat screen.
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Travels to the chat screen inside its intent, hence Serializable.
 */
public class SessionCustomization implements Serializable {

    /** extra actions of the input panel's "+" area, after the built-in ones */
    public ArrayList<BaseAction> actions;

    /** buttons added to the right of the chat screen's toolbar */
    public ArrayList<OptionsButton> buttons;

    /** background picture of the message list, e.g. "file:///android_asset/bg.png"; null for none */
    public String backgroundUri;

    /** background colour of the message list, used when backgroundUri is null; 0 for none */
    public int backgroundColor;

    /** Gets the results of activities the chat screen started for the customization. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** A toolbar button of the chat screen. */
    public abstract static class OptionsButton implements Serializable {

        /** drawable resource of the button */
        public int iconId;

        /** sessionId is the chat's account or team id */
        public abstract void onClick(Context context, View view, String sessionId);
    }
}
