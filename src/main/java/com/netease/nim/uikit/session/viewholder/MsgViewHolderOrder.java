/*
 * Shows an order message with the order id, total price, a two-line count of kinds and pieces, and
 * at most two product thumbnails, and opens an order-detail page on tap. bindContentView fills
 * every field from the OrderAttachment and rebuilds the thumbnail row each time, since the same
 * holder binds different messages. onItemClick reads the attachment stored by the last bind.
 */
package com.netease.nim.uikit.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.List;

import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.extension.OrderAttachment;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

public class MsgViewHolderOrder extends MsgViewHolderBase {
    /**
     * Used only to size thumbnails: the width is split into SHOW_IMG_COUNT + 1 slots even though
     * at most two images are shown.
     */
    private static final int SHOW_IMG_COUNT = 5;
    private TextView mTextOrderNumber;
    private LinearLayout mContainer;
    private LinearLayout mLayoutImage;
    private TextView mTextOrderCount;
    private TextView mTextAmountPrice;
    private OrderAttachment mAttachment;

    public MsgViewHolderOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_order;
    }

    @Override
    protected void inflateContentView() {
        mTextOrderNumber = (TextView) view.findViewById(R.id.text_order_number);
        mContainer = (LinearLayout) view.findViewById(R.id.order_msg_container);
        mTextOrderCount = (TextView) view.findViewById(R.id.tv_order_count);
        mTextAmountPrice = (TextView) view.findViewById(R.id.text_order_price);
        mLayoutImage = (LinearLayout) view.findViewById(R.id.image_linearlayout);
    }

    @Override
    protected void bindContentView() {
        mAttachment = (OrderAttachment) message.getAttachment();
        //设置内容显示
        mTextOrderNumber.setText(mAttachment.getOrderId());
        mTextAmountPrice.setText("总价：" + mAttachment.getTotalPrice());
        // The %n separator puts the counts on two lines; for example, 3 kinds and 10 pieces give
        // "3种商品" then "共10件".
        mTextOrderCount.setText(String.format("%1$d种商品%n共%2$d件", mAttachment.getGoodsTypes(), mAttachment.getGoodsCount()));

        List<String> urlList = mAttachment.getImageArr();
        // Integer division gives square thumbnails; on a 1080-pixel-wide screen, (1080 - 25) / 6 =
        // 175 pixels per side.
        int width = (UtilsScreen.getScreenWidth(context) - 25) / (SHOW_IMG_COUNT + 1);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        // All thumbnails share this one LayoutParams, each with a 5-pixel right margin.
        lp.setMargins(0, 0, 5, 0);
        //如果布局中有子View则删除布局中的View,防止重复添加
        if (mLayoutImage != null && mLayoutImage.getChildCount() > 0) {
            mLayoutImage.removeAllViews();
        }
        if (urlList != null) {
            //布局中只显示前2张图片,多余的则不显示
            int showCount = urlList.size() > 2 ? 2 : urlList.size();
            for (int i = 0; i < showCount; i++) {
                if (!TextUtils.isEmpty(urlList.get(i))) {
                    ImageView imageView = new ImageView(context);
                    imageView.setPadding(2, 2, 2, 2);
                    imageView.setBackgroundResource(R.drawable.nim_shape_bg_cldr_event);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(lp);
                    mLayoutImage.addView(imageView);
                    ImageManager.getInstance().displayImage(urlList.get(i), imageView);
                }
            }
        } else {
            WinLog.t("avatarUrls is a null obj");
        }
    }

    @Override
    protected void onItemClick() {
        //点击后跳转到销售单详情界面
        Intent intent = new Intent();
        // The order id is sent both as the order number and under "key_page".
        intent.putExtra("key_orderno", mAttachment.getOrderId());
        intent.putExtra("key_page", mAttachment.getOrderId());
        // Navigation needs a non-empty group string and an Activity context. Dealer builds open
        // the dealer order info, saler builds open the saler order info, and any other build does
        // nothing.
        if (!TextUtils.isEmpty(WinBase.getGroupString()) && context instanceof Activity) {
            if (Project.isWinretaildealer()) {
                WinRetailHelper.toRetailDealerOrderInfo((Activity) context, intent, null);
            } else if (Project.isWinretailsaler()) {
                WinRetailHelper.toRetailSalersOrderInfo((Activity) context, intent, null);
            }
        }
    }

    @Override
    protected boolean onItemLongClick() {
        return super.onItemLongClick();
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
