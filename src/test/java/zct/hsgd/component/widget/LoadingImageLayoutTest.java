/*
 * Checks the loading-image layout in both of its uses, each placed in a vertical LinearLayout that
 * serves as an activity's content view. Each use is given a bitmap, and sizes are checked after
 * the main looper runs layout. The first test sizes the ResizeableImageView by hand with setSize.
 * The second goes through LoadProgressImageView.displayImage, which also hides the progress view.
 */
package zct.hsgd.component.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture-with-progress layout serves two users: LoadProgressImageView inflates it into itself,
 * FV_MixFragment inflates it without a parent as one cell of a column and sizes the picture when its
 * bitmap arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingImageLayoutTest {

    /**
     * Built again before each test, so no views carry over between tests.
     */
    private Activity mActivity;
    private LinearLayout mColumn;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mColumn = new LinearLayout(mActivity);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        mActivity.setContentView(mColumn);
    }

    @Test
    public void mixPageCellInflatedWithoutParentTakesTheBitmapSize() {
        // as FV_MixFragment.initChildsView and its onLoadImageComplete do
        View cell = LayoutInflater.from(mActivity).inflate(R.layout.component_wgt_widget_loading_image_layout, null);
        mColumn.addView(cell, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        ResizeableImageView image = (ResizeableImageView) cell.findViewById(R.id.load_image);
        image.setImageBitmap(bitmap);
        // setSize with the 120 by 80 bitmap is what makes both the image and its wrap_content cell
        // 120 wide.
        image.setSize(bitmap.getWidth(), bitmap.getHeight());
        View progress = cell.findViewById(R.id.load_progress);
        progress.setVisibility(View.GONE);
        // idle runs the layout pass, so getWidth and getHeight return laid-out sizes.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(120, image.getWidth());
        assertEquals(80, image.getHeight());
        assertEquals(120, cell.getWidth());
    }

    @Test
    public void loadProgressImageViewShowsABitmapAtItsDisplayWidth() {
        // 300 is the display width. A 200 by 100 bitmap scaled to that width keeps its 2:1 ratio
        // and becomes 300 by 150.
        LoadProgressImageView view = new LoadProgressImageView(mActivity, 300);
        mColumn.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        view.displayImage(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();

        View image = view.findViewById(R.id.load_image);
        assertEquals(300, image.getWidth());
        assertEquals(150, image.getHeight());
        // displayImage hides the progress view itself; the test never touches it.
        assertEquals(View.GONE, view.findViewById(R.id.load_progress).getVisibility());
    }
}
