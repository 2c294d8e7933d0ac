/*
 * Shows the cited resource's images stacked vertically in the fragment's root view, which is cast
 * to LinearLayout. After the base download callback runs, onResourceDownloadSuccess clears the
 * root and appends every image view. onLoadImageComplete then gives each loaded bitmap to the view
 * whose tag has the same file name, and sizes that view to the bitmap.
 */
package zct.hsgd.wincrm.frame.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import zct.hsgd.component.widget.ResizeableImageView;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.wincrm.R;

public class CitedFV1000Fragment extends CitedImageBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before delegating, because the base class's onCreateView supplies the
        // returned view.
        setContentView(R.layout.crm_cmmn_cited_fv1000);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // 加载到一个图片
    @Override
    public void onLoadImageComplete(int result, String url, Bitmap bitmap)
    {
        if (bitmap == null || mImageViews == null)
            return;
        // Views are matched by file name only. A tag and a URL that differ only in their path
        // still match, and every view with that name gets the bitmap.
        String urlnew = FileHelper.getNameFromUri(url);
        for (ResizeableImageView view : mImageViews) {
            // 获取其tag
            String tagname = FileHelper.getNameFromUri(view.getTag().toString());
            if (tagname.equals(urlnew)) { // 传入的图片对应当前的imageveiw
                view.setImageBitmap(bitmap);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The view takes the bitmap's pixel size. For example, a 640x320 bitmap gives
                // 640x320 params, replacing any MATCH_PARENT width.
                params.width = bitmap.getWidth();
                params.height = bitmap.getHeight();
                view.setLayoutParams(params);
            }
        }
    }

    // 资源下载成功
    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // 加载所有list到竖线排列的linearlayout中
        if (mFragmentView != null) {
            ((LinearLayout) mFragmentView).removeAllViews();
        }
        if (mImageViews != null) {
            // Each view is inserted at the current child count, which is the end, so the display
            // order follows mImageViews.
            for (ResizeableImageView view : mImageViews) {
                ((LinearLayout) mFragmentView).addView(view, ((LinearLayout) mFragmentView).getChildCount(),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * This does nothing, because every image is already visible at once.
     */
    @Override
    public void setCurrent(int index) {
    }

}
