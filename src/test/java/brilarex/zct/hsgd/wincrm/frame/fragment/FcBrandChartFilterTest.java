/*
 * Exercises the brand trend screen in two ways: most tests host FcBrandChart alone in a
 * WinResFragmentActivity and drive its filter bar directly, while the last signs in and reaches
 * the screen through the workbench to read chart points. The date tests open the picker dialog,
 * turn wheel 0, step with next, previous and submit, then check whether the dialog still shows and
 * what the start and end labels hold. The brand tests feed a list into the fragment, tap rows in
 * the popup's RecyclerView and confirm. Every interaction is followed by a main-looper idle so
 * posted UI work has run before any assertion.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import host.ScreenHost;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.protocol.brilarex.model.Brand;
import zct.hsgd.winbase.impl.ITip;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelFinger;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelView;

/**
 * The brand trend screen (FcBrandChart on HomeFilterFragment): its charts' points a day from the back end's stand-in,
 * and the filter bar as its user works it: the two-step date range picker (TimePickerView and its wheels) and the brand
 * popup (BrandViewAdapter on BaseQuickAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class FcBrandChartFilterTest {

    private WinResFragmentActivity mActivity;
    private FcBrandChart mFragment;

    @Before
    public void openScreen() throws Exception {
        mActivity = BrandScreens.open(FcBrandChart.class);
        // BrandScreens.open hosts FcBrandChart alone, so the fragment at index 0 is that fragment.
        mFragment = (FcBrandChart) mActivity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void startThenEndStepCommitsTheRangeToTheDateLabels() {
        Dialog picker = openPicker();
        WheelFinger.turn(wheel(picker, 0), -1);     // start: first day of this month, a year back
        tap(picker, R.id.btnNext);
        assertEquals("请选择结束时间", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        WheelFinger.turn(wheel(picker, 0), -1);     // end: today, a year back
        tap(picker, R.id.btnSubmit);

        // Expected start: day 1 of the current month one year earlier, matching the wheel turned
        // back one step on the start step.
        Calendar start = firstOfThisMonth();
        start.add(Calendar.YEAR, -1);
        // Expected end: today one year earlier; with the start on day 1 of that same month, the
        // span is at most 30 days and the end is not before the start, so submit is accepted.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, -1);
        assertFalse(picker.isShowing());
        assertEquals(day(start), label(R.id.tv_date_start));
        assertEquals(day(end), label(R.id.tv_date_end));
    }

    @Test
    public void anEndBeforeTheStartIsRefusedUntilALaterEndIsPicked() {
        // Captured before the picker opens so the refusal can be shown to leave the label as it
        // was.
        String startBefore = label(R.id.tv_date_start);
        Dialog picker = openPicker();
        tap(picker, R.id.btnNext);                  // start: first day of this month
        WheelFinger.turn(wheel(picker, 0), -1);     // end: a year before it
        tap(picker, R.id.btnSubmit);

        // The dialog stays open and the start label keeps its old text, so a refused end commits
        // neither half of the range.
        assertTrue(picker.isShowing());
        assertEquals(startBefore, label(R.id.tv_date_start));

        // On the end step the same wheel holds the end, so one step forward returns it to the
        // current year.
        WheelFinger.turn(wheel(picker, 0), 1);      // end: back to today
        tap(picker, R.id.btnSubmit);
        assertFalse(picker.isShowing());
        assertEquals(day(firstOfThisMonth()), label(R.id.tv_date_start));
        assertEquals(day(Calendar.getInstance()), label(R.id.tv_date_end));
    }

    @Test
    public void aSpanOfMoreThanNinetyDaysIsRefused() {
        String startBefore = label(R.id.tv_date_start);
        String endBefore = label(R.id.tv_date_end);
        Dialog picker = openPicker();
        // Day 1 of this month a year back to today spans over 365 days, well past the ninety days
        // the test name sets.
        WheelFinger.turn(wheel(picker, 0), -1);     // start a year back, end today
        tap(picker, R.id.btnNext);
        tap(picker, R.id.btnSubmit);

        assertTrue(picker.isShowing());
        assertEquals(startBefore, label(R.id.tv_date_start));
        assertEquals(endBefore, label(R.id.tv_date_end));
    }

    @Test
    public void previousStepReopensTheStartSoANewStartReplacesIt() {
        Dialog picker = openPicker();
        WheelFinger.turn(wheel(picker, 0), -1);
        tap(picker, R.id.btnNext);                  // start kept: a year back
        tap(picker, R.id.btnPre);
        assertEquals("请选择开始时间", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        WheelFinger.turn(wheel(picker, 0), 1);      // the wheels show that start again; a year on is this month
        tap(picker, R.id.btnNext);
        tap(picker, R.id.btnSubmit);

        assertFalse(picker.isShowing());
        assertEquals(day(firstOfThisMonth()), label(R.id.tv_date_start));
        assertEquals(day(Calendar.getInstance()), label(R.id.tv_date_end));
    }

    @Test
    public void aPickerClosedOnTheEndStepOpensAgainOnTheStartStep() {
        Dialog picker = openPicker();
        WheelFinger.turn(wheel(picker, 0), -1);     // start a year back
        tap(picker, R.id.btnNext);
        picker.cancel();                            // a tap outside it
        // Lets the cancel's dismissal run before the picker is opened again.
        settle(0);

        // If the reopened picker kept the start from a year back, the start label asserted below
        // would not match.
        picker = openPicker();
        tap(picker, R.id.btnNext);                  // start: first day of this month
        tap(picker, R.id.btnSubmit);                // end: today

        assertFalse(picker.isShowing());
        assertEquals(day(firstOfThisMonth()), label(R.id.tv_date_start));
        assertEquals(day(Calendar.getInstance()), label(R.id.tv_date_end));
    }

    @Test
    public void brandPopupTogglesItemsAndConfirmsTheChosenBrands() {
        // Feeds the four entries from brands() straight into the fragment, as a successful brand
        // request would; brandList() then requires the popup to be showing.
        mFragment.findBrandListSuccess(brands());
        settle(0);
        RecyclerView list = brandList();
        assertTrue(row(list, 1).isSelected());      // the user's own brand starts chosen
        assertFalse(row(list, 2).isSelected());

        cell(list, 2).performClick();                // choose Brand Two as well
        settle(0);
        assertTrue(row(brandList(), 2).isSelected());
        tap(popup().getContentView(), R.id.btn_ok);

        // Only real brand ids are confirmed, in list order: b1 from the start plus b2 just chosen.
        assertEquals(Arrays.asList("b1", "b2"), mFragment.mSelectedList);
        assertEquals("查看已选品牌", label(R.id.tv_brand));
        assertFalse(popup().isShowing());
    }

    @Test
    public void brandPopupAllEntryChoosesEveryBrandAndUnchoosingOneClearsIt() {
        mFragment.findBrandListSuccess(brands());
        settle(0);
        cell(brandList(), 0).performClick();         // "all" chooses every brand
        settle(0);
        RecyclerView list = brandList();
        for (int i = 0; i < 4; i++) {
            assertTrue("row " + i, row(list, i).isSelected());
        }
        cell(list, 3).performClick();                // dropping one brand drops "all"
        settle(0);
        list = brandList();
        assertFalse(row(list, 0).isSelected());
        assertFalse(row(list, 3).isSelected());
        tap(popup().getContentView(), R.id.btn_ok);

        // The all entry's empty id is never among the confirmed ids; after b3 is dropped only b1
        // and b2 remain.
        assertEquals(Arrays.asList("b1", "b2"), mFragment.mSelectedList);
    }

    @Test
    public void fromTheWorkbenchTheChartsGetAPointForEachDayOfTheMonth() throws Exception {
        ScreenHost host = BrandScreens.signIn("13800000001", "华东大区");
        host.tap("工作台");
        BrandScreens.waitUntil(host, () -> host.find("趋势分析") != null);
        host.tap("趋势分析");
        BrandScreens.waitUntil(host, () -> host.find("chart_partner_order") != null
                && ((LineChart) host.find("chart_partner_order")).getLineData() != null);

        List<Entry> stores = series(host, "chart_store", 0);
        // One point per day from the first of the month through today, so on the 17th the series
        // has 17 entries and the last is today.
        assertEquals(LocalDate.now().getDayOfMonth(), stores.size());
        Entry today = stores.get(stores.size() - 1);
        // Each point carries an ITip whose title is the day in the yyyy-MM-dd form
        // LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), ((ITip) today.getData()).getTitle());
        assertEquals(3, today.getY(), 0);           // S01, S03 and S11 sold today
        assertEquals(12, last(series(host, "chart_order", 0)).getY(), 0);
        assertEquals(5411, last(series(host, "chart_order", 1)).getY(), 0);              // 5410.50 in whole yuan
        assertEquals(3, last(series(host, "chart_partner", 0)).getY(), 0);
        assertEquals(5411, last(series(host, "chart_partner_order", 1)).getY(), 0);      // all through promoters
    }

    // ------------------------------------------------------------------ helpers

    private static List<Entry> series(ScreenHost host, String chart, int index) {
        // Index 0 or 1 picks the chart's first or second data set.
        return ((LineChart) host.find(chart)).getLineData().getDataSets().get(index).getEntries();
    }

    private static Entry last(List<Entry> entries) {
        return entries.get(entries.size() - 1);
    }

    /**
     * Clicking the start-date area opens the range picker; ShadowDialog yields the most recently
     * shown dialog, which must be open.
     */
    private Dialog openPicker() {
        mActivity.findViewById(R.id.lin_date_start).performClick();
        settle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static WheelView wheel(Dialog picker, int index) {
        // The wheels are the timepicker container's children; the tests turn child 0, one step
        // moving the date a year.
        return (WheelView) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(index);
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle(0);
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle(0);
    }

    private String label(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * The application's latest popup, still returned after it is dismissed, so tests can check
     * that it closed.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Measures the popup's inner RecyclerView 1080 wide and at most 1600 high and lays it out, so
     * view holders exist for its visible rows; without a layout findViewHolderForAdapterPosition
     * finds none.
     */
    private static RecyclerView brandList() {
        PopupWindow popup = popup();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        RecyclerView list = ((WinRecyclerView<?>) popup.getContentView().findViewById(R.id.brand_list_view))
                .getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The name cell of a row; its selected state mirrors the brand's. */
    private static View row(RecyclerView list, int position) {
        return cell(list, position).findViewById(R.id.tv_name);
    }

    /** A row's cell, where the user taps. */
    private static View cell(RecyclerView list, int position) {
        // Holders exist only for laid-out rows, so null here means the position was not laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Position 0 is the all entry with an empty id, followed by brands b1, b2 and b3.
     */
    private static List<WeelIml> brands() {
        List<WeelIml> list = new ArrayList<>();
        list.add(brand("", "全部"));
        list.add(brand("b1", "Brand One"));
        list.add(brand("b2", "Brand Two"));
        list.add(brand("b3", "Brand Three"));
        return list;
    }

    private static Brand brand(String id, String name) {
        Brand brand = new Brand();
        brand.setBrandId(id);
        brand.setBrandName(name);
        return brand;
    }

    /**
     * Keeps the current time of day; only the day field changes, and day() drops the time anyway.
     */
    private static Calendar firstOfThisMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    private static String day(Calendar c) {
        // Locale.US keeps the digits ASCII whatever the default locale, so the text compares equal
        // to the labels' yyyy-MM-dd text.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * A positive ms first advances the clock so delayed tasks fire; every call in this class
     * passes 0, so only tasks already due run.
     */
    private static void settle(long ms) {
        if (ms > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
