/*
 * Fragment base that implements IWinstat with bodies that do nothing. The lifecycle overrides only
 * call super, and every page-info setter and addClickEvent overload is empty. Statistics calls
 * made from a fragment therefore have no effect unless a subclass overrides them.
 */
package zct.hsgd.wingui.winactivity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class WinStatBaseFragment extends Fragment implements IWinstat {
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Every setter from here on has an empty body, so calling one records nothing.
     */
    protected void setResPageInfo(String pageId, String tc, String ptc) {

    }

    protected void setPageInfo(String pageId, String tc, String ptc) {

    }

    protected void setPageId(String pageId) {
    }

    protected void setPageInfo(String pageId, String tc, String ptc, String desp, JSONObject extras) {

    }

    protected void setPageInfo(String pageId, String tc, String ptc, String desp) {
    }

    /**
     * All addClickEvent overloads, with or without Context and with a JSONObject or JSONArray
     * payload, ignore their arguments.
     */
    @Override
    public void addClickEvent(Context context, String objid, String tc, String ptc, String desp, JSONObject o) {

    }

    @Override
    public void addClickEvent(Context context, String objid, String tc, String ptc, String desp) {
    }

    @Override
    public void addClickEvent(Context context, String objid, String tc) {

    }

    @Override
    public void addClickEvent(Context context, String objid, String tc, JSONObject o) {

    }

    @Override
    public void addClickEvent(String objid, String tc, String ptc, String desp) {

    }

    @Override
    public void addClickEvent(String objid, String tc, String ptc, String desp, JSONObject o) {

    }

    @Override
    public void addClickEvent(String objid, String tc, String ptc, String desp, JSONArray o) {

    }

    protected void setPageDesp(String desp) {

    }

}
