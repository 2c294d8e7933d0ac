/*
 * Sends a product card to the current chat when this input-panel action is clicked, filling a
 * custom attachment from the product in the entity given by setEntity; if setEntity was never
 * called, the card goes out empty.
 */
package com.netease.nim.uikit.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.ProductEntity;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.GoodAttachment;
import zct.hsgd.winbase.WinBase;

public class GoodAction extends BaseAction {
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
        // A missing entity or product is not an error: the attachment keeps its default fields and
        // is still sent.
        if (mEntity != null) {
            ProductEntity productEntity = mEntity.getProductEnity();
            if (productEntity != null){
                attachment.setImageURL(productEntity.getmProductAvatarUrl());
                try {
                    // The price arrives as text, so a string such as "19.90" becomes 19.9.
                    attachment.setPrice(Double.parseDouble(productEntity.getProductPrice()));
                } catch (NullPointerException | NumberFormatException e) {
                    // a null or non-numeric price stays unset and the card is still sent
                }
                attachment.setTitle(productEntity.getProductDes());
            }
        }

        String msgText = WinBase.getApplication().getString(R.string.nim_status_bar_order_message);
        // The recipient account and session type come from BaseAction.
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), msgText, attachment));
    }
}
