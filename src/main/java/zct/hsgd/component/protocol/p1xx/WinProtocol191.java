/*
 * Builds the GET request for protocol 191's paged comment or like list from five strings set
 * through setters. Every key except pagesize is left out when its value is null, while pagesize
 * always gets a value.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 评论/点赞列表(分页); votetype 0:评论, 1:赞. 结果含count和items, 由M191Result解析.
 * 未设置每页条数时按默认20条请求.
 */
public class WinProtocol191 extends WinProtocolBase {

    private static final String TARGETID = "targetid";
    private static final String TARGETTYPE = "targettype";
    private static final String VOTETYPE = "votetype";
    private static final String PAGE = "page";
    private static final String PAGESIZE = "pagesize";
    /**
     * Sent when no page size was set or it was set to "".
     */
    private static final String DEFAULT_PAGESIZE = "20";

    private String mTargetId;
    private String mTargetType;
    private String mVoteType;
    private String mPage;
    private String mPagesize;

    public WinProtocol191(Context context) {
        super(context);
        PID = 191;
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    public void setTargetType(String targetType) {
        mTargetType = targetType;
    }

    public void setVoteType(String voteType) {
        mVoteType = voteType;
    }

    public void setPage(String page) {
        mPage = page;
    }

    public void setPagesize(String pagesize) {
        mPagesize = pagesize;
    }

    @Override
    public String getRequestInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(TARGETID, mTargetId);
            json.put(TARGETTYPE, mTargetType);
            // Passed through as given; this class neither checks nor maps the vote type.
            json.put(VOTETYPE, mVoteType);
            json.put(PAGE, mPage);
            // TextUtils.isEmpty covers both null and "", so setPagesize(null) and setPagesize("")
            // both send "20", while setPagesize("50") sends "50".
            json.put(PAGESIZE, TextUtils.isEmpty(mPagesize) ? DEFAULT_PAGESIZE : mPagesize);
        } catch (Exception e) {
            // Logged only; keys put before the failure are still sent.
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
