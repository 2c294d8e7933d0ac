/*
 * Fetches clock-in totals for the current customer. The body carries only the customer id from
 * WinBase, and the response data is parsed into the nested SrClockInActivityTotalVO, which holds
 * two counts kept as strings.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetSrClockInDayTotal extends WinServiceAddressProtocolBase<GetSrClockInDayTotal.SrClockInActivityTotalVO> {
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-customer/api/clock/12302/v5/getSrClockInDayTotal";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrClockInActivityTotalVO>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject ret = new JsonObject();
        // The id is read when the body is built, not when the request is constructed, so it
        // reflects the customer at send time.
        ret.addProperty("customerId", WinBase.getCustomerId());
        return ret;
    }

    /**
     * Both counts are strings mapped from srClockInCount and srTotal, so callers must parse them
     * before doing arithmetic.
     */
    public class SrClockInActivityTotalVO implements Serializable {
        @Expose
        @SerializedName("srClockInCount")
        private String srClockInCount;
        @Expose
        @SerializedName("srTotal")
        private String srTotal;

        public String getSrClockInCount() {
            return srClockInCount;
        }

        public String getSrTotal() {
            return srTotal;
        }
    }
}
