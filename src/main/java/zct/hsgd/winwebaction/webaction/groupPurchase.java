/*
 * Turns a group-purchase draft sent from an H5 page through the JS bridge into an order request
 * and, on success, opens an order confirmation screen. jsbridge reads the "getInterfaceInfo"
 * object and passes it to handToOrder. handToOrder builds a DirectOrderParam holding a single
 * DirectOrderModel, shows a progress dialog and sends DirectOrderProtocol. The success callback
 * picks the confirmation screen and hands the PreOrderModel over through TempData under
 * "shopping_order_json", and onDone hides the progress dialog. One failure subcode instead opens a
 * dialog that lists the per-product amounts from the returned PreOrderModel.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.DirectOrderModel;
import zct.hsgd.component.protocol.winretailpack.DirectOrderProtocol;
import zct.hsgd.component.protocol.zctpack.model.PreOrderModel;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wingui.windialog.WinDialogHelper;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.winwebaction.R;

/**
 * 团购草稿池-一键转单
 */
public class groupPurchase extends BaseWebAction {

    /**
     * The Cordova entry point returns true without reading info or using the callback, so an order
     * is only placed through the JS bridge path.
     */
    @Override
    public boolean cordova(JSONArray info, CordovaCallback callback) throws JSONException {
        return true;
    }

    @Override
    public boolean jsbridge(String info, CallBackFunction callback) throws Exception {
        // info must be a JSON object string; malformed text throws JSONException out of this
        // method.
        JSONObject infoObj = new JSONObject(info);
        // handToOrder reads its fields straight off this object, so the page must send
        // "getInterfaceInfo" as a JSON object.
        JSONObject getInterfaceInfo = infoObj.optJSONObject("getInterfaceInfo");
        handToOrder(getInterfaceInfo);
        // The JS callback is never invoked here; the outcome reaches the user through navigation,
        // a dialog or a toast.
        return true;
    }

