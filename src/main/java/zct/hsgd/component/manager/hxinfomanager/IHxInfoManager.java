/*
 * Declares one asynchronous lookup that fetches an account record for a customer id and a type
 * string, reporting through a callback.
 */
package zct.hsgd.component.manager.hxinfomanager;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoHxInfo;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;

/**
 * 获取环信账号
 */
public interface IHxInfoManager {

    public void getHxInfo(String customerId, String type, IManagerCallback<WinPojoHxInfo> callback);
}
