package brilarex.zct.hsgd.wincrm.frame.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;

import host.ScreenHost;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.protocol.brilarex.model.GmvInfo;

/**
 * The brand home: the GMV target's percentage shown, rounded, on the progress bubble; each statistic tab and the chosen
 * region asking the back end's stand-in for their own figures.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailBrandHomeTargetTest {

    @Test
    public void theTargetPercentIsShownRoundedOnTheProgressBubble() throws Exception {
        WinResFragmentActivity activity = BrandScreens.open(RetailBrandHomeFragment.class);
        View progress = activity.findViewById(R.id.progress_bar);
        assertEquals("0%", bubbleText(progress));

        GmvInfo gmv = new GmvInfo();
        gmv.setGmvTotal("626");
        gmv.setTargetTotal("1000");
        gmv.setTargetPercent(62.6f);
        ((RetailBrandHomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).queryPieGmvSuccess(gmv);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("63%", bubbleText(progress));
    }

    @Test
    public void aStatisticTabAndAChosenRegionShowTheirOwnFigures() throws Exception {
        ScreenHost host = BrandScreens.signIn("13800000001", "华东大区");
        BrandScreens.waitUntil(host, () -> host.find("活跃推广员") != null);
        host.waitFor(1000);                         // the strip's first tab is marked half a second after it shows
        host.tap("活跃推广员");
        // this month's promoters: SR01 in 黄浦区, SR02 in 徐汇区, SR11 in 玄武区, none in 西湖区
        List<String> promoters = Arrays.asList("黄浦区 1 100.00%", "徐汇区 1 100.00%", "玄武区 1 100.00%", "西湖区 0 0.00%");
        // the pie and the list come from two requests; wait for both answers
        BrandScreens.waitUntil(host, () -> host.find("tv_partner_act_percent") != null && promoters.equals(rows(host))
                && pie(host).size() == 3 && Math.abs(pie(host).get(2).getValue() - 33.33f) < 0.01f);
        assertEquals(promoters, rows(host));
        List<PieEntry> pie = pie(host);
        assertEquals(3, pie.size());
        assertEquals("玄武区", pie.get(2).getLabel());
        assertEquals(33.33f, pie.get(2).getValue(), 0.01f);

        host.tap("tv_area");
        BrandScreens.waitUntil(host, () -> host.find("btn_cancle") != null);
        host.tap("徐汇区");                        // the popup's choice, found before the list under it
        host.tap("btn_ok");
        BrandScreens.waitUntil(host, () -> rows(host).size() == 1);
        assertEquals(Arrays.asList("徐汇区 1 100.00%"), rows(host));
        assertEquals("区域：徐汇区", ((TextView) host.find("tv_filter")).getText().toString());
    }

    /** The region list's rows: region, first and second figure. */
    private static List<String> rows(ScreenHost host) {
        List<String> rows = new ArrayList<>();
        ViewGroup list = (ViewGroup) host.find("recyclerview");
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (String id : new String[] {"tv_area", "tv_content1", "tv_content2"}) {
                row.append(row.length() > 0 ? " " : "").append(((TextView) ScreenHost.find(list.getChildAt(i), id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static List<PieEntry> pie(ScreenHost host) {
        PieChart chart = (PieChart) host.find("pie_chart");
        return chart.getData() == null ? new ArrayList<>() : chart.getData().getDataSets().get(0).getEntries();
    }

    private static String bubbleText(View progress) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        progress.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(1, drawn.getTextHistoryCount());
        return drawn.getDrawnTextEvent(0).text;
    }
}
