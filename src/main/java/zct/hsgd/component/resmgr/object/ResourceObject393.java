/*
 * Flattens a nested JSON resource tree into one JSON string per node, keyed by tree code, for
 * storage in TreeCodeRecord. parse() recurses into the node's "items" and into the "items" of its
 * title's "left" and "right" parts. It replaces nested children with arrays of tree codes and
 * merges each child's map into this node's mTreecodeJsonmap. Only "items" children feed this
 * node's childtreecodelist, filter and FC_1120 flag. update2DB() writes the map gathered by a
 * prior parse(), updating existing rows, inserting new ones and dropping ResourceObject's timed
 * cache entries. The input JSON object is modified in place.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

public class ResourceObject393 extends ResourceObjBase{

    private String mTreeCode;

    /** The m parent tree code. */
    private String mParentTreeCode;

    private JSONObject mObject;

    private String mFilter;

    private ArrayList<String> mChildTreeCode;

    private static final boolean PARSETITLE = false;

    /**
     * Filled by parse(): descendants' entries are merged in first and this node's own entry is
     * added last, only if its key is still free.
     */
    private HashMap<String, String> mTreecodeJsonmap = new HashMap<>();

    /**
     * Starts at "0" and is raised to "1" by an FC_1120 code here or in any "items" descendant.
     */
    private String mOffspringContainsFC1120 = "0";
    public ResourceObject393(Context context,JSONObject obj) {
        super(context);

        mObject = obj;
        mFilter = "";
        mChildTreeCode = new ArrayList<>();
    }

    private void addFilter(String filter) {
        if(!TextUtils.isEmpty(filter)) {
            if (!mFilter.contains(filter)) {
                mFilter += filter;
            }
        }
    }

    private void setContains_FC_1120(String s){
        if(TextUtils.equals("0",mOffspringContainsFC1120)
                && TextUtils.equals("1", s)){
            mOffspringContainsFC1120 = "1";
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, String> getTreecodeJsonmap() {
        return mTreecodeJsonmap;
    }

    /**
     * Rows that already exist are updated one by one, each with its timed cache entry cleared. New
     * codes are gathered and inserted in one addToTable call.
     */
    public void update2DB() {

        WinLog.t();
        HashMap<String, String> insertMap = new HashMap<>();
        Set<String> keySet = mTreecodeJsonmap.keySet();
        TreeCodeRecord x = new TreeCodeRecord();
        for (String treecode : keySet) {
            WinLog.t();
            String jsonStr = mTreecodeJsonmap.get(treecode);
            if(isExistInDB(treecode)){
                WinLog.t(treecode);
                x.update(treecode, jsonStr);
                ResourceObject.clearCache(treecode);
                WinLog.t(treecode);
            } else {
                insertMap.put(treecode, jsonStr);
            }
        }

        WinLog.t();
        x.addToTable(insertMap);
        ResourceObject.clearCache(mTreeCode);
    }

    /**
     * mTreecodeJsonmap and mFilter are reset at the start, but mChildTreeCode is not.
     */
    public void parse() throws JSONException {
        mTreecodeJsonmap.clear();

        mFilter = "";

        // Built from the node before its children are stripped; its filter seeds this node's
        // merged filter.
        ResourceObjData trd = new ResourceObjData(mObject, mContext);
        String filter = trd.getFilter();
        addFilter(filter);

        if ( mObject.has("treecode" )) {
            mTreeCode = mObject.getString("treecode");
        }

        if(mObject.has("fc")){
            String FCCODE = mObject.getString("fc");
            if(TextUtils.equals(FCCODE,"FC_1120")){
                mOffspringContainsFC1120 = "1";
            }
        }


        if ( mObject.has("ptreecode" )) {
            mParentTreeCode = mObject.getString("ptreecode");
        }

        // Title children are parsed and stored, but their filters, FC_1120 flags and codes are not
        // merged into this node. Each items array is replaced by the list of child codes; an
        // element without "treecode" is still parsed but left out of that list.
        if ( mObject.has("title") ) {
            try {
                JSONObject jobj = mObject.getJSONObject("title");
                if(jobj.has("left")) {
                    try {
                        JSONObject jvi = jobj.getJSONObject("left");
                        if(jvi.has("items")){
                            String ziputawa = jvi.getString("items");
                            // An items value that serializes to "[]" is left untouched.
                            if(!ziputawa.equals("[]")){
                                ArrayList<String> mChildTreeCodes = new ArrayList<>();
                                JSONArray jarr = jvi.getJSONArray("items");
                                for (int i = 0; i < jarr.length(); i++) {
                                    try {
                                        JSONObject tmp = (JSONObject) jarr.get(i);
                                        if(tmp.has("treecode")) {
                                            String childtreecode = tmp.getString("treecode");
                                            mChildTreeCodes.add(childtreecode);
                                        }
                                        //从这儿开始是递归
                                        ResourceObject393 x = new ResourceObject393(mContext, tmp);
                                        x.parse();
                                        putAll(mTreecodeJsonmap,x.mTreecodeJsonmap);


                                    } catch (JSONException e) {
                                        WinLog.e(e);
                                    }
                                }
                                jvi.put("items",new JSONArray(mChildTreeCodes));
                            }
                        }
                    } catch(JSONException e){
                        WinLog.e(e);
                    }
                }
                //2.right
                if( jobj.has("right")) {
                    try {
                        JSONObject jvi = jobj.getJSONObject("right");
                        if(jvi.has("items")){
                            String ziputawa = jvi.getString("items");
                            if(!ziputawa.equals("[]")){
                                ArrayList<String> mChildTreeCodes = new ArrayList<>();
                                JSONArray jarr = jvi.getJSONArray("items");
                                for (int i = 0; i < jarr.length(); i++) {
                                    try {
                                        JSONObject tmp =  (JSONObject) jarr.get(i);

                                        if(tmp.has("treecode")) {
                                            String childtreecode = tmp.getString("treecode");
                                            mChildTreeCodes.add(childtreecode);
                                        }
                                        //从这儿开始是递归
                                        ResourceObject393 x = new ResourceObject393(mContext,tmp);
                                        x.parse();
                                        //收集子树的 treecode -> json
                                        putAll(mTreecodeJsonmap,x.mTreecodeJsonmap);

                                    }catch(JSONException e){
                                        WinLog.e(e);
                                    } catch (ClassCastException e) {
                                        WinLog.e(e);
                                    }
                                }
                                jvi.put("items",new JSONArray(mChildTreeCodes));

                            }
                        }
                    }catch(JSONException e){
                        WinLog.e(e);
                    }
                }

                // Puts back the same title object, already rewritten above.
                mObject.put("title", jobj);

            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        //递归解析items下面的子节点
        if(mObject.has("items")) {
            JSONArray jarr = mObject.getJSONArray("items");
            for (int i = 0; i < jarr.length(); i++) {
                try {
                    JSONObject tmp =  (JSONObject) jarr.get(i);

                    ResourceObject393 x = new ResourceObject393(mContext,tmp);
                    x.parse();

                    addFilter(x.mFilter);
                    mChildTreeCode.add(x.mTreeCode);
                    putAll(mTreecodeJsonmap,x.mTreecodeJsonmap);
                    setContains_FC_1120(x.mOffspringContainsFC1120);
                } catch(JSONException e) {
                    WinLog.e(e);
                }
            }
            mObject.remove("items");
        }
        // A non-leaf node that yields no children keeps the child list of its stored version. If
        // that node is not in the database, the error is logged and no childtreecodelist is
        // written.
        if(mChildTreeCode.size()==0 && !trd.isLeaf()){
            try {
                ResourceObject re = ResourceObject.get(mTreeCode);/*if already stored, get all of childs*/
                mObject.put("childtreecodelist", new JSONArray(re.getAllChilds()));
            } catch (NotExistInDBException e) {
                WinLog.e(e);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        else {
            mObject.put("childtreecodelist", new JSONArray(mChildTreeCode));
        }
        mObject.put("filter",mFilter);
        mObject.put("OFFSPRING_CONTAINS_FC_1120",mOffspringContainsFC1120);
        // When a descendant has already claimed this node's tree code, the descendant's string is
        // kept and this node's is not.
        if(!mTreecodeJsonmap.containsKey(mTreeCode)) {
            mTreecodeJsonmap.put(mTreeCode, mObject.toString());
        }

        WinLog.t(mTreeCode);
        WinLog.t(mObject.toString());

        /** store filters to SharedPreference */
        if ( ROOT_NODE.equals(mParentTreeCode) ) {
            UtilsSharedPreferencesCommonSetting.setStringValue(mTreeCode,mFilter);
        }
    }


    /**
     * A node counts as stored when its saved JSON string is non-empty.
     */
    public boolean isExistInDB(String treecode){
        return !TextUtils.isEmpty( new TreeCodeRecord().getJsonString(treecode) );
    }

    public String getTreeCode()
    {
        return mTreeCode;
    }

    public JSONObject getObject()
    {
        return mObject;
    }

    /**
     * The map value is captured before "treecode" changes, so the entry under the new key still
     * holds the old code. The old key also stays in the map, and a missing old entry puts null
     * under the new key.
     */
    public void modifyTreeCode(String newCode)
    {
        String tmp = mTreecodeJsonmap.get(mTreeCode);
        mTreeCode = newCode;
        mTreecodeJsonmap.put(mTreeCode, tmp);
        if ( mObject.has("treecode")) {
            try {
                mObject.put("treecode", mTreeCode);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * The first writer wins: with dest {A:1} and src {A:2, B:3}, dest becomes {A:1, B:3}.
     */
    private void putAll(HashMap<String,String> dest, HashMap<String,String> src){
        for(Map.Entry<String,String> x : src.entrySet() ){
            String key = x.getKey();
            String value = x.getValue();
            if(!dest.containsKey(key)){
                dest.put(key,value);
            }
        }
    }
}
