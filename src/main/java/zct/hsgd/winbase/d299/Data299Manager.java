/*
 * Fetches the protocol 299 data source and stores it locally. send299Request builds a fresh
 * WinProtocol299, attaches an M299Callback and sends it. The callback parses the response content
 * into a Data299Entity and saves it through Data299SrcDBOperation, then detaches itself. Finally
 * it reports success to the monitor, if one was registered through setMonitor before the result
 * arrives.
 */
package zct.hsgd.winbase.d299;

import android.content.Context;
import android.text.TextUtils;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description: 调用0299协议获取大数据源的信息，然后保存本地
 */
public class Data299Manager {

    /**
     * Replaced on each send299Request call; the callback reads this field to remove itself.
     */
    private WinProtocol299 mProtocol299;
    private IInternationalMonitor mMonitor;

    public void send299Request() {
        Context context = WinBase.getApplicationContext();
        M299Callback cb = new M299Callback(context);
        mProtocol299 = new WinProtocol299(context);
        mProtocol299.setCallback(cb);
        mProtocol299.sendRequest(false);
    }

    @SuppressWarnings("unused")
    public interface IInternationalMonitor{
        void loadingSrc(boolean isLoadOk);
    }

    private class M299Callback implements IOnResultCallback {
        private Context mContext;

        public M299Callback(Context c) {
            mContext = c;
        }

        @Override
        public void onProtocolResult(int requestId, Response rsp, String ext) {
            String contentStr;
            // Stays false unless parsing and saving both succeed, so empty content, a thrown
            // exception or an error response all report false.
            boolean isOk = false;
            if (rsp != null && rsp.mError == 0 ){
                contentStr = rsp.mContent;
                if(!TextUtils.isEmpty(contentStr)){
                    try {
                        Data299Entity entity = new Data299Entity();
                        Json.from(contentStr, entity);
                        //保存大数据源
                        isOk = Data299SrcDBOperation.getInstance().saveDataSrc(entity);
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                }
            } else {
                // A null response shows no toast but still reaches the cleanup and monitor
                // notification below.
                if(rsp != null){
                    //如果0299协议调用失败，则弹出提示框
                    WinToast.show(mContext, ErrorInfoConstants.getErrMsg(rsp.mError));
                }
            }
            // Reached on every outcome.
            mProtocol299.removeCallback();
            if(mMonitor != null){
                mMonitor.loadingSrc(isOk);
            }
        }
    }

    public void setMonitor(IInternationalMonitor monitor) {
        this.mMonitor = monitor;
    }
}
