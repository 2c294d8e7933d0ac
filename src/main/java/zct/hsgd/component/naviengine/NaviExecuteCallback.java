package zct.hsgd.component.naviengine;

import zct.hsgd.component.resmgr.object.ResourceObject;

/**
 * <pre>
 * 功能简述:
 *     mdb执行回调接口
 * </pre>
 *
 */
public interface NaviExecuteCallback {

    /**
     * <pre>
     * 功能简述:
     * 跳转mdb动作
     * </pre>
     *
     * @param resObj resObj
     */
    void execute(ResourceObject resObj);
}
