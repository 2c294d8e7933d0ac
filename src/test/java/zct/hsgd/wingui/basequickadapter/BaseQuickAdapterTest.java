/*
 * Opens a PopKeyboard in a Robolectric activity and lays out its key list by hand at a fixed
 * width, so rows get view holders. It then clicks child views of rows by adapter position. The
 * text in the code field shows which position each click reported: digits for the number rows, one
 * removal for the delete row.
 */
package zct.hsgd.wingui.basequickadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zct.hsgd.component.R;
import zct.hsgd.component.pay.PopKeyboard;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Clicks on a row's registered child views reach the adapter's child listener with the row's position, here on
 * the pay keyboard whose keys are BaseQuickAdapter rows: digit keys type, the delete key (a row of its own type)
 * removes the last digit.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private PopKeyboard mKeyboard;
    private RecyclerView mKeys;
    private EditText mCode;

    @Before
    public void setUp() {
        WinStatBaseActivity activity = Robolectric.buildActivity(WinStatBaseActivity.class).setup().get();
        mKeyboard = new PopKeyboard(activity, "13800000001");
        mKeyboard.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Runs the work posted while the popup was shown before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        mKeys = mKeyboard.getContentView().findViewById(R.id.brand_list_view);
        mCode = mKeyboard.getContentView().findViewById(R.id.pwd_edit_text);
        // A RecyclerView binds rows only during layout. Measuring 1080 px wide with unbounded
        // height, then laying out, lets every key up to position 10 get a holder.
        mKeys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mKeys.layout(0, 0, mKeys.getMeasuredWidth(), mKeys.getMeasuredHeight());
    }

    @Test
    public void digitKeysTypeTheirDigitAndTheDeleteKeyRemovesTheLast() {
        key(4, R.id.tv_num).performClick();       // "5"
        key(9, R.id.tv_num).performClick();       // "0"
        key(0, R.id.tv_num).performClick();       // "1"
        assertEquals("501", mCode.getText().toString());

        key(10, R.id.fl_del).performClick();
        assertEquals("50", mCode.getText().toString());
    }

    private View key(int position, int childId) {
        RecyclerView.ViewHolder holder = mKeys.findViewHolderForAdapterPosition(position);
        // A null holder means that row was not laid out.
        assertNotNull("key " + position, holder);
        return holder.itemView.findViewById(childId);
    }
}
