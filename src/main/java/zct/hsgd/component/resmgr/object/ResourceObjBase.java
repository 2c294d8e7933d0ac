/*
 * Works out the code of the root node of a resource tree and names the database tables and columns
 * that the tree is stored in. The root code is built from the "group_name" string resource, with
 * an English-locale variant. Two static probes use it to look up the root through
 * ResourceObject.get and report false on either lookup failure. The constructor keeps the
 * application context and fixes ROOT_NODE once. The column arrays set the projection order, so
 * index positions in cursors follow these arrays.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;

public class ResourceObjBase {
    private static final String TAG = ResourceObjBase.class.getSimpleName();

    private static ResourceObject mRootResourceObject;

    protected Context mContext;

    String ROOT_NODE;

    protected ResourceObjBase(Context context) {
        // Stores the application context instead of the context passed in, so a long-lived object
        // does not keep an Activity alive.
        mContext = context.getApplicationContext();
        // Computed once per instance: if the locale or the MULTI_LANGUAGE_IN_PROTOCOL parameter
        // changes later, ROOT_NODE keeps the old code while getRootTreeCode() returns the new one.
        ROOT_NODE = getRootTreeCode();
    }
    /**
     * Builds the root tree code from the "group_name" string resource,
     * with an "_en" suffix when multi-language protocol is on and the locale is English.
     */
    public static String getRootTreeCode() {
        int res = UtilsResource.getStringResIdByName("group_name");
        String grouName = WinBase.getApplicationContext().getString(res);

        // The "root_" prefix means the result is never empty, for example a group name of "abc"
        // gives "root_abc".
        String rootNode = "root_" + grouName;
        // Comparing with "1".equals tolerates a missing parameter: null or any other value leaves
        // the code unsuffixed, and only "1" together with an English locale turns "root_abc" into
        // "root_abc_en".
        if ("1".equals(WinProperty.getInstance().getParameter("MULTI_LANGUAGE_IN_PROTOCOL"))) {
            if (UtilsWebViewLocale.isLocale_en()) {
                rootNode += "_en";
            }
        }

        return rootNode;
    }

    /**
     * Existence is judged only by whether ResourceObject.get returns without throwing; the object
     * it returns is discarded. NotExistInDBException and JSONException are both logged and both
     * end in false, so a stored but unparsable root reads as absent.
     */
    public static boolean isRootTreeCodeExistedInDB(){
    	String rootTreeCode = getRootTreeCode();
        if(!TextUtils.isEmpty(rootTreeCode)){
        	try {
    			 ResourceObject.get(rootTreeCode);
        		return true;
        	}catch(NotExistInDBException e){
        		WinLog.e(e);
        	}catch(JSONException e){
        		WinLog.e(e);
        	}
        }
    	return false;
    }    
    
    /**
     * Same lookup as isRootTreeCodeExistedInDB, but it also needs getChildCount() > 0. A missing
     * root, a root that fails to parse and a root with zero children all return false, so callers
     * that must tell these apart should call isRootTreeCodeExistedInDB as well.
     */
    public static boolean isRootTreeCodeHasChildInDB(){
    	String rootTreeCode = getRootTreeCode();
        if(!TextUtils.isEmpty(rootTreeCode)){
        	try {
    			 ResourceObject obj = ResourceObject.get(rootTreeCode);
    			 if(obj.getChildCount() > 0){
    	        		return true;
    			 }
        	}catch(NotExistInDBException e){
        		WinLog.e(e);
        	}catch(JSONException e){
        		WinLog.e(e);
        	}
        }
    	return false;
    }    
        
    static final String ITEMS = "items";

    static final String FILTER = "filter";
    static final  String PARAM = "param";
    static final String TREECODE = "treecode";
    /**
     * RES_TREE_CODE is an alias of TREECODE, and RES_PARENT_TREE_CODE and PTREECODE hold the same
     * "ptreecode" string. Editing one of a pair without the other would split column names that
     * the code treats as equal.
     */
    static final String RES_TREE_CODE = TREECODE;
    static final String RES_PARENT_TREE_CODE = "ptreecode";
    
    static final String PTREECODE = "ptreecode";
    static final String CHILDTREECODES = "childtreecodelist";

    /**
     * The res_tree table holds per-node data described by RES_DATA_TABLE_ALL_COLUMNS. The main,
     * title, action, paragraph and favorites tables each have their own column array below.
     */
    protected static final String TABLE_NAME_RESOURCE_DATA = "res_tree";
    protected static final String TABLE_NAME_RESOURCE_MAIN = "res_main";
    protected static final String TABLE_NAME_RESOURCE_TITLE = "res_title";
    protected static final String TABLE_NAME_RESOURCE_ACTION = "res_action";
    protected static final String TABLE_NAME_RESOURCE_PARA = "res_para";
    protected static final String TABLE_NAME_RES_FAVORITES = "res_favorites";

    /**
     * TID "_id" is column 0 in every column array here, so cursor index 0 is always the row id.
     */
    static final String TID = "_id";
    protected static final String TCOUNT = "_count";
    static final String CACHE = "cache";
    /**
     *  res_tree表的字段
     */
    static final String RES_DATA_DEFAULT = "dk";
    static final String RES_DATA_ORDER = "orderby";
    static final String RES_DATA_MIX = "mix";
    static final String RES_DATA_LONG_DESC = "reslongdesc";
    static final String RES_DATA_NAME = "resname";
    static final String RES_DATA_PRICE = "price";
    static final String RES_DATA_TOTAL_PAGE = "totalpage";
    static final String RES_DATA_RES_PAGE = "respage";
    static final String RES_DATA_ADD_TIME = "updated";
    static final String RES_DATA_DESC = "resdesc";
    static final String RES_DATA_RES_URL = "resurl";
    static final String RES_DATA_SUB_URL = "ressuburl";
    static final String RES_DATA_SHOW_URL = "showurl";
    static final String RES_DATA_GUIDE_URL = "guideurl";
    static final String RES_DATA_TMALL_URL = "tmallurl";
    static final String RES_DATA_SERIAL = "serial";
    static final String RES_DATA_SERIAL_DESC = "serialdesc";
    static final String RES_DATA_CATEGORY = "category";
    static final String RES_DATA_GUIDE = "guide";
    /**
     * Same string as FILTER, so the filter column and the "filter" key share one name.
     */
    static final String RES_DATA_FILTER = "filter";
    static final String RES_DATA_PROD_CODE = "prodcode";
    static final String RES_DATA_SAP_CODE = "sapcode";
    static final String RES_DATA_QUANTITY = "quantity";
    static final String RES_DATA_SPEC = "spec";
    static final String RES_DATA_IS_LEAF = "isleaf";
    static final String RES_DATA_IGNORE = "ignore";
    /**
     * Declared among the earlier fields but placed last (index 39) in RES_DATA_TABLE_ALL_COLUMNS;
     * cursor indexes follow the array order, not the order of declaration.
     */
    static final String RES_DATA_LONGPRESS = "longpress";
    static final String RES_DATA_BGRGB = "bgrgb";
    static final String RES_DATA_TITLERGB = "titlergb";
    static final String RES_DATA_BNAMERGB = "bnamergb";
    static final String RES_DATA_JUMP = "jump";
    static final String RES_DATA_REPLY = "reply";
    static final String RES_DATA_SEARCH = "search";
    static final String RES_DATA_DISCOUNT = "discount";
    static final String RES_DATA_BGIMAGE = "bgImage";
    static final String RES_DATA_MEDIA = "media";
    /**
     * New res_tree columns must be appended to RES_DATA_TABLE_ALL_COLUMNS after index 39, since
     * inserting one earlier shifts every later index that readers rely on.
     */
    static final String RES_DATA_TIPSURL = "tipsurl";
    


    /**
     * Resource DB table columns
     */
    static final String[] RES_DATA_TABLE_ALL_COLUMNS = { TID, // 0
            TREECODE, // 1
            PTREECODE, // 2
            RES_DATA_TOTAL_PAGE, // 3
            RES_DATA_RES_PAGE, // 4
            RES_DATA_IS_LEAF, // 5
            RES_DATA_NAME, // 6
            RES_DATA_DESC, // 7
            RES_DATA_RES_URL, // 8
            RES_DATA_SUB_URL, // 9
            RES_DATA_SHOW_URL, // 10
            RES_DATA_GUIDE_URL,// 11
            RES_DATA_TMALL_URL,// 12
            RES_DATA_ADD_TIME, // 13
            RES_DATA_QUANTITY, // 14
            RES_DATA_CATEGORY, // 15
            RES_DATA_SERIAL, // 16
            RES_DATA_SERIAL_DESC, // 17
            RES_DATA_PROD_CODE, // 18
            RES_DATA_SAP_CODE, // 19
            RES_DATA_SPEC, // 20
            RES_DATA_PRICE, // 21
            RES_DATA_GUIDE, // 22
            RES_DATA_MIX, // 23
            RES_DATA_LONG_DESC, // 24
            RES_DATA_FILTER, // 25
            RES_DATA_IGNORE, // 26
            RES_DATA_BGRGB, // 27
            RES_DATA_TITLERGB, // 28
            RES_DATA_BNAMERGB, // 29
            RES_DATA_ORDER, // 30
            RES_DATA_DEFAULT, // 31
            RES_DATA_JUMP,//32
            RES_DATA_REPLY,//33
            RES_DATA_SEARCH,//34
            RES_DATA_DISCOUNT,//35
            RES_DATA_BGIMAGE,//36
            RES_DATA_MEDIA,//37
            RES_DATA_TIPSURL,//38
            RES_DATA_LONGPRESS,//39
    };

    /**
     * The table column is "fv_code" while FV_CODE is the shorter key "fv". They are different
     * strings and are not interchangeable.
     */
    private static final String RES_MAIN_FV_CODE = "fv_code";
    static final String FV_CODE = "fv";
    /* resource main related */
    private static final String RES_MAIN_FC_CODE = "fc_code";
    /**
     * As with FV_CODE, the "fc" key differs from the "fc_code" column name.
     */
    static final String FC_CODE = "fc";

    /* resource title related */
    private static final String RES_TITLE_LEFT_TITLE = "left_title";
    private static final String RES_TITLE_LEFT_ACTION_ID = "left_action_id";
    private static final String RES_TITLE_CENTER_TITLE = "center_title";
    private static final String RES_TITLE_CENTER_ACTION_ID = "center_action_id";
    private static final String RES_TITLE_RIGHT_TITLE = "right_title";
    private static final String RES_TITLE_RIGHT_ACTION_ID = "right_action_id";
    private static final String RES_TITLE_BG = "title_bg";
    private static final String RES_TITLE_BG_URL = "title_bg_url";
    private static final String RES_TITLE_NURL = "title_nurl";

    /* resource action related */
    private static final String RES_ACTION_USER_OP = "user_operation";
    private static final String RES_ACTION_TYPE = "type";
    private static final String RES_ACTION_NAME = "name";
    /**
     * The action table reuses the same "fc_code" and "fv_code" column names as the main table.
     */
    private static final String RES_ACTION_FC = "fc_code";
    private static final String RES_ACTION_FV = "fv_code";
    private static final String RES_ACTION_NORMAL_URL = "normal_url";
    private static final String RES_ACTION_PRESSED_URL = "pressed_url";
    /**
     * The download URL is stored in a column named plainly "url".
     */
    private static final String RES_ACTION_DOWNLOAD_URL = "url";
    private static final String RES_ACTION_PACKAGE = "package";
    private static final String RES_ACTION_EXETYPE = "exetype";

    /* resource paragraph related */
    private static final String RES_PARA_CONTENT = "content";
    /* resource main related */
    private static final String RES_MAIN_PTITLE_ID = "ptitle_id";
    private static final String RES_MAIN_RES_ID = "res_id";
    private static final String RES_MAIN_TITLE_ID = "title_id";
    private static final String RES_MAIN_ACTION_ID = "action_id";
    private static final String RES_MAIN_PARA_ID = "para_id";
    private static final String RES_MAIN_PTITLE_TYPE = "ptitle_type";
    /**
     * Holds the same "cache" string as CACHE.
     */
    private static final String RES_MAIN_CACHE = "cache";
    
    /**
     * Favorites rows are keyed by the same "treecode" column name as the other tables.
     */
    private static final String RES_FAVORITES_TREECODE = TREECODE;

    /**
     * Column 2 of RES_FAVORITES_ALL_COLUMNS, after TID and the tree code.
     */
    private static final String RES_FAVORITES_TIME = "_time";

    /**
     * Resource Favorites DB table columns
     */
    protected static final String[] RES_FAVORITES_ALL_COLUMNS = { TID, // 0
            RES_FAVORITES_TREECODE, // 1
            RES_FAVORITES_TIME, // 2
    };
    
    /**
     * The constant's value is its own name.
     */
    static final String OFFSPRING_CONTAINS_FC_1120 = "OFFSPRING_CONTAINS_FC_1120";
  
    

    /**
     * Resource Main DB table columns
     */
    protected static final String[] RES_MAIN_TABLE_ALL_COLUMNS = { TID, // 0
            TREECODE, // 1
            PTREECODE, // 2
            RES_MAIN_FC_CODE, // 3
            RES_MAIN_FV_CODE, // 4
            RES_MAIN_TITLE_ID, // 5
            RES_MAIN_ACTION_ID, // 6
            RES_MAIN_RES_ID, // 7
            RES_MAIN_PARA_ID, // 8
            RES_MAIN_PTITLE_ID, // 9
            RES_MAIN_CACHE,// 10
            RES_MAIN_PTITLE_TYPE,// 11
    };

    /**
     * Resource title DB table columns
     */
    protected static final String[] RES_TITLE_TABLE_ALL_COLUMNS = { TID, // 0
            TREECODE, // 1
            PTREECODE, // 2
            RES_TITLE_LEFT_TITLE, // 3
            RES_TITLE_LEFT_ACTION_ID, // 4
            RES_TITLE_CENTER_TITLE, // 5
            RES_TITLE_CENTER_ACTION_ID, // 6
            RES_TITLE_RIGHT_TITLE, // 7
            RES_TITLE_RIGHT_ACTION_ID,// 8
            RES_TITLE_BG,// 9
            RES_TITLE_BG_URL,// 10
            RES_TITLE_NURL,// 11
    };

    /**
     * Resource action DB table columns
     */
    protected static final String[] RES_ACTION_TABLE_ALL_COLUMNS = { TID, // 0
            RES_ACTION_USER_OP, // 1
            RES_ACTION_TYPE, // 2
            RES_ACTION_NAME, // 3
            RES_ACTION_FC,// 4
            RES_ACTION_FV,// 5
            RES_ACTION_NORMAL_URL, // 6
            RES_ACTION_PRESSED_URL,// 7
            RES_ACTION_DOWNLOAD_URL, // 8
            RES_ACTION_PACKAGE, // 9
            RES_ACTION_EXETYPE,// 10
    };

    /**
     * Resource paragraph DB table columns
     */
    protected static final String[] RES_PARA_TABLE_ALL_COLUMNS = { TID, // 0
            RES_PARA_CONTENT, // 1
    };
    
    protected static final String TITLE = "title";

    /**
     * Synchronized on the class lock, and it builds a new explicit Intent for
     * MainTabFragmentActivity on every call. The Intent carries no flags or extras, so a caller
     * starting it from a non-Activity context must add FLAG_ACTIVITY_NEW_TASK itself.
     */
    public static synchronized Intent getMainTabIntent(Context context) {
        return new Intent(context, MainTabFragmentActivity.class);
    }

}
