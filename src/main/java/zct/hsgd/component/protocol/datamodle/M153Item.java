/*
 * Models one article entry: text fields, counters and flags are all held as strings, plus a list
 * of icon pairs. The String constructor parses a JSON object and sets each scalar field through
 * its setter when the key exists, then builds the icon list from icon_list. The no-argument
 * constructor leaves every field null for filling by setters. Getter and setter names are camel
 * case while the JSON keys keep underscores; for example, vote_count is read and written through
 * getVoteCount and setVoteCount.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M153Item implements Serializable{
    private String id;
    private String title;
    private String name;
    private String header;
    private String area;
    /**
     * Counters stay as the received text and nothing here converts them to numbers, so "12" is
     * kept as the string "12".
     */
    private String vote_count;
    private String browse_count;
    private String comm_count;
    private String collect_count;
    /**
     * Flags such as is_voted are strings too; how their values are compared is left to callers.
     */
    private String is_voted;
    private String is_collected;
    private String best;
    private String top;
    /**
     * Created only by the JSON constructor, and there is no setter, so after the no-argument
     * constructor it stays null.
     */
    private List<IconList> mIconLists;
    private String formUrl;
    private String lable;



    public M153Item() {}



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVoteCount() {
        return vote_count;
    }

    public void setVoteCount(String vote_count) {
        this.vote_count = vote_count;
    }

    public String getBrowseCount() {
        return browse_count;
    }

    public void setBrowseCount(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getCommCount() {
        return comm_count;
    }

    public void setCommCount(String comm_count) {
        this.comm_count = comm_count;
    }

    public String getCollectCount() {
        return collect_count;
    }

    public void setCollectCount(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getIsVoted() {
        return is_voted;
    }

    public void setIsVoted(String is_voted) {
        this.is_voted = is_voted;
    }

    public String getIsCollected() {
        return is_collected;
    }

    public void setIsCollected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getBest() {
        return best;
    }

    public void setBest(String best) {
        this.best = best;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    /**
     * Returns the stored list itself, so callers can add or remove icons in place.
     */
    public List<IconList> getIconLists() {
        return mIconLists;
    }


    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * Every scalar key is optional and skipped when absent. The icon list is created before the
     * text is parsed, so it is non-null even when resJson is not valid JSON.
     */
    public M153Item(String resJson) {

        try {
            mIconLists = new ArrayList<IconList>();
            JSONObject dataJson = new JSONObject(resJson);


            if (dataJson.has("id")) {
                setId(dataJson.getString("id"));
            }
            if (dataJson.has("title")) {
                setTitle(dataJson.getString("title"));
            }
            if (dataJson.has("name")) {
                setName(dataJson.getString("name"));
            }

            if (dataJson.has("header")) {
                setHeader(dataJson.getString("header"));
            }
            if (dataJson.has("area")) {
                setArea(dataJson.getString("area"));
            }

            if (dataJson.has("vote_count")) {
                setVoteCount(dataJson.getString("vote_count"));
            }

            if (dataJson.has("browse_count")) {
                setBrowseCount(dataJson.getString("browse_count"));
            }
            if (dataJson.has("comm_count")) {
                setCommCount(dataJson.getString("comm_count"));
            }

            if (dataJson.has("collect_count")) {
                setCollectCount(dataJson.getString("collect_count"));
            }

            if (dataJson.has("lable")) {
                setLable(dataJson.getString("lable"));
            }
            if (dataJson.has("is_voted")) {
                setIsVoted(dataJson.getString("is_voted"));
            }
            if (dataJson.has("is_collected")) {
                setIsCollected(dataJson.getString("is_collected"));
            }

            if (dataJson.has("top")) {
                setTop(dataJson.getString("top"));
            }

            if (dataJson.has("best")) {
                setBest(dataJson.getString("best"));
            }

            if (dataJson.has("formUrl")) {
                setFormUrl(dataJson.getString("formUrl"));
            }
            // Unlike the scalar keys, icon_list is read without a has check. When it is missing or
            // not an array, the JSONException is logged, the icon list stays empty, and the fields
            // set above are kept.
            JSONArray icon_listJsonOl = dataJson.getJSONArray("icon_list");
            for (int i = 0; i < icon_listJsonOl.length(); i++) {
                // Each element must be a JSON object; a bad element ends the loop but keeps the
                // icons added before it. For example, with two good elements followed by a string,
                // the list holds two.
                JSONObject icon_listJson = icon_listJsonOl.getJSONObject(i);
                IconList imageWarpItem = new IconList();
                // A missing small_icon or large_icon key leaves that IconList field unset rather
                // than failing the element.
                if (icon_listJson.has("small_icon")) {
                    imageWarpItem.small_icon = icon_listJson.getString("small_icon");
                }
                if (icon_listJson.has("large_icon")) {
                    imageWarpItem.large_icon = icon_listJson.getString("large_icon");
                }
                mIconLists.add(imageWarpItem);
            }

        } catch (JSONException e) {
            // Errors are only logged, so the constructor still returns an object holding whatever
            // was read before the failure.
            WinLog.e(e);
        }

    }
}
