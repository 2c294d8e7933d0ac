package zct.hsgd.wingui.winlistview.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wingui.R;

 /**
  * Single-image item. Its content comes from gui_item_image and the view with id iv.
  */
 class WinImageItemView<T> extends RelativeLayout implements IItemView<T> {

    private ImageView mImageView;
    private ImageManager mImageManager;

    public WinImageItemView(Context context) {
        super(context);
        initView(context);
    }

    public WinImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WinImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.gui_item_image, null);
        removeAllViews();
        addView(rootView);
        mImageView = (ImageView) findViewById(R.id.iv);
        mImageManager = ImageManager.getInstance();
    }

    @Override
    public void setDataSource(T... params) throws Exception {

        // Needs at least one value. params[0] is used as a Bitmap or an image URL, and any other
        // type changes nothing.
        if (params.length <= 0) {
            throw new Exception("setDataSource missing parameters");
        }

        if (params[0] instanceof Bitmap) {
            mImageView.setImageBitmap((Bitmap) params[0]);
        } else if (params[0] instanceof String) {

            String url = (String) params[0];
            mImageManager.displayImage(url, mImageView);
        }

    }
}
