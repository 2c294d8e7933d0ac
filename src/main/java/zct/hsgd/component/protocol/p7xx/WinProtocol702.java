/*
 * Builds the GET request for protocol 702, a brand list filtered by category, from a category code
 * and a level that the constructor normalises; the level is sent as a string.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 城市筛选品牌列表协议处理</br>
 * <p/>
 * 该协议处理类，属于协议接口处理层，仅对该协议进行参数组装以及结果解析<br/>
 * 该协议提供dispatch Json解析{@link WinProtocol702#onResult(int, Response, String)}/>
 * </p>
 */
public class WinProtocol702 extends WinProtocolBase {
    private String mCatCode;

    private int mCatLevel;

    public WinProtocol702(Context context, String catCode, int catLevel) {
        super(context);
        this.mCatCode = catCode;
        // An empty or null category code is replaced by "-1", and any level below 1 is raised to
        // 1, so a level of 0 or -3 is sent as "1". getRequestInfo then only copies these two
        // values.
        if (TextUtils.isEmpty(this.mCatCode)) {
            mCatCode = "-1";
        }
        this.mCatLevel = catLevel;
        if (this.mCatLevel < 1) {
            mCatLevel = 1;
        }
        PID = 702;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catCode", mCatCode);
            jsonObject.put("catLevel", Integer.toString(mCatLevel));
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String url) {

    }
}
