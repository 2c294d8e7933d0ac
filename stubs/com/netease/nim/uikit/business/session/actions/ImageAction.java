// Stand-in for the NetEase IM UIKit ImageAction: the input panel's built-in "send pictures" action.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

import zct.hsgd.nimsdk.R;

public class ImageAction extends PickImageAction {

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_album, true);
    }

    @Override
    protected void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
