/*
 * Wraps a DataSrcEntity in a WinProtocolBase request with protocol id 399 that sends the entity's
 * JSON text as its request info and uses the GET type.
 */
package zct.hsgd.component.protocol.nimzb;

import android.content.Context;

import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class GetJoinArea399 extends WinProtocolBase {

    private DataSrcEntity mDataSrc;

    public GetJoinArea399(Context context, DataSrcEntity dataSrc) {
        super(context);
        PID = 399;
        mDataSrc = dataSrc;
    }

    @Override
    public String getRequestInfo() {
        // Built on each call, so the request reflects the entity's state when it is sent; a null
        // entity passed to the constructor throws here.
        return mDataSrc.toJsonObject().toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String serviceError) {

    }
}
