/*
 * Sends protocol 393, a GET that asks for one resource node by tree code with paging, and turns
 * the reply into a ResourceObject393. getRequestInfo builds the JSON query from fields set in the
 * constructors, and sendSyncRequest hands it to the parser manager and blocks for the reply.
 * onResult parses a successful reply, and getResouceObject returns the object it built.
 */
package zct.hsgd.component.resmgr.protocol;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.resmgr.object.ResourceObject393;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Protocol 393: requests resource info by tree code
 */
public class WinProtocol393 extends WinProtocolBase {
    private static String TVER = "tver";
    private static String TREECODE = "treecode";

    private static String RESPAGE = "respage";
    private static String RESPAGESIZE = "pageSize";

    private String mTreeCode;
    private String mTver;
    private String mResPage;
    private String mResPageSize;

    private ResourceObject393 mResourceObject = null;

    /**
     * Defaults to version "1", page "1" and page size "20"; a null tree code leaves mTreeCode
     * null.
     */
    public WinProtocol393(Context ctx, String treeCode) {
        super(ctx);
        PID = 393;
        mResourceObject = null;
        mTver = "1";
        mResPage = "1";
        mResPageSize = "20";
        if (treeCode != null) {
            mTreeCode = treeCode;
        }
    }

    public WinProtocol393(Context ctx, String treeCode, String page, String pageSize) {
        super(ctx);
        PID = 393;
        mResourceObject = null;
        mTver = "1";
        mResPage = page;
        mResPageSize = pageSize;
        if (treeCode != null) {
            mTreeCode = treeCode;
        }
    }

    public Response sendSyncRequest() {
        Response response = null;

        // Blocks the calling thread until the reply arrives.
        response = mParserManager.blockGetInfo(PID,
                mNaviHelper.getQueryUrl(), getRequestInfo());

        return response;
    }

    @Override
    public String getRequestInfo() {
        JSONObject object = new JSONObject();

        // With org.json, putting a null value removes the key, so a null tree code is simply left
        // out of the query.
        try {
            object.put(TREECODE, mTreeCode);
            object.put(TVER, mTver);
            object.put(RESPAGE, mResPage);
            object.put(RESPAGESIZE, mResPageSize);
        } catch (Exception e) {
            WinLog.e(e);
        }

        WinLog.t(object.toString());
        return object.toString();
    }

    /**
     * Null until onResult has parsed a successful reply that contains "treecode".
     */
    public ResourceObject393 getResouceObject(){
        return mResourceObject;
    }

    @Override
    public void onResult(int pid, Response response, String requestInfo) {
        Context context = WinBase.getApplicationContext();

        // Zero means success; any other code is shown as a toast through ErrorInfoConstants and no
        // object is built.
        if (response.mError == 0) {

            try {
                JSONObject object = new JSONObject(response.mContent);

                if (object.has(TREECODE)) {
                    String treeCode = object.getString(TREECODE);

                    mResourceObject = new ResourceObject393(mContext,
                            object);

                    // If the server answers with a different tree code, the object is relabelled
                    // with the requested code so callers find it under the key they asked for.
                    if (!TextUtils.equals(mTreeCode, treeCode)){
                        WinLog.t("request tree code not consistant with returned treecode:  request tree code: " + mTreeCode
                                + " returned tree code: " + treeCode);
                        mResourceObject.modifyTreeCode(mTreeCode);
                    }
                }
            } catch (JSONException e) {
                WinLog.e(e);
                WinToast.show(context, context.getString(R.string.parse_data_error));
            }

        } else {

            WinToast.show(context, ErrorInfoConstants.getErrMsg(response.mError));
        }

        return;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

}
