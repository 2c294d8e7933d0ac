/*
 * Supplies the base URL and empty default query parameters and POST body for RB protocol
 * subclasses, so each subclass only adds its path, request type and response type. The constructor
 * reads the URL from NaviHelper into mServer, which WinRBProtocolBase passes to every request.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public abstract class WinProtocolRBBase<T> extends WinRBProtocolBase<T> {

    /**
     * 服务器地址不同的时候在这里设置
     */
    public WinProtocolRBBase() {

        // Whichever URL this branch picks, the ADDRESS2 assignment that follows replaces it, so a
        // subclass using this constructor always ends with the ADDRESS2 base URL.
        if (Project.isWinretailzctsaler()) {
            mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS2);
        } else {
            mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
        }

        //如果有一个或能两个以上地址不同时单独设置某个地址，或者在下面统一设置一个地址
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS2);
    }

    /**
     * 一些地址特殊地址设置,统一按照地址接口设置
     * @param isSpcialRoot
     */
    public WinProtocolRBBase(boolean isSpcialRoot) {
        // true selects the ADDRESS2 base URL and false selects SERVICE_ADDRESS.
        if (isSpcialRoot) {
            mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS2);
        } else {
            mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
        }
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a fresh empty map on each call, so a GET subclass that doesn't override this
        // sends no query parameters.
        return new HashMap<>();
    }

    @Override
    protected JsonObject getPostBody() {
        return new JsonObject();
    }

}
