/*
 * Logs in with a POST whose JSON body holds the user name and password, parsing the reply into
 * ResponseData of WinPojoLogin. Both values are fixed at construction, and a new JsonObject is
 * built on each getPostBody call.
 */
package zct.hsgd.component.protocol.retailexpress.user;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.WinPojoLogin;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final  class WinLoginProtocol  extends WinUserProtocol<WinPojoLogin>{

    private   String    mUserName;

    private   String    mPassword;

    public WinLoginProtocol(String  userName, String  password){

        mUserName = userName;
        mPassword = password;
    }
    @Override
    protected JsonObject getPostBody() {

        JsonObject   jsonObject = new JsonObject();
        // The userName argument is written under "mobile", and a null user name or password
        // becomes a JsonNull in the body.
        jsonObject.addProperty("mobile",mUserName);
        jsonObject.addProperty("password", mPassword);
        return  jsonObject;
    }



    @Override
    protected Type getPojoType() {
        // Holds the generic type at runtime so Gson can build ResponseData of WinPojoLogin from
        // the reply.
        return new TypeToken<ResponseData<WinPojoLogin>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {

        return  "user/saler/login";
    }
}
