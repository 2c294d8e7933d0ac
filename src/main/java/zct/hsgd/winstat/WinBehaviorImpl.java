/*
 * Records user behaviour models (BehModel) in the local database and uploads them in batches. The
 * view and click entry points attach the current location when one exists, then hand the model to
 * the private postBehavior. That method stores the model on an io thread and calls
 * sendBehaviorRequest after a run of stored events; the public postBehavior asks for an upload
 * directly. sendBehaviorRequest sends up to 30 stored models through SaveBehavior. Its
 * BehaviorCallback deletes them on success and always clears mIsPostBehavior when the request is
 * done. Nothing is stored or sent while the switch state is "off".
 */
package zct.hsgd.winstat;

import android.text.TextUtils;

import androidx.annotation.Keep;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winstat.IWinBehavior;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winbase.zctdb.DBManager;
import zct.hsgd.winstat.uploader.SaveBehavior;

@Keep
public class WinBehaviorImpl implements IWinBehavior {

    /**
     * Counts models stored since the last upload trigger; it is reset to 0 each time it passes
     * BEHAVIOR_NUMS.
     */
    private int mNum = 0;
    /**
     * 批量发送行为用户轨迹
     */
    private static final int BEHAVIOR_NUMS = 20;

    /**
     * 上传的一批的最大的个数
     */
    private static final int UPLOAD_BEHAVIOR_MAX_NUM = 30;

    /**
     * 是否正在上传行为数据
     */
    private volatile boolean mIsPostBehavior = false;

    /**
     * Starts as "on", so getBehaviorState reads the "switch_event" preference only after
     * setBehaviorState has stored an empty or null value.
     */
    private String mSwitch = "on";

    private DBManager mManager;


    public WinBehaviorImpl() {
        mManager = DBManager.getInstance();
    }

