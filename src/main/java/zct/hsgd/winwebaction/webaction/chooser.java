/*
 * Shows a bottom picker list and sends the chosen entry back to the web page. Arguments come from
 * "getInterfaceInfo" by position: index 1 is the title, index 2 is the array of options, and index
 * 3 is the preselected item. Index 0 is not read.
 */
package zct.hsgd.winwebaction.webaction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.widget.JslectPickerDialog;

/**
 * 底部弹出列表;
 * 三个参数，字符串；
 */
public class chooser extends BaseWebAction {

    @Override
    public boolean jsbridge(String callParams, final CallBackFunction handlerContext) throws Exception {
        JSONObject json = new JSONObject(callParams);
        final ArrayList<String> showEntitys = new ArrayList<String>();
        JSONArray args = json.getJSONArray("getInterfaceInfo");
        // getString and getJSONArray throw JSONException when an index is missing or has the wrong
        // type, so fewer than four arguments abort the call.
        String title = args.getString(1);
        JSONArray list = args.getJSONArray(2);
        String selectedItem = args.getString(3);

        for (int position = 0; position < list.length(); position++) {
            Object item = list.get(position);
            // Each option is shown as its toString() text, so numbers in the array appear as their
            // plain digits.
            showEntitys.add(item.toString());
        }
        final JslectPickerDialog dialog = new JslectPickerDialog(mActivity, title, showEntitys, selectedItem, "");
        dialog.setOnChannelSelectListener(new JslectPickerDialog.OnChannelPickerDialog() {

            @Override
            public void onOk(String selectedItem) {
                // The dialog is dismissed before the callback, and only OK returns a value to the
                // page.
                dialog.dismiss();
                handlerContext.onCallBack(selectedItem);
            }

            @Override
            public void onCancel() {
                // Cancel closes the dialog without calling the page back.
                dialog.dismiss();
            }

            @Override
            public void onBack() {
                // Back is ignored, so the dialog stays open.
                return;
            }
        });
        dialog.show();
        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }

}
