/*
 * Parses a long-description JSON string and, for each of the title, action and right arrays, keeps
 * the text for the device's default language. Each value comes from the first array element only,
 * under a key made of the language code plus an underscore.
 */
package zct.hsgd.component.resmgr.object;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源或是资源组的长描述对象
 */

public class ResourceObjLongDesc {
    // JSON 长描述结构定义,不更换怎么读到长描述中的名字
    private final static String KEY_TITLE = "title";
    private final static String KEY_ACTION = "action";
    private final static String KEY_RIGHT = "right";

    private String mTitleName;
    private String mActionName;
    private String mRightTitleName;



    /**
     * 构造函数
     * @param desc  资源或是资源组的长描述
     * @throws JSONException
     */
    public ResourceObjLongDesc(String desc) throws JSONException {

        // The lookup key is, for example, "en_" for an English default locale, and it is built
        // once for all three fields.
        String lang =  Locale.getDefault().getLanguage()+"_";

        JSONObject root = new JSONObject(desc);
        JSONObject item;
        JSONArray jsonArray;

        jsonArray = root.optJSONArray(KEY_TITLE);
        if(jsonArray!=null && jsonArray.length()>0){//查找标题
            // Only the first element is read, and a non-object element throws ClassCastException;
            // optString gives "" when the language key is missing, while a missing or empty array
            // leaves the field null.
            item = (JSONObject) jsonArray.get(0);
            mTitleName = item.optString(lang);
        }

        jsonArray = root.optJSONArray(KEY_ACTION);
        if(jsonArray!=null && jsonArray.length()>0){//查找底行文字
            item = (JSONObject) jsonArray.get(0);
            mActionName = item.optString(lang);
        }

        jsonArray = root.optJSONArray(KEY_RIGHT);
        if(jsonArray!=null && jsonArray.length()>0){//查找右上角文字
            item = (JSONObject) jsonArray.get(0);
            mRightTitleName = item.optString(lang);
        }
    }

    /**
     * 获取资源或资源组的标题
     * @return
     */
    public String getTitleName() {
        return mTitleName;
    }

    /**
     * 获取资源或资源组的底行文字
     * @return
     */
    public String getActionName() {
        return mActionName;
    }

    /**
     * 获取资源或资源组的右边文字信息
     * @return
     */
    public String getRightName() {
        return mRightTitleName;
    }
}
