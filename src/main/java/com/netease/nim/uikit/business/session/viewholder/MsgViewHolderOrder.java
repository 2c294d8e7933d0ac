/*
 * Renders an order message as a card with the order id, total price, item counts and up to two
 * thumbnails, and opens the order detail screen when tapped. bindContentView stores the
 * OrderAttachment in mAttachment, which onItemClick reads later, so a tap depends on an earlier
 * bind. The thumbnail row is cleared and rebuilt on every bind, because the same holder can be
 * bound again.
 */
package com.netease.nim.uikit.business.session.viewholder;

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
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

public class MsgViewHolderOrder extends MsgViewHolderBase {
    private              TextView        mTextOrderNumber;
    private              TextView        mTextOrderCount;
    private              TextView        mTextAmountPrice;
    private              LinearLayout    mLayoutImage;
    private              OrderAttachment mAttachment;
    private static final int             SHOW_IMG_COUNT = 5;
    private LinearLayout mContainer;

    public MsgViewHolderOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_order;
    }

    @Override
    public void inflateContentView() {
        mTextOrderNumber = (TextView) view.findViewById(R.id.text_order_number);
        mContainer = (LinearLayout) view.findViewById(R.id.order_msg_container);
        mTextOrderCount = (TextView) view.findViewById(R.id.tv_order_count);
        mTextAmountPrice = (TextView) view.findViewById(R.id.text_order_price);
        mLayoutImage = (LinearLayout) view.findViewById(R.id.image_linearlayout);
    }

    @Override
    public void bindContentView() {
        mAttachment = (OrderAttachment) message.getAttachment();
        mTextOrderNumber.setText(mAttachment.getOrderId());
        mTextAmountPrice.setText("总价：" + mAttachment.getTotalPrice());
        // The first line shows the number of goods types and the second the total piece count; %n
        // inserts the platform line separator. Both getters must return integer values, because %d
        // throws on any other type.
        mTextOrderCount.setText(String.format("%1$d种商品%n共%2$d件", mAttachment.getGoodsTypes(), mAttachment.getGoodsCount()));
        List<String> imageArr = mAttachment.getImageArr();
        //		计算显示图片的尺寸
        int           screenWith = UtilsScreen.getScreenWidth(context) - 5 * 5;
        // Thumbnails are square and sized from the screen width, less 25 px, divided by 6; for
        // example a 1080 px screen gives (1080 - 25) / 6 = 175 px, and integer division drops the
        // remainder.
        int           imageSize  = screenWith / 6;
        LinearLayout.LayoutParams params     = new LinearLayout.LayoutParams(imageSize, imageSize);
        // All thumbnails share this one params object, so each gets the same size and a 5 px right
        // margin.
        params.setMargins(0, 0, 5, 0);
        //		再次添加进来，会有重复的内容
        if (null != mLayoutImage && mLayoutImage.getChildCount() > 0)
            mLayoutImage.removeAllViews();
        if (imageArr != null) {
            // Only the first two URLs are considered. A null or empty entry is skipped rather than
            // shown as a blank square, so the row can hold fewer than two images.
            int count = imageArr.size() > 2 ? 2 : imageArr.size();
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(imageArr.get(i))) {
                    ImageView imageView = new ImageView(context);
                    imageView.setPadding(2, 2, 2, 2);
                    imageView.setBackgroundResource(R.drawable.nim_shape_bg_cldr_event);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(params);
                    mLayoutImage.addView(imageView);
                    ImageManager.getInstance().displayImage(imageArr.get(i), imageView);
                }
            }
        } else {
            // With a null list the row stays empty, since it was already cleared above.
            WinLog.t("avatarUrls is a null obj");
        }
    }

    @Override
    public void onItemClick() {
        Intent intent = new Intent();
        // Both extras carry the order id; the buyer flag and customer id go to the helper as
        // separate arguments.
        intent.putExtra("key_orderno", mAttachment.getOrderId());
        intent.putExtra("key_page", mAttachment.getOrderId());
        String isBuyer = mAttachment.getIsBuyer();
        String customerId = mAttachment.getCustomerId();
        // Navigation happens only when WinBase reports a non-empty group string and the context is
        // an Activity; otherwise the tap does nothing.
        if(!TextUtils.isEmpty(WinBase.getGroupString())){
            if(context instanceof Activity) {
                WinRetailHelper.chatToOrderInfo((Activity) context, intent, isBuyer, customerId);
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
