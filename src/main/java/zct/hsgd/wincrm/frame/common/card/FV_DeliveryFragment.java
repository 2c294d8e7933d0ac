/*
 * Builds a card that shows a four-column grid of sub-entries and puts a count badge on each one.
 * initFragment sets up the grid and the tap navigation, then calls getChild to request the entries
 * for a fixed code and the user's role. When entries arrive they fill the adapter and getCount
 * runs; getCount also runs on every onResume. getCount requests counts for mGwId, maps each
 * entry's app code to one count field and redraws the grid. mGwId survives fragment recreation
 * through the saved-state bundle.
 */
package zct.hsgd.wincrm.frame.common.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.winretailpack.SmallAppBean;
import zct.hsgd.component.protocol.winretailpack.WareHouseCount;
import zct.hsgd.component.protocol.winretailpack.WarehouseCardProtocol;
import zct.hsgd.component.protocol.winretailpack.WarehouseCountProtocol;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.R2;

public class FV_DeliveryFragment  extends BaseCardFragment {
    /**
     * Read from mUserInfo in onCreateView and sent with the entry request in getChild.
     */
    private String mUserRole;
    private String mFvCode;

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.title)
    TextView mTvTitle;
    @BindView(R2.id.lin_root)
    View mLinRoot;
    private WareHouseAdapter mWareHouseAdapter;
    /**
     * Bundle key under which mGwId is saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_GW_ID = "delivery_gw_id";
    /**
     * Starts empty. It is set by the one-argument constructor or restored in onCreate, and
     * getCount passes it to WarehouseCountProtocol.
     */
    private String mGwId="";
    public FV_DeliveryFragment() {

    }
    public FV_DeliveryFragment(String pactId) {
        mGwId=pactId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. The default argument keeps the current mGwId when the key is
        // absent.
        if (savedInstanceState != null) {
            mGwId = savedInstanceState.getString(KEY_GW_ID, mGwId);
        }
        // Fixed code sent together with mUserRole in getChild.
        mFvCode="FV_HS_DELIVERYMANAGE";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_GW_ID, mGwId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before delegating to super.onCreateView, and the role is read at the
        // same point.
        setContentView(R.layout.home_item_type_warehouse);
        mUserRole=mUserInfo.getString("userRole");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    protected void initFragment() {
        super.initFragment();
        mTvTitle.setText("配送管理");
        mRvList.setLayoutManager(new GridLayoutManager(mActivity,4));
        mRvList.setNestedScrollingEnabled(false);
        mWareHouseAdapter=new WareHouseAdapter();
        mRvList.setAdapter(mWareHouseAdapter);
        // A tap opens the entry's app tree code and records a click event named by the card title
        // and the entry's app name.
        mWareHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            SmallAppBean item=(SmallAppBean)adapter.getItem(position);
            NaviTreecodeJump.jumpByTreecode(mActivity,item.getAppTreeCode());
            addEventClick(mTvTitle.getText().toString(),item.getAppName(), R.array.EVENT_6005);
        });
        getChild();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges on every resume. getCount returns early when the adapter does not
        // exist yet or holds no entries.
        getCount();
    }

    private void getChild(){
        WarehouseCardProtocol protocol=new WarehouseCardProtocol(mFvCode,mUserRole);
        protocol.setCallback(getWRP(new IProtocolCallback<List<SmallAppBean>>() {
            @Override
            public void onSuccessful(ResponseData<List<SmallAppBean>> responseData) {
                // A null or empty entry list hides the whole card instead of showing an empty
                // grid.
                if (responseData==null||responseData.getData()==null||responseData.getData().size()==0){
                    mLinRoot.setVisibility(View.GONE);
                }else {
                    mLinRoot.setVisibility(View.VISIBLE);
                    List<SmallAppBean> smallAppBeans=responseData.getData();
                    mWareHouseAdapter.setNewData(smallAppBeans);
                    // Badges are requested as soon as the entries exist. A getCount call made
                    // before this point found no entries and sent no request.
                    getCount();
                }
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // A failure only shows the server's sub-message. The card's visibility is left as
                // it was.
                WinToast.show(WinBase.getApplicationContext(), responseData.getSubMessage());
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    private void getCount(){
        if (mWareHouseAdapter==null){
            return;
        }
        // The callback below writes counts into the objects in this captured list.
        List<SmallAppBean> appBeans=mWareHouseAdapter.getData();
        // With no sub-cards there is no badge request.
        if (UtilsCollections.isEmpty(appBeans)){//没有下级card 不请求角标
            return;
        }
        WarehouseCountProtocol protocol=new WarehouseCountProtocol(mGwId);
        protocol.setCallback(getWRP(new IProtocolCallback<WareHouseCount>() {
            @Override
            public void onSuccessful(ResponseData<WareHouseCount> responseData) {
                WareHouseCount wareHouseCount=responseData.getData();
                if (wareHouseCount==null){
                    return;
                }
                for (int i=0;i<appBeans.size();i++){
                    SmallAppBean appBean=appBeans.get(i);
                    int tag;
                    // The first switch turns an app code into a tag, and the second switch picks
                    // the count field for that tag. For example, "GRIDCKRK" gives tag 0 and
                    // getInNum, and "YHSQ" gives tag 5 and getApplyGoodsNum. Any unlisted code
                    // gives -1, and its count is set to 0.
                    switch (appBean.getAppCode()){
                        case "YHSQ":
                            tag=5;
                            break;
                        case "GRIDCKCK":
                            tag=1;
                            break;
                        case "GRIDCKRK":
                            tag=0;
                            break;
                        case "GRIDDDPS":
                            tag=3;
                            break;
                        case "GRIDDDQS":
                            tag=4;
                            break;
                        case "GRIDDDSD":
                            tag=2;
                            break;
                            default:
                                tag=-1;
                    }
                    switch (tag){
                        case 0:
                            appBean.setCount(wareHouseCount.getInNum());
                            break;
                        case 1:
                            appBean.setCount(wareHouseCount.getOutNum());
                            break;
                        case 2:
                            appBean.setCount(wareHouseCount.getReceivedNum());
                            break;
                        case 3:
                            appBean.setCount(wareHouseCount.getDeliveryNum());
                            break;
                        case 4:
                            appBean.setCount(wareHouseCount.getSignForNum());
                            break;
                        case 5:
                            appBean.setCount(wareHouseCount.getApplyGoodsNum());
                            break;
                        default:
                            appBean.setCount(0);
                            break;
                    }
                }
                // Redraws the whole grid once, after every entry has been updated.
                mWareHouseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ResponseData responseData) {

            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }
}
