/*
 * Shows a home row of products in one horizontal list, with a dealer title above it that can be
 * clicked. As soon as the base constructor calls creator, the row sizes the list from the screen
 * width and sends a product request. A non-empty reply fills the adapter; an error, a parse
 * failure or an empty reply asks the IUpdateListener to update the stored HomeItem instead.
 * startViewCreator takes the first Data399Item for the dealer title and its click target.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.p7xx.WinProtocol701;
import zct.hsgd.component.protocol.p7xx.model.M701Request;
import zct.hsgd.component.protocol.p7xx.model.M751Response;
import zct.hsgd.component.protocol.p8xx.model.M801Response;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.adapter.HomeHorizontalNewAdapter;
import zct.hsgd.wincrm.frame.common.fcactivity.listener.IUpdateListener;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;
import zct.hsgd.wingui.winlistview.WinRecyclerView;

public class HomeTypeBestSelling extends HomeTypeBase {
    private HomeHorizontalNewAdapter mHorizontalAdapter;
    private IWinUserInfo mUserInfo;
    private WinRecyclerView mRecyclerView;
    private LinearLayout mItemLL;
    private Data399Item mItem;
    private TextView mDealerName;
    private LinearLayout mDealerLayout;
    private HomeItem mHomeItem;
    private IUpdateListener mListener;

    public HomeTypeBestSelling(WinStatBaseActivity activity, String treecode, String ptc, View parentView,IUpdateListener listener) {
        super(activity, treecode, ptc, parentView);
        // This assignment happens after creator has already sent the request. mListener is read
        // only when the response arrives.
        mListener = listener;
    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void creator(View view) {
        mItemLL = (LinearLayout) view.findViewById(R.id.ll_item);
        mRecyclerView = (WinRecyclerView)view.findViewById(R.id.prod_recycler_view);
        mDealerName = (TextView)view.findViewById(R.id.dealer_name);
        mDealerLayout = (LinearLayout)view.findViewById(R.id.dealer_layout);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mHorizontalAdapter = new HomeHorizontalNewAdapter(mActivity,null);
        mRecyclerView.setAdapter(mHorizontalAdapter);
        // The list height follows the screen width in dp. For example, a 360dp screen gives width
        // 256 and height 256/3.25+40 = 118 (truncated). That height is converted to pixels, and
        // 15sp worth of pixels is added.
        int width = UtilsScreen.getScreenWidthDp(mActivity)-104;
        int height = (int)(width/3.25+40);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        layoutParams.height = UtilsScreen.dp2px(WinBase.getApplicationContext(),height)+ UtilsScreen.sp2px(mActivity,15);
        mRecyclerView.setLayoutParams(layoutParams);
        // The request is sent during construction, before setHomeItem or startViewCreator can run.
        getFavProList();
    }

    @Override
    public void showDealerProd(M801Response.Dealer dealer) {
        super.showDealerProd(dealer);
    }

    @Override
    public void setHomeItem(HomeItem item) {
        mHomeItem = item;
    }

    @Override
    public void destory() {

    }

    @Override
    public void setSuggestOrderCnt(int count) {

    }

    /**
     * Expects a list with at least one element; only the first item is used. The click listener is
     * attached only when that item is non-null.
     */
    @Override
    public void startViewCreator(List<Data399Item> dataList) {
        mItem = dataList.get(0);
        if(mItem!=null){
            mDealerName.setText(mItem.title);
            mDealerLayout.setOnClickListener(mOnClickListener);
        }

    }

    /**
     * Jumps straight to the item's treecode, without the bundle, throttle or statistics of the
     * base onClick.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
            naviTreecodeJump.doJump(mItem.treecode);
        }
    };

    @Override
    public void startCarousel() {
    }

    @Override
    public void stopCarousel() {
    }

    /**
     * Fetches the user's product list. The user id is read from the current user info when the
     * request is built.
     */
    private void getFavProList() {
        mUserInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext())
                .getUserInfo();
        M701Request request = new M701Request();
        List<String> brands = new ArrayList<>();
        brands.add(null);
        request.setBrands(brands);
        request.setDealerId(null);
        request.setUserid(mUserInfo.getId());
        request.setObtainType("1");
        request.setPositionCode(null);
        WinProtocol701 winProtocol701 = new WinProtocol701(mActivity, request, 1, 20);
        winProtocol701.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String ver) {
                // An error, an empty product list, or a JSON parse failure asks the listener to
                // update mHomeItem.
                if(response.mError==0){
                    try {
                        M751Response resp = new M751Response(response.mContent);
                        if(!UtilsCollections.isEmpty(resp.getProdList())){
                            // The product list is wrapped in a Dealer so it can go through the
                            // adapter's setData(Dealer).
                            M801Response.Dealer dealer = new M801Response.Dealer();
                            dealer.setProdItems(resp.getProdList());
                            mHorizontalAdapter.setData(dealer);
                        }else if (mListener != null) {
                            // The listener gets whatever mHomeItem holds when the response
                            // arrives, which is null if setHomeItem has not been called yet.
                            mListener.updateData(mHomeItem);
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                        if (mListener != null) {
                            mListener.updateData(mHomeItem);
                        }
                    }
                }else if (mListener != null) {
                    mListener.updateData(mHomeItem);
                }
            }
        });
        winProtocol701.sendRequest(true);
    }

}
