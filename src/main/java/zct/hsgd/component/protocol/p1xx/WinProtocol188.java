/*
 * Builds the GET request for one article's details under protocol 188; the user id and article id
 * come from the setters, and either one left null is left out of the body.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 文章详情; 结果的articles对象可解析为Article或UgcGoods.
 * 用户ID只在登录后设置, 用于返回是否已赞/已收藏.
 */
public class WinProtocol188 extends WinProtocolBase {

    private static final String USERID = "userid";
    private static final String ARTICLEID = "articleid";

    private String mUserid;
    private String mArticleId;

    public WinProtocol188(Context context) {
        super(context);
        PID = 188;
    }

    public void setUserid(String userid) {
        mUserid = userid;
    }

    /**
     * Must be set before the request is built; without it the body carries no articleid key.
     */
    public void setArticleId(String articleId) {
        mArticleId = articleId;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(USERID, mUserid);
            json.put(ARTICLEID, mArticleId);
        } catch (Exception e) {
            // Logged only; the body built so far is still returned.
            WinLog.e(e);
        }
        return json.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String json) {

    }
}
