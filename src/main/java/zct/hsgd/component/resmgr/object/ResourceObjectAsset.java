/*
 * Flattens a nested resource-tree JSON into one JSON string per tree code and writes the result to
 * the tree-code table. insert2DB drives parseTree, which recurses into each "items" child and each
 * left/right "title" item by building a new instance per node. Each recursive call returns its
 * results through the child's fields: its tree-code map, merged filter and FC_1120 flag. The
 * caller's mObject is rewritten in place: child arrays are replaced by tree-code lists, and
 * "filter" and "OFFSPRING_CONTAINS_FC_1120" are added before each node is stored.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class ResourceObjectAsset extends ResourceObjBase {

    // owner tree code
    private String          mTreeCode;

    // parent tree code
    private String          mParentTreeCode;

    // child tree code list
    private ArrayList<String> mChildTreeCode = new ArrayList<String>();

    //    tree code -> node json of this node and its descendants
    private HashMap<String, String> mTreeCodeJsonMap;

    //    filter
    private String          mFilter;

    /**
     * Node JSON being parsed; parseTree mutates this same object, so after a parse it no longer
     * holds its "items" array.
     */
    private JSONObject      mObject;

    /**
     * Built during parseTree only to supply this node's own filter.
     */
    private ResourceObjData mResData;

    /**
     * Latched flag: set to "1" if this node's "fc" is "FC_1120" or any "items" descendant reports
     * "1"; title items are not counted.
     */
    private String   mOffspringContainsFC1120 = "0"; //后代是否包含FC，0：不包含，1：包含

    public ResourceObjectAsset(Context context, JSONObject object) {
        super(context);
        this.mObject = object;
        this.mFilter = "";
        mTreeCodeJsonMap = new HashMap<String, String>();
    }

    /**
     * Appends only non-empty strings that are not already a substring of mFilter, e.g. "AB" plus
     * "B" stays "AB", while "AB" plus "C" becomes "ABC".
     */
    private void addFilter(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (!mFilter.contains(str)) {
                mFilter += str;
            }
        }
    }

    /**
     * Only moves the flag from "0" to "1", so once a child reports "1" later children cannot reset
     * it.
     */
    private void setContains_FC_1120(String str){
        if (TextUtils.equals("0", mOffspringContainsFC1120)){
            if (TextUtils.equals("1", str)){
                mOffspringContainsFC1120 = "1";
            }
        }
    }

    /**
     * The map is cleared and rebuilt by parseTree before the table is cleared and refilled, so the
     * table ends up holding only this tree's nodes.
     */
    public void insert2DB() {
        mTreeCodeJsonMap.clear();
        parseTree();

        TreeCodeRecord treecodedb = new TreeCodeRecord();
        treecodedb.clearTable();
        treecodedb.addToTable(mTreeCodeJsonMap);
    }

    /**
     * Reset so a repeated parse does not append to filters from an earlier run.
     */
    private void parseTree() {
        mFilter = "";

        try {
            mResData = new ResourceObjData(mObject, mContext);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        addFilter(mResData.getFilter());

        if (mObject.has("treecode")) {
            try {
                mTreeCode = mObject.getString("treecode");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        // A node without a tree code contributes nothing: no map entry, no rewritten JSON, and its
        // parent records its (empty) code in the child list.
        if (TextUtils.isEmpty(mTreeCode)) {
            return;
        }

        if (mObject.has("fc")){
            String fc = null;
            try {
                fc = mObject.getString("fc");
            } catch (JSONException e) {
                WinLog.e(e);
            }

            if (TextUtils.equals(fc, "FC_1120")){
                mOffspringContainsFC1120 = "1";
            }
        }

        // parse left and right title items
        if (mObject.has("title")) {
            try {
                // left
                JSONObject titleObj = mObject.getJSONObject("title");
                try {
                    if (titleObj.has("left")) {
                        JSONObject objLeft = titleObj.getJSONObject("left");
                        try {
                            // Title items are parsed into the shared map, but unlike "items"
                            // children their filter and FC flag are not merged into this node.
                            if (objLeft.has("items")) {
                                String itemInfo = objLeft.getString("items");
                                if (!itemInfo.equals("[]")) {
                                    ArrayList<String> treeCode = new ArrayList<String>();
                                    // parse each item and replace the items with their tree codes
                                    JSONArray items = objLeft.getJSONArray("items");
                                    for (int i = 0; i < items.length(); i++) {
                                        try {
                                            JSONObject itemObj = (JSONObject) items.get(i);

                                            // An item without "treecode" is still parsed, but no
                                            // code is added for it to the replacement list.
                                            if (itemObj.has("treecode")) {
                                                treeCode.add(itemObj.getString("treecode"));
                                            }
                                            ResourceObjectAsset itemObjectTree = new ResourceObjectAsset(mContext, itemObj);
                                            itemObjectTree.parseTree();
                                            putAll(mTreeCodeJsonMap, itemObjectTree.mTreeCodeJsonMap);
                                        } catch (JSONException e) {
                                            WinLog.e(e);
                                            continue;
                                        }
                                    }
                                    // Replaces the item objects with a plain array of their tree
                                    // codes, so the stored title refers to items by code only.
                                    objLeft.put("items", new JSONArray(treeCode));
                                }
                            }
                        } catch (JSONException e) {
                            WinLog.e(e);
                        }

                    }
                } catch (JSONException e) {
                    WinLog.e(e);
                }

                // right
                try {
                    if (titleObj.has("right")) {
                        JSONObject objRight = titleObj.getJSONObject("right");
                        try {
                            if (objRight.has("items")) {
                                String itemInfo = objRight.getString("items");
                                if (!itemInfo.equals("[]")) {
                                    ArrayList<String> treeCode = new ArrayList<String>();
                                    // parse each item and replace the items with their tree codes
                                    JSONArray items = objRight.getJSONArray("items");
                                    // Same handling as the left side: parse each item recursively,
                                    // merge its map, and keep only its tree code.
                                    for (int i = 0; i < items.length(); i++) {
                                        try {
                                            JSONObject itemObj = (JSONObject) items.get(i);

                                            if (itemObj.has("treecode")) {
                                                treeCode.add(itemObj.getString("treecode"));
                                            }
                                            ResourceObjectAsset itemObjectTree = new ResourceObjectAsset(mContext, itemObj);
                                            itemObjectTree.parseTree();
                                            putAll(mTreeCodeJsonMap, itemObjectTree.mTreeCodeJsonMap);
                                        } catch (JSONException e) {
                                            WinLog.e(e);
                                            continue;
                                        }
                                    }
                                    objRight.put("items", new JSONArray(treeCode));
                                }
                            }

                        } catch (JSONException e) {
                            WinLog.e(e);
                        }

                    }
                } catch (JSONException e) {
                    WinLog.e(e);
                }

                // Re-puts the same title object, now holding the code-only item lists.
                mObject.put("title", titleObj);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        if (mObject.has("ptreecode")) {
            try {
                mParentTreeCode = mObject.getString("ptreecode");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        if (mObject.has("items")) {
            JSONArray items = null;

            try {
                items = mObject.getJSONArray("items");
            } catch (JSONException e) {
                WinLog.e(e);
            }

            final int itemCount = (items == null ? 0 : items.length());

            // Each child is parsed fully before the next, so by the end the map holds every
            // descendant's entry and mFilter and the flag include all of them.
            for (int i = 0; i < itemCount; i++) {

                try {
                    JSONObject itemObj = (JSONObject) items.get(i);

                    final ResourceObjectAsset itemObjectTree = new ResourceObjectAsset(mContext, itemObj);
                    itemObjectTree.parseTree();

                    mChildTreeCode.add(itemObjectTree.mTreeCode);
                    putAll(mTreeCodeJsonMap, itemObjectTree.mTreeCodeJsonMap);
                    setContains_FC_1120(itemObjectTree.mOffspringContainsFC1120);
                    addFilter(itemObjectTree.mFilter);

                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }

            // delete items
            mObject.remove("items");

            // keep childTreeCodes
            try {
                // Children are kept by tree code in their array order, replacing the removed
                // "items".
                mObject.put("childtreecodelist", new JSONArray(mChildTreeCode));
            } catch (JSONException e) {
                WinLog.e(e);
            }

        } // else: no children

        // set filter
        try {
            // Written after the children are parsed. Children's filters are merged into this
            // node's mFilter, so this holds this node's own filter and its descendants' filters.
            mObject.put("filter", mFilter);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        try {
            mObject.put("OFFSPRING_CONTAINS_FC_1120", mOffspringContainsFC1120);
        } catch (JSONException e){
            WinLog.e(e);
        }

        // Children were merged first and putAll never overwrites, so if a descendant shares this
        // node's tree code the descendant's JSON is kept and this node's is dropped.
        if (!mTreeCodeJsonMap.containsKey(mTreeCode)) {
            mTreeCodeJsonMap.put(mTreeCode, mObject.toString());
        }

        // Only direct children of the root save their aggregated filter to shared preferences,
        // keyed by their own tree code.
        if (ROOT_NODE.equals(mParentTreeCode)) {
            UtilsSharedPreferencesCommonSetting.setStringValue(mTreeCode, mFilter);
        }
    }


    /**
     * Copies entries of map2 into map1 without overwriting: for an existing key the value already
     * in map1 wins.
     */
    private void putAll(HashMap<String, String> map1, HashMap<String, String> map2) {
        for (Map.Entry<String, String> mEntry : map2.entrySet()) {
            String mKey = mEntry.getKey();
            String mValue = mEntry.getValue();
            if (!map1.containsKey(mKey)) {
                map1.put(mKey, mValue);
            }
        }
    }
}