    /**
     * 添加浏览模块的行为数据
     *
     * @param models
     */
    @Override
    public void addViewEvent(BehModel models) {
        try {
            // Coordinates are copied only when LocationHelper has location info; otherwise the
            // model keeps the values it already holds.
            if (LocationHelper.getLocInfo() != null) {
                models.setLatitude(LocationHelper.getLatitudeStr());
                models.setLongitude(LocationHelper.getLongitudeStr());
            }
            postBehavior(models);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 添加点击模块的行为数据
     *
     * @param models
     */
    @Override
    public void addClickEvent(BehModel models) {
        try {
            if (LocationHelper.getLocInfo() != null) {
                models.setLatitude(LocationHelper.getLatitudeStr());
                models.setLongitude(LocationHelper.getLongitudeStr());
            }
            postBehavior(models);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 添加点击事件的行为数据
     *
     * @param activityid  activity的唯一ID（包括fragment）
     * @param pageid      前一页面唯一ID
     * @param pagetreeid  页面树相合ID（所有子页面用逗号分开）
     * @param eventinfoid activity点击事件在配置文件中的resID
     */
    @Override
    public void addEventClick(String activityid, String pageid, String pagetreeid, int eventinfoid) {
        // A resource id of 0 records nothing. The string array must hold exactly two entries,
        // event code first and event name second; any other length is also dropped.
        if (eventinfoid != 0) {
            String[] descriptions = WinBase.getApplicationContext().getResources().getStringArray(eventinfoid);
            if (descriptions.length == 2) {
                BehModel models = new BehModel();
                models.setActivityId(activityid);
                models.setEventCode(descriptions[0]);
                models.setEventName(descriptions[1]);
                models.setPageId(pageid);
                models.setPageTreeCode(pagetreeid);
                // The start time is the moment of the call, formatted as text with seconds
                // precision.
                models.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

                addClickEvent(models);
            }
        }
    }

    @Override
    public void postBehavior() {
        try {
            if (!getBehaviorState())
                return;

            // Observable.empty() emits only completion, so doOnComplete runs the action once, on
            // an io thread, when subscribed. This keeps the database read and the request off the
            // caller's thread.
            Observable.empty()
                    .observeOn(Schedulers.io())
                    .doOnComplete(new Action() {
                        @Override
                        public void run() {
                            sendBehaviorRequest();
                        }
                    }).subscribe();
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /*action 只有在执行的时候才会真正地执行，此处没加Disposable*/
    private void postBehavior(final BehModel behModels) {
        if (!getBehaviorState())
            return;

        Observable.empty()
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // A null model is ignored and does not advance the counter.
                        if (behModels != null) {

                            WinLog.t(behModels.toString());
                            // The model is stored before the counter is checked, so an upload
                            // triggered here already includes it.
                            mManager.addEntity(behModels);

                            // The counter is pre-incremented, so the upload starts on the 21st
                            // stored event, not the 20th; mNum is guarded by this instance's lock
                            // across io threads.
                            boolean upload;
                            synchronized (WinBehaviorImpl.this) {
                                upload = ++mNum > BEHAVIOR_NUMS;
                                if (upload) {
                                    mNum = 0;
                                }
                            }
                            if (upload) {
                                sendBehaviorRequest();
                            }
                        }
                    }
                }).subscribe();
    }

    /**
     * @param state off表示关闭埋点功能，其他状态开启功能
     */
    @Override
    public void setBehaviorState(String state) {
        mSwitch = state;
        UtilsSharedPreferencesCommonSetting.setStringValue("switch_event", mSwitch);
    }

    /**
     * 返回埋点功能状态
     *
     * @return true 埋点功能开启、false 埋点功能关闭
     */
    @Override
    public boolean getBehaviorState() {
        String state = mSwitch;
        if (TextUtils.isEmpty(state)) {
            state = UtilsSharedPreferencesCommonSetting.getStringValue("switch_event");
        }
        // Any value other than exactly "off", including null, keeps tracking enabled.
        return !TextUtils.equals(state, "off");
    }

    private void sendBehaviorRequest() {
        // While a batch is in flight, the call returns without reading. Stored models wait for the
        // next trigger after onDone clears the flag.
        if (mIsPostBehavior) {
            WinLog.t("waiting to upload the stat events ");
            return;
        }
        // Reads at most UPLOAD_BEHAVIOR_MAX_NUM (30) stored models. Because a trigger fires after
        // 21 new events, a backlog drains over several uploads.
        List<BehModel> behModelsList = mManager.queryEntry(new BehModel(), UPLOAD_BEHAVIOR_MAX_NUM);

        if (!UtilsCollections.isEmpty(behModelsList)) {
            SaveBehavior uploader = new SaveBehavior(behModelsList);
            uploader.setCallback(new BehaviorCallback(this, behModelsList));
            uploader.sendRequest();
            // The flag is set only when a batch was actually sent; an empty query leaves it false.
            mIsPostBehavior = true;
        }
    }


    public void setPostBehavior(final boolean set) {
        this.mIsPostBehavior = set;
    }


    /**
     * Holds the exact list that was sent, so success deletes only those rows even if newer models
     * were stored in the meantime.
     */
    private static class BehaviorCallback implements IProtocolCallback<String> {
        private WinBehaviorImpl mBehaviorImpl;
        private List<BehModel> mBehModels;

        public BehaviorCallback(WinBehaviorImpl behaviorImpl, List<BehModel> behModelsList) {
            mBehaviorImpl = behaviorImpl;
            mBehModels = behModelsList;
        }

        @Override
        public void onSuccessful(ResponseData<String> responseData) {
            // onFailure does nothing, so on failure the rows stay in the database and can be read
            // again by a later upload.
            mBehaviorImpl.mManager.deleteEntity(mBehModels);
        }

        @Override
        public void onFailure(ResponseData responseData) {

        }

        @Override
        public void onDone() {
            // Runs after either outcome and clears the in-flight flag, so the next trigger may
            // send again.
            mBehaviorImpl.setPostBehavior(false);
        }
    }

}
