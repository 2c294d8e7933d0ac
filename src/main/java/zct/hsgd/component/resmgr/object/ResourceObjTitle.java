/*
 * Wraps one title-bar JSON object and reads each field lazily on first access, caching it in a
 * field. The static parse is a separate preprocessing step. It rewrites the left and right "items"
 * arrays in place, turning objects into plain treecode strings. getLeftObjs and getRightObjs read
 * those items as string codes, turn each into a ResourceObject, and keep the codes that resolve in
 * parallel lists. equals and hashCode compare the left and right TitleObjects, the code lists, the
 * center title, bg, bgurl and nurl, and they trigger the lazy loads on both sides. TitleObject
 * pairs a display name with an action code that defaults to -1.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 标题栏
 */
@Keep
public class ResourceObjTitle extends ResourceObjBase {
    public static final int LEFT_ACTION_HOME = 0;//首页
    public static final int LEFT_ACTION_BACK = 1;//返回上一级
    public static final int LEFT_ACTION_ITEMS = 2;//跳转栏目列表
    public static final int LEFT_ACTION_JUMP = 3;//跳转到某个资源，原生界面
    public static final int LEFT_ACTION_TABS = 4;//Tab切换
    public static final int LEFT_ACTION_DRAWER = 5;//抽屉式
    public static final int LEFT_ACTION_MENU = 6;//我的菜单页面
    public static final int LEFT_ACTION_TO_TAB = 7;//跳转到某个Tab中

    /**
     * 标题栏包含的内容项
     */
    public static final int TITLE_TYPE_NONE = 0;//无
    public static final int TITLE_TYPE_LEFT = 1;//左侧按钮项
    public static final int TITLE_TYPE_RIGHT = 2;//右侧按钮项

    /**
     * The left side reads its action from "type" and the right side reads it from "rtype"; the
     * TitleObject constructor picks between them.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_RTYPE = "rtype";
    private static final String KEY_NAME = "name";
    public static final String KEY_LEFT = "left";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_RIGHT = "right";
    private static final String KEY_BG = "bg";
    private static final String KEY_BG_URL = "bgurl";

    /**
     * Both nurl and naction are read lazily, but only nurl takes part in equals and hashCode.
     */
    private static final String KEY_NURL = "nurl";
    private static final String KEY_NACTION = "naction";

    /**
     * Each cached field stays null until its getter first runs. It also stays null if the key is
     * absent or the read failed, so the getter tries again on the next call.
     */
    private String mTitle;
    private ArrayList<ResourceObject> mLeftObjs;
    private ArrayList<ResourceObject> mRightObjs;
    private String mBg;
    private String mBgUrl;
    private TitleObject mLeftObj;
    private TitleObject mRightObj;
    private String mNurl;
    private String mNaction;
    /**
     * Each list holds only the item codes whose ResourceObject was built, in the same order as
     * mLeftObjs or mRightObjs.
     */
    private ArrayList<String> mRightList;
    private ArrayList<String> mLeftList;

    /**
     * The source JSON is kept by reference and is read only by the lazy getters.
     */
    private JSONObject mObject;

    public ResourceObjTitle(JSONObject json, Context ctx) {
        super(ctx);
        mObject = json;
    }

