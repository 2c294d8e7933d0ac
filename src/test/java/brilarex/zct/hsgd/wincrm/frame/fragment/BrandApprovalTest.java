/*
 * Runs the app end to end against the test back end through ScreenHost. The test signs in with an
 * organization, opens approval from the workbench, rejects one pending activity with a reason, and
 * checks that it leaves page 0 and appears on page 1 of the ViewPager. names and collect read
 * those pages by walking each page fragment's view tree for tv_activityname texts.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import brilarex.zct.hsgd.wincrm.frame.adapter.BrandFragmentAdapter;

import host.ScreenHost;

/** The workbench's activity approval: pending and decided lists from the back end's stand-in, a decision from the detail. */
@RunWith(RobolectricTestRunner.class)
public class BrandApprovalTest {

    @Test
    public void aRejectNeedsAReasonAndMovesTheActivityToTheDecidedList() throws Exception {
        // Signs in, choosing the given organization's role, and returns once the main tab is
        // shown.
        ScreenHost host = BrandScreens.signIn("13800000001", "华东大区");
        host.tap("工作台");
        BrandScreens.waitUntil(host, () -> host.find("审批") != null);
        host.tap("审批");
        // Waits for both pages to load, each showing an expected activity.
        BrandScreens.waitUntil(host, () -> names(host, 0).contains("新店开业折扣券") && names(host, 1).contains("会员日代金券"));
        host.tap("新店开业折扣券");
        BrandScreens.waitUntil(host, () -> host.find("btn_reject") != null);
        // Kept so the test can later check that the detail screen closes after the decision.
        Activity detail = host.current();

        host.tap("btn_reject");
        assertFalse("an empty reason is refused before it is sent", host.find("win_dialog_right_btn").isEnabled());
        host.type("et_reason", "预算不足");
        assertTrue(host.find("win_dialog_right_btn").isEnabled());
        host.tap("win_dialog_right_btn");
        // waitUntil returns after 30 s even if the condition never holds, so the asserts below are
        // what fail the test.
        BrandScreens.waitUntil(host, () -> detail.isFinishing() && names(host, 1).contains("新店开业折扣券")
                && !names(host, 0).contains("新店开业折扣券"));

        assertFalse(names(host, 0).contains("新店开业折扣券"));
        // Only the rejected activity leaves the pending page.
        assertTrue(names(host, 0).contains("双十二满减券"));
        assertTrue(names(host, 1).contains("新店开业折扣券"));
    }

    /** The activity names the pending (0) or decided (1) list shows. */
    private static List<String> names(ScreenHost host, int page) {
        List<String> names = new ArrayList<>();
        ViewPager pager = (ViewPager) host.find("viewpager");
        // A page whose fragment has no view yet yields an empty list instead of failing.
        if (pager != null && pager.getAdapter() != null && ((BrandFragmentAdapter) pager.getAdapter()).getItem(page).getView() != null) {
            collect(((BrandFragmentAdapter) pager.getAdapter()).getItem(page).getView(), names);
        }
        return names;
    }

    private static void collect(View view, List<String> names) {
        if (view.getId() == R.id.tv_activityname) {
            names.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
