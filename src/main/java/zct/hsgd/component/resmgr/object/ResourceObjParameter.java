/*
 * Parses the "format" array of a JSON object into an ordered list of ParaElement entries, each a
 * map of a few known string attributes. Callers read attributes by position with getValue, getData
 * and getType, or ask getLoadImageType which image address the first matching image entry uses.
 * Equality treats the parameter list as unordered and also compares mContent. hashCode uses only
 * the list size and mContent, so it stays consistent with that unordered equality.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 用于解析参数信息的格式
 */

public class ResourceObjParameter extends ResourceObjBase{

    public static final String ITEM = "item";
    public static final String TYPE = "type";
    public static final String FORMAT = "format";
    public static final String WIDTH = "width";
    public static final String MAX = "max";
    public static final String MIN = "min";
    public static final String DATA = "data";
    public static final String COLOR = "color";

    /**
     * One entry of the format array, holding only those of the seven named keys that the JSON
     * actually carries; an absent key makes getValue return null.
     */
    public static class ParaElement {
        public  HashMap<String, String> mValues = new HashMap<String, String>();

        public ParaElement(JSONObject obj) {
            // Any parse error is caught and logged, leaving in mValues the keys read before the
            // failure.
            try {
                // 初始化所有的键值
                if (obj.has(ITEM)) {
                    mValues.put(ITEM, obj.getString(ITEM));
                }
                if (obj.has(TYPE)) {
                    mValues.put(TYPE, obj.getString(TYPE));
                }
                if (obj.has(WIDTH)) {
                    mValues.put(WIDTH, obj.getString(WIDTH));
                }
                if (obj.has(MAX)) {
                    mValues.put(MAX, obj.getString(MAX));
                }
                if (obj.has(MIN)) {
                    mValues.put(MIN, obj.getString(MIN));
                }
                if (obj.has(DATA)) {
                    String data = obj.getString(DATA);
                    // A data value of memo9 is stored as guide, so getData never returns memo9;
                    // guide is also the column that ResourceObjData.getGuide reads.
                    if("memo9".equals(data)){
                        mValues.put(DATA, "guide");
                    }else{
                        mValues.put(DATA, data);
                    }
                }
                if (obj.has(COLOR)) {
                    mValues.put(COLOR, obj.getString(COLOR));
                }
            } catch (Exception e) {
                WinLog.e(e);
            }
        }

        public String getValue(String key) {
            return mValues.get(key);
        }

        /**
         * Returns the live map held by this element; changes made through it alter this element's
         * equality and hash.
         */
        public HashMap<String, String> getValue() {
            return mValues;
        }

        public String getData() {
            return getValue(DATA);
        }

        public String getType() {
            return getValue(TYPE);
        }

        public String getColor() {
            return getValue(COLOR);
        }

        @Override
        public boolean equals(Object o) {
            // Two elements are equal when their maps hold the same keys and values; hashCode uses
            // the same map, so equal elements hash alike.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ParaElement that = (ParaElement) o;

            return !(mValues != null ? !mValues.equals(that.mValues) : that.mValues != null);

        }

        @Override
        public int hashCode() {
            return mValues != null ? mValues.hashCode() : 0;
        }
    }

    /**
     * Entries in the order of the format array.
     */
    public ArrayList<ParaElement> mParameters = new ArrayList<>();
    public String mContent;

    public ResourceObjParameter(JSONObject obj, Context context) {

        super(context);
        // A missing format key or a non-object array item throws, is logged, and leaves
        // mParameters with the items parsed before it; the object is still built.
        try {
            JSONArray array = obj.getJSONArray(FORMAT);
            for (int i = 0; i < array.length(); i++) {
                JSONObject element = (JSONObject)array.get(i);
                ParaElement pe = new ParaElement(element);
                mParameters.add(pe);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Order-insensitive list comparison: two nulls match through the identity check, a single null
     * does not, sizes must agree, then each element of a1 must be found in a2 by
     * ParaElement.equals.
     */
    public static boolean isequals(ArrayList<ParaElement> a1, ArrayList<ParaElement> a2){
        WinLog.t();
        if (a1 == a2) {
            WinLog.t();
            return true;
        }
        if (a1 == null || a2 == null) {
            WinLog.t();
            return false;
        }
        if (a1.size() != a2.size()) {
            WinLog.t();
            return false;
        }
        if (a1.size() == 0) {
            WinLog.t();
            return true;
        }

        Iterator<ParaElement> it = a1.iterator();
        ParaElement pe;
        while(it.hasNext()){
            pe = it.next();
            if(!a2.contains(pe)){
                WinLog.t();
                return false;
            }
        }
        WinLog.t();
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResourceObjParameter that = (ResourceObjParameter) o;

        if(!isequals(mParameters,that.mParameters))
            return false;
        return !(mContent != null ? !mContent.equals(that.mContent) : that.mContent != null);

    }

    @Override
    public int hashCode() {
        // Uses the list size rather than its elements because equals ignores order; the same
        // entries in a different order give the same size and so the same hash.
        int result = mParameters != null ? mParameters.size() : 0;
        result = 31 * result + (mContent != null ? mContent.hashCode() : 0);
        return result;
    }

    /**
     * 获取参数列表里的图片类型
     * @return 返回第一个图片参数对应的图片类型
     */
    public ResourceImageHelper.ResourceImageType getLoadImageType() {
        // Only entries of type "I" count; one whose data is neither resurl nor ressuburl is
        // skipped and the search goes on to the next entry.
        for (int i = 0; i < mParameters.size(); i++) {
            ParaElement p = mParameters.get(i);
            String type = p.getType();
            String data = p.getData();
            if (TextUtils.equals(type, "I")) {
                // 接着判断是大图还是小图的地址
                if (TextUtils.equals(data, "resurl")) {
                    return ResourceImageHelper.ResourceImageType.res;
                } else if (TextUtils.equals(data, "ressuburl")) {
                    return ResourceImageHelper.ResourceImageType.ressub;
                }
            }
        }
        // 默认返回的大图
        return ResourceImageHelper.ResourceImageType.res;
    }

    public String getValue(int index, String param) {
        // An index at or past the end of the list returns null rather than throwing.
        if (mParameters == null || mParameters.size() <= index) {
            return null;
        }

        return mParameters.get(index).getValue(param);
    }

    public String getData(int index) {
        return getValue(index, DATA);
    }

    public String getType(int index) {
        return getValue(index, TYPE);
    }
}
