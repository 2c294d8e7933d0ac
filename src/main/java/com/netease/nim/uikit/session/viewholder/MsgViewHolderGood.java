/*
 * Binds a product recommendation message. inflateContentView caches the image and two text views
 * from the item layout, and bindContentView fills them from the message's GoodAttachment on each
 * bind.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.GoodAttachment;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;

/**
 * 商品推荐
 */
public class MsgViewHolderGood extends MsgViewHolderBase {

    /**
     * 显示商品item的 内容
     */
    private ImageView mImgAvatar;
    private TextView mTextTitle;
    private TextView mTextPrice;
    private GoodAttachment attachment;

    public MsgViewHolderGood(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_good;
    }

    @Override
    protected void inflateContentView() {
        mImgAvatar = (ImageView) view.findViewById(R.id.img_good_avatar);
        mTextTitle = (TextView) view.findViewById(R.id.text_title);
        mTextPrice = (TextView) view.findViewById(R.id.text_price);
    }

    @Override
    protected void bindContentView() {
        // The cast needs the attachment to be a GoodAttachment; any other attachment type throws
        // ClassCastException here.
        attachment = (GoodAttachment) message.getAttachment();
        //设置内容显示
        ImageManager.getInstance().displayImage(attachment.getImageURL(), mImgAvatar);
        // Appending "" converts the price to a String before it reaches setText.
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
