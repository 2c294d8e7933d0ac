/*
 * Turns batches of incoming NIM messages into alerts: a local broadcast while the app is in the
 * foreground, otherwise a status-bar notification whose tap is delivered to
 * DispatchLanchIntentReceiver, followed by vibration and a sound. onNewMesg holds batches in a
 * cache and polls every 100 ms until WinBase reports the main page initialised, then passes them
 * to onNewMesg1. For "admin" messages onNewMesg1 alerts each one, skipping those whose
 * stopAlertTime has passed. For other senders it alerts only the batch's last message, after
 * resolving an avatar on NimSingleThreadExecutor. sendNotification takes its text from
 * getMsgContent, and viberateAndPlayTone throttles alerts to one per second, then tries an audio
 * URL, text-to-speech and the default ringtone, in that order.
 */
package zct.hsgd.nimsdk.notifier;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.common.framework.NimSingleThreadExecutor;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.audio.AudioPlayManager;
import zct.hsgd.component.libadapter.hxhelper.PageTypeConstant;
import zct.hsgd.component.libadapter.msc.WinMSCHelper;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.nimsdk.ParseExtMsg;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.receiver.DispatchLanchIntentReceiver;
import zct.hsgd.nimsdk.utils.UtilsGetAppStatus;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsNotification;
import zct.hsgd.winbase.winlog.WinLog;

public class IMNotifier {

    /**
     * Sender account treated as the system account; onNewMesg1 compares it case-sensitively, while
     * sendNotification, playAudioUrl and updateOrderNumber ignore case.
     */
    private static final String ADMIN = "admin";
    /**
     * Page types for which updateOrderNumber starts WinRetailHelper's load task; the elements are
     * autoboxed Integers, so contains(int pageType) matches by value.
     */
    private static List mVideoPlay = new ArrayList();

    static {
        mVideoPlay.add(3);
        mVideoPlay.add(8);
        mVideoPlay.add(13);
    }

    /**
     * Id for admin status-bar notifications, also used as the PendingIntent request code; distinct
     * request codes keep each notification's extras from being overwritten by FLAG_UPDATE_CURRENT.
     */
    private int mNotifyID = 0;//消息id
    /**
     * Id counter for chat notifications, kept apart from mNotifyID; the two ranges meet only after
     * 566 admin notifications.
     */
    private int mChatNotifyID = 566;

    private NimUserInfoProvider mUserInfoProvider;
    private Context mContext;
    private final AudioManager mAudioMgr;
    private final Vibrator mVibrator;
    /**
     * Time of the last alert attempt, read by the 1000 ms throttle in viberateAndPlayTone.
     */
    private long mLastNotifiyTime;
    /**
     * Created lazily on the first ringtone alert and reused, so isPlaying can tell whether the
     * previous tone is still sounding.
     */
    private Ringtone mRingtone;

    /**
     * Batches that arrive before the main page is initialised, appended in arrival order and
     * handed to onNewMesg1 by the polling subscriber.
     */
    List<IMMessage> messagescache = new ArrayList<>();
    /**
     * Non-null once polling has started, so later early batches only append to messagescache
     * instead of starting a second poll.
     */
    Disposable mainPageWaitDisposable;

    /**
     * System services are fetched once here; the context is kept for resources, broadcasts and
     * PendingIntents.
     */
    public IMNotifier(Context context) {
        this.mContext = context;
        mAudioMgr = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mUserInfoProvider = new NimUserInfoProvider(mContext);
    }