    /**
     * 处理转单
     * @param getInterfaceInfo
     */
    private void handToOrder(JSONObject getInterfaceInfo) {
        //经销商客户ID
        String buyerCustomerId = getInterfaceInfo.optString("buyerCustomerId");
        //优惠政策ID
        String policyId = getInterfaceInfo.optString("policyId");
        //优惠政策价格
        String price = getInterfaceInfo.optString("price");
        //选货数量
        int prodPolicyNum = getInterfaceInfo.optInt("prodPolicyNum");

        // The buyer customer id is sent as the proxied customer and is read again in the success
        // callback to choose the confirmation screen.
        DirectOrderProtocol.DirectOrderParam param = new DirectOrderProtocol.DirectOrderParam();
        param.setProxiedCustomerId(buyerCustomerId);
        //组装参数
        DirectOrderModel orderModel = new DirectOrderModel(prodPolicyNum, price, policyId);
        // The seller list carries one model built from quantity, price and policy id; missing keys
        // give an empty string from optString and 0 from optInt.
        ArrayList<DirectOrderModel> sellerInfoList = new ArrayList<>();
        sellerInfoList.add(orderModel);
        param.setSellerInfoList(sellerInfoList);

        // The dialog is shown only for WinResFragmentActivity hosts, which is the same check
        // onDone uses, so show and hide stay paired.
        if (mActivity instanceof WinResFragmentActivity) {
            ((WinResFragmentActivity) mActivity).showProgressDialog();
        }

        //调用接口
        DirectOrderProtocol protocol = new DirectOrderProtocol(param);
        protocol.setCallback(new IProtocolCallback<PreOrderModel>() {

            @Override
            public void onSuccessful(ResponseData<PreOrderModel> response) {
                // A null response skips navigation entirely.
                if (response != null) {
                    PreOrderModel data = response.getData();
                    Intent confirmIntent;
                    // When Project.isWinretailzctsr() is true and the buyer differs from the
                    // logged-in customer, the pre-order commit screen opens with the buyer id
                    // passed as "salerId" in a "bundledata" bundle. Otherwise, including when
                    // buyerCustomerId equals WinBase.getCustomerId(), the plain order commit
                    // screen opens.
                    if (Project.isWinretailzctsr() && !TextUtils.equals(buyerCustomerId, WinBase.getCustomerId())) {
                        confirmIntent = WinRetailHelper.getNewPreOrderCommitFragmentIntent(mActivity);
                        Bundle bd = new Bundle();
                        bd.putString("salerId", buyerCustomerId);
                        confirmIntent.putExtra("bundledata", bd);
                    } else {
                        confirmIntent = WinRetailHelper.getNewOrderCommitFragmentIntent(mActivity);
                    }
                    // pageSource marks the order as coming from the H5 page before the model is
                    // stored.
                    data.pageSource = "H5页面";
                    // The model goes to the next screen through TempData rather than as an intent
                    // extra, so this put must happen before the jump.
                    TempData.put("shopping_order_json", data);
                    NaviEngine.doJumpForward(mActivity, confirmIntent);
                }
            }

            @Override
            public void onFailure(ResponseData response) {
                // Subcode 161379 with a payload casts the payload to PreOrderModel and shows the
                // amounts dialog; every other failure shows subMessage as a toast.
                if (response.getSubCode() == 161379 && response.getData() != null) {
                    //提示对话框
                    createPreOrderError((PreOrderModel) response.getData());
                } else {
                    WinToast.show(mActivity, response.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                // onDone hides the dialog after either success or failure has run.
                if (mActivity instanceof WinResFragmentActivity) {
                    ((WinResFragmentActivity) mActivity).hideProgressDialog();
                }
            }
        });
        protocol.sendRequest();
    }

    /**
     * 提示需要达到的比例数
     * @param preOrderModel
     */
    public void createPreOrderError(PreOrderModel preOrderModel) {
        // The dialog body is inflated before the model is checked, so an early return discards it
        // and no dialog appears.
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.crm_dlg_cart_buy_tip, null);

        PreOrderModel.ProdSpecMsg model = preOrderModel.prodSpecMsg;
        // If prodSpecMsg is missing or prodSpecInfoVOList is empty, the method returns and nothing
        // is shown.
        if (model == null || UtilsCollections.isEmpty(model.prodSpecInfoVOList)) {
            return;
        }

        TextView tipView = (TextView) view.findViewById(R.id.add_cart_tip);
        Context context = WinBase.getApplicationContext();
        //要购买的量
        String targetTip = String.format(context.getString(R.string.crm_add_cart_tip), model.actualSpecAmount, model.requireSpecAmount);
        // Two spans in color C413 highlight the amounts. The first runs from offset 8 to 8 plus
        // the length of actualSpecAmount, and the second starts at 37 plus that length and runs
        // for the length of requireSpecAmount. For example, with actual "12" and required "100"
        // the spans are 8–10 and 39–42. These offsets depend on the text of crm_add_cart_tip.
        tipView.setText(UtilsStringSpannable.setStrCorlor(UtilsStringSpannable.setStrCorlor(targetTip,
                ContextCompat.getColor(context, R.color.C413)
                , 8, 8 + model.actualSpecAmount.length()),
                ContextCompat.getColor(context, R.color.C413)
                , 37 + model.actualSpecAmount.length(), 37 + model.actualSpecAmount.length() + model.requireSpecAmount.length()));

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.tip_contain);
        // For each product spec, one row is inflated and appended to tip_contain, showing the
        // product name, product amount, spec amount and total spec amount.
        for (PreOrderModel.ProdSpecInfoVO vo : model.prodSpecInfoVOList) {
            View itemView = inflater.inflate(R.layout.crm_item_dlg_cart_buy_tip, null);
            TextView prodName = (TextView) itemView.findViewById(R.id.prodName);
            TextView buyNum = (TextView) itemView.findViewById(R.id.add_count);
            TextView addNum = (TextView) itemView.findViewById(R.id.add_ratio);
            TextView totalNum = (TextView) itemView.findViewById(R.id.add_total);
            prodName.setText(vo.prodName);
            buyNum.setText(vo.prodAmount);
            addNum.setText(vo.specAmount);
            totalNum.setText(vo.prodSpecAmount);
            layout.addView(itemView);
        }

        // The OK button is colored C16, the bottom line is hidden, the title is the warning text,
        // the custom view is the body, and the height ratio is 0.5.
        WinDialogParam param = new WinDialogParam(WinDialogParam.MESSAGE_NORMAL_HXD_SIMPLE);
        param.setmOkBtnTextColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C16))
                .setBottomLineVisibility(View.GONE)
                .setTitleTxt(WinBase.getApplicationContext().getString(R.string.dlg_warn))
                .setmMainView(view)
                .setHeighratio(0.5f);
        Dialog dlg = WinDialogHelper.create(mActivity, param);
        // The single button is found through the created dialog's decor view so its background can
        // be restyled before show.
        View decorView = dlg.getWindow().getDecorView();
        View oneBtn = decorView.findViewById(R.id.win_dialog_one_btn);
        oneBtn.setBackgroundResource(R.drawable.crm_shape_round_bg_prs);
        dlg.show();
    }
}
