/*
 * Turns an M701Request plus a page number and page size into the JSON query for protocol 701, a
 * paged product list filtered by category, brands, attributes, price range, keyword and many
 * optional ids. The paging values and the request can come from the four-argument constructor or
 * be set later through the setters. getRequestInfo reads them each time it is called, so they must
 * be set before the request text is built. Every value is sent as a string, and the call type is
 * GET.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M701Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * [城市筛选产品列表（分页）]协议处理</br>
 * <p/>
 * 该协议处理类，属于协议接口处理层，仅对该协议进行参数组装以及结果解析<br/>
 * 该协议提供dispatch Json解析{@link WinProtocol701#onResult(int, Response, String)}/>
 * </p>
 */
public class WinProtocol701 extends WinProtocolBase {
    private M701Request mRequest;

    /**
     * Page number, written as the "pageNo" string; it stays zero unless given to the constructor
     * or to setPageNo.
     */
    private int mPageNo;

    private int mPageSize;

    /**
     * Leaves mRequest null, so setRequest must be called before getRequestInfo, which reads
     * mRequest without a null check and catches only JSONException.
     */
    public WinProtocol701(Context context) {
        super(context);
        PID = 701;
    }

    public WinProtocol701(Context context, M701Request request, int page, int pageSize) {
        this(context);
        mRequest = request;
        mPageNo = page;
        mPageSize = pageSize;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Integers and doubles are converted to strings, so a page of 2 is sent as "2" and a
            // minimum price of 10 as "10.0".
            jsonObject.put("pageNo", Integer.toString(mPageNo));
            jsonObject.put("pageSize", Integer.toString(mPageSize));


            // The first group of keys is always present, and an empty or null value becomes "", so
            // the server receives every one of catCode, brand, attribute, minPrice, maxPrice,
            // keyword, type, sort, userid and dealerId.
            if (!TextUtils.isEmpty(mRequest.getCateCode())) {
                jsonObject.put("catCode", mRequest.getCateCode());
            } else {
                jsonObject.put("catCode", "");
            }
            // Brands are joined with underscores, so ["A", "B"] becomes "A_B" once the trailing
            // separator is dropped; an empty list gives "", and a null list also sends "".
            if (mRequest.getBrands() != null) {
                StringBuffer sb = new StringBuffer();
                for (String brand : mRequest.getBrands()) {
                    sb.append(brand);
                    sb.append("_");
                }
                // After the loop the buffer ends with the underscore appended for the last item
                // whenever the list had at least one entry, so only that one separator is removed.
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '_') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                jsonObject.put("brand", sb.toString());
            } else {
                jsonObject.put("brand", "");
            }
            // Attributes are joined with underscores in the same way and sent under the key
            // "attribute".
            if (mRequest.getAttris() != null) {
                StringBuffer sb = new StringBuffer();
                for (String att : mRequest.getAttris()) {
                    sb.append(att);
                    sb.append("_");
                }
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '_') {
                    sb.deleteCharAt(sb.length() - 1);
                }
                jsonObject.put("attribute", sb.toString());
            } else {
                jsonObject.put("attribute", "");
            }

            jsonObject.put("minPrice", Double.toString(mRequest.getMinPrice()));
            jsonObject.put("maxPrice", Double.toString(mRequest.getMaxPrice()));
            if (!TextUtils.isEmpty(mRequest.getKeyword())) {
                jsonObject.put("keyword", mRequest.getKeyword());
            } else {
                jsonObject.put("keyword", "");
            }
            jsonObject.put("type", Integer.toString(mRequest.getType()));
            jsonObject.put("sort", Integer.toString(mRequest.getSort()));
            if (!TextUtils.isEmpty(mRequest.getUserid())) {
                jsonObject.put("userid", mRequest.getUserid());
            } else {
                jsonObject.put("userid", "");
            }
            if (!TextUtils.isEmpty(mRequest.getDealerId())) {
                jsonObject.put("dealerId", mRequest.getDealerId());
            } else {
                jsonObject.put("dealerId", "");
            }

            // From here on each key is added only when its value is non-empty, so an absent filter
            // is left out of the object rather than sent as "".
            if (!TextUtils.isEmpty(mRequest.getObtainType())) {
                jsonObject.put("obtainType", mRequest.getObtainType());
            }

            if (!TextUtils.isEmpty(mRequest.getPositionCode())) {
                jsonObject.put("positionCode", mRequest.getPositionCode());
            }
            if (!TextUtils.isEmpty(mRequest.getSubBrand())) {
                jsonObject.put("subBrand", mRequest.getSubBrand());
            }
            if (!TextUtils.isEmpty(mRequest.getCatName())) {
                jsonObject.put("catName", mRequest.getCatName());
            }
            if (!TextUtils.isEmpty(mRequest.getCollect())) {
                jsonObject.put("collect", mRequest.getCollect());
            }
            if (!TextUtils.isEmpty(mRequest.getReqType())) {
                jsonObject.put("reqType", mRequest.getReqType());
            }
            if (!TextUtils.isEmpty(mRequest.getByBandOrCat())) {
                jsonObject.put("byBandOrCat", mRequest.getByBandOrCat());
            }
            if (!TextUtils.isEmpty(mRequest.getBrandName())) {
                jsonObject.put("brandName", mRequest.getBrandName());
            }
            if (!TextUtils.isEmpty(mRequest.getBrandCode())) {
                jsonObject.put("brandCode", mRequest.getBrandCode());
            }

            if (!TextUtils.isEmpty(mRequest.getProdLevel())) {
                jsonObject.put("prodLevel", mRequest.getProdLevel());
            }
            if (!TextUtils.isEmpty(mRequest.getProdKindId())) {
                jsonObject.put("prodKindId", mRequest.getProdKindId());
            }
            if (!TextUtils.isEmpty(mRequest.getProdKindLevel())) {
                jsonObject.put("prodKindLevel", mRequest.getProdKindLevel());
            }

            if (!TextUtils.isEmpty(mRequest.getSortType())) {
                jsonObject.put("sortType", mRequest.getSortType());
            }

            if (!TextUtils.isEmpty(mRequest.getFilters())) {
                jsonObject.put("filters", mRequest.getFilters());
            }

            if (!TextUtils.isEmpty(mRequest.getProxiedStoreCustomerId())) {
                jsonObject.put("proxiedStoreCustomerId", mRequest.getProxiedStoreCustomerId());
            }
            if (!TextUtils.isEmpty(mRequest.getPreOrderNo())) {
                jsonObject.put("preOrderNo", mRequest.getPreOrderNo());
            }
            if (!TextUtils.isEmpty(mRequest.getTaskId())) {
                jsonObject.put("taskId", mRequest.getTaskId());
            }
            if (!TextUtils.isEmpty(mRequest.getDriverCustomerId())) {
                jsonObject.put("driverCustomerId", mRequest.getDriverCustomerId());
            }
            if (!TextUtils.isEmpty(mRequest.getShelfType())) {
                jsonObject.put("shelfType", mRequest.getShelfType());
            }
            if (!TextUtils.isEmpty(mRequest.getReProductType())) {
                jsonObject.put("reProductType", mRequest.getReProductType());
            }
            // The key sent is "prodName", although the getter is getProName.
            if (!TextUtils.isEmpty(mRequest.getProName())) {
                jsonObject.put("prodName", mRequest.getProName());
            }
            if (!TextUtils.isEmpty(mRequest.getMakerId())) {
                jsonObject.put("makerId", mRequest.getMakerId());
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }


        return jsonObject.toString();
    }

    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    /**
     * Replacing the request lets one instance be reused for another query; the new values are read
     * on the next getRequestInfo call.
     */
    public void setRequest(M701Request request) {
        this.mRequest = request;
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String url) {

    }
}