    /**
     * Synchronized with onNewMesg1, so a batch is either delivered directly or appended to the
     * cache, never both.
     */
    public synchronized void onNewMesg(List<IMMessage> messages) {
        WinLog.t("apply1");
        if (WinBase.isMainpageinited()) {
            onNewMesg1(messages);
        } else {
            messagescache.addAll(messages);
            if (mainPageWaitDisposable == null) {
                // interval(0, 100 ms) ticks at once and then every 100 ms; map and the consumer
                // run on the thread emitting the ticks, not the caller's.
                mainPageWaitDisposable = Observable
                        .interval(0, 100, TimeUnit.MILLISECONDS)
                        .map(new Function<Long, Boolean>() {
                            @Override
                            public Boolean apply(@NonNull Long aLong) throws Exception {
                                WinLog.t("apply1");
                                return WinBase.isMainpageinited();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                WinLog.t("apply12");
                                // The first tick can fire before the assignment above completes,
                                // leaving the field null; that tick is then ignored and the next
                                // one, 100 ms later, flushes.
                                if (aBoolean && mainPageWaitDisposable != null) {
                                    // Disposing before the flush stops further ticks, so the cache
                                    // is handed over once for this poll.
                                    mainPageWaitDisposable.dispose();
                                    onNewMesg1(messagescache);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 收到未读消息通知
     */
    public synchronized void onNewMesg1(List<IMMessage> messages) {
        // Requires a non-empty list; get(size() - 1) below throws on an empty one.
        WinLog.t("msg size = " + messages.size());
        final IMMessage sImLastMsg = messages.get(messages.size() - 1);

        // The branch is chosen by the last message only. For [user B, admin A] every message, B
        // included, is alerted with the launcher icon; for [admin A, user B] the else branch first
        // re-enters with [A], then alerts B alone.
        if (ADMIN.equals(sImLastMsg.getFromAccount())) {
            Bitmap notifyIcon = BitmapFactory.decodeResource(mContext.getResources(),
                    R.drawable.ic_launcher);

            for(IMMessage message : messages){

                try {
                    if(message.getRemoteExtension() != null &&
                            message.getRemoteExtension().get("extJsonMsg")!= null){
                        // extJsonMsg is expected to be a Map holding a String stopAlertTime; a
                        // failed cast or parse lands in the catch below and the message is still
                        // alerted.
                        Map info = (Map)message.getRemoteExtension().get("extJsonMsg");
                        String stopAlertTime = (String)info.get("stopAlertTime");


                        WinToast.appendB_UAT(new WinToastParam().setMsg("stopAlertTime = " + stopAlertTime));

                        // A stop time already earlier than now skips both the notification and the
                        // vibration for this message.
                        if(UtilsDate.
                                getLongFromFormat(stopAlertTime, "yyyy-MM-dd HH:mm:ss")
                                < System.currentTimeMillis()){
                            WinLog.t("[Expired]current time:" + UtilsDate.
                                    getyyyyMMddHHmmss(System.currentTimeMillis()) + ";alert time:" + stopAlertTime);
                            continue;
                        } else {
                            WinLog.t("[Right]current time:" + UtilsDate.
                                    getyyyyMMddHHmmss(System.currentTimeMillis()) + ";alert time:" + stopAlertTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The icon is decoded once per batch and shared by every message in it.
                sendNotification(message, notifyIcon);
                // Because of the one-second throttle, only the first message of a quick burst
                // actually vibrates or sounds.
                viberateAndPlayTone(message);
            }

        } else {
            // Admin messages hidden earlier in a mixed batch are collected and re-entered; the
            // recursive call's last message is admin, so it takes the first branch and stops.
            List<IMMessage> adminMessages = new ArrayList<>();
            for (IMMessage message : messages) {
                if (ADMIN.equals(message.getFromAccount())) {
                    adminMessages.add(message);
                }
            }
            if (!adminMessages.isEmpty()) {
                onNewMesg1(adminMessages);
            }
            // The avatar is looked up on the executor's background thread; onCompleted then alerts
            // for the captured last message.
            NimSingleThreadExecutor.getInstance().execute(new NimSingleThreadExecutor.NimTask<Bitmap>() {
                @Override
                public Bitmap runInBackground() {
                    String sessionid = sImLastMsg.getSessionId();
                    String fromid = sImLastMsg.getFromAccount();
                    SessionTypeEnum sessionType = sImLastMsg.getSessionType();
                    Bitmap avatarbitmap = null;

                    // P2P sessions use the user's avatar, team sessions the team icon; any other
                    // session type leaves the bitmap null.
                    if (SessionTypeEnum.P2P == sessionType) {
                        avatarbitmap = mUserInfoProvider.getAvatarForMessageNotifier(sessionType, sessionid);
                    } else if (SessionTypeEnum.Team == sessionType) {
                        avatarbitmap = getTeamIcon(sessionid);
                    }

                    return avatarbitmap;
                }

                @Override
                public void onCompleted(Bitmap avatarbitmap) {
                    sendNotification(sImLastMsg, avatarbitmap);
                    viberateAndPlayTone(sImLastMsg);
                }
            });
        }
    }

    /**
     * 获取群组图标
     */
    public Bitmap getTeamIcon(String teamId) {
        // Returns the team's cached icon when present, else the default group drawable, and null
        // only if that drawable is not a BitmapDrawable.
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        if (team != null) {
            Bitmap bm = NimUIKit.getImageLoaderKit()
                    .getNotificationBitmapFromCache(team.getIcon());
            if (bm != null) {
                return bm;
            }
        }
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.nim_avatar_group);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * 发送通知
     */
    private void sendNotification(IMMessage sImLastMsg, Bitmap avatarbitmap) {
        String sessionid = sImLastMsg.getSessionId();
        String fromid = sImLastMsg.getFromAccount();
        SessionTypeEnum sessionType = sImLastMsg.getSessionType();
        // The display name feeds both the P2P title and the placeholders in getMsgContent.
        String showName = mUserInfoProvider.getDisplayNameForMessageNotifier(fromid, sessionid, sessionType);
        String title;

        // P2P titles show the sender, team titles show the team name, and any other session type
        // gets an empty title.
        if (sessionType == SessionTypeEnum.P2P) {
            title = showName;
        } else if (sessionType == SessionTypeEnum.Team) {
            title = TeamDataCache.getInstance().getTeamName(sessionid);
        } else {
            title = "";
        }

        String contentBody = getMsgContent(sImLastMsg, showName);
        long currentTimeMillis = System.currentTimeMillis();

        // Admin messages use the mNotifyID counter and chat messages mChatNotifyID; both branches
        // broadcast in the foreground and notify in the background.
        if (ADMIN.equalsIgnoreCase(fromid)) {//系统消息
            if (UtilsGetAppStatus.isTopActivity(mContext)) {//app在前台运行，则发送广播
                ParseExtMsg parseExtMsg = new ParseExtMsg(sImLastMsg);

                // In the foreground only these page types produce a broadcast; an admin message
                // with any other page type gets neither a broadcast nor a notification.
                if (parseExtMsg.getPageType() == PageTypeConstant.JUMP_ALERT_ACTIVITY ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TREECODE ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TREE_CODE_BY_VERSION ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_WEBVIEW_DECODE ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_ORDER_INFO_RB_SYSTEM_NOTICE ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_BRAND_SHENHE_NOTICE ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_BRAND_SYSTEM_NOTICE ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_ZB_NOTICE ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_ORDER_INFO ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_ORDER_INFO_RB ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_REPLACE_ORDER ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_WARE_HOUSE_ORDER_LIST ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_LOGIN ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_WARE_HOUSE_RECEIVE_LIST ||
                        parseExtMsg.getPageType() == PageTypeConstant.WEEK_SUGGEST ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_PAY_SR ||
                        parseExtMsg.getPageType() == PageTypeConstant.JUMP_TO_STORE_LIST) {

                    Intent localIntent = new Intent();
                    localIntent.setAction("zct.hsgd.im.notificationaction");
                    // Puts the status into the Intent
                    localIntent.putExtra("message", sImLastMsg);
                    // The current id is sent without incrementing it, so successive foreground
                    // broadcasts can carry the same notifyID.
                    localIntent.putExtra("notifyID", mNotifyID);
                    localIntent.putExtra("currentTimeMillis", currentTimeMillis);
                    // Broadcasts the Intent to receivers in this app.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent);
                    WinLog.t("send broadcast");
                }
            } else {
                //发送通知，点击后由静态广播触发
                Intent localIntent = new Intent("zct.hsgd.im.notificationaction");
                localIntent.setClass(mContext, DispatchLanchIntentReceiver.class);
                // Puts the status into the Intent
                localIntent.putExtra("message", sImLastMsg);
                localIntent.putExtra("currentTimeMillis", currentTimeMillis);

                // The request code equals the notification id used below, pairing each
                // notification with its own PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, mNotifyID,
                        localIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                // Post-increment: this notification takes the current id and the next admin
                // notification gets a new one, e.g. 0 then 1, instead of replacing it.
                UtilsNotification.sendNotification(mNotifyID++,
                        title, contentBody, pendingIntent);
            }
        } else {
            // Chat messages broadcast in the foreground with no page-type filter.
            if (UtilsGetAppStatus.isTopActivity(mContext)) {//app在前台运行
                Intent localIntent = new Intent();
                localIntent.setAction("zct.hsgd.im.notificationaction");
                // Puts the status into the Intent
                localIntent.putExtra("message", sImLastMsg);
                localIntent.putExtra("notifyID", mChatNotifyID);
                localIntent.putExtra("currentTimeMillis", currentTimeMillis);
                // Broadcasts the Intent to receivers in this app.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent);
            } else {
                //发送通知，点击后由静态广播触发
                Intent localIntent = new Intent("zct.hsgd.im.notificationaction");
                localIntent.setClass(mContext, DispatchLanchIntentReceiver.class);
                // Puts the status into the Intent
                localIntent.putExtra("message", sImLastMsg);
                localIntent.putExtra("currentTimeMillis", currentTimeMillis);

                // Same pairing as the admin branch, using the chat counter for both the request
                // code and the notification id.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, mChatNotifyID,
                        localIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                UtilsNotification.sendNotification(mChatNotifyID++,
                        title, contentBody, pendingIntent);
            }
        }
    }

    /**
     * Builds the notification body; curfriend is the display name inserted into the per-type
     * format strings.
     */
    private String getMsgContent(IMMessage message, String curfriend) {
        String hiddenContent = mContext.getString(R.string.nim_status_bar_hidden_msg_content);
        String msgContent;
        switch (message.getMsgType()) {
            case text: // 文本
                msgContent = message.getContent();
                break;
            case image: // 图像
                msgContent = String.format(mContext
                        .getResources()
                        .getString(
                                R.string.nim_status_bar_image_message), curfriend);
                break;
            case video: // 视频
                msgContent = String.format(mContext
                        .getResources()
                        .getString(
                                R.string.nim_status_bar_video_message), curfriend);
                break;
            case audio:// 音频
                msgContent = String.format(mContext
                        .getResources()
                        .getString(
                                R.string.nim_status_bar_audio_message), curfriend);
                break;
            case location:// 所在地
                msgContent = String.format(mContext
                        .getResources()
                        .getString(
                                R.string.nim_status_bar_location_message),
                        curfriend);
                break;
            case file: // 文件
                msgContent = String.format(mContext
                        .getResources()
                        .getString(
                                R.string.nim_status_bar_file_message), curfriend);
                break;
            case tip://提示信息
                msgContent = String.format(mContext
                        .getResources()
                        .getString(
                                R.string.nim_status_bar_ticker_text), curfriend);
                break;
            // Notification-type messages get a fixed string with no sender name.
            case notification:
                msgContent = mContext.getResources().getString(R.string.nim_team_notifi_msg);
                break;
            // Custom attachments keep the raw content unless their JSON carries a recognised
            // "type".
            default:
                // 未识别的附件类型时显示消息原文
                msgContent = message.getContent();
                MsgAttachment attachment = message.getAttachment();
                if (attachment != null) {
                    String attJson = attachment.toJson(false);
                    if (!TextUtils.isEmpty(attJson)) {
                        try {
                            JSONObject json = new JSONObject(attJson);
                            String actionType = json.optString("type");
                            if (!TextUtils.isEmpty(actionType)) {
                                if (actionType.equals("1") ||
                                        actionType.equals("2")) {
                                    // Two steps for types "1" and "2": a saler build gets the
                                    // receiver text, otherwise the hidden text; then a dealer
                                    // build overrides it with the order text. A build that is
                                    // neither therefore shows the hidden text.
                                    msgContent = Project.isWinretailsaler() ? mContext
                                            .getResources()
                                            .getString(
                                                    R.string.nim_status_bar_order_receiver_message) : hiddenContent;
                                    msgContent = Project.isWinretaildealer() ? mContext
                                            .getResources()
                                            .getString(
                                                    R.string.nim_status_bar_order_message) : msgContent;
                                } else if (actionType.equals("3")) {
                                    // Type "3" shows the coupon text; any other non-empty type
                                    // keeps the raw message content.
                                    msgContent = mContext
                                            .getResources()
                                            .getString(
                                                    R.string.nim_status_bar_coupon_content);
                                }
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the body keeps the raw content set before parsing.
                            WinLog.e(e);
                        }
                    }
                }
                break;
        }

        return msgContent;
    }

    /**
     * Throttles to one alert per second, then vibrates and picks exactly one sound source, in
     * order: an admin audio URL, text-to-speech, then the default notification ringtone.
     */
    private void viberateAndPlayTone(IMMessage message) {
        //防止短时间多次连续提醒，导致出现多个声音
        if (System.currentTimeMillis() - mLastNotifiyTime < 1000) {
            return;
        }

        try {
            // Stamped before the silent-mode check, so a call made while silent still starts a new
            // one-second window.
            mLastNotifiyTime = System.currentTimeMillis();

            if (mAudioMgr.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                WinLog.e("in slient mode now");
                return;
            }

            // Waits 0 ms, vibrates 180 ms, pauses 80 ms, vibrates 120 ms; a repeat index of -1
            // plays the pattern once.
            long[] pattern = {0, 180, 80, 120};
            mVibrator.vibrate(pattern, -1);

            //更新订单提醒数字标记
            updateOrderNumber(message);

            // 播放adm下发的下单提醒
            if (playAudioUrl(message)) {
                // A played audio URL replaces both text-to-speech and the ringtone.
                return;
            }

            //播放ADM语音播报
            if (text2Speech(message)) {
                // Spoken text replaces the ringtone.
                return;
            }

            // 获取消息提醒铃声Uri
            if (mRingtone == null) {
                // Resolved only on the first ringtone alert; if no ringtone is found the method
                // returns without sound and retries on the next alert.
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mRingtone = RingtoneManager.getRingtone(mContext, uri);
                if (mRingtone == null) {
                    WinLog.t("cant find mRingtone at:" + uri.getPath());
                    return;
                }
            }

            // A tone still playing from an earlier alert is not restarted.
            if (!mRingtone.isPlaying()) {
                String defaultRom = Build.MANUFACTURER;
                mRingtone.play();
                if (defaultRom != null && defaultRom.toLowerCase().contains("samsung")) {
                    // A separate thread does the three-second wait, so the alerting thread is not
                    // blocked.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // 延时3秒，如果是三星则取消铃声
                                Thread.sleep(3000);
                                if (mRingtone.isPlaying()) {
                                    mRingtone.stop();
                                }
                            } catch (Exception e) {
                                WinLog.e(e);
                            }
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Speaks a text message's content when its transferaudio flag is exactly "1"; this check does
     * not depend on the sender account.
     */
    private boolean text2Speech(IMMessage message) {
        if (message != null &&
                message.getMsgType() == MsgTypeEnum.text) {
            String content = message.getContent();

            ParseExtMsg parse = new ParseExtMsg(message);
            String transferaudio = parse.getTransferaudio();

            if (!TextUtils.isEmpty(transferaudio) &&
                    transferaudio.equals("1")) {

                WinMSCHelper.tts(content);
                return true;
            }
        }

        return false;
    }

    /**
     * 播放消息中下发的声音提醒
     *
     * @return true, 表示接管声音提醒，外部不再主动播放声音
     * false， 表示未接管声音提醒，外部主动播放系统提醒声音
     */
    private boolean playAudioUrl(IMMessage message) {
        // Only admin messages with page type 3 and a non-empty audio URL are played; page type 3
        // is also in mVideoPlay, so updateOrderNumber has already started the load task for such a
        // message.
        if (message != null
                && ADMIN.equalsIgnoreCase(message.getFromAccount())) {
            ParseExtMsg parse = new ParseExtMsg(message);
            int pageType = parse.getPageType();
            String audiourl = parse.getAudiourl();

            if (3 == pageType
                    && !TextUtils.isEmpty(audiourl)) {
                AudioPlayManager.getInstance(this.mContext).play(audiourl);
                return true;
            }

            WinLog.t(pageType);
        }

        return false;
    }

    /**
     * Runs before the sound is chosen, so an admin message of page type 3, 8 or 13 starts
     * WinRetailHelper's load task whichever sound source is used.
     */
    private void updateOrderNumber(IMMessage message) {
        if (message != null
                && ADMIN.equalsIgnoreCase(message.getFromAccount())) {
            ParseExtMsg parse = new ParseExtMsg(message);
            int pageType = parse.getPageType();

            if (mVideoPlay.contains(pageType)) {
                WinRetailHelper.startLoadTask();
            }
        }
    }
}
