/*
 * Opens the article list in the fragment host with both the article style and type extras set to
 * "2", then hands the list one protocol result holding a single article, a1, whose vote_count is
 * an empty string. It then sends a vote for a1 back as an activity result and reads the adapter's
 * first row. The order matters: the article must already be in the adapter when the vote arrives,
 * so the main looper is idled in between to run any work the result posted.
 */
package zct.hsgd.wincrm.frame.article.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import host.ScreenHost;
import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.protocol.datamodle.Article;
import zct.hsgd.component.widget.MultiColumnListView;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.wincrm.frame.article.ui.ArticleListActivity;

/** The two-column article list (article style "2"), as its host opens it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTwoTest {

    @Test
    public void aVoteOnAnArticleWithAnEmptyVoteCountCountsOne() throws Exception {
        BrandScreens.signIn();
        // The host activity builds the fragment whose class name is in FRAGMENTCLSNAME, here the
        // article list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinResFragmentActivity.class)
                .putExtra(WinResFragmentActivity.FRAGMENTCLSNAME, ArticleListActivity.class.getName())
                .putExtra("articlestyle", "2").putExtra("articletype", "2");
        WinResFragmentActivity activity = Robolectric.buildActivity(WinResFragmentActivity.class, intent).setup().get();
        // The list is the first child of the view found as article_list_container in the window's
        // decor view.
        ArticleListTwo list = (ArticleListTwo) ((ViewGroup) ScreenHost.find(activity.getWindow().getDecorView(),
                "article_list_container")).getChildAt(0);
        Response response = new Response();
        response.mContent = "{\"count\":\"1\",\"articles\":[{\"id\":\"a1\",\"title\":\"T\",\"vote_count\":\"\",\"voter_header_list\":[]}]}";
        // The code 187 is passed as it stands. The content gives count 1 and one article with no
        // voters.
        list.onProtocolResult(187, response, null);
        shadowOf(Looper.getMainLooper()).idle();

        // A result for article a1 with voteflag true. Expecting "1" afterwards means the empty
        // count is taken as zero before the vote is added.
        list.onActivityResult(8214, Activity.RESULT_OK, new Intent().putExtra("id", "a1").putExtra("voteflag", true));
        Article article = (Article) ((MultiColumnListView) ScreenHost.find(list, "master_details_lv")).getAdapter().getItem(0);
        assertEquals("1", article.getVote_count());
    }
}
