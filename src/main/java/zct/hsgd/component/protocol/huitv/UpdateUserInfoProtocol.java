/*
 * Sends a profile update as a GET call whose query parameters come from a caller-filled
 * RequestPara, and the response is declared as a plain String. Only userCode is always sent. Each
 * other profile field is included only when it has text, so empty fields are left out of the
 * request.
 */
package zct.hsgd.component.protocol.huitv;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 描述：更新个人信息
 */
public class UpdateUserInfoProtocol extends WinProtocolHtvBase<String> {
    private RequestPara mRequest;

    public UpdateUserInfoProtocol(RequestPara request) {
        this.mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-htv/htv/user/api/6016/v1/updateUserInFo";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    public static class RequestPara {
        public String userCode;
        public String userNickName;
        public String sex;
        public String singature;
        public String headImg;

        public HashMap<String, String> getParams() {
            HashMap<String, String> param = new HashMap<>();

            // userCode is put unconditionally, so its key is present even when the value is null.
            param.put("userCode", userCode);
            // Each optional field is skipped when null or empty. For example, setting only sex
            // yields a map holding exactly userCode and sex.
            if (!TextUtils.isEmpty(userNickName)) {
                param.put("userNickName", userNickName);
            }
            if (!TextUtils.isEmpty(sex)) {
                param.put("sex", sex);
            }
            if (!TextUtils.isEmpty(singature)) {
                param.put("singature", singature);
            }
            if (!TextUtils.isEmpty(headImg)) {
                param.put("headImg", headImg);
            }
            return param;
        }
    }
}
