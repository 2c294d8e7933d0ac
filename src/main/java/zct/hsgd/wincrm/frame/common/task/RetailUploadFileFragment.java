/*
 * Lists photo records saved in a local database after their upload failed, five rows at a time,
 * and lets the user retry each one. Once resources are ready, initData reads the first page on a
 * new thread and builds the adapter on the main thread; onLoadMore appends later pages, using
 * mPageCount as the row offset. A retry tap goes from the adapter callback to fileUpload on a new
 * thread, which decodes the photo, builds an M1401Request and uploads it. On success the file and
 * its record are deleted, then mUploadFileCallback, on the main thread, drops the row and
 * decrements mPageCount. The shared mUploading flag allows one upload at a time and blocks refresh
 * during it.
 */
package zct.hsgd.wincrm.frame.common.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winframe.IFrame;
import zct.hsgd.component.libadapter.winframe.WinFrameHelper;
import zct.hsgd.component.manager.GeneralImgManager;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p14xx.model.M1401Request;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsStorage;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener;
import zct.hsgd.wingui.winlistview.WinRecyclerView;
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter;
import zct.hsgd.wingui.wintextview.WinTextView;

/**
 * 功能描述：零售配送上传失败照片
 */
public class RetailUploadFileFragment extends WinResBaseFragment implements
        IPullRefreshListViewListener, BaseRecyclerAdapter.OnItemClickListener
{
    /**
     * PAGE_NUMBER is the page number restored on refresh; PAGE_SIZE is the row limit per query,
     * and a result of exactly that many rows is taken to mean more rows may follow.
     */
    private static final int PAGE_NUMBER = 1;
    private static final int PAGE_SIZE = 5;

    /**
     * Reset in initData and incremented in onLoadMore; the database queries take their offset from
     * mPageCount.
     */
    private int mPageNo = PAGE_NUMBER;
    // *--View--*//
    private WinRecyclerView mRecycleView;
    private WinTextView mEmptyInfoView;
    private DealerPhotoSearchListAdapter mAdapter;
    // 数据库
    private WinPhotoInfoDbManager mWinPhotoInfoDbManager;
    /**
     * Passed to UtilsStorage.photoFilePath and overwritten with its result on each delete.
     */
    private String mFilePath;
    /**
     * Set on the main thread before an upload starts and cleared in mUploadFileCallback; while
     * true, retry taps and the refresh button are ignored.
     */
    private boolean mUploading;
    /**
     * Rows currently loaded, used as the offset of the next query. Example: first page 5, load
     * more returns 3, giving 8; one successful upload lowers it to 7, and the next query starts at
     * row 7.
     */
    private int mPageCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_cmmn_upload_file);
        // --初始化控件--//
        mRecycleView = (WinRecyclerView) findViewById(R.id.recycler_view);
        // Pull-to-refresh stays off. Load-more starts off and is switched on in setAdapter only
        // after a full first page.
        mRecycleView.setPullRefreshListViewListener(this);
        mRecycleView.setPullRefreshEnable(false);
        mRecycleView.setLoadingMoreEnable(false);
        // 设置间隔
        mRecycleView.addItemDecoration(new SpacesItemDecoration(
                UtilsScreen.dp2px(mActivity, 5)));
        mEmptyInfoView = (WinTextView) findViewById(R.id.tv_emptyinfo);
        // 初始化用户信息
        if (this.mUserMgr != null) {
            // fileUpload later reads the user id from mUserInfo.
            mUserInfo = mUserMgr.getUserInfo();
        }
        // Both initData and onLoadMore run their page queries through this manager.
        mWinPhotoInfoDbManager = new WinPhotoInfoDbManager();
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void initFragment() {
        super.initFragment();
    }

    /**
     * After resources arrive, the first page is loaded and frame tasks are reset. If the
     * take-photo upload switch preference is false, a background OrderPhotoUploadTask is also
     * started.
     */
    protected void onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess();
        initData();
        IFrame iFrame = WinFrameHelper.getFrameImpl();
        if (iFrame != null) {
            iFrame.taskReset();
            if (!UtilsSharedPreferencesCommonSetting.getTakePhotoUploadSwither()) {
                new OrderPhotoUploadTask().start(false);
            }
        }
    }

    /**
     * 功能描述：初始化控件和数据
     */
    private void initData() {
        showProgressDialog();
        mPageNo = PAGE_NUMBER;// 重置页码
        // Observable.empty emits only completion, and observeOn(newThread) delivers it off the
        // main thread, so the database query does not block the UI.
        Observable.empty().observeOn(Schedulers.newThread())
                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {
                        WinLog.t();
                        // 统计数据库查询时间
                        String sStartTime = UtilsDate
                                .getyyyyMMddHHmmss_f2(System
                                        .currentTimeMillis());
                        // A refresh always rereads from offset 0, so the whole list is rebuilt.
                        final List<WinPhotoInfoEntity> sPhotoList = mWinPhotoInfoDbManager
                                .queryAndPagePhoto(0, PAGE_SIZE);
                        WinLog.t();
                        String sEndTime = UtilsDate
                                .getyyyyMMddHHmmss_f2(System
                                        .currentTimeMillis());
                        addClickEvent(mActivity,
                                "page_query_upload_file",
                                mTreeCode, "", sStartTime + " " + sEndTime);

                        hideProgressDialog();
                        // 绘制界面
                        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                setAdapter(sPhotoList);
                            }
                        }).subscribe();
                    }
                }).subscribe();


    }

    /**
     * 功能描述：初始化标题栏信息
     */
    @Override
    public void onInitTitleBar(ResourceObjTitle description) {
        super.onInitTitleBar(description);
        // The right button becomes a refresh button.
        mTitleBarView.setRightBtnVisiable(0);
        mTitleBarView.initRightTitleBar(R.string.chat_refresh);
        // 刷新数据显示
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上传的时候不能刷新
                if (mUploading) {
                    return;
                }
                addClickEvent(mActivity,
                        "click_query_upload_refresh",
                        mTreeCode, "", "");
                initData();

            }
        });
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviEngine.doJumpBack(mActivity);
            }
        });


    }

    /**
     * 设置Adapter
     */
    private void setAdapter(final List<WinPhotoInfoEntity> list) {

        // An empty result leaves mPageCount as it was.
        if (!UtilsCollections.isEmpty(list)) {
            mPageCount = list.size();
        }
        // Each call builds a fresh adapter, which replaces any rows already shown.
        mAdapter = new DealerPhotoSearchListAdapter(list,
                mAdapterUploadCallback);
        mAdapter.setOnItemClickListener(RetailUploadFileFragment.this);
        mRecycleView.setAdapter(mAdapter);
        // The empty hint is shown only while the first page is empty.
        mEmptyInfoView.setVisibility(View.GONE);
        if (UtilsCollections.isEmpty(list)) {
            mEmptyInfoView.setVisibility(View.VISIBLE);
        } else if (list.size() == PAGE_SIZE) {
            mRecycleView.setLoadingMoreEnable(true);
        }
        WinLog.t();

    }

    @Override
    public void onLoadMore() {
        // Load-more before the first page has been set is ignored.
        if (mAdapter != null) {
            mPageNo++;
            Observable.empty().observeOn(Schedulers.newThread())
                    .doOnComplete(new Action() {

                        @Override
                        public void run() throws Exception {
                            // 从已加载条数开始取下一页
                            final List<WinPhotoInfoEntity> sList = mWinPhotoInfoDbManager
                                    .queryAndPagePhoto(mPageCount, PAGE_SIZE);
                            if (sList != null) {
                                // The offset grows by the rows returned. Removing an uploaded row
                                // deletes it from the table and lowers this count by one.
                                mPageCount += sList.size();
                            }
                            Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // A short or empty page is appended and load-more is turned
                                    // off. A full page keeps it on. Example: 2 rows switch it off;
                                    // 5 rows leave it on.
                                    if (UtilsCollections.isEmpty(sList)
                                            || sList.size() != PAGE_SIZE) {
                                        mAdapter.addDatas(sList);
                                        mRecycleView.stopLoadMore();
                                        mRecycleView.setLoadingMoreEnable(false);
                                    } else if (!UtilsCollections.isEmpty(sList)
                                            && sList.size() == PAGE_SIZE) {
                                        mAdapter.addDatas(sList);
                                        mRecycleView.stopLoadMore();
                                        mRecycleView.setLoadingMoreEnable(true);
                                    }
                                }
                            }).subscribe();
                        }
                    }).subscribe();

        }
    }

    /**
     * Empty because pull-to-refresh is disabled in onCreateView.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Receives retry taps from the adapter along with the tapped row's position.
     */
    private DealerPhotoSearchListAdapter.IUploadFileCallback mAdapterUploadCallback = new DealerPhotoSearchListAdapter.IUploadFileCallback() {

        @Override
        public void uploadFile(final int position, final WinPhotoInfoEntity data) {
            // Taps while an upload is running are dropped rather than queued.
            if (mUploading) {
                return;
            }
            showProgressDialog();
            mUploading = true;
            // subscribeOn(newThread) runs fileUpload off the main thread, where the bitmap decode
            // and the request are built.
            Observable.empty().subscribeOn(Schedulers.newThread())
                    .doOnComplete(new Action() {

                        @Override
                        public void run() throws Exception {
                            fileUpload(data, mUploadFileCallback, position);
                        }
                    }).subscribe();
        }

        @Override
        public void removeAll() {
            // 设置为空提示
            mEmptyInfoView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Can be called from the fileUpload thread or from GeneralImgManager callbacks;
     * subscribeOn(mainThread) makes the completion, and so the view work, run on the main thread.
     */
    IUploadFileCallback mUploadFileCallback = new IUploadFileCallback() {

        @Override
        public void uploadFile(final boolean sIsSucc, WinPhotoInfoEntity data,
                               final int position) {
            Observable.empty().subscribeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {

                        @Override
                        public void run() throws Exception {
                            if (sIsSucc) {
                                // The record has already been deleted from the table, so the row
                                // and the offset both drop by one to keep the next page query
                                // aligned.
                                mAdapter.remove(position);
                                mPageCount--;
                                WinToast.show(mActivity,
                                        R.string.upload_img_success);

                            } else {
                                WinToast.show(mActivity,
                                        R.string.order_sendover_uploadphoto_fail);
                            }
                            // The progress dialog is hidden and the guard cleared on both success
                            // and failure, so a failed upload can be retried.
                            hideProgressDialog();
                            mUploading = false;
                        }
                    }).subscribe();
        }
    };

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpace;

        public SpacesItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Each item gets bottom space and only the first gets top space, so neighbours are
            // separated by one space, not two.
            outRect.bottom = mSpace;

            // Add top margin only for the first item to avoid double space
            // between items

            if (parent.getChildPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }

    /**
     * Reports the upload outcome together with the adapter position that was tapped.
     */
    interface IUploadFileCallback {
        void uploadFile(boolean sIsSucc, WinPhotoInfoEntity data, int position);

    }


    /**
     * 删除图片文件和数据库记录
     */
    @SuppressWarnings("JavaDoc")
    private void removeRecordAndFile(WinPhotoInfoEntity winEntity) {

        // The file path is rebuilt from the photo storage directory plus photoName and ".jpg";
        // photoUri is only checked for being non-empty. The database record is deleted by
        // photoName even when no file was found.
        try {
            String deletePhotoName = winEntity.photoName;// 获取图片名称
            if (!TextUtils.isEmpty(winEntity.photoUri)) {
                mFilePath = UtilsStorage.photoFilePath(mFilePath);// 直接获取SD卡路径
                if (mFilePath != null) {
                    File file = new File(mFilePath, deletePhotoName + ".jpg");// 重新组合出绝对路径
                    Uri mPhotoUri2 = Uri.fromFile(file);
                    if (mPhotoUri2 != null) {
                        String sPhotoCompressFilePath = mPhotoUri2.getPath();
                        if (UtilsFile.isExist(sPhotoCompressFilePath)) {
                            UtilsFile.delFile(sPhotoCompressFilePath);
                            // 打印文件删除时间
                            WinLog.t();
                        } else {
                            WinLog.t();
                        }
                    }
                }
            }
            // The record is deleted through its own manager instance.
            WinPhotoInfoDbManager winPhotoInfoDbManager = new WinPhotoInfoDbManager();
            winPhotoInfoDbManager.deletePhoto(deletePhotoName);
        } catch (Exception ex) {
            // Errors are logged and reported as a stat event but not rethrown, so the caller still
            // reports success.
            WinLog.e(ex);
            WinStatHelper.getInstance().addClickEvent("DEALER_UPLOAD_TASK_DELETE_ERROR", "", "",
                    WinBase.getApplicationContext().getString(R.string.dealer_upload_task_do_error));
        }
    }

    /**
     * 照片上传方法
     */
    private void fileUpload(final WinPhotoInfoEntity winEntity,
                            final IUploadFileCallback callBack, final int position) {
        // A null entity is reported as a stat event and as a failed upload.
        if (winEntity != null) {
            M1401Request m1401Request;
            try {
                // 图片路径转bitemap
                Bitmap bitmap = BitmapFactory
                        .decodeFile(winEntity.photoUri);
                // An unreadable image fails at once, and no request is sent.
                if (bitmap == null) {
                    WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(),
                            "DEALER_DB_GET_BITMAP_WRONG", "", "",
                            WinBase.getApplicationContext().getString(R.string.dealer_db_get_bitmap_wrong));
                    callBack.uploadFile(false, winEntity, position);
                    return;
                }
                byte[] byteFromBitmap = UtilsBitmap.getByteFromBitmap(bitmap);
                // 组装和上传接口相关相关的数据
                m1401Request = new M1401Request();
                m1401Request.setFileByte(byteFromBitmap);
                // If mUserInfo was never set, this throws, and the catch below reports the upload
                // as failed.
                m1401Request.setUserId(mUserInfo.getId());
                m1401Request.setOrderId(winEntity.orderId);
                m1401Request.setFilename(winEntity.photoName + ".jpg");
                m1401Request.setPhotoTime(winEntity.photoTime);
                m1401Request.setLatitude(winEntity.latitude);
                m1401Request.setLongitude(winEntity.longitude);
                m1401Request.setPhotoPositon(winEntity.photoPosition);

            } catch (Exception ex) {
                callBack.uploadFile(false, winEntity, position);
                return;
            }
            // Of the callbacks, only the JSONObject success and onFail act; the two other onSucc
            // overloads do nothing.
            new GeneralImgManager(
                    WinBase.getApplicationContext(),
                    new GeneralImgManager.IGeneralImgCallback() {

                        @Override
                        public void onSucc(M898Response response) {
                        }

                        @Override
                        public void onSucc(List<M898Response> list) {
                        }

                        @Override
                        public void onSucc(JSONObject data) {
                            if (winEntity != null) {
                                WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(),
                                        "DEALER_SENDOVER_UPLOADPHOTO_SUC", "", "",
                                        WinBase.getApplicationContext().getString(R.string.dealer_sendover_uploadphoto_suc) + winEntity.photoName);
                                // The file and record are deleted before the callback fires, so
                                // the table no longer holds this row when mPageCount is
                                // decremented.
                                removeRecordAndFile(winEntity);
                            }
                            callBack.uploadFile(true, winEntity, position);
                        }

                        @Override
                        public void onFail(int errCode, String strErrorCode) {
                            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(),
                                    "DEALER_SENDOVER_UPLOADPHOTO_FAIL", "", "",
                                    WinBase.getApplicationContext().getString(R.string.dealer_sendover_uploadphoto_fail));
                            callBack.uploadFile(false, winEntity, position);
                        }
                    }).uploadImg(m1401Request);
        } else {
            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(),
                    "DEALER_WINENTITY_IS_NULL", "", "",
                    WinBase.getApplicationContext().getString(R.string.dealer_winentity_is_null));
            callBack.uploadFile(false, winEntity, position);

        }

    }

    /**
     * Item clicks have no effect here; uploads start through the adapter callback instead.
     */
    @Override
    public void onItemClick(View v, int position, long id) {

    }
}
