/*
 * Base for allot protocols that tag their JSON body with a channel type. The constructor picks the
 * type from the special-channel flag, and addPlusBody writes it as the type property. Subclasses
 * with their own body pass it through addPlusBody; subclasses without one get the empty base body,
 * tagged the same way.
 */
package zct.hsgd.component.protocol.winretailcod;

import android.text.TextUtils;

import com.google.gson.JsonObject;

public abstract class WinAllotBaseProtocol<T> extends WinCodTestProtocolBase<T>{
    private static final String TYPE_DEFAULT_COD       ="";
    private static final String TYPE_SPECIAL_CHANNEL ="1";

    protected String mType;

    public WinAllotBaseProtocol(boolean isSpecialChannel) {
        mType = isSpecialChannel ? TYPE_SPECIAL_CHANNEL : TYPE_DEFAULT_COD;
    }

    @Override
    protected JsonObject getPostBody() {
        return addPlusBody(super.getPostBody());
    }

    protected JsonObject addPlusBody(JsonObject body){
        // A null body falls back to the empty object from WinCodTestProtocolBase, so the type
        // property always has an object to go into.
        if(body == null){
            body = super.getPostBody();
        }
        if (!TextUtils.isEmpty(mType)) {
            body.addProperty("type", mType);
        }
        return body;
    }
}
