/*
 * Represents one node of a resource tree as a JSON object and parses its action, parameter, title,
 * data and codes lazily, keeping each parsed value in a field. Nodes are read through get(), which
 * checks a timed in-memory cache first, then a map of objects handed in through save(), and only
 * then builds a node from the JSON row stored in TreeCodeRecord. A self-rescheduling task on the
 * queue handler removes timed entries that have not been read for five minutes. Child lists are
 * stored as tree codes, and setChilds writes the updated JSON back to the database and evicts the
 * cached copy.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.resmgr.db.TreeCodeRecord;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsThread;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * The Class ResourceObject.
 * 注:{@link #get(String)}会优先去拿内存中的数据，没有再去磁盘。
 * 即：磁盘中所有的数据不一定都在内存中。
 * @desc 一个Obj，意指{Action,Parameter,Title,ResourceDate}这4个单元
 */
@Keep
public class ResourceObject extends ResourceObjBase {

    /**
     * Idle lifetime of a timed cache entry in milliseconds: 5 * 60 * 1000 = 300000, so five
     * minutes.
     */
    private static final int CACHE_NUMS = 5 * 60 * 1000;

    /**
     * Delay between cache sweeps in milliseconds, one minute; an entry can therefore live up to
     * about six minutes after its last read.
     */
    private static final int CLEAR_INTERVAL = 60*1000;

    /**
     * Timed cache keyed by tree code; get() refreshes an entry's time on every hit, and
     * clearCache() removes entries by age.
     */
    private static Map<String, RTime> map;

    /**
     * Objects registered through save(); get() consults this map only after a miss in the timed
     * map, no sweep ever removes them, and cleanAllCache does not clear it.
     */
    private static Map<String,ResourceObject> cachefromweb = new HashMap<>();

    private static Runnable clearcache = new Runnable() {
        @Override
        public void run() {
            clearCache();
        }
    };

    /**
     * Starts the sweep cycle when the class is first loaded; clearCache() posts itself again each
     * time, so sweeps repeat every minute for the life of the process.
     */
    static
    {
        UtilsThread.getQueueHandler().postDelayed(clearcache,CLEAR_INTERVAL);
        map = new HashMap<>();
    }

    /**
     * Pairs a cached node with the time of its most recent read.
     */
    private static class RTime
    {
        long time;
        ResourceObject obj;
    }

    /**
     * The m JSON object.
     */
    private JSONObject mObject;

    /**
     * The m resource object action.
     */
    private ResourceObjAction mAction;

    /**
     * The m resource object parameter.
     */
    private ResourceObjParameter mParam;

    /**
     * The m resource object title.
     */
    private ResourceObjTitle mTitle;

    /**
     * Built from the whole node JSON rather than a sub-key; getResLongDesc depends on it already
     * being set.
     */
    private ResourceObjData mResData;

    /**
     * The m resource object res longdesc.
     */
    private ResourceObjLongDesc mResLongDesc;

    /**
     * The m tree code.
     */
    private String mTreeCode;

    /** The m parent tree code. */
    private String mParentTreeCode;

    /** The m FC code. */
    private String mFcCode;

    /** The m FV code. */
    private String mFvCode;

    private String mCache;

    /** The m filter. */
    private String mFilter;

    /** The m child tree code list. */
    private final ArrayList<String> mChildTreeCode = new ArrayList<>();

    /**
     * Stays empty until first read, then holds "0" or "1"; setChilds can raise it to "1", and no
     * code in this class resets it to "0".
     */
    private String mOffspringContainsFC1120;//"0" is false, "1" is true: this node or an offspring is FC_1120

    /**
     * Used only by createByJsonStr, which sets mObject itself; mFilter starts as "" so addFilter
     * can append to it without a null check.
     */
    private ResourceObject()
    {
        super(WinBase.getApplicationContext());
        mFilter = "";
    }

    public ResourceObject(String treecode) throws JSONException, NotExistInDBException {
        super(WinBase.getApplicationContext());
        // An empty tree code, or one with no row in TreeCodeRecord, fails with
        // NotExistInDBException before any JSON is parsed.
        if(TextUtils.isEmpty(treecode) ||
                !new TreeCodeRecord().isExist(treecode)) {
            throw new NotExistInDBException(treecode + " not in db exception");
        }
        WinLog.t(treecode);
        WinLog.t(new TreeCodeRecord().getJsonString(treecode));

        // The row's stored JSON string becomes the backing object; a malformed row surfaces as
        // JSONException to the caller.
        mObject = new JSONObject(new TreeCodeRecord().getJsonString(treecode));
        mFilter = "";
    }

