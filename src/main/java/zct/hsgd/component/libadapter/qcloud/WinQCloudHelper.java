/*
 * Opens video, recording, topic and music screens by building explicit intents whose target
 * classes are named by string. It also bridges video publishing to a push helper class reached
 * through reflection. The player overloads choose the plain player or a barrage player from
 * Project.isWinretailsaler(), and the videoId overloads also check the user info value "htvnew".
 * Most screens are opened through NaviEngine, but the videoId player overloads call
 * NaviEngineBase.changeIntent and start the activity themselves. The reflective publish methods
 * look the class up on each call and log any failure instead of throwing.
 */
package zct.hsgd.component.libadapter.qcloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.List;

import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.component.protocol.p2xx.modle.M286Response;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class WinQCloudHelper
{
    /**
     * Always opens the plain player, whatever the project, with the M286Response as the parcelable
     * "videoItem" plus the record id.
     */
    public static void toPlayerActivity(M286Response result, String playRecordId,
                                        Activity activity)
    {
        Intent it = new Intent();
        it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerFragment");
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoItem", result);
        bundle.putString("playRecordId", playRecordId);
        it.putExtras(bundle);

        NaviEngine.doJumpForward(activity, it);
    }

    public static void toPlayerActivity(M286Response result, String playRecordId, String isReward,
                                        Activity activity)
    {
        Intent it = new Intent();
        // Non-winretailsaler projects get the plain player and winretailsaler gets the barrage
        // player; the two overloads below make the same choice.
        if (!Project.isWinretailsaler())
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerFragment");
        else
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerWithBarrageFragment");
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoItem", result);
        bundle.putString("playRecordId", playRecordId);
        bundle.putString("isReward", isReward);
        it.putExtras(bundle);

        NaviEngine.doJumpForward(activity, it);
    }

    public static void toPlayerActivity(M286Response result, String playRecordId, String isReward,
                                        Activity activity,boolean isShowNickName)
    {
        Intent it = new Intent();
        if (!Project.isWinretailsaler())
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerFragment");
        else
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerWithBarrageFragment");
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoItem", result);
        bundle.putString("playRecordId", playRecordId);
        bundle.putString("isReward", isReward);
        bundle.putBoolean("isShowNickName",isShowNickName);
        // Fixed to true here; the next overload takes this flag from the caller instead.
        bundle.putBoolean("isNeed287Request", true);
        it.putExtras(bundle);

        NaviEngine.doJumpForward(activity, it);
    }

    /**
     * Both booleans come from the caller, and the bundle keys match the previous overload.
     */
    public static void toPlayerActivity(M286Response result, String playRecordId, String isReward,
                                        Activity activity, boolean isNeed287Request, boolean isShowNickName)
    {
        Intent it = new Intent();
        if (!Project.isWinretailsaler())
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerFragment");
        else
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerWithBarrageFragment");
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoItem", result);
        bundle.putString("playRecordId", playRecordId);
        bundle.putString("isReward", isReward);
        bundle.putBoolean("isNeed287Request", isNeed287Request);
        bundle.putBoolean("isShowNickName",isShowNickName);
        it.putExtras(bundle);

        NaviEngine.doJumpForward(activity, it);
    }

    /**
     * Unlike the overloads above, takes only a video id and a Context, which need not be an
     * Activity.
     */
    public static void toPlayerActivity(String videoId, Context activity, boolean isNewTask)
    {
        Intent it = new Intent();

        if (!Project.isWinretailsaler())
        {
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerFragment");
        }
        else
        {
            String htvnew = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext())
                    .getUserInfo().getString("htvnew");
            // "1".equals also covers a null value: htvnew "1" picks the new barrage player, while
            // null, "0" or any other value picks the older one.
            if ("1".equals(htvnew))
            {
                it.setClassName(activity, "zct.hsgd.qcloudsdk.activity.QVodNewPlayerWithBarrageFragment");
            }
            else
            {
                it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerWithBarrageFragment");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putBoolean("isNeed287Request", true);
        it.putExtras(bundle);

        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity Context; setFlags
        // replaces any flags already on the intent rather than adding to them.
        if (isNewTask)
        {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // changeIntent is applied before startActivity, so whatever it does to the intent takes
        // effect in this launch.
        NaviEngineBase.changeIntent(activity, it);

        activity.startActivity(it);
    }

    /**
     * 跳转视频播放页并等待结果
     *
     * @param videoId  视频Id
     * @param activity 上下文
     * @param isNewTask 是否在新任务栈中打开
     * @param requestCode 请求码
     * @param taskResult 无主页面时的回调
     */
    public static void toPlayerActivityWithResult(String videoId, Context activity,
                                                  boolean isNewTask, int requestCode, WinTaskResult taskResult)
    {
        Intent it = new Intent();

        if (!Project.isWinretailsaler())
        {
            it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerFragment");
        }
        else
        {
            // Makes the same player choice as toPlayerActivity(String, Context, boolean).
            String htvnew = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext())
                    .getUserInfo().getString("htvnew");
            if ("1".equals(htvnew))
            {
                it.setClassName(activity, "zct.hsgd.qcloudsdk.activity.QVodNewPlayerWithBarrageFragment");
            }
            else
            {
                it.setClassName(activity, "zct.hsgd.qcloudsdk.qvodplayer.QVodPlayerWithBarrageFragment");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putBoolean("isNeed287Request", true);
        it.putExtras(bundle);

        if (isNewTask)
        {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        NaviEngineBase.changeIntent(activity, it);

        // The result goes to the main tab activity, not to the given Context, so it must be
        // handled there with this requestCode; when no main tab activity exists,
        // taskResult.abort() is called and nothing is started.
        final Activity mainActivity = WinBase.getMainTabActivity();
        if (mainActivity != null) {
            mainActivity.startActivityForResult(it, requestCode);
        }else {
            taskResult.abort();
        }
    }

    public static void openPlayerVideoActivity(Activity context, String videoId)
    {
        Intent intent = new Intent();
        intent.setClassName(context, "zct.hsgd.qcloudsdk.activity.QVodNewPlayerWithBarrageFragment");
        Bundle bundle = new Bundle();
        bundle.putString(WinCRMConstant.PLAYER_VIDEO_ID, videoId);
        intent.putExtras(bundle);
        // Request code 2 is fixed; the new barrage player is always used, and the id goes under
        // WinCRMConstant.PLAYER_VIDEO_ID, not "videoId".
        NaviEngine.doJumpForwardWithResult(context, intent, 2);
    }

    public static void openTvMainOtherActivity(Activity context, String userCode)
    {
        Intent intent = new Intent();
        StringBuilder builder = new StringBuilder();
        // The class name is relative to the app package: for package p the target is
        // p.frame.fragment.tv.HuiTvMineOtherFragment.
        builder.append(context.getPackageName()).append(".frame.fragment.tv.HuiTvMineOtherFragment");
        intent.setClassName(context, builder.toString());
        Bundle bundle = new Bundle();
        bundle.putString(WinCRMConstant.USER_CODE, userCode);
        intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);
    }

    public static void openRecordingActivity(WinRecordInfo recordInfo, Activity activity)
    {
        Intent intent = new Intent();
        // WinRecordInfo travels as a Parcelable extra under "musicvalue".
        intent.putExtra("musicvalue", recordInfo);
        intent.setClassName(activity, "zct.hsgd.qcloudsdk.activity.QVodRecordingFragment");
        // Sets the shared TempData entry "notitle" to true before navigating, as
        // openEditerActivity also does.
        TempData.put("notitle", true);
        NaviEngine.doJumpForward(activity, intent);
    }

    public static void openEditerActivity(WinRecordInfo recordInfo, Activity activity)
    {
        Intent intent = new Intent();
        intent.putExtra("musicvalue", recordInfo);
        intent.setClassName(activity, "zct.hsgd.qcloudsdk.activity.QVodEditerFragment");
        TempData.put("notitle", true);
        NaviEngine.doJumpForward(activity, intent);
    }

    public static void openRecordingHome(Activity activity)
    {
        Intent intent = new Intent();
        // Opens MainTabFragmentActivity with no extras.
        intent.setClassName(activity, "zct.hsgd.component.common.MainTabFragmentActivity");
        NaviEngine.doJumpForward(activity, intent);
    }


    /**
     * 注册视频发布监听
     *
     * @param listener
     */
    public static void addListener(IVideoPublishListener listener)
    {
        // Catching Exception covers a missing class or method and also exceptions from the target,
        // which arrive wrapped in InvocationTargetException; all of them are only logged.
        try
        {
            Class<?> zsdk = Class.forName("zct.hsgd.qcloudsdk.WinQCloudPushHelper");
            Method method = zsdk.getMethod("addListener", IVideoPublishListener.class);
            method.invoke(null, listener);
        }
        catch (Exception e)
        {
            WinLog.e(e);
        }
    }

    /**
     * 取消视频发布
     *
     * @param info
     */
    public static void cancelPublishVideo(WinVideoInfo info)
    {
        try
        {
            Class<?> zsdk = Class.forName("zct.hsgd.qcloudsdk.WinQCloudPushHelper");
            // Resolves cancelVideo on each call and invokes it with a null receiver, so it must be
            // static; failure is only logged.
            Method method = zsdk.getMethod("cancelVideo", WinVideoInfo.class);
            method.invoke(null, info);
        }
        catch (Exception e)
        {
            WinLog.e(e);
        }
    }

    /**
     * 获取视频发布列表
     */
    public static List<WinVideoInfo> getPublishVideo()
    {
        // Returned as null when the lookup or the call fails, so callers must handle null as well
        // as an empty list.
        List<WinVideoInfo> winVideoInfos = null;
        try
        {
            Class<?> zsdk = Class.forName("zct.hsgd.qcloudsdk.WinQCloudPushHelper");
            Method method = zsdk.getMethod("getPublishVideo");
            // Unchecked cast: element types are not checked here, only when elements are later
            // read as WinVideoInfo.
            winVideoInfos = (List<WinVideoInfo>) method.invoke(null);
        }
        catch (Exception e)
        {
            WinLog.e(e);
        }
        return winVideoInfos;
    }

    //打开话题页面
    public static void toCommonTopic(Activity activity, String topicId)
    {
        Intent intent = new Intent();
        // As in openTvMainOtherActivity, the target is built from the app package name; the topic
        // id goes under WinCRMConstant.TOPIC_ID.
        intent.setClassName(activity, activity.getPackageName() + ".frame.fragment.HuiTvTopicFragment");
        intent.putExtra(WinCRMConstant.TOPIC_ID, topicId);
        NaviEngine.doJumpForward(activity, intent);
    }

    //打开音乐页面
    public static void toCommonMusic(Activity activity, String musicId)
    {
        Intent intent = new Intent();
        // Follows the same pattern as toCommonTopic, with the music id under
        // WinCRMConstant.MUSIC_ID.
        intent.setClassName(activity, activity.getPackageName() + ".frame.fragment.HuiTvMusicFragment");
        intent.putExtra(WinCRMConstant.MUSIC_ID, musicId);
        NaviEngine.doJumpForward(activity, intent);
    }
}
