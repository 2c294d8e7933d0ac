/*
 * Serialises an M709Request into the JSON body of protocol 709, sent as a POST, and does not parse
 * the response. The constructor stores the request, and getRequestInfo delegates to m709Req2Json
 * and turns the result into a string. As a side effect, m709Req2Json saves the request's latitude
 * and longitude to location history. This happens on each serialisation that gets past the earlier
 * puts, so every call of getRequestInfo records the position again.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M709Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol709 extends WinProtocolBase
{
    /**
     * Held by reference and read only when getRequestInfo runs, so changes made to the request
     * after construction still reach the body.
     */
    private M709Request mReq;
    
    public WinProtocol709(Context context, M709Request req)
    {
        super(context);
        PID = 709;
        mReq = req;
    }
    
    @Override
    public String getRequestInfo()
    {
        JSONObject object = new JSONObject();
        try
        {
            // If m709Req2Json throws, this assignment never happens and the empty object from the
            // line above is returned, so a failed build sends "{}" rather than a partial body.
            object = m709Req2Json(mReq);
        } catch (JSONException e)
        {
            WinLog.e(e);
        }
        
        return object.toString();
    }
    
    /**
     * The fields down to confirmState are put unconditionally; the lists, location and several
     * strings below are added only when present.
     */
    private JSONObject m709Req2Json(M709Request req) throws JSONException
    {
        JSONObject object = new JSONObject();
        object.put("opType", req.getOpType());
        object.put("orderNo", req.getOrderNo());
        object.put("userid", req.getUserid());
        object.put("addressId", req.getAddressId());
        object.put("areaSysNo", req.getAreaSysNo());
        object.put("shipSysNo", req.getShipSysNo());
        object.put("paySysNo", req.getPaySysNo());
        object.put("invoiceSysNo", req.getInvoiceSysNo());
        object.put("couponCode", req.getCouponCode());
        object.put("note", req.getNote());
        object.put("prodIds", req.getProdIds());
        object.put("mobileType", req.getMobileType());
        object.put("poi", req.getPoi());
        object.put("spbill_create_ip", req.getSpbill_create_ip());
        object.put("content", req.getContent());
        object.put("backurl", req.getBackurl());
        object.put("inviter", req.getInviter());
        object.put("payinfo", req.getPayinfo());
        object.put("deliverDate", req.getDeliverDate());
        object.put("deliverMan", req.getDeliverMan());
        object.put("confirmState",req.getConfirmState());
        // Each null list is skipped; the wire key here is "carList", and that key is what the
        // server receives whatever the getter is called.
        if (null != req.getCartList())
        {
            object.put("carList", req.getCartList());
        }

        if (null != req.getDealerList())
        {
            object.put("dealerList", req.getDealerList());
        }

        if (null != req.getCouponList())
        {
            object.put("couponList", req.getCouponList());
        }

        if (null != req.getLatitude())
        {
            object.put("lat", req.getLatitude());
        }

        if (null != req.getLongitude())
        {
            object.put("lon", req.getLongitude());
        }

        // 保存定位记录
        UtilsLocHistory.save("709", req.getLatitude(), req.getLongitude());

        // The position has already been written to history under tag "709" by this point, whether
        // or not lat and lon were added above.
        if (null != req.getLocationAccuracy())
        {
            object.put("locationAccuracy", req.getLocationAccuracy());
        }

        if (null != req.getCoordinateType())
        {
            object.put("coordinateType", req.getCoordinateType());
        }

        // TextUtils.isEmpty treats null and "" alike, so an empty pre-order number leaves the key
        // out entirely.
        if (!TextUtils.isEmpty(req.getPreOrderNo()))
        {
            object.put("preOrderNo", req.getPreOrderNo());
        }

        // The voucher list is sent under the key "cashCouponList".
        if (null != req.getVoucherList())
        {
            object.put("cashCouponList", req.getVoucherList());
        }
        if(!TextUtils.isEmpty(req.getMortgageNo())){
            object.put("mortgageNo",req.getMortgageNo());
        }
        if(!TextUtils.isEmpty(req.getMortgageAmount())){
            object.put("mortgageAmount",req.getMortgageAmount());
        }
        // Unlike the mortgage fields just above, these two keys are put with no check.
        object.put("driverCustomerId",req.getDriverCustomerId());
        object.put("binding",req.getBinding());
        return object;
    }
    
    /**
     * No parsing or state change happens here on the response.
     */
    @Override
    public void onResult(int pid, Response response, String taskId)
    {
    }
    
    @Override
    public int getProtocalType()
    {
        // POST here, while the query protocols in this package return GET.
        return POST;
    }
    
}
