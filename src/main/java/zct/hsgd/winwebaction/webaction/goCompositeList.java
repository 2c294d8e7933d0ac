/*
 * A bridge request, whatever its data, hands a BridgeModel of type 2 to the base class's
 * handBridgeAction. The Cordova path returns false, and the bridge callback is never called.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.model.BridgeModel;

public class goCompositeList extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction function) throws Exception {
        BridgeModel model = new BridgeModel();
        // Type 2 sets this apart from goCouponsList, which sends type 1 through the same handler.
        model.setType(2);
        handBridgeAction(model);
        return true;
    }

}
