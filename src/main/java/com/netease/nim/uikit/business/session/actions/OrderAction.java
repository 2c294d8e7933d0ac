/*
 * Sends a custom order message. setEntity stores the chat protocol entity, and onClick copies the
 * order's price, id, type and item counts, image list, buyer flag and customer id into an
 * OrderAttachment, together with the entity's tree code. The message text is chosen by which
 * project flavor is running. The message then goes to the current session account and type.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.OrderEntity;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.OrderAttachment;
import zct.hsgd.winbase.Project;

/**
 * 订单消息
 */
public class OrderAction extends BaseAction {

    /**
     * Set through setEntity before a click and read only in onClick; it may stay null.
     */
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

        // A missing entity or order still sends a message, only with an empty attachment.
        if (mEntity != null) {
            OrderEntity orderEntity = mEntity.getOrderEntity();
            if (orderEntity != null) {
                attachment.setTotalPrice(orderEntity.getOrderPrice()); // 填充实体类的信息
                attachment.setOrderId(orderEntity.getOrderId());
                attachment.setGoodsTypes(orderEntity.getTypeAmount());
                attachment.setGoodsCount(orderEntity.getAmount());
                // The tree code comes from the outer protocol entity, not from the order.
                attachment.setTreeCode(mEntity.getTreeCode());
                attachment.setImageArr(orderEntity.getProductAvatarList());
                attachment.setIsBuyer(orderEntity.getIsBuyer());
                attachment.setCustomerId(orderEntity.getCustomerId());
            }
        }

        // Content starts empty, so a build that is neither retail saler nor retail dealer sends
        // blank text. If both checks were true, the dealer string wins because it is set second.
        String content = "";
        if (Project.isWinretailsaler()) {
            content = getActivity().getResources().getString(R.string.nim_status_bar_order_message);
        }
        if (Project.isWinretaildealer()) {
            content = getActivity().getResources().getString(R.string.nim_status_bar_order_receiver_message);
        }
        Map<String, Object> payloadMaps = new HashMap<>();
        payloadMaps.put("sessionId", getAccount());
        payloadMaps.put("sessionType", getSessionType());

        // Only the flavor-based content and the attachment are sent here; the session map built
        // above is not attached to this message.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), content, attachment);
        sendMessage(message);
    }
}
