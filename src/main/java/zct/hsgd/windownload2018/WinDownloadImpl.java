/*
 * Manages HTTP downloads keyed by URL, keeping one in-memory TaskCache per URL alongside a
 * DownloadTaskEntity that is saved through DbDownUtil. start decides from the stored entity, the
 * file on disk and the strategy whether to report completion at once, restart from a fresh entity
 * or continue the existing one. startDownload wraps the caller's listener in an inner listener
 * that writes each state change to the entity and database before forwarding it. pause and stop
 * dispose the running observer and record state 2 or 3. Errors may schedule a delayed retry when
 * the strategy allows it.
 */
package zct.hsgd.windownload2018;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zct.hsgd.winbase.libadapter.windownload2018.IDownloadValid;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadListener;
import zct.hsgd.winbase.libadapter.windownload2018.WinDownloadStrategy;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.windownload2018.download.DownloadTaskEntity;
import zct.hsgd.windownload2018.download.HttpDownloadImpl;
import zct.hsgd.windownload2018.subscribers.DownloadProgressObserver;
import zct.hsgd.windownload2018.utils.DbDownUtil;

public class WinDownloadImpl {

    private HttpDownloadImpl mDownloadImpl;
    private DbDownUtil mDownloadDb;
    /**
     * One entry per URL; entries are never removed, so a URL keeps its entity, strategy and retry
     * count across calls.
     */
    private HashMap<String, TaskCache> mTaskCache;

    public WinDownloadImpl() {
        mTaskCache = new HashMap<>();
        mDownloadImpl = new HttpDownloadImpl();
        mDownloadDb = new DbDownUtil();
    }

    /**
     * A TaskCache is created here on first use, so pause and stop do nothing for a URL that was
     * never started. The strategy is replaced and paused cleared on every call, which re-enables
     * retries.
     */
    public void start(final String url, final String name, final String pathDir, final WinDownloadStrategy strategy, final WinDownloadListener listener, IDownloadValid valid) {

        if (!mTaskCache.containsKey(url)){
            mTaskCache.put(url,new TaskCache());
        }

        final TaskCache sCache = mTaskCache.get(url);
        sCache.strategy=strategy;
        sCache.paused=false;
        // The database is scanned only when this URL has no cached entity; if several rows share
        // the URL, the last one in the list wins.
        if(sCache.dbEntity==null){
            List<DownloadTaskEntity> temp = mDownloadDb.queryAllDownloadTask();
            for(DownloadTaskEntity en:temp){
                if(TextUtils.equals(url,en.mUrl)){
                    sCache.dbEntity=en;
                }
            }
        }

        if(sCache.dbEntity==null){
            newEntity(sCache, url, pathDir, name);
            startDownload(url, listener);
        } else {
            // A stored entity whose file is gone gets a new state-0 entity rather than resuming.
            File temp = new File(pathDir, name);
            //文件不存在
            if (!temp.exists()) {
                newEntity(sCache, url, pathDir, name);
                startDownload(url, listener);
                return;
            }
            //文件存在 && 数据库已经标记完成 && 文件检验完全
            if (sCache.dbEntity.getState() == 5 && (valid == null || valid.fileValid(temp))) {
                if (listener != null) {
                    listener.onComplete();
                }
                return;
            }
            //文件存在 && 数据库 标记完成 && 文件有问题
            if (sCache.dbEntity.getState() == 5) {
                newEntity(sCache, url, pathDir, name);
                startDownload(url, listener);
                return;
            }
            //文件存在 && error && 允许重新
            if(sCache.dbEntity.getState() == 4 && strategy != null && strategy.getError()== WinDownloadStrategy.ERROR_RESTART){
                newEntity(sCache, url, pathDir, name);
                startDownload(url, listener);
                return;
            }
            startDownload(url, listener);
        }


    }

    /**
     * Replaces the cached entity with one in state 0 whose save path is the absolute path of name
     * inside pathDir, and saves it, so the next start finds it in the database.
     */
    private void newEntity(TaskCache sCache, String url, String pathDir, String name) {
        sCache.dbEntity = new DownloadTaskEntity();
        sCache.dbEntity.setUrl(url);
        sCache.dbEntity.setState(0);
        File temp = new File(pathDir, name);
        sCache.dbEntity.setSavePath(temp.getAbsolutePath());
        mDownloadDb.save(sCache.dbEntity);
    }


    public void pause(String url) {
        if (!mTaskCache.containsKey(url)) {
            return;
        }
        TaskCache sCache = mTaskCache.get(url);
        sCache.paused = true;
        // A task already in state 5 keeps its state and receives no callback, though paused is
        // still set so pending retries stop.
        if (sCache.dbEntity.getState() == 5) {
            return;
        }
        if (sCache.observer != null) {
            sCache.observer.dispose();
            sCache.observer = null;
        }
        if (sCache.innerListener != null) {
            sCache.innerListener.onPause();
            sCache.innerListener = null;
        }
        // Recorded here as well as in the inner onPause, so the state is saved even when no inner
        // listener was attached.
        sCache.dbEntity.setState(2);
        mDownloadDb.update(sCache.dbEntity);
    }



