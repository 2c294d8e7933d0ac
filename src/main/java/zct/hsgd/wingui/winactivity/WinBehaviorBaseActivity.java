/*
 * Collects page-view and click statistics for an activity into one BehModel and hands it to
 * WinBehaviorHelper. The model is filled by the setters and by the addEventInfo/addEventView
 * calls. onCreate takes the launching page's name from the intent as the referrer and loads the
 * browse event code and name from a string array. onResume stamps the start time and onPause
 * reports the view event. startActivity passes this page's name to the next activity under the
 * same key, which chains the referrers.
 */
package zct.hsgd.wingui.winactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.wingui.R;

public class WinBehaviorBaseActivity extends WinImmersionBarActivity {
    /**
     * One model per activity, reused on every pause. Setters update both the local field and this
     * model.
     */
    private BehModel mBehModel = new BehModel();
    private static final String PAGE_NAME = "page_name";
    private long mStartTime;
    private String mPageName;
    private String mParentPageName;
    private String mPageId;
    private String mPageFc;
    private String mPageTreeCode;

    public BehModel getBehModel() {
        return mBehModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParentPageName = getIntent().getStringExtra(PAGE_NAME);
        //页面浏览
        addEventInfo(0,R.array.PAGE_BROWSE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause reports the time since the last onResume. Nothing is sent until both a page
        // name and an event code are set.
        handEventView(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startEventView();
    }

    /**
     * With a model argument, only its start and end times are filled in before sending. With null,
     * the activity's own model also gets fc, referrer and tree code. In both cases the event is
     * sent only when page name and event code are non-empty, and the start time comes from the
     * last startEventView.
     */
    public void handEventView(BehModel model) {
        if (null != model) {
            if ((!TextUtils.isEmpty(model.getPageName())) && (!TextUtils.isEmpty(model.getEventCode()))) {
                model.setPageStartTime(UtilsDate.getFormatDate(mStartTime, "yyyy-MM-dd HH:mm:ss"));
                model.setPageEndTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                WinBehaviorHelper.getInstance().addViewEvent(model);
            }
        } else {
            if ((!TextUtils.isEmpty(mBehModel.getPageName())) && (!TextUtils.isEmpty(mBehModel.getEventCode()))) {
                mBehModel.setPageStartTime(UtilsDate.getFormatDate(mStartTime, "yyyy-MM-dd HH:mm:ss"));
                mBehModel.setPageEndTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                mBehModel.setPageFc(mPageFc);
                // 设置页面浏览上一级page
                mBehModel.setPageReferrer(mParentPageName);
                mBehModel.setPageTreeCode(mPageTreeCode);
                mBehModel.setPageReferrer(mParentPageName);
                WinBehaviorHelper.getInstance().addViewEvent(mBehModel);
            }
        }
    }


    public void handBehav(BehModel model) {
        WinBehaviorHelper.getInstance().addClickEvent(model);
    }

    public void startEventView() {
        mStartTime = System.currentTimeMillis();
    }

    /**
     * 从资源数组中读取数据
     * @param arrayPage 0 表示不需要对page设置,传入page 的资源id
     * @param arrayEvent 0 ,表示不需要对eventCode,eventName设置
     */
    public void addEventInfo(int arrayPage, int arrayEvent) {
        // Each array must hold exactly two strings: page id then page name, or event code then
        // event name. Any other length, such as three items, is ignored silently, and an id of 0
        // skips that part.
        if (arrayPage != 0) {
            String[] array = getResources().getStringArray(arrayPage);
            if (array.length == 2) {
                setBehaviorPageId(array[0]);
                setPageName(array[1]);
            }
        }

        if (arrayEvent != 0) {
            String[] array = getResources().getStringArray(arrayEvent);
            if (array.length == 2) {
                mBehModel.setEventCode(array[0]);
                mBehModel.setEventName(array[1]);
            }
        }
    }

    /**
     * 页面级行为统计
     */
    protected void addEventInfo(String pageId, String pageName, String eventCode, String eventName) {
        setBehaviorPageId(pageId);
        mBehModel.setPageName(pageName);
        setPageName(pageName);
        mBehModel.setEventName(eventName);
        mBehModel.setEventCode(eventCode);
    }

    /**
     * 页面级行为统计
     */
    protected void addEventView(String pageId, String pageName, String eventName, String eventCode) {
        // Takes eventName before eventCode, the reverse of the four-argument addEventInfo.
        setBehaviorPageId(pageId);
        setPageName(pageName);
        mBehModel.setEventName(eventName);
        mBehModel.setEventCode(eventCode);
    }


    /**
     * 公共部分行为统计代码类方法，建议使用标准 addEventInfo
     */
    public void addEventView(String pageId, String pageName) {
        // Both arguments are trimmed, so neither may be null.
        setBehaviorPageId(pageId.trim());
        setPageName(pageName.trim());
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
        mBehModel.setPageName(pageName);
    }

    public void setBehaviorPageId(String pageId) {
        mPageId = pageId;
        mBehModel.setPageId(pageId);
    }

    public String getBehaviorPageId() {
        return mPageId;
    }

    public void setPageFc(String fc) {
        mPageFc = fc;
        mBehModel.setPageFc(fc);
    }

    public String getPageFc() {
        return mPageFc;
    }

    public void setEventStatus(int status) {
        // The status is stored as its decimal string, so 2 becomes "2".
        mBehModel.setEventStatus(status + "");
    }

    public void setParentPageName(String mParentPageName) {
        // Replaces the referrer read from the intent in onCreate. handEventView(null) applies
        // mParentPageName again on each report.
        this.mParentPageName = mParentPageName;
        mBehModel.setPageReferrer(this.mParentPageName);
    }

    public String getParentPageName() {
        return mParentPageName;
    }

    public String getPageName() {
        return mPageName;
    }

    public String getPageTreeCode() {
        return mPageTreeCode;
    }

    public void setPageTreeCode(String pageTreeCode) {
        mPageTreeCode = pageTreeCode;
        mBehModel.setPageTreeCode(mPageTreeCode);
    }


    public WinBehaviorBaseFragment getCurrentFragment() {
        return null;
    }
    @Override
    public void startActivity(Intent intent) {
        // When the page name is empty, an empty string is put instead, so the next activity always
        // receives the key.
        if (null != intent && !TextUtils.isEmpty(getPageName())) {
            intent.putExtra(PAGE_NAME, getPageName());
        }else{
            intent.putExtra(PAGE_NAME,"");
        }
        super.startActivity(intent);
    }
}
