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
 * @Description: 48px左侧icon 标题 副标题
 */
class WinIcon2TextItemView<T> extends RelativeLayout implements IItemView<T> {

    private ImageManager mImageManager;
    private ImageView mLeftIcon;
    private TextView mTitleTv;
    private TextView mSubTitleTv;

    public WinIcon2TextItemView(Context context) {
        super(context);
        initView(context);
    }

    public WinIcon2TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinIcon2TextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        removeAllViews();
        // The inflated content is added with a fixed height taken from height_112, whatever height
        // the layout file sets.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.gui_item_icon2text_layout, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(this.getResources().getDimension(R.dimen.height_112)));
        addView(contentView, layoutParams);

        mLeftIcon = (ImageView) findViewById(R.id.item_left_icon);
        mTitleTv = (TextView) findViewById(R.id.item_title_tv);
        mSubTitleTv = (TextView) findViewById(R.id.item_sub_title_tv);
        mImageManager = ImageManager.getInstance();
    }

    @Override
    public void setDataSource(T... params) throws Exception {
        // Expects at least three values: icon, title and subtitle. Fewer throws before any view
        // changes.
        if (params.length < 3) {
            throw new Exception("setDataSource missing parameters");
        }

        // The icon may be a Bitmap, a URL string or a drawable resource id. Any other type leaves
        // the previous icon in place.
        if (params[0] instanceof Bitmap) {
            mLeftIcon.setImageBitmap((Bitmap) params[0]);

        } else if (params[0] instanceof String) {
            mImageManager.displayImage((String) params[0], mLeftIcon);

        } else if (params[0] instanceof Integer) {
            mLeftIcon.setImageResource((Integer) params[0]);
        }

        // params[1] and params[2] must be Strings or null, otherwise the cast throws
        // ClassCastException.
        String title = (String) params[1];

        String subTitle = (String) params[2];

        mTitleTv.setText(title);
        mSubTitleTv.setText(subTitle);
    }
}
