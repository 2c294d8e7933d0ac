/*
 * Shows a full-screen prompt opened from a message notification. onCreate reads the IMMessage from
 * the "key_message" extra and the notification id from "notifyID", and ParseExtMsg supplies the
 * page type and target page. The close button only navigates back. The suggestion button cancels
 * the notification; for week-suggestion messages it also records a click event and jumps the main
 * tab activity to the parsed page, then navigates back.
 */
package zct.hsgd.nimsdk.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import zct.hsgd.component.libadapter.hxhelper.PageTypeConstant;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.nimsdk.ParseExtMsg;
import zct.hsgd.nimsdk.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 周度评估弹窗会话消息跳转
 */
public class WeekSuggestActivity extends WinStatBaseActivity {

    /**
     * Static, so the last parsed message stays reachable from other classes after this activity
     * closes; each onCreate that carries a message overwrites it.
     */
    public static ParseExtMsg extMsg;//自定义消息解析出来的信息

    private String mPage;
    private int mPageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_suggest);

        Intent intent = getIntent();
        // The extras are used without a null check, so the launching intent must carry them.
        Bundle bundle = intent.getExtras();

        IMMessage msg = (IMMessage) bundle.getSerializable("key_message");
        if(msg != null){
            extMsg = new ParseExtMsg(msg);
            mPageType = extMsg.getPageType();
            mPage = extMsg.getPage();
        }
        // getInt yields 0 when "notifyID" is absent.
        final int notificationId = bundle.getInt("notifyID");

        findViewById(R.id.iv_close_page).setOnClickListener(v ->
                NaviEngine.doJumpBack(mActivity));

        findViewById(R.id.iv_suggest).setOnClickListener(v -> {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);

            // Without a message, mPageType keeps its default 0 and mPage stays null.
            if (mPageType == PageTypeConstant.WEEK_SUGGEST) {
                // The jump needs the main tab activity; when there is none, no event is recorded
                // and only the back navigation runs.
                Activity activity = WinBase.getMainTabActivity();
                if (activity != null) {
                    BehModel behModel = new BehModel();
                    behModel.setEventCode("6005"); //事件类型编号
                    behModel.setEventName("按钮点击"); //事件类型名称
                    behModel.setPageType("click"); //行为类型
                    behModel.setPageModule("消息");  //模块
                    behModel.setPageControl("采购清单弹窗"); //行为触发控件或区域
                    behModel.setPageTreeCode(mPage);    //行为结果页
                    behModel.setPageStartTime(UtilsDate.getFormatDate(System
                            .currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));//开始时间
                    WinBehaviorHelper.getInstance().addClickEvent(behModel);

                    NaviTreecodeJump.doJump(activity, null, mPage);
                }
            }
            // Runs on every click, whether or not the jump happened.
            NaviEngine.doJumpBack(mActivity);
        });
    }
}
