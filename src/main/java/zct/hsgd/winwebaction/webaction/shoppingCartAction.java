/*
 * Connects a web page to the mall shopping cart. jsbridge reads a "getInterfaceInfo" array whose
 * first element chooses between loading the cart count ("0") and adding a product ("1"). A product
 * is added with one of three dealers: the dealer and quantity sent by the page, the first dealer
 * returned by getDealers, or a dealer returned to onActivityResult. Each of these routes builds
 * one ProdReq in commitProduct2car and sends it through MallManager. The add and load callbacks
 * both read the cart's total product category count and publish it through addShoppingCartView. A
 * local broadcast receiver reloads that count, and onActivityDestory unregisters it.
 */
package zct.hsgd.winwebaction.webaction;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.protocol.datamodle.ProdInfo;
import zct.hsgd.component.protocol.datamodle.ProdReq;
import zct.hsgd.component.protocol.p7xx.model.M1314Response;
import zct.hsgd.component.protocol.p7xx.model.M704Request;
import zct.hsgd.component.protocol.p7xx.model.M704ResponseNew;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.frame.mall.manager.MallManager;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.winwebaction.R;

public class shoppingCartAction extends BaseWebAction {


    /**
     * Values of the first array element that jsbridge compares against; any other value sets the
     * product fields but triggers no request.
     */
    private static final String ADD_SHOPPING_CAR = "1";
    private static final String LOAD_SHOPPING_CAR = "0";

    /**
     * Reused request list; commitProduct2car clears it, so it never holds more than one ProdReq.
     */
    private List<ProdReq> mReqestInfos = new ArrayList<>();

    /**
     * These fields are kept between calls. jsbridge fills the product fields for any type other
     * than "0", and getDealers, onActivityResult and commitProduct2car read them later, so a
     * dealer result is paired with the product from the latest jsbridge call.
     */
    private String mUserId = "";
    private String mProdId = "";
    private String mProdCode = "";
    private String mActivityId = "";

