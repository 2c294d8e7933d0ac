/*
 * Abstract base for protocol 898 POST requests about a user's stored images. getRequestInfo writes
 * the op code and user id. It adds "bstype" only when isBusinessLicenses is true and mBstype is
 * non-empty, and adds "belongsid" when that value is non-empty. It then calls addArgs so each
 * subclass can append its own keys. Subclasses set these flags and ids in their constructors
 * before the request is built.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public abstract class WinProtocol898 extends WinProtocolBase {

    public static final String OP_GET = "getpicsbyuserid";
    public static final String OP_ADD = "addpics";

    //营业执照
    public static final String IMAGE_BUSIN = "salerBusinessLicenses";
    //法人身份证（正面）
    public static final String IMAGE_IDFACE = "salerIdentityFace";
    //法人身份证(背面)
    public static final String IMAGE_IDBACK = "salerIdentityBack";
    //门头照
    public static final String IMAGE_DOOR = "door";
    //自己营业执照传图
    public static final String SALER_MINE_IMAGE = "salerBusinessLicenses,salerIdentityFace,salerIdentityBack,door";
    //扫码注册
    public static final String SR_IMAGE_BUSIN = "srHelpBusiLicenses4Saler";
    public static final String SR_IMAGE_IDFACE = "srHelpIdentityFace4Saler";
    public static final String SR_IMAGE_IDBACK = "srHelpIdentityBack4Saler";
    //扫店注册
    public static final String SR_SHOP_IMG = "srhelpreg";

    protected String mUserId;
    /**
     * The only constructor replaces this default with its opCode argument.
     */
    protected String mOpCode = OP_GET;  //默认是获取图片
    /**
     * Gate for "bstype": a set mBstype is sent only while this is true.
     */
    protected boolean isBusinessLicenses = false;
    protected String mBstype;
    protected String mBelongsId;

    public WinProtocol898(Context context, String userId, String opCode) {
        super(context);
        this.PID = 898;
        mUserId = userId;
        mOpCode = opCode;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opcode", mOpCode);
            jsonObject.put("userid", mUserId);

            if (isBusinessLicenses && !TextUtils.isEmpty(mBstype)) {
                jsonObject.put("bstype", mBstype);
            }
            if (!TextUtils.isEmpty(mBelongsId)) {
                jsonObject.put("belongsid", mBelongsId);
            }

            // addArgs is called last, so any key a subclass puts again, such as "bstype", replaces
            // the value written above.
            addArgs(jsonObject);

        } catch (JSONException e) {
            WinLog.e(e);
        }

        return jsonObject.toString();
    }

    /**
     * Hook for subclass keys. A JSONException thrown here is caught and logged by getRequestInfo,
     * which still returns the keys already put.
     */
    protected abstract void addArgs(JSONObject jsonObject) throws JSONException;

    @Override
    public int getProtocalType() {
        return POST;
    }

    @Override
    public void onResult(int pid, Response response, String data) {

    }
}
