/*
 * Declares the 1018 POST that checks whether selling prices must be worked out again, and reads
 * the reply as RBResponseData wrapping a CheckSellModel. It takes no constructor arguments and
 * overrides no body or parameter hook, so it supplies no request-specific values.
 */
package zct.hsgd.component.protocol.winretailrb.shelf;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.modle.CheckSellModel;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 1018检验是否需要重新核算售价
 */
public class LoginCheckSellMoney extends WinProtocolRBBase<CheckSellModel> {

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<CheckSellModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/storeProductManage/1018/v1/loginCheckSellMoney";
    }

}
