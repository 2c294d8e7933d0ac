/*
 * Opens an instant-messaging chat screen from a web page's bridge call. jsbridge reads the first
 * object of "getInterfaceInfo" and stops with a toast when it has no "imuser". messageType "2"
 * attaches a product card and "1" attaches an order card; any other value attaches neither. The
 * entity is then wrapped in ImChatInfo and passed to the chat library helper. A progress dialog is
 * shown before parsing and hidden in the finally block on every exit path; the bridge callback is
 * never invoked.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.OrderEntity;
import zct.hsgd.component.libadapter.nimhelper.entiy.ProductEntity;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.widget.WinToast;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.winwebaction.R;

/**
 * 跳转聊天界面 方法组方法
 */
public class chatAction extends BaseWebAction {

    private static final String MESSAGE_TYPE_ONE = "1";
    private static final String MESSAGE_TYPE_TWO = "2";

    @Override
    public boolean jsbridge(String callParams, CallBackFunction handlerContext) throws Exception {
        ((IActivityProgressDialog) mActivity).showProgressDialog();
        try {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.getJSONArray("getInterfaceInfo");
        // An empty "getInterfaceInfo" array skips all work and still returns true.
        if (null != params && params.length() >= 1) {
            JSONObject paramObj = params.getJSONObject(0);
            String imUser = paramObj.optString("imuser");
            // Returning here still runs the finally block, so the progress dialog is hidden.
            if (TextUtils.isEmpty(imUser)) {
                WinToast.show(mActivity, mActivity.getString(R.string.not_open_chat_function));
                return true;
            }
            String nickName = paramObj.optString("nickName");
            String storeName = paramObj.optString("storename");
            String messageType = paramObj.optString("messageType");
            IWinChatIF chatIF = WinChatParserHelper.getWinChatLibHelper();
            // Without a chat library helper the call ends silently, with no toast and no chat
            // screen.
            if (chatIF != null) {
                ChatProtocolEntity entity = new ChatProtocolEntity();
                if(MESSAGE_TYPE_TWO.equals(messageType)) {
                    ProductEntity pe = new ProductEntity();
                    pe.setProductDes(paramObj.optString("title"));
                    pe.setmProductPrice(paramObj.optString("price"));
                    pe.setmProductAvatarUrl(paramObj.optString("imageURL"));
                    entity.setProductEnity(pe);
                } else if (MESSAGE_TYPE_ONE.equals(messageType)) {
                    OrderEntity oe = new OrderEntity();
                    List<String> imageList = new ArrayList<>();
                    JSONArray itemJsonArray = paramObj.optJSONArray("imageArr");
                    // The null check sits in the loop condition, so a missing "imageArr" leaves
                    // the image list empty. Each element is stored as its toString() text.
                    for (int i = 0; itemJsonArray != null && i < itemJsonArray.length(); i++) {
                        Object data = itemJsonArray.get(i);
                        imageList.add(data.toString());
                    }
                    oe.setProductAvatarList(imageList);
                    oe.setOrderId(paramObj.optString("orderId"));
                    // optInt gives 0 when "goodsCount" or "goodsTypes" is missing or not numeric.
                    oe.setAmount(paramObj.optInt("goodsCount"));
                    oe.setTypeAmount(paramObj.optInt("goodsTypes"));
                    // The price is set only when the text is non-empty, because optDouble on a
                    // missing key would give NaN. For example, "12.5" becomes 12.5.
                    if (!TextUtils.isEmpty(paramObj.optString("totalPrice"))) {
                        oe.setOrderPrice(paramObj.optDouble("totalPrice"));
                    }
                    entity.setOrderEntity(oe);
                }
                entity.setProject("winretaildealer");
                ImChatInfo chatInfo = new ImChatInfo();
                chatInfo.setEntity(entity);
                chatInfo.setUserHxId(imUser);
                chatInfo.setUserNick(nickName);
                // The custom user id is set to null explicitly. The chat target is identified by
                // imUser alone.
                chatInfo.setUserCustomId(null);
                chatInfo.setUserName(storeName);
                chatInfo.setActivity(mActivity);
                chatIF.jumpChatActivity(chatInfo);
            }
        }
        } finally {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
        }
        return true;
    }

    /**
     * Only the jsbridge path is handled here. The Cordova entry always reports false.
     */
    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }
}
