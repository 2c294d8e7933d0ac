/*
 * Protocol 898 request that fetches images, configured through five constructors. Each one passes
 * OP_GET to the base, and some then overwrite the op code, bstype and belongs id from their
 * arguments or from an M898GetRequest. Only the M898UploadRequest constructor makes addArgs add
 * "bstype" and "imgType" from that request; the others add nothing beyond the base keys.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p8xx.model.M898GetRequest;
import zct.hsgd.component.protocol.p8xx.model.M898UploadRequest;
import zct.hsgd.winbase.parser.Response;

/**
 * 898 获取营业执照和门头照
 *
 */
public class WinProtocol898Get extends WinProtocol898 {

    private static final String S_BSTYPE = "bstype";
    private static final String S_IMGTYPE = "imgType";
    private M898UploadRequest mUploadRequest898;

    /**
     * isBusinessLicenses stays false here, so "bstype" comes from addArgs alone.
     */
    public WinProtocol898Get(Context context, M898UploadRequest request898) {
        super(context, request898.getUserId(), OP_GET);
        mUploadRequest898 = request898;
    }

    public WinProtocol898Get(Context context, String userId) {
        super(context, userId, OP_GET);
        this.PID = 898;
        this.isBusinessLicenses = false;
    }

    /**
     * The base is first given OP_GET, so the opCode argument reaches the request only through the
     * assignment below.
     */
    public WinProtocol898Get(Context context, String userId, String opCode) {
        super(context, userId, OP_GET);
        this.PID = 898;
        this.mOpCode = opCode;
        this.isBusinessLicenses = false;
    }

    public WinProtocol898Get(Context context, String userId, String opCode, String bstype) {
        super(context, userId, OP_GET);
        this.PID = 898;
        this.mOpCode = opCode;
        this.mBstype = bstype;
        this.isBusinessLicenses = true;
    }

    /**
     * isBusinessLicenses is forced true here, yet bstype is still sent only if request.getBstype()
     * is non-empty.
     */
    public WinProtocol898Get(Context context, M898GetRequest request) {
        super(context, request.getUserId(), OP_GET);
        this.PID = 898;
        this.isBusinessLicenses = true;       //必须传bstype
        this.mBstype = request.getBstype();
        this.mBelongsId = request.getBelongsId();
        this.mOpCode = request.getOpCode();


    }

    @Override
    protected void addArgs(JSONObject jsonObject) throws JSONException {
        if (mUploadRequest898 != null) {
            //必传
            jsonObject.put(S_BSTYPE, mUploadRequest898.getBsType());
            //传门头照和营业执照
            jsonObject.put(S_IMGTYPE, mUploadRequest898.getImgType());
        }
    }

    @Override
    public void onResult(int pid, Response response, String data) {

    }
}
