/*
 * Logs a user out with a GET request whose only parameter is the given id, sent under "userId",
 * with a String result type.
 */
package zct.hsgd.component.protocol.retailexpress.user;

import java.util.HashMap;

public class ExpressLoginOutProtocol extends ExpressUserProtocol<String> {

    private  String  mUserId;
    public ExpressLoginOutProtocol(String  userId){

        mUserId = userId;
    }
    @Override
    protected HashMap<String, String> getParameter() {

        HashMap<String, String> hashMap = new HashMap<>();
        // A null id is still stored, as a null value under "userId".
        hashMap.put("userId", mUserId);

        return  hashMap;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {

        return   "api-ms/hph/user/api/1002/v1/logout";
    }
}
