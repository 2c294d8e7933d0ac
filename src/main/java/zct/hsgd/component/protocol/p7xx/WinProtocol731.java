/*
 * Builds the GET request for protocol 731 from an M731Request and declares int status codes and
 * order-state values; none of these constants are read inside this class. getRequestInfo chooses
 * between two requests. With isTotal 1, the totals request carries only the customer, an optional
 * offline flag and the shared filters. Otherwise, the paged request adds status, paging, dates,
 * ids, and either a location search or the isNew flag. Fields common to both are appended last, a
 * radius search also saves the position to history under tag "731", and the response is not
 * processed here.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M731Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol731 extends WinProtocolBase
{
    // 全部订单
    public final static int PROTOCOL_STATUS_ORDER_ALL = 0;
    // 未支付
    public final static int PROTOCOL_STATUS_UNPAID = 1;
    // 客户取消
    public final static int PROTOCOL_STATUS_CANCELED = 2;
    // 已支付
    public final static int PROTOCOL_STATUS_PAID = 3;
    // 已付款待审核
    public final static int PROTOCOL_STATUS_PAID_FAILED = 4;
    // 未发货
    public final static int PROTOCOL_STATUS_UNSEND = 5;
    //出库待审核
    public final static int PROTOCOL_STATUS_SENDING = 6;
    // 接单待发货
    public final static int RPOTOCOL_STATUS_ACCEPTED = 7;
    // 出库待审核到送货中
    public final static int PROTOCOL_STATUS_SEND = 9;
    // 关闭
    public final static int PROTOCOL_STATUS_CLOSE = 11;
    // 服务中心待接单
    public final static int PROTOCOL_STATUS_SR_FOR_ORDER = 12;
    // 已支付情况，未支付充会换成已支付
    public final static int PROTOCOL_STATUS_PAY = 20;
    // 未支付且不允许线上支付的的到店付款的情况
    public final static int PROTOCOL_STATUS_PAY_STORE = 21;
    // 出库待审核到客审待审核的状态
    public final static int PROTOCOL_STATUS_CHECKED = 61;
    // 出库待审核到客审已审核的状态（已发货）
    public final static int PROTOCOL_STATUS_SENDED = 62;
    // 待打印的状态
    public final static int RPOTOCOL_STATUS_TO_PRINT = 81;
    //待付款的状态
    public final static int RPOTOCOL_STATUS_PEND_PAYMENT = 82;

    //服务中心待审核
    public final static int PST_ORDER_STATE_CHECK = 0;
    // 服务中心已审核
    public final static int PST_ORDER_STATE_CHECKED = 1;
    // 服务中心已完成
    public final static int PST_ORDER_STATE_FINISH = 2;

    /**
     * String forms of 0, 1 and 2, the same numbers as the PST_ORDER_STATE ints above;
     * pstOrderStatus in the request is a string, checked with isEmpty.
     */
    public final static String PST_ORDER_STATUS_WAIT = "0";
    public final static String PST_ORDER_STATUS_SEND = "1";
    public final static String PST_ORDER_STATUS_FINISH = "2";
    
    /**
     * May be null, in which case getRequestInfo returns "{}" without entering any branch.
     */
    private M731Request mRequest;
    
    public WinProtocol731(Context context, M731Request request)
    {
        super(context);
        PID = 731;
        mRequest = request;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // Example: isTotal 1, offline -1 and all optional strings empty produce just customer
            // and filterTyper.
            if(mRequest != null){
                object.put("customer", mRequest.getUserId());
                // -1 means no offline filter; any other value, including 0, is sent.
                if(mRequest.getOffline() != -1){
                    object.put("offline", mRequest.getOffline());
                }
                // isTotal is sent only when it equals 1, and the whole paged block is then
                // skipped; any other value is not sent and selects the paged request.
                if(mRequest.getIsTotal() == 1){
                    object.put("isTotal", mRequest.getIsTotal());
                }else{
                    // Values of -1 or lower are left out, so PROTOCOL_STATUS_ORDER_ALL (0) is
                    // still sent as a status.
                    if(mRequest.getStatus()>-1){
                        object.put("status", mRequest.getStatus());
                    }
                    object.put("currentPageNo", mRequest.getPageNo());
                    object.put("pageSize", mRequest.getPageSize());
                    object.put("orderid", mRequest.getOrderId());
                    object.put("startDate", mRequest.getStartDate());
                    object.put("endDate", mRequest.getEndDate());
                    object.put("salerId", mRequest.getSalerId());
                    // A non-empty radius switches to a location search: radius, longitude and
                    // latitude are sent and the position is saved under tag "731". Without a
                    // radius, isNew "1" is sent instead, so a request never carries both.
                    if(!TextUtils.isEmpty(mRequest.getRadius())){
                        object.put("radius", mRequest.getRadius());
                        object.put("longitude",mRequest.getLon());
                        object.put("latitude",mRequest.getLat());
                        UtilsLocHistory.save("731", mRequest.getLat(), mRequest.getLon());
                    }else{
                        object.put("isNew", "1");
                    }

                    if(!TextUtils.isEmpty(mRequest.getQureyStr())){
                        object.put("queryStr",mRequest.getQureyStr());
                    }
                    if(!TextUtils.isEmpty(mRequest.getOrderForStoreStatus())){
                        object.put("orderForStoreStatus",mRequest.getOrderForStoreStatus());
                    }
                    if(!TextUtils.isEmpty(mRequest.getOrgId())){
                        object.put("orgId", mRequest.getOrgId());
                    }
                    if(!TextUtils.isEmpty(mRequest.getHuiChatDealerId())){
                        object.put("huiChatDealerId", mRequest.getHuiChatDealerId());
                    }

                }
                // The fields from here on are added after either branch.
                if(!TextUtils.isEmpty(mRequest.getDealerType())){
                    object.put("dealerType", mRequest.getDealerType());
                }
                if(!TextUtils.isEmpty(mRequest.getPstOrderStatus())){
                    object.put("pstOrderStatus", mRequest.getPstOrderStatus());
                }
                // A non-empty store id overwrites any salerId put in the paged branch, since put
                // replaces an existing key; salerId "A" with storeId "B" sends "B".
                if(!TextUtils.isEmpty(mRequest.getStoreId())){
                    object.put("salerId", mRequest.getStoreId());
                }
                if(!TextUtils.isEmpty(mRequest.getSubSrCustomerId())){
                    object.put("subSrCustomerId",mRequest.getSubSrCustomerId());
                }
                // Apart from customer, filterTyper is the only key written whichever branch is
                // taken.
                object.put("filterTyper", mRequest.getFilterType());
                if(!TextUtils.isEmpty(mRequest.getSrType())){
                    object.put("srType",mRequest.getSrType());
                }

            }
        } catch (JSONException e)
        {
            // A failure leaves the keys written so far in the returned body.
            WinLog.e(e);
        }
        
        return object.toString();
    }
    
    @Override
    public void onResult(int pid, Response response, String taskId)
    {
        
    }
    
    @Override
    public int getProtocalType()
    {
        return GET;
    }
}
