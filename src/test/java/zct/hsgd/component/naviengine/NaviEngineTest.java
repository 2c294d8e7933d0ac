/*
 * Builds tree nodes as JSON, stores them through ResourceObject393 and opens them with
 * NaviTreecodeJump from the message-box screen, then checks the activity start each one asks for.
 * node gives every node the fields the parser reads, and save parses it and writes it to the
 * database. jump runs the router and idles the main looper before taking the next started intent.
 * For any tree code, save must come before jump. The public static helpers take the starting
 * activity as an argument, so other tests can call them too.
 */
package zct.hsgd.component.naviengine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import brilarex.zct.hsgd.wincrm.frame.message.BrandMsgBoxTabFragment;

import zct.hsgd.component.activity.FCNotFoundFragment;
import zct.hsgd.component.resmgr.object.ResourceObject393;
import zct.hsgd.wincrm.frame.membermgr.sign.FC2240LogoutFragment;
import zct.hsgd.wincrm.wincordova.WebActionCommonFragment;

/** The tree-code router as a message-box message runs it: each action type of a node goes its own way. */
@RunWith(RobolectricTestRunner.class)
public class NaviEngineTest {

    /**
     * The message-box screen every jump starts from; a fresh one is opened before each test.
     */
    private Activity mMsgBox;

    @Before
    public void openMessageBox() throws Exception {
        mMsgBox = BrandScreens.open(BrandMsgBoxTabFragment.class);
    }

    /** A tree node as the back end's 20309 answer carries it; action: its type and package/url. */
    public static JSONObject node(String treecode, String fc, String fv, String action, JSONObject... children)
            throws Exception {
        // Every node is filed under msg_nodes and gets a title and an action named after its tree
        // code; isleaf is T only when no children are passed.
        JSONObject node = new JSONObject().put("treecode", treecode).put("ptreecode", "msg_nodes")
                .put("resname", treecode).put("resdesc", "").put("isleaf", children.length == 0 ? "T" : "F")
                .put("sapcode", "").put("reslongdesc", "{}").put("dk", "0").put("cache", "0").put("fc", fc)
                .put("title", new JSONObject().put("name", "title " + treecode))
                .put("action", new JSONObject(action).put("name", treecode));
        // A null fv leaves the key out entirely rather than storing an empty value.
        if (fv != null) {
            node.put("fv", fv);
        }
        // Children are moved under this node, overwriting the msg_nodes parent they were built
        // with.
        for (JSONObject child : children) {
            child.put("ptreecode", treecode);
        }
        if (children.length > 0) {
            // A parent also gets a format param whose single entry is text taken from resname.
            node.put("items", new JSONArray(java.util.Arrays.asList(children)))
                    .put("param", new JSONObject("{format:[{type:T,data:resname}]}"));
        }
        return node;
    }

    /** Stores a node and those under it as the app stores a 20309 answer. */
    public static void save(JSONObject node) throws Exception {
        ResourceObject393 parsed = new ResourceObject393(RuntimeEnvironment.getApplication(), node);
        // parse runs before update2DB, which writes the node and any children to the store the
        // router reads.
        parsed.parse();
        parsed.update2DB();
    }

    /** Opens a node as a message-box message with its tree code does; returns the activity start it asked for. */
    public static Intent jump(Activity from, String treecode) {
        new NaviTreecodeJump(from).doJump(treecode);
        // Idling first lets a start the router posted be recorded; otherwise
        // getNextStartedActivity could still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    private Intent jump(String treecode) {
        return jump(mMsgBox, treecode);
    }

    @Test
    public void eachActionTypeGoesItsWay() throws Exception {
        save(node("n_normal", "FC_7610", "FV_0000", "{type:normal}"));
        Intent normal = jump("n_normal");
        // A normal action with a known FC opens WinResFragmentActivity and carries the tree code
        // in the bundledata extra.
        assertEquals("zct.hsgd.component.common.WinResFragmentActivity", normal.getComponent().getClassName());
        assertEquals("n_normal", normal.getBundleExtra("bundledata").getString("treecode"));

        save(node("n_unknown", "FC_NOT_IN_THIS_APP", "FV_0000", "{type:normal}"));
        // An FC the app does not know falls back to the not-found fragment rather than failing.
        assertEquals(FCNotFoundFragment.class.getName(), jump("n_unknown").getStringExtra("fragmentclsname"));

        // With no fv, an execute action opens the fragment for its FC; here FC2240 leads to the
        // logout fragment.
        save(node("n_execute", "FC2240", null, "{type:execute}"));
        assertEquals(FC2240LogoutFragment.class.getName(), jump("n_execute").getStringExtra("fragmentclsname"));

        // The named package is not installed, so the router opens the download URL with
        // ACTION_VIEW instead.
        save(node("n_addon", "FC_APP_INSTALLED", null, "{type:addon,package:'com.example.notinstalled',url:'https://apps.example/app.apk'}"));
        Intent view = jump("n_addon");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/app.apk", view.getDataString());

        // A web action opens the common web fragment and, like a normal one, passes the tree code
        // in bundledata.
        save(node("n_web", "FC_WEB_PAGE", null, "{type:web,url:'https://pages.example/page.html'}"));
        Intent web = jump("n_web");
        assertEquals(WebActionCommonFragment.class.getName(), web.getStringExtra("fragmentclsname"));
        assertEquals("n_web", web.getBundleExtra("bundledata").getString("treecode"));
    }
}