    /**
     * Same flow as pause, but signals onStop and records state 3.
     */
    public void stop(String url) {
        if (!mTaskCache.containsKey(url)) {
            return;
        }
        TaskCache sCache = mTaskCache.get(url);
        sCache.paused = true;
        if (sCache.dbEntity.getState() == 5) {
            return;
        }
        if (sCache.observer != null) {
            sCache.observer.dispose();
            sCache.observer = null;
        }
        if (sCache.innerListener != null) {
            sCache.innerListener.onStop();
            sCache.innerListener = null;
        }
        sCache.dbEntity.setState(3);
        mDownloadDb.save(sCache.dbEntity);
    }



    /**
     * Any running observer for the URL is disposed first, so a repeated start or a retry never
     * leaves two transfers writing the same entity.
     */
    private void startDownload(final String url, final WinDownloadListener listener) {
        final TaskCache sCache = mTaskCache.get(url);
        if (sCache.observer != null) {
            sCache.observer.dispose();
        }
        sCache.innerListener = new WinDownloadListener() {

            @Override
            public void onNext(Object object) {
                if (listener != null) {
                    listener.onNext(object);
                }
            }

            @Override
            public void onStart() {
                // Each new attempt resets the stored state to 0 before the caller hears onStart.
                sCache.dbEntity.setState(0);
                mDownloadDb.update(sCache.dbEntity);
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onComplete() {
                WinLog.t();
                // Clearing the observer and inner listener marks that nothing is running for this
                // URL any more.
                sCache.observer = null;
                sCache.dbEntity.setState(5);
                mDownloadDb.update(sCache.dbEntity);
                if (listener != null) {
                    listener.onComplete();
                }
                sCache.innerListener = null;
            }


            @Override
            public void updateProgress(long readLength, long countLength) {
                // A resumed request can report only the remaining length, so the larger stored
                // total is kept and the skipped bytes added back; for example, stored total 1000
                // and a report of 100 of 600 gives 100 + 400 = 500 of 1000.
                if (sCache.dbEntity.getCountLength() > countLength) {//断点续传的关注最大长度
                    readLength = readLength + (sCache.dbEntity.getCountLength() - countLength);
                } else {
                    sCache.dbEntity.setCountLength(countLength);
                }
                sCache.dbEntity.setReadLength(readLength);
                // Progress arriving after pause or stop still updates the lengths but neither
                // changes the state nor reaches the caller.
                if (sCache.dbEntity.getState() == 3 || sCache.dbEntity.getState() == 2) {
                    return;
                }
                WinLog.t(sCache.dbEntity.getReadLength(), sCache.dbEntity.getCountLength());
                sCache.dbEntity.setState(1);
                if (listener != null) {
                    listener.updateProgress(readLength, sCache.dbEntity.getCountLength());
                }
            }

            @Override
            public void onError(Throwable e) {
                WinLog.t();
                sCache.observer = null;
                sCache.dbEntity.setState(4);
                mDownloadDb.update(sCache.dbEntity);
                if (listener != null) {
                    listener.onError(e);
                }
                // Auto-retry only with ERROR_RETRY, when not paused and below the retry limit; retrys
                // is never reset, so the limit counts for the URL's lifetime.
                if (sCache.strategy == null || sCache.strategy.getError() != WinDownloadStrategy.ERROR_RETRY|| sCache.paused || sCache.retrys >= sCache.strategy.getRetrys()) {
                    return;
                }
                sCache.retrys++;
                //自动重拾
                Observable.empty().delay(100, TimeUnit.MILLISECONDS).observeOn(Schedulers.newThread()).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (sCache.paused) {
                            return;
                        }
                        WinLog.t("retry download");
                        startDownload(url, listener);
                    }
                }).subscribe();
            }

            @Override
            public void onPause() {
                WinLog.t();
                sCache.dbEntity.setState(2);
                mDownloadDb.update(sCache.dbEntity);
                if (listener != null) {
                    listener.onPause();
                }
            }

            @Override
            public void onStop() {
                WinLog.t();
                sCache.dbEntity.setState(3);
                mDownloadDb.update(sCache.dbEntity);
                if (listener != null) {
                    listener.onStop();
                }
            }
        };
        // The observer is stored before initAndStart so pause and stop can dispose this attempt.
        sCache.observer = new DownloadProgressObserver(sCache.innerListener);
        mDownloadImpl.initAndStart(sCache.dbEntity, sCache.observer);
    }



    /**
     * 判断下载文件是否是已经下载完成的
     */
    public boolean isFinished(String url) {

        // A URL already seen in this instance is answered from its cached entity without a
        // database query.
        if (mTaskCache.containsKey(url)){
            return mTaskCache.get(url).dbEntity.getState() == 5;
        }
        List<DownloadTaskEntity> temp = mDownloadDb.queryAllDownloadTask();
        for (DownloadTaskEntity tempEntity: temp){
            if(TextUtils.equals(url,tempEntity.mUrl)){
                return tempEntity.getState() == 5;
            }
        }
        return false;
    }

    /**
     * Per-URL state shared by start, pause, stop and the inner listener's callbacks.
     */
    static private class TaskCache{
        DownloadProgressObserver observer;
        DownloadTaskEntity dbEntity;
        /**
         * Boxed, so it is null until start sets it to false.
         */
        Boolean paused;
        WinDownloadListener innerListener;
        WinDownloadStrategy strategy;
        /**
         * Counts automatic retries after errors and is compared against the strategy's retry
         * limit.
         */
        int retrys;
    }
}
