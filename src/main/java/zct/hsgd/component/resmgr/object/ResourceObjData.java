/*
 * Holds one resource record read from a JSON object, keyed by the column names in
 * RES_DATA_TABLE_ALL_COLUMNS except "_id". The constructor first records each column and its value
 * type, then wraps every column present in the JSON in a MetaData, so later lookups read only
 * mKeyValueMap. Typed getters map method names onto column keys through getIntProptery and
 * getStringProptery. isequals compares two records field by field through those same getters.
 * Columns missing from the JSON stay absent, so their getters yield null or -1.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 资源数据对象
 */

public class ResourceObjData extends ResourceObjBase {

    /**
     * Pairs a value with the VALUE_TYPE_* tag it was read under; callers check getValueType before
     * picking a getter, because each getter casts mValue and a mismatched call throws
     * ClassCastException.
     */
    public static class MetaData {
        public static final int VALUE_TYPE_INT = 0;
        public static final int VALUE_TYPE_STRING = 1;
        public static final int VALUE_TYPE_FLOAT = 2;

        public MetaData(int type, Object v) {
            mValueType = type;
            mValue = v;
        }
        private int mValueType;
        private Object mValue;

        public int getInt() {
            return (Integer)mValue;
        }
        public String getString() {
            return (String)mValue;
        }
        public Float getFloat() {
            return  (Float)mValue;
        }
        public int getValueType() {
            return mValueType;
        }
    }

    /**
     * Column names in the order of RES_DATA_TABLE_ALL_COLUMNS, without "_id"; the JSON read loop
     * walks this list.
     */
    private ArrayList<String> mKeys = new ArrayList<>();
    /**
     * Column name to VALUE_TYPE_* tag; every name in mKeys gets an entry here, so unboxing the
     * result of get in the read loop never meets null.
     */
    private HashMap<String, Integer> mKeyTypeMap = new HashMap<>();
    /**
     * Holds only the columns actually present in the JSON; a key missing here is what makes the
     * getters return null or -1.
     */
    private HashMap<String, MetaData> mKeyValueMap = new HashMap<>();
    /**
     * 构造函数
     * @param data  资源的JsonObject数据
     * @throws JSONException
     */
    public ResourceObjData(JSONObject data, Context context) throws JSONException {
        super(context);
        // 初始化成员
        for(int i = 0; i < RES_DATA_TABLE_ALL_COLUMNS.length; i++) {
            // The type table is filled completely before the JSON is read, since the second loop
            // looks up each key's type.
            String key = RES_DATA_TABLE_ALL_COLUMNS[i];
            // "_id" is left out of both mKeys and mKeyTypeMap, so it is never read from the JSON
            // nor reachable through the getters.
            if (key.equals("_id") == false) {
                mKeys.add(key);
                // 默认都为字符串，灰更新表的时候，在此处进行修改
                // 请记得表的定义与此处的定义保持一致
                if (key.equals("respage")) {
                    // Every branch, including the fallback, registers VALUE_TYPE_STRING, so each
                    // column is kept as text and parsed on demand later (respage, totalpage and
                    // quantity by getIntProptery).
                    mKeyTypeMap.put(key, ResourceObjData.MetaData.VALUE_TYPE_STRING);
                } else if(key.equals("totalpage")) {
                    mKeyTypeMap.put(key, ResourceObjData.MetaData.VALUE_TYPE_STRING);
                } else if(key.equals("quantity")) {
                    mKeyTypeMap.put(key, ResourceObjData.MetaData.VALUE_TYPE_STRING);
                } else {
                    mKeyTypeMap.put(key, ResourceObjData.MetaData.VALUE_TYPE_STRING);
                }
            }
        }

        // 初始化Json的数据
        for(String key : mKeys) {
            // has() guards the read, so a column absent from the JSON raises no JSONException and
            // simply gets no MetaData.
            if (data.has(key)) {
                int type = mKeyTypeMap.get(key);
                if (type == ResourceObjData.MetaData.VALUE_TYPE_INT) {
                    mKeyValueMap.put(key, new MetaData(mKeyTypeMap.get(key), data.getInt(key)));
                } else if (type == ResourceObjData.MetaData.VALUE_TYPE_FLOAT) {
                    mKeyValueMap.put(key, new MetaData(mKeyTypeMap.get(key), data.getDouble(key)));
                }else { // default is string
                    // With every column typed as string this branch is the one taken; the value is
                    // stored exactly as getString returns it.
                    mKeyValueMap.put(key, new MetaData(mKeyTypeMap.get(key), data.getString(key)));
                }
            }
        }
    }

