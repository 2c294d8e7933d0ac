/*
 * Declares a fixed POST request for partner type flags, parsed as RecruitChildTypeBean.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.RecruitChildTypeBean;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocolRecruitChildType extends WinServiceAddressProtocolBase<RecruitChildTypeBean> {

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RecruitChildTypeBean>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
    /**
     * This class does not override getPostBody, so any body sent is whatever the base class
     * supplies.
     */
    @Override
    protected String getUrl() {
        return "api-dealer/api/recruitingPartners/15201/v1/findPartnerTypeFlag";
    }
}
