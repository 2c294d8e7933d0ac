/*
 * Fetches a resource node by tree code through the newer protocol framework as a POST, whose body
 * is the serialized condition object. setCallback wraps the caller's callback: each successful
 * reply is first turned into a ResourceObject393 stored in mResourceObject, then forwarded. A
 * parse failure, like a transport failure, shows a toast and reaches the caller as onFailure.
 */
package zct.hsgd.component.resmgr.protocol;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.component.resmgr.object.ResourceObject393;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol393N extends WinNProtocolBase<String>{
    public ResourceObject393 mResourceObject = null;
    private Context context;
    private static String TREECODE = "treecode";
    private ZhgdResource393Condition condition;
    public WinProtocol393N(ZhgdResource393Condition condition) {
        this.condition = condition;
        this.context=WinBase.getApplicationContext();
        // The request goes to the base URL registered as ADDRESS6, with getUrl supplying the path.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6);
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(condition);
    }

    @Override
    public void setCallback(final IProtocolCallback<String> callback) {
        super.setCallback(new IProtocolCallback<String>() {

            @Override
            public void onSuccessful(ResponseData<String> data) {
                try {
                    // The reply data is serialized back to JSON with Gson and parsed with
                    // org.json, so ResourceObject393 receives a JSONObject.
                    JSONObject object = new JSONObject(new Gson().toJson(data.getData()));
                    mResourceObject = new ResourceObject393(context, object);
                    callback.onSuccessful(data);
                } catch (JSONException e) {
                    WinLog.e(e);
                    WinToast.show(context, context
                            .getString(R.string.parse_data_error));
                    // Stamps the URL and a "parse error" message on the response, so a parse
                    // failure reaches the caller as an ordinary onFailure.
                    data.setmUrl(getUrl());
                    data.setMessage("parse error");
                    data.setSubMessage("parse error");
                    callback.onFailure(data);
                }

            }

            @Override
            public void onFailure(ResponseData data) {
                data.setmUrl(getUrl());
                WinToast.show(context, data.getSubMessage());
                callback.onFailure(data);
            }

            @Override
            public void onDone() {
                callback.onDone();
            }
        });
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; all request data travels in the POST body from getPostBody.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-resource/api/resourceJson/20309/v1/getResourceByTreeCode";
    }

    /**
     * Serialized field by field into the POST body; unset fields stay null.
     */
    public static class ZhgdResource393Condition {
        public String customerId;
        public String grp;
        public String treecode;
    }
}
