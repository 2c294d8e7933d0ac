/*
 * Uploads locally stored order photos to the server, one record at a time. start reads photo
 * records from WinPhotoInfoDbManager on a new thread. It deletes each record that lacks a usable
 * location, order id or photo time, then on the main thread queues an UploadOrderPhotoTask for
 * each remaining record. Each task decodes the photo, builds an M1401Request and sends it through
 * GeneralImgManager; on success removeRecordAndFile deletes the local file and database row.
 * Statistic events are recorded through WinStatHelper at each step.
 */
package zct.hsgd.wincrm.frame.common.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

import zct.hsgd.component.libadapter.winframe.WinSyncRunnable;
import zct.hsgd.component.manager.GeneralImgManager;
import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p14xx.model.M1401Request;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsBitmap;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsLocation;
import zct.hsgd.winbase.utils.UtilsStorage;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class OrderPhotoUploadTask {
    /**
     * Photo directory shared by all calls of the static removeRecordAndFile. Each call passes it
     * to UtilsStorage.photoFilePath and replaces it with the result, so it starts null and
     * afterwards holds the last resolved directory.
     */
    private static String mFilePath;
    private Context mContext;
    /**
     * Records read by the most recent start; the filtering pass removes invalid entries from this
     * list before the main-thread pass walks it.
     */
    private List<WinPhotoInfoEntity> mPhotoList;

    public OrderPhotoUploadTask() {
        // The application context from WinBase is used in start for statistic events and string
        // resources.
        mContext = WinBase.getApplicationContext();
    }

    /**
     * Deletes the file named photoName + ".jpg" in the directory given by
     * UtilsStorage.photoFilePath, then deletes the database row by photoName. The file step runs
     * only when photoUri is non-empty. The result is true only when that file existed and delFile
     * was called; an empty photoUri or a missing file still removes the row but returns false. An
     * exception is logged and reported, and it skips the row deletion if it comes before it.
     */
    private static boolean removeRecordAndFile(WinPhotoInfoEntity winEntity) {
        boolean ret = false;
        try {
            String photoName = winEntity.photoName;
            if (!TextUtils.isEmpty(winEntity.photoUri)) {
                mFilePath = UtilsStorage.photoFilePath(mFilePath);
                if (mFilePath != null) {
                    Uri mUri = Uri.fromFile(new File(mFilePath, photoName + ".jpg"));
                    if (mUri != null) {
                        String imgPath = mUri.getPath();
                        if (UtilsFile.isExist(imgPath)) {//文件存在
                            UtilsFile.delFile(imgPath);
                            ret = true;
                        }
                    }
                }
            }
            // Runs whether or not a file was found, so the record is dropped even when the image
            // is already gone.
            new WinPhotoInfoDbManager().deletePhoto(photoName);
        } catch (Exception e) {
            WinLog.e(e);
            WinStatHelper.getInstance().addClickEvent("DEALER_UPLOAD_TASK_DELETE_ERROR", "", "", WinBase.getApplicationContext().getString(R.string.dealer_upload_task_do_error));
        }
        return ret;
    }

    /**
     * @param queryAll 是否查询全部照片
     */
    public void start(final boolean queryAll) {
        // The emitted 1 is only a trigger; observeOn moves onNext onto a new thread, so the query
        // and file deletions run off the caller's thread.
        Observable.just(1).observeOn(Schedulers.newThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
                WinLog.t();
            }

            @Override
            public void onNext(Integer array) {
                // queryAll is passed straight through to select which records are read.
                mPhotoList = new WinPhotoInfoDbManager().queryAllPhoto(queryAll);
                WinLog.t();
                if (!UtilsCollections.isEmpty(mPhotoList)) {
                    // More than 30 pending photos only raises a statistic event; all of them are
                    // still processed.
                    if (mPhotoList.size() > 30) {
                        WinStatHelper.getInstance().addClickEvent(mContext, "DEALER_LOCAL_PHOTO_IS_MORE", "", "", mContext.getString(R.string.dealer_local_photo_is_more));
                    }
                    // Removal goes through the iterator itself, so the list can shrink during the
                    // loop without a ConcurrentModificationException.
                    for (final ListIterator photoIterator = mPhotoList.listIterator(); photoIterator.hasNext(); ) {
                        final WinPhotoInfoEntity winEntity = (WinPhotoInfoEntity) photoIterator.next();

                        // Collects a code for each missing field: 1 for location, 2 for order id,
                        // 3 for photo time. For example, a record with valid coordinates but an
                        // empty order id and an empty photo time yields "23", which prefixes the
                        // event text.
                        StringBuffer nullInfoName = new StringBuffer();
                        // A location counts as missing when UtilsLocation.isLocationedUnLoadConfig
                        // returns false for the stored latitude and longitude.
                        boolean isNullLocation = !UtilsLocation.isLocationedUnLoadConfig(winEntity.latitude, winEntity.longitude);
                        if (isNullLocation) {
                            nullInfoName.append(1);
                        }
                        boolean isNullOrderId = TextUtils.isEmpty(winEntity.orderId);
                        if (isNullOrderId) {
                            nullInfoName.append(2);
                        }
                        boolean isNullPhotoTime = TextUtils.isEmpty(winEntity.photoTime);
                        if (isNullPhotoTime) {
                            nullInfoName.append(3);
                        }
                        // Records that cannot form a complete request are deleted from disk and
                        // database and removed from mPhotoList, so they are never queued.
                        if (isNullLocation || isNullOrderId || isNullPhotoTime) {
                            WinStatHelper.getInstance().addClickEvent(mContext, "DEALER_UPLOAD_PHOTO_INFO_IS_NULL", "", "", nullInfoName.toString() + mContext.getString(R.string.dealer_upload_photo_info_is_null));
                            removeRecordAndFile(winEntity);
                            photoIterator.remove();
                            WinLog.t();
                        }
                    }
                    // A fresh iterator over the already filtered list; the main-thread observer
                    // captures it and walks it from the start.
                    final ListIterator photoIterator = mPhotoList.listIterator();
                    // Switches to the Android main thread before queuing the tasks.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer array) {
                            while (photoIterator.hasNext()) {
                                WinPhotoInfoEntity winEntity = (WinPhotoInfoEntity) photoIterator.next();
                                // Null entries are skipped without a statistic event or a task.
                                if (null != winEntity) {
                                    WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_UPLOAD_TASK_ADD", "", "", WinBase.getApplicationContext().getString(R.string.dealer_upload_task_add) + winEntity.photoName);
                                    UploadOrderPhotoTask task = new UploadOrderPhotoTask(winEntity);
                                    // Each record gets its own task; the upload itself happens in
                                    // that task's run.
                                    task.add();
                                    WinLog.t();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                WinLog.t();
            }

            @Override
            public void onComplete() {
                WinLog.t();
            }
        });

    }

    /**
     * Uploads one photo record. run looks up the user manager and user info itself. Each branch of
     * run ends in notifyTaskFinished, either directly or from a GeneralImgManager callback.
     */
    private static class UploadOrderPhotoTask extends WinSyncRunnable {

        private IWinUserInfo mUserInfo;

        private WinPhotoInfoEntity mWinEntity;

        private IWinUserManager mUserMgr;

        private Bitmap mPhotoBitmap;

        public UploadOrderPhotoTask(WinPhotoInfoEntity winEntity) {
            this.mWinEntity = winEntity;
        }

        @Override
        public void run() {
            WinLog.t();
            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_UPLOAD_TASK_RUN", "", "", WinBase.getApplicationContext().getString(R.string.dealer_upload_task_run));
            // mUserMgr is cached after the first lookup. If it stays null, mUserInfo stays null
            // and mUserInfo.getId below throws; the catch then finishes the task with no upload.
            if (null == mUserMgr) {
                mUserMgr = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext());
            }
            if (null != mUserMgr) {
                mUserInfo = mUserMgr.getUserInfo();
            }
            if (null != mWinEntity) {
                M1401Request request;
                try {
                    // 图片
                    mPhotoBitmap = BitmapFactory.decodeFile(mWinEntity.photoUri);
                    if (null == mPhotoBitmap) {
                        // 图片解码失败时上报
                        WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_DB_GET_BITMAP_WRONG", "", "", WinBase.getApplicationContext().getString(R.string.dealer_db_get_bitmap_wrong));
                        notifyTaskFinished();
                        return;
                    }
                    // The request's file name is photoName + ".jpg", the same name
                    // removeRecordAndFile looks for in the photo directory.
                    final byte fileByte[] = UtilsBitmap.getByteFromBitmap(mPhotoBitmap);
                    request = new M1401Request();
                    request.setFileByte(fileByte);
                    request.setUserId(mUserInfo.getId());
                    request.setOrderId(mWinEntity.orderId);
                    request.setFilename(mWinEntity.photoName + ".jpg");
                    request.setPhotoTime(mWinEntity.photoTime);
                    request.setLatitude(mWinEntity.latitude);
                    request.setLongitude(mWinEntity.longitude);
                    request.setPhotoPositon(mWinEntity.photoPosition);
                } catch (Exception e) {
                    // Any failure while building the request ends the task without uploading or
                    // deleting, so the record stays in the database.
                    notifyTaskFinished();
                    return;
                }
                // The three onSucc overloads receive a single response, a list or a JSON object,
                // and all behave the same: report success, delete the local file and record, then
                // finish.
                new GeneralImgManager(WinBase.getApplicationContext(), new GeneralImgManager.IGeneralImgCallback() {
                    @Override
                    public void onSucc(M898Response data) {
                        if (null != mWinEntity) {
                            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_SENDOVER_UPLOADPHOTO_SUC", "", "", WinBase.getApplicationContext().getString(R.string.dealer_sendover_uploadphoto_suc) + mWinEntity.photoName);
                            removeRecordAndFile(mWinEntity);
                        }
                        notifyTaskFinished();
                        WinLog.t();
                    }

                    @Override
                    public void onSucc(List<M898Response> data) {
                        if (null != mWinEntity) {
                            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_SENDOVER_UPLOADPHOTO_SUC", "", "", WinBase.getApplicationContext().getString(R.string.dealer_sendover_uploadphoto_suc) + mWinEntity.photoName);
                            removeRecordAndFile(mWinEntity);
                        }
                        notifyTaskFinished();
                        WinLog.t();
                    }

                    @Override
                    public void onSucc(JSONObject data) {
                        if (null != mWinEntity) {
                            WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_SENDOVER_UPLOADPHOTO_SUC", "", "", WinBase.getApplicationContext().getString(R.string.dealer_sendover_uploadphoto_suc) + mWinEntity.photoName);
                            removeRecordAndFile(mWinEntity);
                        }
                        notifyTaskFinished();
                        WinLog.t();
                    }

                    @Override
                    public void onFail(int errCode, String desc) {
                        // On failure the record and file are kept, and the task is still marked
                        // finished.
                        WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_SENDOVER_UPLOADPHOTO_FAIL", "", "", WinBase.getApplicationContext().getString(R.string.dealer_sendover_uploadphoto_fail));
                        notifyTaskFinished();
                    }
                }).uploadImg(request);
            } else {
                // A task built with a null entity reports an event and finishes without uploading.
                WinStatHelper.getInstance().addClickEvent(WinBase.getApplicationContext(), "DEALER_WINENTITY_IS_NULL", "", "", WinBase.getApplicationContext().getString(R.string.dealer_winentity_is_null));
                notifyTaskFinished();
            }
        }
    }

}
