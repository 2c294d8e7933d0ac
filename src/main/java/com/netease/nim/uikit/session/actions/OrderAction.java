/*
 * Input-panel action that sends an order card as a custom message to the current session. It
 * copies the total price, order id, type count, item count, product images and the entity's tree
 * code into the attachment when an order entity is present. The message text depends on the app
 * flavor reported by Project.
 */
package com.netease.nim.uikit.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.OrderEntity;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.OrderAttachment;
import zct.hsgd.winbase.Project;

public class OrderAction extends BaseAction {
    private ChatProtocolEntity mEntity;

    public OrderAction() {
        super(R.drawable.nim_message_plus_coupons_selector, R.string.input_panel_guess);
    }

    public void setEntity(ChatProtocolEntity entity) {
        mEntity = entity;
    }

    @Override
    public void onClick() {
        OrderAttachment attachment = new OrderAttachment();
        if (mEntity != null) {
            OrderEntity orderEntity = mEntity.getOrderEntity();
            if (orderEntity != null){
                attachment.setTotalPrice(orderEntity.getOrderPrice());
                attachment.setOrderId(orderEntity.getOrderId());
                attachment.setGoodsTypes(orderEntity.getTypeAmount());
                attachment.setGoodsCount(orderEntity.getAmount());
                attachment.setTreeCode(mEntity.getTreeCode());
                attachment.setImageArr(orderEntity.getProductAvatarList());
            }
        }

        String msgText = "";
        // The text is empty if neither flavor check passes; if both pass, the dealer text wins
        // because it is checked second.
        if (Project.isWinretailsaler()){
            msgText = getActivity().getResources().getString(R.string.nim_status_bar_order_message);
        }
        if (Project.isWinretaildealer()){
            msgText = getActivity().getResources().getString(R.string.nim_status_bar_order_receiver_message);
        }

        Map<String, Object> attachmentMap = new HashMap<>();
        attachmentMap.put("sessionId", getAccount());
        attachmentMap.put("sessionType", getSessionType());

        // The message goes to the session's account and type with the attachment built above.
        sendMessage(MessageBuilder.createCustomMessage(getAccount(), getSessionType(), msgText, attachment));
    }
}