    /**
     * Returns -1 when the key is absent. A value stored as a string is parsed, any other is cast
     * to Integer.
     */
    protected int getIntProptery(String key) {
        MetaData md = mKeyValueMap.get(key);
        if (md != null) {
            if (md.getValueType() == MetaData.VALUE_TYPE_STRING) {
                // Example: a stored "12" returns 12; text that is not an integer, such as "",
                // makes parseInt throw NumberFormatException to the caller. A stored "-1" and an
                // absent key both give -1, so the two cannot be told apart.
                return Integer.parseInt(md.getString());
            }
            return md.getInt();
        }
        return -1;
    }

    /**
     * Returns the stored text, or null when the column was absent from the JSON; it casts to
     * String, which holds for every entry since all columns are string-typed.
     */
    protected String getStringProptery(String key) {
        MetaData md = mKeyValueMap.get(key);
        if (md != null) {
            return md.getString();
        }
        return null;
    }

    /**
     * 比较两个ResourceObjData是否相等
     * 参数为null时返回false
     * @param other
     * @return
     */
    public boolean isequals(ResourceObjData other){
        // Checks run in a fixed order and stop at the first difference, calling WinLog.t() just
        // before returning false; flags and numbers come first, then each string column via
        // TextUtils.equals, where two nulls count as equal.
        if(other == null){
            WinLog.t();
            return false;
        }
        // These three flags all derive from the isleaf text, so they overlap with the getLeaf
        // comparison further down.
        if (isLeaf() != other.isLeaf()) {
            WinLog.t();
            return false;
        }
        if (isGroup() != other.isGroup()) {
            WinLog.t();
            return false;
        }
        if (isDirectory() != other.isDirectory()) {
            WinLog.t();
            return false;
        }
        // getInPage, getTotalPage and getQuantity parse text, so a non-integer value in either
        // record throws NumberFormatException out of this method instead of returning false;
        // absent values compare as -1.
        if (getInPage() != other.getInPage()) {
            WinLog.t();
            return false;
        }
        if (getTotalPage() != other.getTotalPage()) {
            WinLog.t();
            return false;
        }
        if (getQuantity() != other.getQuantity()) {
            WinLog.t();
            return false;
        }
        // Compared with Float.compareTo rather than !=, so two NaN prices count as equal while 0.0
        // and -0.0 differ; an empty or absent price is -1 on both sides and matches.
        if (Float.valueOf(getPrice()).compareTo(Float.valueOf(other.getPrice())) != 0) {
            WinLog.t();
            return false;
        }

        if (TextUtils.equals(getLeaf(), other.getLeaf()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getTreeCode(), other.getTreeCode()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getName(), other.getName()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getDesc(), other.getDesc()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getResUrl(), other.getResUrl()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getResSubUrl(), other.getResSubUrl()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getParentTreeCode(), other.getParentTreeCode()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getShowUrl(), other.getShowUrl()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getGuideUrl(), other.getGuideUrl()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getGuide(), other.getGuide()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getTmallUrl(), other.getTmallUrl()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getUpdatedTime(), other.getUpdatedTime()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getCategory(), other.getCategory()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getSerial(), other.getSerial()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getSerialDesc(), other.getSerialDesc()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getProductCode(), other.getProductCode()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getSapCode(), other.getSapCode()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getMix(), other.getMix()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getSpec(), other.getSpec()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getLongDesc(), other.getLongDesc()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getIgnore(), other.getIgnore()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getBgColor(), other.getBgColor()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getTitleColor(), other.getTitleColor()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getTitleBtnColor(), other.getTitleBtnColor()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getOrder(), other.getOrder()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getDefault(), other.getDefault()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getJump(), other.getJump()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getReply(), other.getReply()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getSearch(), other.getSearch()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getFilter(), other.getFilter()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getDiscount(), other.getDiscount()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getBgImage(), other.getBgImage()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getMedia(), other.getMedia()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getLongPress(), other.getLongPress()) == false) {
            WinLog.t();
            return false;
        }
        if (TextUtils.equals(getTipsUrl(), other.getTipsUrl()) == false) {
            WinLog.t();
            return false;
        }

        // True only when every check above passed; columns not read by any of these getters do not
        // affect the result.
        return true;
    }