    /**
     * Changes the given JSON in place. For example, left.items
     * [{"treecode":"A"},{"name":"x"},{"treecode":"B"}] becomes ["A","B"], and elements without a
     * treecode are dropped.
     */
    public static void parse(JSONObject title) {
        if (title.has(KEY_LEFT)) {
            try {
                JSONObject left = title.getJSONObject(KEY_LEFT);
                // getString returns the array's JSON text, so an empty array (text "[]") is left
                // as it is.
                if (left.has(KEY_ITEMS) && !left.getString(KEY_ITEMS).equals("[]")) {
                    ArrayList<String> arg = new ArrayList<String>();
                    JSONArray temp = left.getJSONArray(KEY_ITEMS);
                    for (int j = 0; j < temp.length(); j++) {
                        JSONObject tempObj = (JSONObject) temp.get(j);
                        if (tempObj.has("treecode"))
                            arg.add(tempObj.getString("treecode"));
                    }
                    // put replaces the array inside the same left object, so the caller's title
                    // JSON now holds strings.
                    left.put(KEY_ITEMS, new JSONArray(arg));
                }
            } catch (JSONException e) {
                // A failure on the left side is only logged, and the right side is still processed
                // in its own try block.
                WinLog.e(e);
            }
        }
        if (title.has(KEY_RIGHT)) {
            try {
                JSONObject right = title.getJSONObject(KEY_RIGHT);
                if (right.has(KEY_ITEMS) && !right.getString(KEY_ITEMS).equals("[]")) {
                    ArrayList<String> arg = new ArrayList<String>();
                    JSONArray temp = right.getJSONArray(KEY_ITEMS);
                    for (int j = 0; j < temp.length(); j++) {
                        JSONObject tempObj = (JSONObject) temp.get(j);
                        if (tempObj.has("treecode"))
                            arg.add(tempObj.getString("treecode"));
                    }
                    right.put(KEY_ITEMS, new JSONArray(arg));
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * Each mismatch logs a trace and returns at once. Calling equals also runs the lazy parsing on
     * both objects, including database lookups for item codes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResourceObjTitle other = (ResourceObjTitle) o;
        if (getLeftObj() != null ? !getLeftObj().equals(other.getLeftObj()) : other.getLeftObj() != null) {
            WinLog.t();
            return false;
        }
        if (getRightObj() != null ? !getRightObj().equals(other.getRightObj()) : other.getRightObj() != null) {
            WinLog.t();
            return false;
        }
        // The code lists come from getmRightList and getmLeftList, so they contain only codes that
        // resolved to a ResourceObject.
        if (!UtilsCollections.equalsAndSort(getmRightList(), other.getmRightList())) {
            WinLog.t();
            return false;
        }
        if (!UtilsCollections.equalsAndSort(getmLeftList(), other.getmLeftList())) {
            WinLog.t();
            return false;
        }

        if (getCenterTitle() != null ? !getCenterTitle().equals(other.getCenterTitle()) : other.getCenterTitle() != null) {
            WinLog.t();
            return false;
        }
        if (getBg() != null ? !getBg().equals(other.getBg()) : other.getBg() != null) {
            WinLog.t();
            return false;
        }
        if (getBgUrl() != null ? !getBgUrl().equals(other.getBgUrl()) : other.getBgUrl() != null) {
            WinLog.t();
            return false;
        }

        if (getNUrl() != null ? !getNUrl().equals(other.getNUrl()) : other.getNUrl() != null) {
            WinLog.t();
            return false;
        }

        WinLog.t();
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the usual multiply-by-31 scheme; a null
        // field adds 0.
        int result = getLeftObj() != null ? getLeftObj().hashCode() : 0;
        result = 31 * result + (getRightObj() != null ? getRightObj().hashCode() : 0);

        result = 31 * result + (getmRightList() != null ? getmRightList().hashCode() : 0);
        result = 31 * result + (getmLeftList() != null ? getmLeftList().hashCode() : 0);

        result = 31 * result + (getCenterTitle() != null ? getCenterTitle().hashCode() : 0);
        result = 31 * result + (getBg() != null ? getBg().hashCode() : 0);
        result = 31 * result + (getBgUrl() != null ? getBgUrl().hashCode() : 0);

        result = 31 * result + (getNUrl() != null ? getNUrl().hashCode() : 0);
        return result;
    }

    public String getLeftTitle() {
        return getLeftObj() == null ? null : getLeftObj().mName;
    }

    /**
     * Built with hasRight false, so the action comes from "type". If "left" is not an object, the
     * exception is logged, the field stays null and the build is retried on the next call.
     */
    private TitleObject getLeftObj() {
        if (mLeftObj == null && mObject.has(KEY_LEFT)) {
            try {
                JSONObject left = mObject.getJSONObject(KEY_LEFT);
                mLeftObj = new TitleObject(left, false);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mLeftObj;
    }

    private TitleObject getRightObj() {
        if (mRightObj == null && mObject.has(KEY_RIGHT)) {
            try {
                JSONObject right = mObject.getJSONObject(KEY_RIGHT);
                mRightObj = new TitleObject(right, true);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mRightObj;
    }

    public String getCenterTitle() {
        if (mTitle == null && mObject.has(KEY_NAME)) {
            try {
                mTitle = mObject.getString(KEY_NAME);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mTitle;
    }

    public int getLeftAction() {
        // Returns -1 when there is no left object, the same value TitleObject uses when no action
        // key is present.
        return getLeftObj() == null ? -1 : getLeftObj().mAction;
    }

    /**
     * @Description 获取左侧ArrayList<String>
     */
    public ArrayList<String> getmLeftList() {
        // mLeftList is filled only as a side effect of getLeftObjs, so it stays null when the JSON
        // has no "left" key.
        if (mLeftList == null)
            getLeftObjs();
        return mLeftList;
    }

    /**
     * @Description 获取右侧Arraylist<String>
     */
    public ArrayList<String> getmRightList() {
        // mRightList is created only when "right" has an "items" key. For a right side without
        // items this returns null, while the left list would be an empty list.
        if (mRightList == null)
            getRightObjs();
        return mRightList;
    }

    public ArrayList<ResourceObject> getLeftObjs() {
        // For example, items ["A","B"] where B throws NotExistInDBException yields mLeftObjs
        // [ResourceObject A] and mLeftList ["A"].
        if (mLeftObjs == null && mObject.has(KEY_LEFT)) {
            try {
                // Both lists are created before any reading. If a JSONException happens partway,
                // the partial lists stay cached, and because mLeftObjs is then non-null they are
                // never rebuilt.
                mLeftList = new ArrayList<String>();
                mLeftObjs = new ArrayList<ResourceObject>();
                JSONObject left = mObject.getJSONObject(KEY_LEFT);
                if (left.has(KEY_ITEMS)) {
                    JSONArray children = left.getJSONArray(KEY_ITEMS);
                    for (int i = 0; i < children.length(); i++) {
                        // Reads each item as a string code, which is the form parse produces.
                        String code = children.getString(i);
                        try {
                            mLeftObjs.add(new ResourceObject(code));
                            // The code is added only after its ResourceObject is built, so the
                            // code list and the object list stay in step.
                            mLeftList.add(code);
                        } catch (NotExistInDBException e) {
                            WinLog.e(e);
                        }
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mLeftObjs;
    }

    public String getRightTitle() {
        return getRightObj() == null ? null : getRightObj().mName;
    }

    public int getRightAction() {
        return getRightObj() == null ? -1 : getRightObj().mAction;
    }

    public ArrayList<ResourceObject> getRightObjs() {
        if (mRightObjs == null && mObject.has(KEY_RIGHT)) {
            try {
                mRightObjs = new ArrayList<ResourceObject>();
                JSONObject right = mObject.getJSONObject(KEY_RIGHT);
                if (right.has(KEY_ITEMS)) {
                    // Unlike the left side, the code list is created only here, after the items
                    // key is confirmed.
                    mRightList = new ArrayList<String>();
                    JSONArray children = right.getJSONArray(KEY_ITEMS);
                    for (int i = 0; i < children.length(); i++) {
                        String code = children.getString(i);
                        try {
                            mRightObjs.add(new ResourceObject(code));
                            mRightList.add(code);
                        } catch (NotExistInDBException e) {
                            WinLog.e(e);
                        }
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mRightObjs;
    }

    public String getBg() {
        // Same lazy pattern as the other string getters: read once, then keep the cached value.
        if (mBg == null && mObject.has(KEY_BG)) {
            try {
                mBg = mObject.getString(KEY_BG);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mBg;
    }

    public String getBgUrl() {
        if (mBgUrl == null && mObject.has(KEY_BG_URL)) {
            try {
                mBgUrl = mObject.getString(KEY_BG_URL);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mBgUrl;
    }

    public String getNUrl() {
        if (mNurl == null && mObject.has(KEY_NURL)) {
            try {
                mNurl = mObject.getString(KEY_NURL);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mNurl;
    }

    public String getNAction() {
        // Uses isEmpty rather than a null check, so a cached empty string is read again from the
        // JSON on each call.
        if (TextUtils.isEmpty(mNaction) && mObject.has(KEY_NACTION)) {
            try {
                mNaction = mObject.getString(KEY_NACTION);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mNaction;
    }

    /**
     * Holds one side of the title bar, its name and its action code, and compares by both.
     */
    public static class TitleObject {
        String mName;
        /**
         * -1 stands for "no action given" and is what getLeftAction and getRightAction report when
         * a side is missing.
         */
        int mAction = -1;

        public TitleObject(String name, int action) {
            mName = name;
            mAction = action;
        }

        /**
         * hasRight selects "rtype" over "type". Any exception is caught, and because the name is
         * read after the action, a failed action read also leaves mName null.
         */
        public TitleObject(JSONObject obj, boolean hasRight) {
            try {
                if (hasRight) {
                    if (obj.has(KEY_RTYPE)) {
                        mAction = obj.getInt(KEY_RTYPE);
                    }
                } else if (obj.has(KEY_TYPE)) {
                    mAction = obj.getInt(KEY_TYPE);
                }

                if (obj.has(KEY_NAME)) {
                    mName = obj.getString(KEY_NAME);
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            TitleObject that = (TitleObject) o;

            if (mAction != that.mAction) {
                return false;
            }
            // True when both names are null or both are equal.
            return !(mName != null ? !mName.equals(that.mName) : that.mName != null);

        }

        @Override
        public int hashCode() {
            int result = mName != null ? mName.hashCode() : 0;
            result = 31 * result + mAction;
            return result;
        }
    }
}
