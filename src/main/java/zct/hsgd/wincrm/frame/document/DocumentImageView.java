/*
 * Shows one form item as a picture: the item's value is used as an image address, loaded through
 * the shared image manager at screen width, and drawn into a progress image view once a bitmap
 * arrives. The constructor builds the image view first, then adds an optional tap action, paints
 * the item's background colour and sets padding by item type. The class is its own load listener,
 * and only the completion callback changes what is shown. The form-value methods return null or
 * false, so the item gives no answer.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.widget.LoadProgressImageView;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsScreen;

public class DocumentImageView extends DocumentBaseView<DocumentFormItem> implements IImageLoadingListener{

    protected LayoutInflater mInflater;
    protected View mLayoutView;
    // 默认下间距，字体行间距默认不要间距
    protected int mVerPadding = 26;
    private int mHorPadding = 0;
    protected Activity mOwnerActivity;
    private LoadProgressImageView mImageView;
    private String mImageUrl;

    public DocumentImageView(Activity activity, DocumentFormItem obj, boolean isLastItem) {
        super(activity, obj);

        // The image view must exist before the background and padding below are applied, since
        // they target mLayoutView, which initView sets to that image view.
        initView();

        // The last item drops the 26 dip bottom gap, so nothing trails the form.
        if (isLastItem)
        {
            mVerPadding = 0;
        }

        mOwnerActivity = activity;

        if(mObj instanceof DocumentFormItem) {
            DocumentFormItem itemObj = mObj;

            final String sActionCode = itemObj.getActionCode();

            // Items without an action code get no click listener, so tapping them does nothing.
            if(!TextUtils.isEmpty(sActionCode)) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NaviTreecodeJump.jumpByTreecode(mOwnerActivity, sActionCode);
                    }
                });
            }

            int nBgColorValue = itemObj.getBgColor();
            // Background and padding are applied only when initView has given the view a layout
            // target.
            if (mLayoutView != null)
            {
                mLayoutView.setBackgroundColor(nBgColorValue);

                int nHor = UtilsScreen.dip2pix(getContext(), mHorPadding);
                int nVer = UtilsScreen.dip2pix(getContext(), mVerPadding);

                int type = itemObj.getType();

                switch (type)
                {
                    case DocumentFormItem.TYPE_LABEL:
                    {
                        setPadding(nHor, 0, nHor, nVer);
                        break;
                    }
                    // An image item keeps the view's existing padding unchanged.
                    case DocumentFormItem.TYPE_IMAGE:
                    {
                        break;
                    }
                    default:
                    {
                        setPadding(nHor, 0, nHor, nVer);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 初始化View，没有数据部分应该都是一些结构上的初始化，如：addView()
     */
    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(getContext());
        mImageView = new LoadProgressImageView(getContext());

        addView(mImageView);
        mLayoutView = mImageView;

        mImageUrl = mObj.getValue();
        // Asks for the image at the screen's full pixel width, with a height of 0.
        ImageSize targetImageSize = new ImageSize(getResources().getDisplayMetrics().widthPixels,0);
        // The loader reports back through this view's listener methods.
        ImageManager.getInstance().loadImage(mImageUrl, targetImageSize, this);
    }

    @Override
    protected void clearValue() {

    }

    @Override
    protected JSONObject getValue() {
        return null;
    }

    @Override
    protected void setValue(JSONObject jsonValue) {

    }

    @Override
    protected String getQuestionLable() {
        return null;
    }

    @Override
    protected boolean isRequired() {
        return false;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves the image view as it was.
        if (loadedImage != null)
        {
            mImageView.displayImage(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