    /**
     * isleaf holds a single code, so at most one of isLeaf, isGroup and isDirectory is true; an
     * absent isleaf makes all three false.
     */
    public boolean isLeaf() {
        return TextUtils.equals(getLeaf(), "T");
    }

    public boolean isGroup() {
        return TextUtils.equals(getLeaf(), "G");
    }

    public boolean isDirectory() {
        return TextUtils.equals(getLeaf(), "F");
    }

    /**
     * The three int getters share getIntProptery: -1 when the column is absent, otherwise the
     * parsed text.
     */
    public int getInPage() {
        return getIntProptery("respage");
    }

    public int getTotalPage() {
        return getIntProptery("totalpage");
    }

    public int getQuantity() {
        return getIntProptery("quantity");
    }

    /**
     * Parses the price text with Float.valueOf: "9.5" gives 9.5f, null or "" gives -1, and
     * non-numeric text throws NumberFormatException; getPriceContent returns the raw text instead.
     */
    public float getPrice() {
        String result = getStringProptery("price");
        if(!TextUtils.isEmpty(result)) {
            return Float.valueOf(result);
        }
        return -1;
    }

    public String getPriceContent() {
        return getStringProptery("price");
    }

    /**
     * Raw isleaf code that isLeaf, isGroup and isDirectory test against "T", "G" and "F".
     */
    public String getLeaf() {
        return getStringProptery("isleaf");
    }

    /**
     * Each remaining getter returns the stored text of one column, or null when the JSON lacked
     * it; the getter name and the column key often differ, for example getParentTreeCode reads
     * ptreecode and getDefault reads dk.
     */
    public String getTreeCode() {
        return getStringProptery("treecode");
    }

    public String getName() {
        return getStringProptery("resname");
    }

    public String getDesc() {
        return getStringProptery("resdesc");
    }

    public String getResUrl() {
        return getStringProptery("resurl");
    }

    public String getResSubUrl() {
        return getStringProptery("ressuburl");
    }

    public String getParentTreeCode() {
        return getStringProptery("ptreecode");
    }

    public String getShowUrl() {
        return getStringProptery("showurl");
    }

    public String getGuideUrl() {
        return getStringProptery("guideurl");
    }

    public String getGuide() {
        return getStringProptery("guide");
    }

    public String getTmallUrl() {
        return getStringProptery("tmallurl");
    }

    public String getUpdatedTime() {
        return getStringProptery("updated");
    }

    public String getCategory() {
        return getStringProptery("category");
    }

    public String getSerial() {
        return getStringProptery("serial");
    }

    public String getSerialDesc() {
        return getStringProptery("serialdesc");
    }

    public String getProductCode() {
        return getStringProptery("prodcode");
    }

    public String getSapCode(){
        return getStringProptery("sapcode");
    }

    public String getMix() {
        return getStringProptery("mix");
    }

    public String getSpec(){
        return getStringProptery("spec");
    }

    public String getLongDesc() {
        return getStringProptery("reslongdesc");
    }

    public  String getIgnore(){
        return getStringProptery("ignore");
    }

    public String getBgColor() {
        return getStringProptery("bgrgb");
    }

    public String getTitleColor() {
        return getStringProptery("titlergb");
    }

    public String getTitleBtnColor() {
        return getStringProptery("bnamergb");
    }

    public String getOrder() {
        return getStringProptery("orderby");
    }

    public String getDefault() {
        return getStringProptery("dk");
    }

    public String getJump() {
        return getStringProptery("jump");
    }

    public String getReply() {
        return getStringProptery("reply");
    }

    public String getSearch() {
        return getStringProptery("search");
    }

    public String getFilter() {
        return getStringProptery("filter");
    }

    public String getDiscount() {
        return getStringProptery("discount");
    }

    /**
     * The key is bgImage with a capital I, unlike the all-lowercase keys of the other getters, so
     * it finds a value only under that exact spelling.
     */
    public String getBgImage() {
        return getStringProptery("bgImage");
    }

    public String getMedia() {
        return getStringProptery("media");
    }

    public String getTipsUrl() {
        return getStringProptery("tipsurl");
    }

    public String getLongPress() {
        return getStringProptery("longpress");
    }
}
