/*
 * Builds a protocol 446 log upload whose JSON body names the log file after the mobile number,
 * while the raw file bytes are handed over separately through getPostFile. It shares PID 446 and
 * POST with WinProtocol446 but sends none of that class's subtype blocks.
 */
package zct.hsgd.component.protocol.p4xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol446New extends WinProtocolBase {
    // 446上传终端日志
    private static final String MOBILE = "mobile";
    private static final String UPLOADFILENAME = "uploadFileName";

    private String mMolibe;
    private byte[] mFile;

    public WinProtocol446New(Context context, String mobile, byte[] file) {
        super(context);
        PID = 446;
        mMolibe = mobile;
        mFile = file;
    }

    @Override
    public void onResult(int pid, Response response, String jsonString) {

    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(MOBILE, mMolibe);
            // For mobile m1 at 1000 ms the name is m11000.log. A null mobile drops the mobile key
            // and gives null1000.log, because string concatenation prints null.
            json.put(UPLOADFILENAME, mMolibe+System.currentTimeMillis()+".log");
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public byte[] getPostFile() {
        // Returns the same array given to the constructor, possibly null.
        return mFile;
    }

    @Override
    public int getProtocalType() {
        return POST;
    }


}
