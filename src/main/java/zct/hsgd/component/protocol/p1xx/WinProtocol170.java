/*
 * Builds the GET request for protocol 170. It holds the account's own JSON when one is given, plus
 * the operation type and the customer id on whose behalf the change is made.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.M171Response;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 员工账号的新增/修改/删除; optType 1新增, 2修改, 3删除, 原样作为operflag发送.
 * 结果为操作后的单个账号, 可解析为M171Response.
 */
public class WinProtocol170 extends WinProtocolBase {

    private static final String OPERFLAG = "operflag";
    private static final String INSTEADCUSTOMERID = "insteadcustomerid";

    private M171Response mEmployer;
    private String mUserId;
    private int mOptType;

    public WinProtocol170(Context context, M171Response employer, String userid, int optType) {
        super(context);
        PID = 170;
        mEmployer = employer;
        mUserId = userid;
        mOptType = optType;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 账号字段与M171Response的键一致, 再加上操作类型和代为操作的客户ID
            if (mEmployer != null) {
                // The account JSON becomes the body itself; without an account only the two keys
                // below are sent.
                jsonObject = mEmployer.toJson();
            }
            // Sent as a string, e.g. optType 2 becomes "2".
            jsonObject.put(OPERFLAG, String.valueOf(mOptType));
            // Put last, so it overwrites a same-named key from the account JSON; a null id leaves
            // the key out.
            jsonObject.put(INSTEADCUSTOMERID, mUserId);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public void onResult(int pid, Response resp, String data) {

    }

    @Override
    public int getProtocalType() {
        return GET;
    }
}