    /**
     * Instantiates a new resource object.(内存中的）
     *
     * @param jsonObj the json object
     * @param context the context
     */
    public ResourceObject(JSONObject jsonObj,Context context) {
        super(context);
        mObject = jsonObj;
        mFilter = "";
    }

    /**
     * 仅仅取得json返回中的一截
     * @param jsonStr
     * @return
     */
    public static synchronized ResourceObject createByJsonStr(String jsonStr)throws JSONException {
        // The result is not placed in either cache; callers who want get() to find it must pass it
        // to save().
        ResourceObject obj = new ResourceObject();
        obj.mObject = new JSONObject(jsonStr);
        return obj;
    }

    public static synchronized ResourceObject get(String treecode) throws NotExistInDBException, JSONException {
        // The lookup order is the timed map, then the saved map, then the database; only nodes
        // loaded from the database are added to the timed map.
        if(map.containsKey(treecode))
        {
            RTime ret = map.get(treecode);
            ResourceObject obj = ret.obj;
            // Refreshing the read time keeps nodes in frequent use from being swept.
            ret.time = System.currentTimeMillis();
            map.put(treecode,ret);
            WinLog.t("get from Cache",""+map.size());
            return obj;
        }
        else if(cachefromweb.containsKey(treecode)){
            return cachefromweb.get(treecode);
        }
        ResourceObject obj =  new ResourceObject(treecode);
        RTime ret = new RTime();
        ret.time = System.currentTimeMillis();
        ret.obj = obj;
        map.put(treecode,ret);
        return obj;
    }

    /**
     * Evicts a single node from the timed map so the next get() reloads it from the database;
     * saved objects are unaffected.
     */
    public static synchronized void clearCache(String treecode){
        map.remove(treecode);
    }

    private static synchronized void clearCache(){
        long now = System.currentTimeMillis();
        // Entries last read before now minus 300000 ms are expired; for example, at now = 1000000
        // an entry read at 600000 goes and one read at 800000 stays.
        long cutlong = now - CACHE_NUMS;
        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its entry set throws ConcurrentModificationException.
        Map<String,Boolean> tmp = new HashMap<>();
        for(Map.Entry<String,RTime> e : map.entrySet() ) {
            long t = e.getValue().time;
            if (t < cutlong) {
                String k = e.getKey();
                tmp.put(k,true);
            }
        }
        Set<String> keys = tmp.keySet();
        for(String key : keys)
        {
            map.remove(key);
        }
        UtilsThread.getQueueHandler().postDelayed(clearcache,CLEAR_INTERVAL);
    }

    public static synchronized void cleanAllCache(){
        map.clear();
    }

