/*
 * Loads order detail data through OrderInfoManagerImpl and shows it as a list dialog on the given
 * activity. Each load method tags its InnerCallback with 715 or 798, and that tag later picks
 * which showDialog overload receives the response. The callback hides the activity's progress
 * dialog on both success and failure, which pairs with the progress dialog OrderDetailManager
 * shows before calling in. The activity must be both an IActivityDialog and a
 * WinProgressDialogBaseActivity, since both casts are made without a check.
 */
package zct.hsgd.component.manager.ordermanager;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import zct.hsgd.component.R;
import zct.hsgd.component.manager.ordermanager.impl.OrderInfoManagerImpl;
import zct.hsgd.component.protocol.p7xx.model.M715Request;
import zct.hsgd.component.protocol.p7xx.model.M715Response;
import zct.hsgd.component.protocol.p7xx.model.M798Request;
import zct.hsgd.component.protocol.p7xx.model.M798Response;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class DetailInfoDialog {

    /**
     * Creates a new manager per call and routes the M715 result to the 715 branch of
     * InnerCallback.
     */
    public static void loadOrderDetail(Activity activity, M715Request request){
        IOrderInfoManager manager = new OrderInfoManagerImpl();
        manager.orderDetailMeal(request, new InnerCallback(activity, 715));
    }

    /**
     * Same as loadOrderDetail but for M798 requests, tagged 798 so the dialog with the promotion
     * title is used.
     */
    public static void loadHphOrderDetail(Activity activity, M798Request request){
        IOrderInfoManager manager = new OrderInfoManagerImpl();
        manager.loadOrderDetail(request,new InnerCallback(activity,798));
    }

    /**
     * Builds a dialog only when the list has items; a null or empty list shows nothing, although
     * the callback has already hidden the progress dialog.
     */
    private static void showDialog(Activity activity, M715Response response){

        if(response.getList() != null && response.getList().size() > 0){
            LayoutInflater layoutInflater = LayoutInflater.from(activity);

            // Height is 70% of the screen height, truncated to int, e.g. 1920 px gives 1344 px;
            // cancelling by back press is off and the right button is hidden.
            Dialog dialog = ((IActivityDialog)activity).createDialog(new WinDialogParam(21).setLayoutResid(R.layout.component_dlg_order_info)
                    .setCancelableOnBack(false)
                    .setRightBtnVisibility(View.GONE)
                    .setHeight((int)(UtilsScreen.getScreenHeight(WinBase.getApplicationContext())*0.7)));
            ListView listView = (ListView) dialog.findViewById(R.id.list);
            LinearLayout mDetailInfoTitleLL = (LinearLayout) dialog.findViewById(R.id.detailInfoTitleLL);
            // This layout's title row is not used for the 715 response, so it is hidden.
            mDetailInfoTitleLL.setVisibility(View.GONE);
            DetailInfoListAdapter listAdapter = new DetailInfoListAdapter(layoutInflater, response.getList());
            listView.setAdapter(listAdapter);
            dialog.show();
        }
    }

    private static void showDialog(Activity activity, M798Response response){

        if(response.getList() != null && response.getList().size() > 0){
            LayoutInflater layoutInflater = LayoutInflater.from(activity);

            Dialog dialog = ((IActivityDialog)activity).createDialog(new WinDialogParam(21).setLayoutResid(R.layout.component_dlg_info_layout)
                    .setCancelableOnBack(false)
                    .setRightBtnVisibility(View.GONE)
                    .setHeight((int)(UtilsScreen.getScreenHeight(WinBase.getApplicationContext())*0.7)));
            ListView listView = (ListView) dialog.findViewById(R.id.list);
            TextView textView = (TextView) dialog.findViewById(R.id.number_one_textview);
            // The promotion value is formatted into the orderinfo_charge_decrease string and shown
            // above the list.
            String preferTitle = String.format(activity.getString(R.string.orderinfo_charge_decrease), response.getProdPromotion());
            textView.setText(preferTitle);
            DetailInfoListAdapter listAdapter = new DetailInfoListAdapter(layoutInflater, response.getList());
            listView.setAdapter(listAdapter);
            dialog.show();
        }
    }

    /**
     * Bridges IMallCallback to the dialogs, holding the activity and the request code that decides
     * which response type the result is cast to.
     */
    static class InnerCallback implements IMallCallback {
        private Activity mActivity = null;
        private int mType = 0;

        public InnerCallback(Activity activity, int type){
            mActivity = activity;
            mType = type;
        }

        @Override
        public void onFail(int errorCode, String errorMsg, String tag) {

            // On failure the error message is shown as a toast and the progress dialog is closed;
            // no dialog is built.
            WinToast.show(mActivity, errorMsg);
            ((WinProgressDialogBaseActivity)mActivity).hideProgressDialog();
        }
        @Override
        public void onSucc(final Object response, String tag) {

            // The work is posted to the UI thread because the dialog and its views are touched
            // here.
            mActivity.runOnUiThread(new Runnable() {   // 放在UI线程
                @Override
                public void run() {
                    ((WinProgressDialogBaseActivity)mActivity).hideProgressDialog();
                    // The tag fixes the cast: 715 expects M715Response and 798 expects
                    // M798Response; any other value shows nothing.
                    switch (mType){
                        case 715:
                            showDialog(mActivity, (M715Response)response);
                            break;
                        case 798:
                            showDialog(mActivity, (M798Response)response);
                            break;
                    }
                }
            });
        }
    }


}
