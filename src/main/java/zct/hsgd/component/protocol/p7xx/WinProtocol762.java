/*
 * Builds the GET query for request 762, which submits a change to an order's status. customerid,
 * orderno and opertype are always written, deliverType is written last, and the other fields are
 * added only when set. Building the body also gives the request's latitude and longitude to
 * UtilsLocHistory under the tag "762".
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M762Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/***
 * Description: 订单状态修改提交
 * <p/>
 */
public class WinProtocol762 extends WinProtocolBase {

    public static final int ORDER_STATUS_OPERATE_BUYER_DELETE = 1; // 买家删除

    public static final int ORDER_STATUS_OPERATE_SELLER_DELETE = 2; // 卖家删除

    public static final int ORDER_STATUS_OPERATE_SEELER_CONFIRM = 3; // 卖家确认

    public static final int ORDER_STATUS_OPERATE_BUYER_RECEIVE = 4; // 买家收货

    public static final int ORDER_STATUS_OPERATE_BUYER_RECEIVE_OK = 5; // 买家确认收货

    public static final int ORDER_STATUS_OPERTYPE_BUYER_CLOSE = 6; // 买家关闭或者已经发货

    public static final int ORDER_STATUS_OPERTYPE_CHANNEL_FOR_ORDER = 7; // 渠道商确认订货

    public static final int ORDER_STATUS_OPERTYPE_CONFIRM_FOR_ORDER = 8; // 渠道商代下单确认

    public static final int ORDER_STATUS_OPERTYPE_CONFIRM_STORAGE = 10; // 确认入库

    /**
     * Read only inside the null check in getRequestInfo, so the constructor accepts null.
     */
    private M762Request mRequest;

    public WinProtocol762(Context context, M762Request request) {
        super(context);
        PID = 762;
        mRequest = request;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null request yields "{}", and no location is saved.
            if (mRequest != null) {
                jsonObj.put("customerid", mRequest.getCustomerId());
                jsonObj.put("orderno", mRequest.getOrderNo());
                jsonObj.put("opertype", mRequest.getOperType());

                // otherTotal goes out only when present and positive, formatted with two decimals,
                // so 12.5 is sent as "12.50". Zero or a negative amount leaves the key out.
                if ((mRequest.getOtherTotal() != null)
                        && (mRequest.getOtherTotal() > 0)) {
                    jsonObj.put("otherTotal",
                            String.format("%1$.2f", mRequest.getOtherTotal()));
                }
                if (!TextUtils.isEmpty(mRequest.getReason())) {
                    jsonObj.put("reason", mRequest.getReason());
                }

                if (!TextUtils.isEmpty(mRequest.getDeliverMan())) {
                    jsonObj.put("deliverMan", mRequest.getDeliverMan());
                }


                if (!TextUtils.isEmpty(mRequest.getDeliverDate())) {
                    jsonObj.put("deliverDate", mRequest.getDeliverDate());
                }

                // The location keys are shortened to lon and lat and sent only when non-empty, but
                // the history save below runs even when they are empty.
                if (!TextUtils.isEmpty(mRequest.getLongitude())) {
                    jsonObj.put("lon", mRequest.getLongitude());
                }

                if (!TextUtils.isEmpty(mRequest.getLatitude())) {
                    jsonObj.put("lat", mRequest.getLatitude());
                }

                UtilsLocHistory.save("762", mRequest.getLatitude(),
                        mRequest.getLongitude());

                if (!TextUtils.isEmpty(mRequest.getLocationAccuracy())) {
                    jsonObj.put("locationAccuracy",
                            mRequest.getLocationAccuracy());
                }

                if (!TextUtils.isEmpty(mRequest.getCoordinateType())) {
                    jsonObj.put("coordinateType", mRequest.getCoordinateType());
                }

                // Some keys differ from the getter names: the ticker URL is sent as tickerURL and
                // the mobile number as mposmobile.
                if (!TextUtils.isEmpty(mRequest.getTickerUrl())) {
                    jsonObj.put("tickerURL", mRequest.getTickerUrl());
                }

                if (!TextUtils.isEmpty(mRequest.getMobile())) {
                    jsonObj.put("mposmobile", mRequest.getMobile());
                }

                if (!TextUtils.isEmpty(mRequest.getIsQRCode())) {
                    jsonObj.put("isQRCode", mRequest.getIsQRCode());
                }
                if (!TextUtils.isEmpty(mRequest.getProducedDate())) {
                    jsonObj.put("producedDate", mRequest.getProducedDate());
                }
                // deliverType is the one later field written without a check; a null value is
                // dropped by org.json.
                jsonObj.put("deliverType", mRequest.getDeliverType());
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return jsonObj.toString();
    }

    @Override
    public void onResult(int pid, Response response, String extra) {

    }
}
