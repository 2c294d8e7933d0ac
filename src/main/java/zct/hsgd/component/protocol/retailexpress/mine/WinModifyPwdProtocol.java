/*
 * Describes a POST that changes a user's password. It sends the old password, the new password and
 * the user id in a JSON body, with no query parameters.
 */
package zct.hsgd.component.protocol.retailexpress.mine;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * Description: 修改密码
 * <p>
 * **************
 */

public class WinModifyPwdProtocol extends WinNProtocolBase<String> {

    private String mOldPwd;
    private String mNewPwd;
    private String mUserid;

    /**
     * The single userid argument fills two body members, id and operator.
     */
    public WinModifyPwdProtocol(String oldPassword, String newPassword,String userid) {
        mOldPwd = oldPassword;
        mNewPwd = newPassword;
        mUserid = userid;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.MESSAGE);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/api/51513/distributor/user/changePassword";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The keys are oldPassword and newPassword, so the body key names differ from the field
        // names mOldPwd and mNewPwd.
        jsonObject.addProperty("oldPassword",mOldPwd);
        jsonObject.addProperty("newPassword",mNewPwd);
        jsonObject.addProperty("id",mUserid);
        // Same value as id on the line above, so the user whose password changes is also recorded
        // as the operator.
        jsonObject.addProperty("operator",mUserid);
        return jsonObject;
    }
}
