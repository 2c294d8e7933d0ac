/*
 * Hands an address chosen on another screen back to the page through the stored Cordova callback.
 * onActivityResult reacts only to request code 3. A RESULT_OK intent with an AddressBook
 * parcelable under "shopping_addressbook" is sent to success as JSON text, and every other outcome
 * sends error(0).
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.protocol.datamodle.AddressBook;

/**
 * 查看收货地址
 */
public class showAddressBook extends BaseWebAction {

    private static final int CHOICE_ADDRESS_REQUEST_CODE = 3;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CHOICE_ADDRESS_REQUEST_CODE == requestCode) {
            // With no callback the result is dropped, yet request code 3 is still reported as
            // handled.
            if (mCordovaCallback != null) {

                AddressBook addressBook = null;
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Parcelable parcelable = data.getParcelableExtra("shopping_addressbook");
                    // instanceof also rejects a missing extra, since null is never an instance.
                    if (parcelable instanceof AddressBook) {
                        addressBook = (AddressBook) parcelable;
                    }
                }
                if (addressBook == null) {
                    mCordovaCallback.error(0);
                } else {
                    JSONObject object = addressBook.toJson();
                    mCordovaCallback.success(object.toString());
                }
            }
            return true;
        }
        // false passes other request codes on.
        return false;
    }

    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        return true;
    }

    @Override
    public boolean jsbridge(String params, CallBackFunction callBackFunction) throws Exception {
        return false;
    }
}
