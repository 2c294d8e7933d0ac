/*
 * Describes request 299: a GET whose request info is an empty JSON object, "{}". onResult does
 * nothing, so results reach callers only through the callback set with setCallback, as
 * Data299Manager does.
 */
package zct.hsgd.winbase.d299;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

/**
 * Description: 299协议类 获取国际化大数据源
 */
public class WinProtocol299 extends WinProtocolBase {

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public WinProtocol299(Context context) {
        super(context);
        PID = 299;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response rst, String tId) {

    }

    @Override
    public String getRequestInfo() {
        return new JSONObject().toString();
    }
}
