/*
 * Lets the user pick an image through PickImageAction. The picked file is sent as an image message
 * to the current session, with the file name as its display name.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

import zct.hsgd.nimsdk.R;

/**
 * 图片消息
 */
public class PictureAction extends PickImageAction {

    public PictureAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_photo, true);
    }

    @Override
    protected void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