    //通知更新购物车标示符
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the cart-refresh action triggers a reload; the load callback publishes the new
            // count.
            if (intent != null
                    && TextUtils.equals(intent.getAction(), "REFLESH_UPDATE_SHOPPING_CART")) {
                loadShoppingCart();
            }
        }
    };

    /**
     * Owned by this action and released in onDestroy.
     */
    private MallManager mMallManager = new MallManager();

    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        // Cordova calls are accepted but do nothing.
        return true;
    }

    @Override
    public boolean jsbridge(String params, CallBackFunction callBackFunction) throws Exception {
        // The receiver is registered on every jsbridge call and is unregistered once in
        // onActivityDestory.
        IntentFilter filter = new IntentFilter("REFLESH_UPDATE_SHOPPING_CART");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        IWinUserInfo winUserinfo = WinUserManagerHelper
                .getUserManager(mActivity).getUserInfo();
        // Without user info, mUserId keeps its previous value, which starts as "".
        if (winUserinfo != null) {
            mUserId = winUserinfo.getId();
        }
        JSONObject tmpvalue = new JSONObject(params);
        JSONArray jsonArray = tmpvalue.optJSONArray("getInterfaceInfo");
        String carType = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            // Example: ["1","p1","c1","a1"] goes to getDealers, while
            // ["1","p1","c1","a1","d1","3"] adds product p1 directly with dealer d1 and quantity
            // 3. A type other than "0" needs at least four elements, because JSONArray.get throws
            // when an index is missing.
            carType = jsonArray.get(0).toString();//1、加入购物车 0、获取购物车信息
            if (!LOAD_SHOPPING_CAR.equals(carType)) {
                //购物车所需要的商品参数
                mProdId = jsonArray.get(1).toString();
                mProdCode = jsonArray.get(2).toString();
                mActivityId = jsonArray.get(3).toString();
            }
        }

        // A missing or empty array leaves carType null, so no request is made.
        if (!TextUtils.isEmpty(carType)) {
            if (ADD_SHOPPING_CAR.equals(carType)) {
                // More than five elements means the page supplied both a dealer id (index 4) and a
                // quantity (index 5).
                if (jsonArray.length() > 5) {
                    String dealId = jsonArray.get(4).toString();
                    String prodNum = jsonArray.get(5).toString();
                    ProdInfo prodInfo = new ProdInfo();
                    prodInfo.setDealId(dealId);
                    prodInfo.setProdCode(mProdCode);
                    prodInfo.setProdId(mProdId);
                    if (!TextUtils.isEmpty(prodNum)) {
                        // An empty quantity leaves the ProdInfo default. A non-numeric quantity
                        // throws out of jsbridge.
                        prodInfo.setProdNum(Integer.parseInt(prodNum));
                    }
                    // With false, commitProduct2car does not show a progress dialog itself.
                    commitProduct2car(false, prodInfo);
                } else {
                    getDealers();
                }
            } else if (LOAD_SHOPPING_CAR.equals(carType)) {
                ((IActivityProgressDialog) mActivity).showProgressDialog();
                // The progress dialog shown just before this call is hidden by
                // LoadingShoppingCallback on success or failure.
                loadShoppingCart();
            }
        }
        return true;
    }

    private void loadShoppingCart() {
        // Passes mode 0 and no products for a read-only load. commitProduct2car uses mode 1 with a
        // product list.
        M704Request m704Request = MallManager.initM704Request(mActivity, 0, null);
        mMallManager.prod2ShoppingCart(mActivity, m704Request, new LoadingShoppingCallback());
    }

    @Override
    public void onDestroy() {
        // The manager is released before the base class teardown.
        mMallManager.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取用户负责区内经销商列表
     */
    private void getDealers() {
        ((IActivityProgressDialog) mActivity).showProgressDialog(R.string.shopping_cart_action_get_dealers);
        // On success, msgId is parsed as JSON text that holds a "dealerList" array, and only its
        // first dealer is used.
        mMallManager.getDealers(mUserId, mProdId, mActivityId, mActivity, new IMallCallback<Integer>() {

            @Override
            public void onSucc(Integer result, String msgId) {


                // With an empty list, or on a parse error, the progress dialog is closed here
                // because no add request follows.
                if (!TextUtils.isEmpty(msgId)) {
                    try {
                        JSONObject obj = new JSONObject(msgId);
                        if (obj.has("dealerList")) {
                            JSONArray dealerList = obj.getJSONArray("dealerList");
                            if (dealerList.length() > 0) {
                                // Example: a first entry whose dealer id is "d7" and whose minimum
                                // order quantity is "5" produces an add of the current product
                                // with owner d7 and quantity 5.
                                M1314Response m1314Response = new M1314Response(dealerList.getJSONObject(0));
                                //获取经销商信息
                                ProdInfo prodInfo = new ProdInfo();
                                prodInfo.setDealId(m1314Response.getDealerId());
                                prodInfo.setProdCode(mProdCode);
                                prodInfo.setProdId(mProdId);
                                if (!TextUtils.isEmpty(m1314Response.getMinOrderQuantity())) {
                                    prodInfo.setProdNum(Integer.parseInt(m1314Response.getMinOrderQuantity()));
                                }
                                // false keeps the progress dialog shown by getDealers open;
                                // mAddMallCallback closes it.
                                commitProduct2car(false, prodInfo);
                                // Returning here skips the hide below, because the add request
                                // still owns the dialog.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, and control falls through to hide the
                        // dialog.
                        WinLog.e(e);
                    }
                    ((IActivityProgressDialog) mActivity).hideProgressDialog();
                } else {
                    ((IActivityProgressDialog) mActivity).hideProgressDialog();
                }
            }

            @Override
            public void onFail(int errorCode, String msgId, String msg) {
                ((IActivityProgressDialog) mActivity).hideProgressDialog();
                // The server error code is mapped to a message for the toast.
                WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(errorCode));
            }
        });

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled. The chosen dealer arrives as the
        // parcelable extra "shopping_cart_action_dealer".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                M1314Response m1314Response = data.getParcelableExtra("shopping_cart_action_dealer");
                if (m1314Response != null) {
                    ProdInfo prodInfo = new ProdInfo();
                    prodInfo.setDealId(m1314Response.getDealerId());
                    prodInfo.setProdCode(mProdCode);
                    prodInfo.setProdId(mProdId);
                    if (!TextUtils.isEmpty(m1314Response.getMinOrderQuantity())) {
                        prodInfo.setProdNum(Integer.parseInt(m1314Response.getMinOrderQuantity()));
                    }
                    // true makes commitProduct2car show the progress dialog, because this path has
                    // none open.
                    commitProduct2car(true, prodInfo);
                }
            }
        }
        // The result is always passed on to the base class, whether or not it was handled here.
        return super.onActivityResult(requestCode, resultCode, data);
    }

    private void commitProduct2car(boolean isFromActivity, ProdInfo prodInfo) {
        // Clearing first means each add request carries exactly this one product.
        mReqestInfos.clear();
        TempData.remove("shoppingcartaction");
        ProdReq prodReq = new ProdReq();
        prodReq.setProdCode(prodInfo.getProdCode());
        // getIsCheck, getCarId and a defaulted prodNum come from whatever ProdInfo holds, because
        // the callers set only dealer, code, id and quantity.
        prodReq.setIsChoose("" + prodInfo.getIsCheck());
        prodReq.setProdId(prodInfo.getProdId());
        prodReq.setProdType("1");
        prodReq.setCarId(prodInfo.getCarId());
        prodReq.setProdNum("" + prodInfo.getProdNum());
        prodReq.setOwnerId(prodInfo.getDealId());
        mReqestInfos.add(prodReq);
        if (isFromActivity) {
            ((IActivityProgressDialog) mActivity).showProgressDialog();
        }
        // Mode 1 with the single-item list marks this as an add request.
        M704Request request = MallManager.initM704Request(mActivity, 1, mReqestInfos);
        // getLocInfo is called before the latitude and longitude strings are read and attached to
        // the request.
        LocationHelper.getLocInfo();
        request.setmLat(LocationHelper.getLatitudeStr());
        request.setmLon(LocationHelper.getLongitudeStr());
        mMallManager.prod2ShoppingCart(mActivity, request, mAddMallCallback);
    }

    /**
     * 添加公用购物车view
     */
    private void addShoppingCartView(int prodCount) {
        // Logs the new count next to the count stored earlier.
        WinLog.t("prodCount:" + prodCount + "   num:" + TempData.getInt("SHOPPING_CART_COUNT", 0));
        // The new count is stored in TempData, announced with a "SHOPPING_CART_COUNT" local
        // broadcast, and passed to MallLocalizeUtil.
        TempData.put("SHOPPING_CART_COUNT", prodCount);
        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(new Intent("SHOPPING_CART_COUNT"));
        MallLocalizeUtil.setShopCartCount(prodCount);
    }

    /**
     * Shared callback for every add route; it closes the progress dialog on both success and
     * failure.
     */
    private IMallCallback<Integer> mAddMallCallback = new IMallCallback<Integer>() {
        @Override
        public void onFail(int errorCode, String s, String detail) {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
            WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(errorCode));
        }

        @Override
        public void onSucc(Integer result, String msgId) {
            // The success toast is shown before the response is parsed.
            WinToast.show(mActivity, R.string.shopping_cart_success);
            M704ResponseNew m704Response = new M704ResponseNew();
            m704Response.instance(msgId);
            String totalProdCate = m704Response.getTotalProdCate();
            //刷新购物车中的数量
            if (!TextUtils.isEmpty(totalProdCate)) {
                // Example: a totalProdCate of "3" sets the stored count to 3; an empty value sets
                // it to 0.
                addShoppingCartView(Integer.valueOf(totalProdCate));
            } else {
                addShoppingCartView(0);
            }
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
        }
    };

    @Override
    public boolean onActivityDestory() {
        // Nulling the receiver after unregistering makes a second destroy call skip the
        // unregister.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        return super.onActivityDestory();
    }

    /**
     * Callback for count loads that come from jsbridge type "0" or from the refresh broadcast.
     */
    class LoadingShoppingCallback implements IMallCallback<Integer> {

        @Override
        public void onSucc(Integer result, String msgId) {
            // Parse errors are caught and shown as an error toast. The dialog is hidden afterwards
            // in both cases.
            try {
                M704ResponseNew m704Response = new M704ResponseNew();
                m704Response.instance(msgId);
                String totalProdCate = m704Response.getTotalProdCate();
                //刷新购物车中的数量
                if (!TextUtils.isEmpty(totalProdCate)) {
                    addShoppingCartView(Integer.valueOf(totalProdCate));
                } else {
                    addShoppingCartView(0);
                }
            } catch (Exception e) {
                WinLog.e(e);
                WinToast.show(mActivity, R.string.shopping_card_action_error_prompt);
            }
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
        }

        @Override
        public void onFail(int errorCode, String msgId, String msg) {
            ((IActivityProgressDialog) mActivity).hideProgressDialog();
            WinToast.show(mActivity, ErrorInfoConstants.getErrMsg(errorCode));
        }
    }

}
