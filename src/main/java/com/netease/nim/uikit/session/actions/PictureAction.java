/*
 * Overrides two PickImageAction hooks: showPickImage opens the picture picker for the given
 * request code and options, and onPicked sends the chosen file as an image message named after the
 * file.
 */
package com.netease.nim.uikit.session.actions;

import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

import zct.hsgd.nimsdk.R;

public class PictureAction extends PickImageAction {

    public PictureAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_photo, true);
    }

    @Override
    protected void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }

    @Override
    protected void showPickImage(int requestCode, PickImageHelper.PickImageOption option) {
        PickImageHelper.pickPicture(getActivity(), requestCode, option);
    }
}
