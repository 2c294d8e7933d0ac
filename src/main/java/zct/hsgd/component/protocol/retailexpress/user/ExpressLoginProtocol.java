/*
 * Logs in with a GET request that sends the user name and password as query parameters, and parses
 * the reply into ResponseData of ExpressPojoLogin. Both values are fixed at construction and
 * copied into a new map on each getParameter call.
 */
package zct.hsgd.component.protocol.retailexpress.user;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.ExpressPojoLogin;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final  class ExpressLoginProtocol  extends  ExpressUserProtocol<ExpressPojoLogin>{

    private   String    mUserName;

    private   String    mPassword;

    public  ExpressLoginProtocol(String  userName, String  password){

        mUserName = userName;
        mPassword = password;
    }
    @Override
    protected HashMap<String, String> getParameter() {

        HashMap<String, String>  hashMap = new HashMap<>();
        // The userName argument goes out under the key "mobile", so callers pass the phone number
        // here.
        hashMap.put("mobile",mUserName);
        hashMap.put("password", mPassword);
        return  hashMap;
    }

    @Override
    protected Type getPojoType() {
        // Holds the generic type at runtime so Gson can build ResponseData of ExpressPojoLogin
        // from the reply.
        return new TypeToken<ResponseData<ExpressPojoLogin>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {

        return  "api-ms/hph/user/api/1000/v1/security/login";
    }
}