    /**
     * Resolves each child tree code through get(); the first child that is missing or unparsable
     * ends the loop, and the method returns the children gathered up to that point.
     */
    public static ArrayList<ResourceObject> getChildsNood(String treecode) {

        ArrayList<ResourceObject> children = new ArrayList<>();
        try {
            ResourceObject rootNode = ResourceObject.get(treecode);
            ArrayList<String> lst = rootNode.getAllChilds();
            if (lst != null) {
                int size = lst.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        String childtreecode = lst.get(i);
                        ResourceObject mroot = ResourceObject.get(childtreecode);
                        children.add(mroot);
                    }
                }
            }

        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }
        catch (JSONException e) {
            WinLog.e(e);
        }
        return children;
    }

    /**
     * 根据当前登录用户的tag获取过滤后所有子节点节点
     * @param treecode 父树节点
     * @return 过滤值子节点
     */
    public static ArrayList<ResourceObject> getFilterChildsNood(String treecode) {

        ArrayList<ResourceObject> children = new ArrayList<>();
        try {
            ResourceObject rootNode = ResourceObject.get(treecode);
            ArrayList<String> lst = rootNode.getAllChilds();
            if(lst!=null){
                int size = lst.size();
                if(size>0){
                    for(int i=0;i<size;i++){
                        String childtreecode = lst.get(i);
                        ResourceObject mroot = ResourceObject.get(childtreecode);
                        // The user's tag is read again for each child; a user record without "tag"
                        // throws JSONException, which also ends the loop early.
                        String role = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext())
                                .getUserInfo().getString("tag");
                        // An empty filter or "[]" makes a child visible to every user; otherwise
                        // the child is kept only when the filter text contains the tag as a
                        // substring, e.g. filter "[A,B]" with tag "A" is kept.
                        if (TextUtils.equals(mroot.getFilter(), "[]") || TextUtils.isEmpty(mroot.getFilter())) {
                            children.add(mroot);
                        } else {
                            if (mroot.getFilter().contains(role)) {
                                children.add(mroot);
                            }
                        }
                    }
                }
            }

        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }
        catch (JSONException e) {
            WinLog.e(e);
        }
        return children;
    }

    /**
     * The node is keyed by its own tree code, and a later save with the same code replaces the
     * earlier entry.
     */
    public static void save(ResourceObject obj)
    {
        cachefromweb.put(obj.getTreeCode(),obj);
    }

    /**
     * Gets the object.
     *
     * @return the object
     */
    public JSONObject getObject() {
        return mObject;
    }

    /**
     * 子树的树code, 如果存内存中，直接从内存中拿.
     *
     * @return the child tree code
     */
    private synchronized ArrayList<String> getChildTreeCode() {

        // The list is filled from "childtreecodelist" only while it is empty, so a list emptied
        // through updateTreeCode is refilled from the JSON on the next call; if parsing fails
        // partway, the codes read before the error stay in the list.
        if (mChildTreeCode.size() == 0 && mObject.has("childtreecodelist")) {
            try {
                JSONArray items = mObject.getJSONArray("childtreecodelist");
                for (int i = 0; i < items.length(); i++) {
                    mChildTreeCode.add(items.getString(i));
                }

            } catch (JSONException e) {
                WinLog.e(e);
            }
        }

        return mChildTreeCode;
    }

    /**
     * Changes only the in-memory list; neither mObject nor the database row is updated.
     */
    public synchronized void updateTreeCode(ArrayList<String> nlst) {
        mChildTreeCode.clear();
        mChildTreeCode.addAll(nlst);
    }

    /**
     * Gets the action.
     *
     * @return the action
     */
    public ResourceObjAction getAction() {
        if (mAction == null && mObject.has("action")) {
            try {
                JSONObject jsonObject = mObject.getJSONObject("action");
                mAction = new ResourceObjAction(jsonObject, mContext);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mAction;
    }

    /**
     * Gets the parameter.
     *
     * @return the parameter
     */
    public ResourceObjParameter getParam() {
        // If reading "param" fails, a parameter object is still built with a null JSON object,
        // unlike the other getters, which leave the field null.
        if (mParam == null && mObject.has("param")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = mObject.getJSONObject("param");
            } catch (JSONException e) {
                WinLog.e(e);
            }
            mParam = new ResourceObjParameter(jsonObject, mContext);
        }
        return mParam;
    }

    public ResourceObjTitle getTitle() {

        if (mTitle == null && mObject.has("title")) {
            try {
                JSONObject jsonObject = mObject.getJSONObject("title");
                mTitle = new ResourceObjTitle(jsonObject, mContext);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mTitle;
    }

    /**
     * Gets the resource date.
     *
     * @return the resource date
     */
    public ResourceObjData getResData() {
        // A failed build leaves the field null, so each later call tries again.
        if (mResData == null) {
            try {
                mResData = new ResourceObjData(mObject, mContext);
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mResData;
    }

    /**
     * Gets the resource long desc.
     * 资源的长描述
     *
     * @return the resource long desc
     */
    public ResourceObjLongDesc getResLongDesc() {

        // Returns null until getResData has built mResData, because this method never builds it
        // itself.
        if (mResLongDesc == null) {
            try {
                if (mResData != null) {
                    String longdesc = mResData.getLongDesc();
                    mResLongDesc = new ResourceObjLongDesc(longdesc);
                }
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mResLongDesc;
    }

    /**
     * 此节点及所有后代是否包含 FC_1120.
     * @return boolean
     */
    public boolean isOffspringContains_FC_1120(){
        String tmp = getOffspringContains_FC_1120();
        return TextUtils.equals(tmp,"1");
    }

    /**
     *
     * @return String 0 or 1
     */
    private String getOffspringContains_FC_1120(){
        // A missing key or a non-string value both become "0", so callers always get "0" or "1"
        // unless the JSON itself holds some other string.
        if(TextUtils.isEmpty(mOffspringContainsFC1120)){
            if(mObject.has("OFFSPRING_CONTAINS_FC_1120")) {
                try {
                    mOffspringContainsFC1120 = mObject.getString("OFFSPRING_CONTAINS_FC_1120");
                } catch (JSONException e) {
                    WinLog.e(e);
                    mOffspringContainsFC1120 = "0";
                }
            }
            else{
                mOffspringContainsFC1120 = "0";
            }
        }
        return mOffspringContainsFC1120;
    }

    /**
     * Gets all child tree codes.
     *
     * @return the child tree codes
     */
    public ArrayList<String> getAllChilds() {
        // Returns a copy so that callers cannot modify the node's own child list.
        ArrayList<String> lst = new ArrayList<>();
        lst.addAll(getChildTreeCode());
        return lst;
    }

    /**
     * Gets the filter child.
     *
     * @return the filter child
     */
    public ArrayList<ResourceObject> getFilterChild() {
        ArrayList<ResourceObject> lst = new ArrayList<>();
        lst.addAll(getFilterChildsNood(getTreeCode()));
        return lst;
    }

    /**
     * Checks for childs.
     *
     * @return true, if successful, 是否包含子节点
     */
    public synchronized boolean hasChilds()
    {
        // A listed child counts only if its row exists in TreeCodeRecord; the scan stops at the
        // first row found.
        if(getChildTreeCode().size()==0) {
            return false;
        }else{
            TreeCodeRecord record = new TreeCodeRecord();
            for(String treecode : getChildTreeCode()) {
                if(record.isExist(treecode)){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Gets the child index.
     *
     * @param treecode the treecode
     * @return the child index
     */
    public int getChildIndex(String treecode){
        // Linear search by tree code equality; returns -1 when the list is empty or the code is
        // absent.
        if (UtilsCollections.isEmpty(getChildTreeCode())) {
            return -1;
        }

        for (int i = 0; i < getChildTreeCode().size(); i++) {
            if (TextUtils.equals(getChildTreeCode().get(i), treecode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gets the child count.
     *
     * @return the child count
     */
    public int getChildCount() {
        return getChildTreeCode().size();
    }

    /**
     * Sets the childs.
     *
     * @param childs the new childs
     */
    public synchronized void setChilds(ArrayList<ResourceObject> childs) {
        // A null list leaves the node unchanged, while an empty list clears the children and
        // persists an empty array.
        if (childs == null){
            return;
        }
        mChildTreeCode.clear();
        // Merges this node's own resource-data filter into mFilter before the children are
        // recorded.
        addFilter(getResData().getFilter());
        // The flag is raised for this node itself when its fc is FC_1120, and then for any child
        // whose flag is "1"; for example, own "0" with child flags "0" and "1" ends as "1".
        if(TextUtils.equals(getFCCode(),"FC_1120")){
            mOffspringContainsFC1120 = "1";
        }
        int size = childs.size();
        for(int i=0;i<size;i++) {
            ResourceObject tmp = childs.get(i);
            String childtreecode = tmp.getTreeCode();
            mChildTreeCode.add(childtreecode);
            //measure Offspring FC_1120
            setContains_FC_1120(tmp.getOffspringContains_FC_1120());
        }

        try {
            // The new child list and flag are written into the node JSON before the row is
            // replaced, so the stored row reflects both.
            mObject.put("childtreecodelist", new JSONArray(mChildTreeCode));
            mObject.put("OFFSPRING_CONTAINS_FC_1120",getOffspringContains_FC_1120());
            TreeCodeRecord behindrecord = new TreeCodeRecord();

            // The existing row is deleted and a new row is inserted from the updated JSON, with
            // the timed-cache entry evicted in between so that get() no longer returns a copy
            // built before this change.
            behindrecord.delete(getTreeCode());
            clearCache(getTreeCode());

            HashMap<String, String> behindmap = new HashMap<>();
            behindmap.put(getTreeCode(), mObject.toString());
            behindrecord.addToTable(behindmap);
        } catch (JSONException e) {
            WinLog.e(e);
        }

    }

    /**
     * Gets the child.
     *
     * @param i the i
     * @return the child
     */
    public synchronized String getChild(int i) {
        // An index at or past the end of the list returns null instead of throwing.
        if (getChildTreeCode().size() == 0 || i >= getChildTreeCode().size()) {
            return null;
        }

        return getChildTreeCode().get(i);
    }

    /**
     * Sets the child.
     *
     * @param i   the i
     * @param key the key
     */
    public synchronized void setChild(int i, String key) {
        if(getChildTreeCode() == null){
            return;
        }
        // Replaces the code only in the in-memory list; neither the JSON nor the database is
        // updated.
        getChildTreeCode().set(i, key);
    }

    /**
     * Gets the tree code.
     *
     * @return the tree code
     */
    public String getTreeCode() {
        // Each code getter caches the first non-empty value it reads; an absent or empty value is
        // looked up in the JSON again on every call.
        if (TextUtils.isEmpty(mTreeCode) && mObject.has("treecode")) {
            try {
                mTreeCode = mObject.getString("treecode");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mTreeCode;
    }

    public String getParentTreeCode(){

        if(TextUtils.isEmpty(mParentTreeCode) && mObject.has("ptreecode")){
            try{
                mParentTreeCode = mObject.getString("ptreecode");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mParentTreeCode;
    }

    /**
     * Sets the parent tree code.
     *
     * @param parentTreeCode the new parent tree code
     */
    public void setParentTreeCode(String parentTreeCode){
        // A value set here takes precedence over "ptreecode" in the JSON, but is not written back
        // to it.
        this.mParentTreeCode = parentTreeCode;
    }

    /**
     * Gets the FC code, 对象code
     *
     * @return the FC code
     */
    public String getFCCode() {
        if (TextUtils.isEmpty(mFcCode) && mObject.has("fc")) {
            try {
                mFcCode = mObject.getString("fc");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mFcCode;
    }

    public void setFCCode(String fccode) {
        this.mFcCode = fccode;
    }

    /**
     * Gets the fv code.
     * @return the fv code
     */
    public String getFVCode() {
        if (TextUtils.isEmpty(mFvCode) && mObject.has("fv")) {
            try {
                mFvCode = mObject.getString("fv");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mFvCode;
    }

    /**
     * 是否缓存
     * @return
     */
    public String getCache(){
        // Defaults to "0" when "cache" is missing or is not a string.
        if(TextUtils.isEmpty(mCache)){
            if(mObject.has("cache")) {
                try {
                    mCache = mObject.getString("cache");
                } catch (JSONException e) {
                    WinLog.e(e);
                    mCache = "0";
                }
            }else{
                mCache = "0";
            }
        }
        return mCache;
    }

    /**
     * 是否首先检索本地数据库
     * @return
     */
    public boolean isLocalCacheFirst(){
        String DEBUG_FLAG = WinBaseShared.getShared(WinBase.getApplicationContext(),"wincrm_debug_flag");
        String cache = "0";
        // When the shared debug flag is "1", the node is treated as cache "1" whatever its own
        // setting.
        if("1".equals(DEBUG_FLAG)){//debug flag on, skip local db cache.
            cache = "1";
        }
        else{
            cache = getCache();
        }

        String no_cache = "1";
        // Only cache "1" disables the local-first lookup; "0" or any other value returns true.
        if(no_cache.equals(cache)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Gets the filter.
     *
     * @return the filter
     */
    public String getFilter() {
        if (TextUtils.isEmpty(mFilter) && mObject.has("filter")) {
            try {
                mFilter = mObject.getString("filter");
            } catch (JSONException e) {
                WinLog.e(e);
            }
        }
        return mFilter;
    }

    public void setFilter(String filter){
        this.mFilter = filter;
    }

    private void addFilter(String filter)
    {
        // Appends the text only when it is not already contained in mFilter, e.g. "[A]" plus "[B]"
        // gives "[A][B]", while adding "[A]" again changes nothing.
        if(!TextUtils.isEmpty(filter)) {
            if (!mFilter.contains(filter)) {
                mFilter += filter;
            }
        }
    }

    private void setContains_FC_1120(String s){
        // The flag only ever moves from "0" to "1", which gives the OR of this node's flag and its
        // children's flags.
        if(TextUtils.equals("0",getOffspringContains_FC_1120())
                && TextUtils.equals("1", s)){
            mOffspringContainsFC1120 = "1";
        }
    }
}
