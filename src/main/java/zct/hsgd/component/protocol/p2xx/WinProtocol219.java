/*
 * Fetches a user's current deal figures, parses them into a Model219, and keeps the raw response
 * text in shared storage per user. onResult parses the content into mQueryResult for getResult and
 * writes the same text under a key made of a fixed prefix and the user id. The static
 * getLastResult reads that text back and parses it again, so the last stored result can be read
 * without a request, even from a new instance.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.winlog.WinLog;

/** 省公司视角看当前成交信息 */
public class WinProtocol219 extends WinProtocolBase
{
    /**
     * Storage key prefix; the user id is appended, e.g. user u1 gives protocol219u1, so results of
     * different users stay apart.
     */
    private static final String KEY_RESULT = "protocol219";
    private Model219 mQueryResult;//成交信息查询结果
    private String mUserId;

    /**
     * Returns null when nothing is stored for this user or when the stored text does not parse.
     */
    public static Model219 getLastResult(Context c, String userId)
    {
        //获取本机最后一次查询的数据
        String queryResult = WinBaseShared.getShared(c, KEY_RESULT + userId);
        if (!TextUtils.isEmpty(queryResult))
        {
            return parseResult(queryResult);
        }
        return null;
    }

    /**
     * Shared by the live response and the stored copy. Because of optJSONObject, a missing or
     * non-object results yields null without an exception. Text that is not JSON throws and also
     * yields null. Missing fields become empty strings.
     */
    private static Model219 parseResult(String content)
    {
        try
        {
            JSONObject body = new JSONObject(content);
            JSONObject obj = body.optJSONObject("results");
            if (obj == null)
            {
                return null;
            }
            Model219 model = new Model219();
            model.salerCount = obj.optString("salerCount");
            model.salerCountRate = obj.optString("salerCountRate");
            model.activeSalerCount = obj.optString("activeSalerCount");
            model.activeSalerCountRate = obj.optString("activeSalerCountRate");
            model.avgSalerOrder = obj.optString("avgSalerOrder");
            model.avgSalerOrderRate = obj.optString("avgSalerOrderRate");
            return model;
        }
        catch (JSONException e)
        {
            WinLog.e(e);
            return null;
        }
    }

    public Model219 getResult()
    {
        return mQueryResult;
    }

    /**
     * Figures kept as the server's strings, each value paired with its rate field.
     */
    public static class Model219
    {
        public String salerCount;
        public String salerCountRate;
        public String activeSalerCount;
        public String activeSalerCountRate;
        public String avgSalerOrder;
        public String avgSalerOrderRate;

        /**
         * Writes each label followed by its value, with pairs separated by CRLF line breaks.
         */
        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();
            sb.append("salerCount:");
            sb.append(salerCount);
            sb.append("\r\nsalerCountRate");
            sb.append(salerCountRate);
            sb.append("\r\nactiveSalerCount");
            sb.append(activeSalerCount);
            sb.append("\r\nactiveSalerCountRate");
            sb.append(activeSalerCountRate);
            sb.append("\r\navgSalerOrder");
            sb.append(avgSalerOrder);
            sb.append("\r\navgSalerOrderRate");
            sb.append(avgSalerOrderRate);
            return sb.toString();
        }
    }

    public WinProtocol219(Context context, String userId)
    {
        super(context);
        mUserId = userId;
        PID = 219;
    }

    @Override
    public void onResult(int pid, Response resp, String url)
    {
        // On error, both the previous in-memory result and the stored copy are left unchanged.
        if (resp == null || resp.mError != 0)
        {
            return;
        }

        // The raw text is stored even when parsing gives null, so getLastResult returns null for
        // this user until a later response replaces it.
        mQueryResult = parseResult(resp.mContent);
        //保存结果至本地
        WinBaseShared.setShared(mContext, KEY_RESULT + mUserId, resp.mContent);
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            body.put("userid", mUserId);
        }
        catch (JSONException e)
        {
            WinLog.e(e);
        }
        return body.toString();
    }

    @Override
    public int getProtocalType()
    {
        return GET;
    }
}
