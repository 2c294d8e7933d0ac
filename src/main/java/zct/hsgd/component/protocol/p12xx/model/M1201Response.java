/*
 * Parses the GMV battle-report reply into five optional user entries and an optional list of GMV
 * levels. Each entry is built only when its key holds a JSON object, so a missing entry leaves its
 * field null. The levels come from lvList in array order, and each element becomes a GmvLevel. All
 * parsing happens once in the constructor; after that, the values change only through the setters.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GMV我的战报实体
 */
public class M1201Response {

    /**
     * Filled from the key fristInfo, spelled exactly that way, so changing the string would stop
     * the value from being read.
     */
    private UserGmvInfo mFristGmvInfo;
    private UserGmvInfo mSelfGmvInfo;
    private UserGmvInfo mPreGmvInfo;
    private UserGmvInfo mAfterOneGmvInfo;
    private UserGmvInfo mAfterTwoGmvInfo;
    /**
     * Null when lvList is absent, but an empty list when lvList is an empty array, so callers must
     * handle both cases.
     */
    private List<GmvLevel> mGmvLevels;

    
    /**
     * All five user entries are read before the level list, so a failure while reading levels
     * still leaves those entries set.
     */
    public M1201Response(JSONObject jo) {

        JSONArray ja;
        try {

            // optJSONObject returns null for a missing key or a non-object value, and the null
            // check skips construction in both cases.
            JSONObject jo_fristInfo = jo.optJSONObject("fristInfo");
            if (jo_fristInfo != null){
                this.mFristGmvInfo = new UserGmvInfo(jo_fristInfo);
            }

            JSONObject jo_selfInfo = jo.optJSONObject("selfInfo");
            if (jo_selfInfo != null){
                this.mSelfGmvInfo = new UserGmvInfo(jo_selfInfo);
            }

            JSONObject jo_PreInfo = jo.optJSONObject("preInfo");
            if (jo_PreInfo != null){
                this.mPreGmvInfo = new UserGmvInfo(jo_PreInfo);
            }

            JSONObject jo_AfterOneInfo = jo.optJSONObject("afterOneInfo");
            if (jo_AfterOneInfo != null){
                this.mAfterOneGmvInfo = new UserGmvInfo(jo_AfterOneInfo);
            }

            JSONObject jo_AfterTwoInfo = jo.optJSONObject("afterTwoInfo");
            if (jo_AfterTwoInfo != null){
                this.mAfterTwoGmvInfo = new UserGmvInfo(jo_AfterTwoInfo);
            }

            //lvList ---GMV等级
            ja = jo.optJSONArray("lvList");
            // The list is created before the loop, so a level that fails to parse leaves the
            // levels read before it in place.
            if (ja != null) {
                this.mGmvLevels = new ArrayList<>();
                int len = ja.length();
                for (int i = 0; i < len; i++) {
                    // The cast assumes every element is an object; an element of another type
                    // throws ClassCastException, which the catch below does not handle.
                    JSONObject jo_lvInfo = (JSONObject) ja.get(i);
                    GmvLevel gmvLevel = new GmvLevel(jo_lvInfo);
                    this.mGmvLevels.add(gmvLevel);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; after it, the response keeps whatever was parsed
            // up to that point.
            e.printStackTrace();
        }

    }



    public UserGmvInfo getFristGmvInfo() {
        return mFristGmvInfo;
    }

    public void setFristGmvInfo(UserGmvInfo mFristGmvInfo) {
        this.mFristGmvInfo = mFristGmvInfo;
    }

    public UserGmvInfo getSelfGmvInfo() {
        return mSelfGmvInfo;
    }

    public void setSelfGmvInfo(UserGmvInfo mSelfGmvInfo) {
        this.mSelfGmvInfo = mSelfGmvInfo;
    }

    public UserGmvInfo getPreGmvInfo() {
        return mPreGmvInfo;
    }

    public void setPreGmvInfo(UserGmvInfo mPreGmvInfo) {
        this.mPreGmvInfo = mPreGmvInfo;
    }

    public UserGmvInfo getAfterOneGmvInfo() {
        return mAfterOneGmvInfo;
    }

    public void setAfterOneGmvInfo(UserGmvInfo mAfterOneGmvInfo) {
        this.mAfterOneGmvInfo = mAfterOneGmvInfo;
    }

    public UserGmvInfo getAfterTwoGmvInfo() {
        return mAfterTwoGmvInfo;
    }

    public void setAfterTwoGmvInfo(UserGmvInfo mAfterTwoGmvInfo) {
        this.mAfterTwoGmvInfo = mAfterTwoGmvInfo;
    }

    public List<GmvLevel> getGmvLevels() {
        return mGmvLevels;
    }

    public void setGmvLevels(List<GmvLevel> mGmvLevels) {
        this.mGmvLevels = mGmvLevels;
    }


}
