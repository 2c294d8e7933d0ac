/*
 * Shows a grid of resource entries, filtered by a server permission check. When the resource
 * download finishes, onResourceDownloadSuccess takes the first child of the fragment's resource
 * and lists that child's own children in mCurResObjList. It then sizes the cells from the screen
 * width and builds the adapter once. After that, getFilter asks AppPermission for the permissions
 * under mTreeCode and keeps only the entries whose names match. Tapping a cell runs its navigation
 * action through NaviEngine, with a location-permission check for map targets.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import brand.zct.hsgd.wincrm.R;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.AppPermission;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.component.resmgr.image.ResourceImageHelper;
import zct.hsgd.component.resmgr.object.ResourceObjParameter;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.widget.GridItemDecoration;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter;
import zct.hsgd.wingui.basequickadapter.BaseViewHolder;

public class BrandWorkFragment extends WinResBaseFragment {
    /**
     * Created once in initView; its data is only set by the permission callback in getFilter, so
     * the grid stays empty until that request succeeds.
     */
    private FV_2000_GridView_Adapter mAdapter;
    private RecyclerView mRvList;

    /**
     * Shared by onResourceDownloadSuccess, which fills it, and the permission callback, which
     * narrows it in place before handing it to the adapter.
     */
    private ArrayList<ResourceObject> mCurResObjList;
    /**
     * Used both in the column-width formula and as the GridLayoutManager span count, so the two
     * always agree.
     */
    private int mNumColumn = 3; //网格分列
    private ResourceObjParameter mParameter = null;
    /**
     * Set in onResourceDownloadSuccess and read in the adapter's convert; it stays 0 if
     * mWinResContent was null when the download finished.
     */
    private int mColumnWidth = 0;  //宫格宽度
    private int mPaddingSapce = 0;  //控件居中对齐时左右空白
    private int mHorSpace = 0; //水平间距
    private int mVerSpace = 0; //垂直间距
    private int mIconWidth = 0;  //图标大小

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_brand_work);
        mRvList = (RecyclerView)findViewById(R.id.rv_list);
        // The list's margins are overridden here, 16dp left and right and 10dp top and bottom;
        // fresh params are created when the layout gave none.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int offset16 = UtilsScreen.dp2px(mActivity, 16.0F);
        int offset10 = UtilsScreen.dp2px(mActivity, 10.0F);
        layoutParams.setMargins(offset16, offset10, offset16, offset10);
        mRvList.setLayoutParams(layoutParams);
        // The list is created before any download, so onResourceDownloadSuccess can always clear
        // it.
        this.mCurResObjList = new ArrayList<>();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 焦点改变
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The grid only takes focus while the fragment is visible.
        if (hidden) {
            mRvList.setFocusable(false);
        } else {
            mRvList.setFocusable(true);
        }
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
    }

    /**
     * Scans the resource parameters for the first entry of type "I" whose data is "resurl" or
     * "ressuburl". The result is res for no parameters or "resurl", ressub for "ressuburl", and
     * notype when nothing matches; other "I" entries are skipped.
     */
    public ResourceImageHelper.ResourceImageType getLoadImageType() {
        WinLog.t();
        ResourceObjParameter rp = mResObj.getParam();
        ArrayList<ResourceObjParameter.ParaElement> paras = null;
        if (rp != null) {
            paras = rp.mParameters;
        }
        WinLog.t();
        if (paras == null || paras.size() == 0) {
            WinLog.t();
            return ResourceImageHelper.ResourceImageType.res;
        }
        for (int i = 0; i < paras.size(); i++) {
            ResourceObjParameter.ParaElement para = paras.get(i);
            String type = para.getType();
            String data = para.getData();
            if (type.equals("I")) {
                if (data.equals("resurl"))
                    return ResourceImageHelper.ResourceImageType.res;
                else if (data.equals("ressuburl"))
                    return ResourceImageHelper.ResourceImageType.ressub;
            }
        }
        WinLog.t();
        return ResourceImageHelper.ResourceImageType.notype;
    }

    @Override
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        // Clears the previous entries, so a repeat download never stacks duplicates.
        mCurResObjList.clear();

        try {
            //取子类元素
            mResObj = ResourceObject.get(mResObj.getAllChilds().get(0));
            if (mResObj != null) {
                for (int i = 0; i < mResObj.getChildCount(); i++) {
                    ResourceObject subobj = ResourceObject.get(mResObj.getAllChilds().get(i));
                    mCurResObjList.add(subobj);
                }
            }
        } catch (NotExistInDBException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mResObj == null) {
            return;
        }

        if (TextUtils.equals(
                mResObj.getResData().getSapCode(),
                "hidespacing"
        )) {//隐藏上下间距
            mVerSpace = 0;
            mHorSpace = 0;
        }

        // Image type and icon size are only pushed to the content when it exists; otherwise the
        // cell sizes stay at their earlier values.
        if (mWinResContent != null) {
            mWinResContent.setLoadImageType(getLoadImageType());
            mParameter = mResObj.getParam();
            if (mParameter != null) {
                int iParamCnt = mParameter.mParameters.size();
                for (int i = 0; i < iParamCnt; i++) {
                    if ("I".equals(mParameter.mParameters.get(i).getType())) { // 图标参数

                        break;
                    }
                }
            }
            //计算列宽度
            mColumnWidth = (mScreenWidth - (UtilsScreen.dp2px(mActivity, 26.0F) * (mNumColumn - 1))) / mNumColumn;
            mIconWidth = mColumnWidth / 3;
            mWinResContent.setImageWidth(mIconWidth);
            mWinResContent.setImageHeight(0);
        }

        // initView must run before getFilter, because the permission callback calls
        // mAdapter.setNewData.
        initView();

        getFilter();
    }

    protected void getFilter() {
        //权限管控
        JsonObject param = new JsonObject();
        // The fragment's tree code selects which permission set the server returns.
        param.addProperty("permissionType", mTreeCode);
        AppPermission request = new AppPermission(param);
        request.setCallback(getWRP(new IProtocolCallback<List<BrandPermission>>() {
            @Override
            public void onSuccessful(ResponseData<List<BrandPermission>> responseData) {
                List<ResourceObject> newList = new ArrayList<>();
                if (responseData != null) {
                    List<BrandPermission> permissions = responseData.getData();
                    // An empty or null permission list hides every entry rather than showing all
                    // of them.
                    if (UtilsCollections.isEmpty(permissions)) {
                        mCurResObjList.clear();
                    } else {
                        // Keeps list order and matches names exactly. With entries A, B and C and
                        // permissions C and A, the result is A, C. An entry matching two
                        // permission names is added twice.
                        for (ResourceObject sub : mCurResObjList) {
                            String name = sub.getResData().getName();
                            for (BrandPermission brandPermission : permissions) {
                                if (name.equals(brandPermission.permissionName)) {
                                    newList.add(sub);
                                }
                            }
                        }
                        mCurResObjList.clear();
                        mCurResObjList.addAll(newList);
                    }
                    // Runs only for a non-null response, after the list has been narrowed in
                    // place.
                    mAdapter.setNewData(mCurResObjList);
                }
            }

            @Override
            public void onFailure(ResponseData responseData) {
                // On failure the grid is left as it was, and the server's sub-message is shown
                // only when it is non-empty.
                if (responseData != null && !TextUtils.isEmpty(responseData.getSubMessage())) {
                    WinToast.show(mActivity, responseData.getSubMessage());
                }
            }

            @Override
            public void onDone() {
                // Pairs with the getWRP wrapping above and releases this callback once the request
                // is finished either way.
                removeStrongReference(this);
            }
        }));
        request.sendRequest();
    }


    private void initView() {
        WinLog.t();
        // The guard stops repeat downloads from stacking another item decoration, layout manager
        // or click listener on the same RecyclerView.
        if (mAdapter == null) {
            //2000平铺样式
            mAdapter = new FV_2000_GridView_Adapter(R.layout.crm_item_cmmn_2000_badge);
            GridItemDecoration itemDecoration = new GridItemDecoration.Builder(mActivity)
                    .setHorizontalSpan(20.0F)
                    .setShowLastLine(false)
                    .setColorResource(R.color.transparent)
                    .build();
            mRvList.addItemDecoration(itemDecoration);
            mRvList.setNestedScrollingEnabled(false);
            mRvList.setLayoutManager(new GridLayoutManager(mActivity, mNumColumn));
            mRvList.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mActivity != null) {
                    try {
                        ResourceObject resourceObject = mAdapter.getItem(position);
                        /*处理定位触发*/
                        if (resourceObject.getAction().getDownloadUrl().contains("UserMap")) {
                            if (!LocationHelper.checkLocationPermission(mActivity)) {
                                LocationHelper.showErrorToast();
                                return;
                            }
                        }
                        // The action runs with mResObj, the first child picked in
                        // onResourceDownloadSuccess, as the parent resource.
                        NaviEngine naviEngine = new NaviEngine(mResObj, resourceObject, mActivity);
                        //触发行为
                        naviEngine.doAction();

                        // Walks up two tree levels, from the item to its parent and then to the
                        // grandparent. The click event is only recorded when the grandparent is
                        // FC_SALER_INFO and the item itself is FC_X004.
                        ResourceObject fcObj = new ResourceObject(resourceObject.getParentTreeCode());
                        fcObj = new ResourceObject(fcObj.getParentTreeCode());
                        if ("FC_SALER_INFO".equals(fcObj.getFCCode())) {
                            if ("FC_X004".equals(resourceObject.getFCCode())) {
                                addClickEvent("click_myinfo_feedback", "", "", getString(R.string.CLICK_MYINFO_FEEDBACK));
                            }
                        }
                    } catch (NotExistInDBException e) {
                        // Lookup or parse failures are only logged, so a failed tap does nothing
                        // visible.
                        WinLog.e(e);
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                }
            });
        }
    }

    class FV_2000_GridView_Adapter extends BaseQuickAdapter<ResourceObject, BaseViewHolder> {
        private ImageManager mImageManager = ImageManager.getInstance();

        /**
         * Item ids are simply the adapter positions, so they change whenever the permission filter
         * changes the list.
         */
        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        public FV_2000_GridView_Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ResourceObject item, int position) {
            helper.setText(R.id.product_name, item.getResData().getName());
            ImageView productImage = (ImageView) helper.getView(R.id.product_image);
            String imageUrl = item.getResData().getResUrl();

            mImageManager.displayImage(imageUrl, productImage);

            //设置图片大小
            ViewGroup.LayoutParams productImageLayoutParams = productImage.getLayoutParams();
            // The image view is forced into a square of mIconWidth, one third of a column.
            productImageLayoutParams.width = mIconWidth;
            productImageLayoutParams.height = mIconWidth;
            productImage.setLayoutParams(productImageLayoutParams);

            //每个Item高度
            View itemView = helper.itemView;
            // Each cell is made square at the full column width, so row height follows the screen
            // width rather than the item layout.
            ViewGroup.LayoutParams itemLayoutParams = helper.itemView.getLayoutParams();
            itemLayoutParams.width = mColumnWidth;
            itemLayoutParams.height = mColumnWidth;
            itemView.setLayoutParams(itemLayoutParams);
        }
    }
}
