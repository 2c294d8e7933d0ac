package zct.hsgd.component.manager.ordermanager;

import zct.hsgd.component.protocol.p7xx.model.M715Request;
import zct.hsgd.component.protocol.p7xx.model.M715Response;
import zct.hsgd.component.protocol.p7xx.model.M798Request;
import zct.hsgd.component.protocol.p7xx.model.M798Response;
import zct.hsgd.winbase.winif.IMallCallback;

/**
 * 订单模块商品相关
 */
public interface IOrderInfoManager {



    /**
     * 获取订单详情
     */
    public void orderDetailMeal(M715Request request, IMallCallback<M715Response> tag);



    /** 获取领单详情
     */
    void loadOrderDetail(M798Request request, IMallCallback<M798Response> iMallCallback);

}
