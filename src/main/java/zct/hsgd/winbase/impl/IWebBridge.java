/*
 * Single-method bridge that turns a BridgeModel request into a ResultJsModel result.
 */
package zct.hsgd.winbase.impl;

import zct.hsgd.winbase.model.BridgeModel;
import zct.hsgd.winbase.model.ResultJsModel;

public interface IWebBridge {
    ResultJsModel jsBridge(BridgeModel model);
}
