/*
 * Fills seven string fields from a JSON string through the ModelInterface toModel call and exposes
 * them through getters only. Each successful call overwrites all seven fields, and any key missing
 * from the input becomes an empty string.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.interfaces.ModelInterface;
import zct.hsgd.winbase.winlog.WinLog;

public class MBrand implements ModelInterface, Serializable {
    private static final String ARTICLETYPE = "articleType";
    private static final String CATIMG = "catImg";
    private static final String TREECODE = "treeCode";
    private static final String NUM = "num";
    private static final String DESCRIBE = "describe";
    private static final String CATNAME = "catName";
    private static final String CATEGORY = "category";
    private String catImg;
    private String catName;
    private String category;
    private String describe;
    private String num;
    private String treeCode;
    private String articleType;

    @Override
    public <T> T toModel(String s) {
        // If the string is not valid JSON, the exception is logged and the fields keep their
        // previous values, so a fresh instance comes back with every field null.
        try {
            JSONObject jsonObject = new JSONObject(s);

            catImg = jsonObject.optString(CATIMG);
            catName = jsonObject.optString(CATNAME);
            category = jsonObject.optString(CATEGORY);
            describe = jsonObject.optString(DESCRIBE);
            num = jsonObject.optString(NUM);
            treeCode = jsonObject.optString(TREECODE);
            articleType = jsonObject.optString(ARTICLETYPE);

        } catch (Exception e) {
            WinLog.e(e);
        }
        // This is an unchecked cast of this, so callers must ask for MBrand or a supertype;
        // otherwise a ClassCastException appears at the call site.
        return (T) this;
    }

    public String getCatImg() {
        return catImg;
    }

    public String getTreeCode() {
        return treeCode;
    }

    public String getNum() {
        return num;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCatName() {
        return catName;
    }

    public String getCategory() {
        return category;
    }

    public String getArticleType() {
        return articleType;
    }
}
