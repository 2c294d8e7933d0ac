/*
 * Shows an order management entry in a fixed-height row, with a left icon, title, subtitle and a
 * red count badge. initView inflates the layout and looks up its parts. setDataSource then takes
 * four positional values: icon, title, subtitle and count.
 */
package zct.hsgd.wingui.winlistview.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wingui.R;

/**
 * @Description: 订单管理标准Item
 */
class WinOrderManagementItemView<T> extends RelativeLayout implements IItemView<T> {

    private ImageManager mImageManager;
    private ImageView mLeftIcon;
    private TextView mTitleTv;
    private TextView mSubTitleTv;
    private TextView mRedDotTv;

    public WinOrderManagementItemView(Context context) {
        super(context);
        initView(context);
    }

    public WinOrderManagementItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinOrderManagementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        removeAllViews();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.gui_item_order_management_layout, null);
        // Full width, with the height_96 dimension rounded to whole pixels as the row height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(this.getResources().getDimension(R.dimen.height_96)));
        addView(contentView, layoutParams);
        // Views are found on this layout after addView, so the ids resolve inside the inflated
        // content.
        mLeftIcon = (ImageView) findViewById(R.id.item_left_icon);
        mTitleTv = (TextView) findViewById(R.id.item_title_tv);
        mSubTitleTv = (TextView) findViewById(R.id.item_sub_title_tv);
        mRedDotTv = (TextView) findViewById(R.id.item_dot_tv);
        mImageManager = ImageManager.getInstance();
    }

    @Override
    public void setDataSource(T... params) throws Exception {
        // Fewer than four values throws. Extra values are ignored.
        if (params.length < 4) {
            throw new Exception("setDataSource missing parameters");
        }

        // The icon may be a Bitmap, an image URL or a drawable resource id. Any other type,
        // including null, leaves the previous icon in place.
        if (params[0] instanceof Bitmap) {
            mLeftIcon.setImageBitmap((Bitmap) params[0]);

        } else if (params[0] instanceof String) {
            mImageManager.displayImage((String) params[0], mLeftIcon);

        } else if (params[0] instanceof Integer) {
            mLeftIcon.setImageResource((Integer) params[0]);
        }

        String title = (String) params[1];
        String subTitle = (String) params[2];
        // params[3] must be a non-null Integer, or the unboxing throws.
        int showDotTv = (Integer) params[3];

        mTitleTv.setText(title);
        mSubTitleTv.setText(subTitle);
        // A count above 0 is shown as text. Zero or less hides the badge, and a later positive
        // count shows it again.
        if (showDotTv > 0) {
            mRedDotTv.setVisibility(VISIBLE);
            mRedDotTv.setText(String.valueOf(showDotTv));
        } else {
            mRedDotTv.setVisibility(GONE);
        }
    }
}
