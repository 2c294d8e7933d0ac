/*
 * Renders a chat message carrying a GoodAttachment as a product card. The base holder inflates the
 * layout from getContentResId, inflateContentView caches the image and two text views, and
 * bindContentView fills them from the current message on every bind.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.GoodAttachment;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

public class MsgViewHolderGood extends MsgViewHolderBase {

    private ImageView      mImgAvatar;
    private TextView       mTextTitle;
    private TextView       mTextPrice;
    private GoodAttachment attachment;

    public MsgViewHolderGood(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_good;
    }

    @Override
    public void inflateContentView() {
        mImgAvatar = (ImageView) view.findViewById(R.id.img_good_avatar);
        mTextTitle = (TextView) view.findViewById(R.id.text_title);
        mTextPrice = (TextView) view.findViewById(R.id.text_price);
    }

    @Override
    public void bindContentView() {
        // The cast requires the message's attachment to be a GoodAttachment; any other type throws
        // ClassCastException here.
        attachment = (GoodAttachment) message.getAttachment();
        ImageManager.getInstance().displayImage(attachment.getImageURL(), mImgAvatar);
        // Appending an empty string turns the price into text whatever its type, so setText never
        // receives a bare int, which it would read as a resource id.
        mTextPrice.setText(attachment.getPrice() + "");
        mTextTitle.setText(attachment.getTitle());
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

}
