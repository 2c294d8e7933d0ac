/*
 * Home-screen block that shows either a QR code or a clickable image, chosen from the first data
 * item's openAccountStatus. creator binds the views. startViewCreator keeps item 0, then either
 * draws a QR bitmap from its qr string or loads its url into the image. After that it wires the
 * clicks: the image and the wallet text jump by the item's treecode, and the QR area opens a
 * screen class looked up by name, passing the qr string. The other hooks are empty.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import zct.hsgd.component.libadapter.winscanner.WinScannerHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 二维码控件
 */
public class HomeTypeQrCode extends HomeTypeBase {

    /**
     * One ImageManager instance, fetched when the block is built and used to load the image.
     */
    private final ImageManager mInstance = ImageManager.getInstance();

    private ImageView mIvQr, mIvOpen;
    private TextView mTvWallet;
    private ConstraintLayout mQrLayout;
    /**
     * Set in startViewCreator; the click lambdas read it only when tapped, so they see the latest
     * item.
     */
    private Data399Item mItem;

    public HomeTypeQrCode(WinStatBaseActivity activity, String treeCode, String type, View creator) {
        super(activity, treeCode, type, creator);
    }

    @Override
    public void creator(View creator) {
        mIvQr = (ImageView) creator.findViewById(R.id.iv_qr);
        mIvOpen = (ImageView) creator.findViewById(R.id.iv_open);
        mTvWallet = (TextView) creator.findViewById(R.id.tv_wallet);
        mQrLayout = (ConstraintLayout) creator.findViewById(R.id.qr_layout);
    }

    @Override
    public void startViewCreator(List<Data399Item> arrData) {
        // Only the first element is used; an empty list throws IndexOutOfBoundsException here.
        mItem = arrData.get(0);
        // TextUtils.equals accepts null, so a missing status falls into the image branch.
        if (TextUtils.equals("2", mItem.openAccountStatus)) {
            // Builds the QR bitmap from the qr string, with 180 passed as its size.
            Bitmap bitmap = WinScannerHelper.createQrCodeBitmap(mItem.qr, 180);
            mIvOpen.setVisibility(View.GONE);
            mQrLayout.setVisibility(View.VISIBLE);
            mIvQr.setImageBitmap(bitmap);
        } else {
            mQrLayout.setVisibility(View.GONE);
            mIvOpen.setVisibility(View.VISIBLE);
            mInstance.displayImage(mItem.url, mIvOpen);
        }

        // Listeners are attached in both branches, including to the view that is currently hidden.
        mIvOpen.setOnClickListener(v -> new NaviTreecodeJump(mActivity).doJump(mItem.treecode));

        mQrLayout.setOnClickListener(v -> {
            try {
                // The target class is resolved by name at run time; if it is not present, the
                // exception is caught and printed, and the tap has no effect.
                Class claz = Class.forName("winretailzctsaler.zct.hsgd.wincrm.frame.fragment.MyQRcodeFragment");
                Intent intent = new Intent(mActivity, claz);
                // The receiving screen reads the QR content under the "qr_code" key.
                intent.putExtra("qr_code", mItem.qr);
                NaviEngine.doJumpForward(mActivity, intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
        mTvWallet.setOnClickListener(v -> new NaviTreecodeJump(mActivity).doJump(mItem.treecode));
    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void setSuggestOrderCnt(int cnt) {

    }

    @Override
    public void destory() {

    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }
}
