/*
 * Builds a product card attachment and sends it as a custom chat message when this input-panel
 * action is clicked. The product comes from the entity last passed to setEntity, so that call must
 * come before the click for the card to carry any product data.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.ProductEntity;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.GoodAttachment;
import zct.hsgd.winbase.WinBase;

/**
 * 商品链接
 */
public class GoodAction extends BaseAction {

    /**
     * Stays null until setEntity is called; a click then still sends a card, with no image, price
     * or title.
     */
    private ChatProtocolEntity mEntity;

    public GoodAction() {
        super(R.drawable.nim_message_plus_coupons_selector, R.string.input_panel_guess);
    }

    public void setEntity(ChatProtocolEntity entity) {

        mEntity = entity;
    }

    @Override
    public void onClick() {
        GoodAttachment attachment = new GoodAttachment();

        if (mEntity != null) {
            ProductEntity productEnity = mEntity.getProductEnity();
            if (productEnity != null) {
                attachment.setImageURL(productEnity.getmProductAvatarUrl());
                // Double.parseDouble throws on a null or non-numeric price; such a price is left
                // unset and the card is still sent.
                try {
                    double v = Double.parseDouble(productEnity.getProductPrice());
                    attachment.setPrice(v);
                } catch (NullPointerException | NumberFormatException e) {
                    // price stays unset
                }
                // The title is set even when the price failed to parse.
                attachment.setTitle(productEnity.getProductDes());
            }
        }

        // The message text is a fixed string resource, the same for every product.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), WinBase.getApplication().getString(R.string.nim_status_bar_order_message), attachment);


        sendMessage(message);
    }
}
