/*
 * Shows one product resource: its name, spec, price, a main image, and two tabs (details and
 * usage) that each display either text or a downloaded image. A buy button opens the resource's
 * purchase link in a web page. After the base class reports that resources have downloaded,
 * onResourceDownloadSuccess registers image sizes and starts loading every image.
 * updateCurrentView then fills the views from mResObj and the loaded bitmaps. The tab tags only
 * toggle visibility through showTabContent and load nothing.
 */
package zct.hsgd.wincrm.frame.ecommerce.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.EnumSet;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.wincrm.R;

/**
 * mainly show the production detail,can buy;
 */
public class FC_3110_ProductionDetailShowFragment extends WinResBaseFragment {

    private ImageView mProductBriefImage;
    private TextView mProductSerialName;
    private TextView mProductNameContains;
    private TextView mProductPrice;
    private TextView mContentDetailTv, mContentUsageTv;
    private TextView mTabProductDetailsTag, mTabProductUsagesTag;
    /**
     * Made visible only by updateCurrentView, and only when the purchase URL is non-empty.
     */
    private Button mBuyNow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_prod_fc_3110_detail);
        mProductBriefImage = (ImageView) findViewById(R.id.product_brief_image);
        mProductSerialName = (TextView) findViewById(R.id.product_serial_name);
        mProductNameContains = (TextView) findViewById(R.id.product_name_contains);
        mProductPrice = (TextView) findViewById(R.id.product_price);
        mContentDetailTv = (TextView) findViewById(R.id.product_tab_content_detail_text);
        mContentUsageTv = (TextView) findViewById(R.id.product_tab_content_usage_text);
        mTabProductDetailsTag = (TextView) findViewById(R.id.product_tab_detail_tag);
        mTabProductUsagesTag = (TextView) findViewById(R.id.product_tab_usage_tag);
        mBuyNow = (Button) findViewById(R.id.product_buy_now);

        // Logs a click statistic carrying the product name, then opens the product's purchase URL
        // with the name as the page title.
        mBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statistics event for the buy button
                addClickEvent(FC_3110_ProductionDetailShowFragment.this.mActivity,
                        "FC-3110-BuyNow", "", "",
                        FC_3110_ProductionDetailShowFragment.this.mResObj.getResData().getName());
                WinCordovaHelper.startWebContentActivity(mActivity,
                        mResObj.getResData().getTmallUrl(),
                        mResObj.getResData().getName());
            }
        });

        mTabProductDetailsTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tag gets colour C38 and the other gets C902, marking which tab is
                // active.
                mTabProductDetailsTag.setBackgroundColor(getResources().getColor(R.color.C38));
                mTabProductUsagesTag.setBackgroundColor(getResources().getColor(R.color.C902));
                // Selecting a tab shows its own text or image and hides the other tab's content.
                showTabContent(mContentDetailTv, R.id.product_tab_content_detail_img, true);
                showTabContent(mContentUsageTv, R.id.product_tab_content_usage_img, false);
            }
        });

        mTabProductUsagesTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabProductUsagesTag.setBackgroundColor(getResources().getColor(R.color.C38));
                mTabProductDetailsTag.setBackgroundColor(getResources().getColor(R.color.C902));
                showTabContent(mContentDetailTv, R.id.product_tab_content_detail_img, false);
                showTabContent(mContentUsageTv, R.id.product_tab_content_usage_img, true);
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void updateCurrentView() {

        // Null and empty URLs both leave the button untouched.
        if (mResObj.getResData().getTmallUrl() != null && !mResObj.getResData().getTmallUrl().equals("")) {
            //product buy now routine;
            mBuyNow.setVisibility(View.VISIBLE);
        }

        //obtain the production version name,version spec and so on;
        ResourceObjData resourceObjData = mResObj.getResData();

        mProductSerialName.setText(resourceObjData.getName());
        mProductNameContains.setText(resourceObjData.getSpec());
        // The price is the raw value appended to a fixed prefix character; for example, a price of
        // 12.5 becomes that character followed by "12.5".
        String price = "\uffe5" + String.valueOf(resourceObjData.getPrice());

        mProductPrice.setText(price);

        //show the detail text, otherwise fall back to the detail image;
        String detailReference = resourceObjData.getLongDesc();
        if (detailReference != null && !detailReference.equals("")) {
            mContentDetailTv.setText(detailReference);
        } else if (mWinResContent != null) {
            Bitmap detailImage = mWinResContent.getLoadedBitmap(mResObj, ResourceImageHelper.ResourceImageType.show);
            if (detailImage != null) {
                updateDetailInfo(detailImage);
            } else {
                // With neither text nor image, the whole details tab, tag included, is hidden.
                mContentDetailTv.setVisibility(View.GONE);
                mTabProductDetailsTag.setVisibility(View.GONE);
            }
        }

        // The usage tab follows the same rule, using the guide text and the show2 image.
        String usageRerence = resourceObjData.getGuide();
        if (usageRerence != null && !usageRerence.equals("")) {
            mContentUsageTv.setText(usageRerence);
        } else if (mWinResContent != null) {
            Bitmap usageImage = mWinResContent.getLoadedBitmap(mResObj, ResourceImageHelper.ResourceImageType.show2);
            if (usageImage != null) {
                updateUsageInfo(usageImage);
            } else {
                mContentUsageTv.setVisibility(View.GONE);
                mTabProductUsagesTag.setVisibility(View.GONE);
            }
        }

        // The main image uses the res bitmap.
        if (mWinResContent != null)
            mProductBriefImage.setImageBitmap(mWinResContent.getLoadedBitmap(mResObj,
                    ResourceImageHelper.ResourceImageType.res));

    }

    /**
     * WinResBaseFragment will call the method after all res download completed
     */
    @Override
    protected void onResourceDownloadSuccess() {

        if (mWinResContent != null) {
            // Every image type from res up to all, in enum order, gets a target size before
            // loading; res gets null, and every other type gets a size built from the screen width
            // and 0.
            for (ResourceImageHelper.ResourceImageType type : EnumSet.range(ResourceImageHelper.ResourceImageType.res,
                    ResourceImageHelper.ResourceImageType.all)) {
                ImageSize imageSize = null;
                if (type != ResourceImageHelper.ResourceImageType.res)
                    imageSize = new ImageSize(mScreenWidth, 0);
                mWinResContent.addImageSizeValue(type, imageSize);
            }

            // Loading starts only after all sizes have been registered.
            mWinResContent.loadAllImageWithImageSize();

            // The page description is set to the product name.
            setPageDesp(mResObj.getResData().getName());
        }
    }

    /**
     * Switches the detail tab from text to image: the text view goes GONE, and the image view
     * becomes visible holding the bitmap.
     */
    public void updateDetailInfo(Bitmap detailImage) {
        mContentDetailTv.setVisibility(View.GONE);
        ImageView detailImageView = (ImageView) findViewById(R.id.product_tab_content_detail_img);
        detailImageView.setVisibility(View.VISIBLE);
        detailImageView.setImageBitmap(detailImage);
    }

    /**
     * Toggles one tab's content, using VISIBLE for shown and INVISIBLE for hidden.
     */
    private void showTabContent(TextView textView, int imageId, boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        // An empty text view stays as it is; the layout starts the usage text GONE, so its
        // visibility alone cannot tell whether it holds a text.
        if (textView.length() > 0) {
            textView.setVisibility(visibility);
        }
        ImageView imageView = (ImageView) findViewById(imageId);
        // An image view left GONE, meaning no image was placed for that tab, stays GONE, so a
        // text-only tab never reveals an empty image.
        if (imageView != null && imageView.getVisibility() != View.GONE) {
            imageView.setVisibility(visibility);
        }
    }

    /**
     * The usage counterpart of updateDetailInfo, swapping the usage text for its image.
     */
    public void updateUsageInfo(Bitmap usageImage) {
        mContentUsageTv.setVisibility(View.GONE);
        ImageView usageImageView = (ImageView) findViewById(R.id.product_tab_content_usage_img);
        usageImageView.setVisibility(View.VISIBLE);
        usageImageView.setImageBitmap(usageImage);
    }
}
