/*
 * Decides where a product tap leads: either a web content page for a detail url, or a list dialog
 * of order details loaded through DetailInfoDialog. The web page is opened with the bridge content
 * fragment class from WinJSBridgeHelper, receives the url as contentdir, and is started with
 * request code 2. Before a dialog load, the activity's progress dialog is shown, and
 * DetailInfoDialog's callback hides it when the result arrives. For that reason the activity must
 * implement IActivityProgressDialog.
 */
package zct.hsgd.component.manager.ordermanager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.mall.model.MallProd;
import zct.hsgd.component.protocol.p7xx.model.M715Request;
import zct.hsgd.component.protocol.p7xx.model.M798Request;
import zct.hsgd.component.protocol.p7xx.model.ProductItem;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;

public class OrderDetailManager {

    public static void showProDetail(Activity activity, ProductItem item){

        // A non-empty detail url takes priority over every other flag on the item.
        if(!TextUtils.isEmpty(item.getDetailurl())){ //跳转商品详情

            Class curFragmentClazz = WinJSBridgeHelper.getBridgeContentFragment();
            // If no bridge fragment class is available, the tap does nothing.
            if (curFragmentClazz != null) {
                Intent intent = new Intent(activity, curFragmentClazz);
                intent.putExtra("contentdir", item.getDetailurl());
                intent.putExtra("contenttitle", activity.getString(R.string.component_product_detail));
                NaviEngine.doJumpForwardWithResult (activity, intent, 2);
            }
        }else if(item.getAppShow().equals("1") || item.isIsHph()){//跳转到价格详情

            // Hph items with sonProd "1" load the 798 detail, keyed by prodId and relDealerId.
            if(item.isIsHph() && item.getSonProd().equals("1")){ //合伙人

                WinProgressDialogBaseActivity.ProgressDialogParam dialogParam =
                        new WinProgressDialogBaseActivity.ProgressDialogParam().setMessage(activity.getString(R.string.component_input_dlg_hint));

                ((IActivityProgressDialog)activity).showProgressDialog(dialogParam);
                M798Request request = new M798Request();
                request.setProId(item.getProdId());
                request.setRelDealerId(item.getRelDealerId());
                DetailInfoDialog.loadHphOrderDetail(activity, request);

            }else if(item.getShowType().equals("1")){

                WinProgressDialogBaseActivity.ProgressDialogParam dialogParam =
                        new WinProgressDialogBaseActivity.ProgressDialogParam().setMessage(activity.getString(R.string.component_input_dlg_hint));
                ((IActivityProgressDialog)activity).showProgressDialog(dialogParam);
                // The 715 request uses the item's sysNo as its product id, not prodId.
                M715Request request = new M715Request();
                request.setProId(item.getSysNo());
                DetailInfoDialog.loadOrderDetail(activity, request);
            }else if(item.getShowType().equals("2") && !TextUtils.isEmpty(item.getDetailurl())){

                Class curFragmentClazz = WinJSBridgeHelper.getBridgeContentFragment();
                if (curFragmentClazz != null) {
                    Intent intent = new Intent(activity, curFragmentClazz);
                    intent.putExtra("contentdir", item.getDetailurl());
                    intent.putExtra("contenttitle", activity.getString(R.string.component_product_detail));
                    NaviEngine.doJumpForwardWithResult (activity, intent, 2);
                }
            }
        }
    }

    /**
     * Opens the detail url without a contenttitle extra; an empty url does nothing.
     */
    public static void showProDetail(Activity activity, MallProd prod){
        if(!TextUtils.isEmpty(prod.getDetailUrl())){ //跳转商品详情

            Class curFragmentClazz = WinJSBridgeHelper.getBridgeContentFragment();
            if (curFragmentClazz != null) {
                Intent intent = new Intent(activity, curFragmentClazz);
                intent.putExtra("contentdir", prod.getDetailUrl());
                NaviEngine.doJumpForwardWithResult (activity, intent, 2);
            }
        }

    }

    public static void showProDetail(Activity activity, String url){
        if(!TextUtils.isEmpty(url)){//跳转商品详情
            Class curFragmentClazz = WinJSBridgeHelper.getBridgeContentFragment();
            if (curFragmentClazz != null) {

                String baseUrl = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.WEB_ADDRESS);
                Intent intent = new Intent(activity, curFragmentClazz);
                // Urls not starting with "http", a check that also passes "https", get the base
                // web address prepended with no separator added, e.g. "item/5" becomes baseUrl +
                // "item/5".
                if(!url.startsWith("http")){
                    url = baseUrl + url;
                }
                intent.putExtra("contentdir", url);
                // This overload uses a fixed title string rather than the component_product_detail
                // resource.
                intent.putExtra("contenttitle", "商品详情");
                NaviEngine.doJumpForwardWithResult (activity, intent, 2);
            }
        }
    }
}
