package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 认证(770)中商圈的一个品牌: 品牌编码和名称; isAdd标记本地新加的品牌.
 */
public class SelectdBrand implements Serializable {

    public String brandCode;
    public String brandName;
    /**
     * 本地新增的品牌, 提交770时不随已选品牌发送
     */
    public boolean isAdd;

    public SelectdBrand() {
    }

    /**
     * Reads one brand object, by "brandCode"/"brandName" or, failing those, by
     * "brandPartId"/"brandPartName". Returns the brand code, or an empty string when the text
     * is not a brand object or carries no code, so callers can drop such entries.
     */
    public String instance(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            brandCode = obj.has("brandCode") ? obj.optString("brandCode") : obj.optString("brandPartId");
            brandName = obj.has("brandName") ? obj.optString("brandName") : obj.optString("brandPartName");
        } catch (JSONException e) {
            WinLog.e(e);
            return "";
        }
        return brandCode;
    }
}
