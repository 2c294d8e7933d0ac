/*
 * Callback through which ShuMengHelper receives the device ID its background lookup produces,
 * possibly empty.
 */
package zct.hsgd.component.libadapter.smhelper;

/**
 * 描述:回调事件
 */

public interface IShuMengListener {
    void handler(String smDeviceId);
}
