/*
 * Shows a list of home-page sections, picking one of many holder classes for each row from the
 * item's integer type and returning the recycled row view. getView builds a holder the first time
 * a row view is inflated, stores it in the view's tag, and fetches it back from the tag when the
 * list hands the view back for reuse; each holder bound this way is also kept in mHomeTypeBases so
 * carousel control and teardown can reach it. updateProdType replaces the data and rebuilds two
 * position-keyed countdown arrays, and each array is ticked once a second by its own background
 * thread. The type-3 and type-10 holders receive those live arrays. itemType maps a string tag to
 * the same type numbers getView switches on.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.adapter;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.listener.IUpdateListener;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeCategoryTitle;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeAlwaysBuy;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBanner;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBase;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBestSelling;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeBrand;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeError;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeGridThree;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeGridTwo;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeHeadLine;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeProd;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeQrCode;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeSuggestedOrder;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeV3;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeV4;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeV5;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeV7;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeV8;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeV9;
import zct.hsgd.wincrm.frame.common.fcactivity.mp.HomeTypeViewPage;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 描述：首页广告适配器
 */
public class ProHomeAdapter extends BaseAdapter {
    /**
     * Number of row view types reported to the list; the type numbers used in getView and itemType
     * run from 0 to 20, so each fits below this bound as BaseAdapter requires.
     */
    private static final int TYPESIZE = 21;
    /**
     * Row data; may be null, in which case getCount reports 0 and getItemViewType falls back to
     * the base value.
     */
    private List<HomeItem> mProdDatas;
    private WinStatBaseActivity mActivity;
    private LayoutInflater mInflater;
    /**
     * Running flag for the thread that ticks mTimeMap; it is volatile because the UI thread sets
     * and clears it while the counting thread reads and clears it.
     */
    private volatile boolean mIsCountTime = false;
    private volatile boolean mCountTime = false;
    /**
     * The one thread allowed to tick mTimeMap; a running thread that finds it is no longer this
     * reference leaves its loop, which is how destoryView retires it.
     */
    private volatile Thread mCountThread;
    //倒计时线程
    private volatile Thread mCountTimeThread;
    /**
     * Seconds left per row position, filled from the first talent-show item's activityTime minus
     * nowTime; it is also the lock shared with the counting thread.
     */
    private SparseArray<Long> mTimeMap = new SparseArray<>();
    /**
     * Per-position countdown that starts at 8 for every row and is ticked by mCountTimeThread; it
     * is also the lock that thread takes.
     */
    private SparseArray<Long> mCountTimeArray = new SparseArray<>();
    private String mTreeCode;
    private String mPtc;
    /**
     * Holders that getView has bound, each kept once, so startCarousel, stopCarousel and
     * destoryView can reach every live row.
     */
    private List<HomeTypeBase> mHomeTypeBases;
    /**
     * Passed to the type-14 holder only when getView binds it; storing a new count does not redraw
     * the row until the list is refreshed.
     */
    private int mSuggestOrderCnt = 0;
    private IUpdateDataListener mIupdateDataListener;
    /**
     * Only stores the count and does not call notifyDataSetChanged.
     */
    public void setSuggestOrderCnt(int suggestOrderCnt){
        mSuggestOrderCnt = suggestOrderCnt;
    }

    /**
     * Description:
     *   设置数据更新 监听器
     */
    public void setIUpdateDataListener(IUpdateDataListener listener){
        // Read by the type-15 and type-16 callbacks at the moment they fire, so a listener set
        // after those rows were built is still reached.
        mIupdateDataListener = listener;
    }

    public ProHomeAdapter(WinStatBaseActivity activity, List<HomeItem> homeItemList) {
        mActivity = activity;
        // Rows are inflated against the application context rather than mActivity.
        mInflater = LayoutInflater.from(WinBase.getApplicationContext());
        mHomeTypeBases = new ArrayList<>();
        // Runs the full data setup, so the countdown threads can already be started by the
        // constructor.
        updateProdType(homeItemList);
    }

    public void updateProdType(List<HomeItem> datas) {
        mProdDatas = datas;
        // Both countdown arrays are rebuilt from scratch for the new list, so entries left from an
        // older list at other positions are dropped.
        addCountTimeToMap(mProdDatas);
        addCountTime(mProdDatas);
    }

    @Override
    public int getCount() {
        return mProdDatas != null ? mProdDatas.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        return TYPESIZE;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list, or a null list, falls back to BaseAdapter's default type 0.
        if(mProdDatas != null && position < mProdDatas.size())
            return this.mProdDatas.get(position).getItemType();
        else
            return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mProdDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list only passes back a convertView made for the same view type, so each cast from
        // getTag below gets the holder class that branch created.
        HomeItem homeItem = mProdDatas.get(position);
        int type = homeItem.getItemType();
        List<Data399Item> list = homeItem.getTalentShowList();
        HomeTypeBase home = null;
        // Each branch inflates and wraps the view once, then reuses the tagged holder. Views are
        // inflated with a null parent, so the layouts' root layout params are not applied.
        switch (type) {
            case 0:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_pager, null);
                    home = new HomeTypeViewPage(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeViewPage) convertView.getTag();
                }
                break;
            case 1:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
                    home = new HomeTypeBrand(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeBrand) convertView.getTag();
                }
                break;
            case 2:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
                    home = new HomeTypeHeadLine(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeHeadLine) convertView.getTag();
                }
                break;
            // Besides the usual holder setup, this type is given mTimeMap itself, not a copy, so
            // it sees the values the counting thread keeps decrementing.
            case 3:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_item_promotion_brand, null);
                    home = new HomeTypeBanner(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeBanner) convertView.getTag();
                }
                ((HomeTypeBanner) home).setCountDownTime(mTimeMap);
                break;
            case 4:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
                    home = new HomeTypeGridTwo(mActivity, mTreeCode, mPtc, convertView, 2);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeGridTwo) convertView.getTag();
                }
                break;
            case 5:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
                    home = new HomeTypeGridThree(mActivity, mTreeCode, mPtc, convertView, 3);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeGridThree) convertView.getTag();
                }
                break;
            case 6:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_v3, null);
                    home = new HomeTypeV3(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeV3) convertView.getTag();
                }
                break;
            case 7:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_v4, null);
                    home = new HomeTypeV4(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeV4) convertView.getTag();
                }
                break;
            case 8:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_v5, null);
                    home = new HomeTypeV5(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeV5) convertView.getTag();
                }
                break;
            case 9:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_title, null);
                    home = new HomeCategoryTitle(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeCategoryTitle) convertView.getTag();
                }
                break;
            // This type is handed the live mCountTimeArray, so it sees the 8-second per-position
            // countdown as it runs.
            case 10:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_v7, null);
                    home = new HomeTypeV7(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeV7) convertView.getTag();
                }
                ((HomeTypeV7) home).setCountDown(mCountTimeArray);
                break;
            case 11:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_v8, null);
                    home = new HomeTypeV8(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeV8) convertView.getTag();
                }
                break;
            // Type 13 comes from tags starting with "v9". Type 12 has no tag in itemType and is
            // only reached when the item already carries it.
            case 13:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
                    home = new HomeTypeV9(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeV9) convertView.getTag();
                }
                break;
            // The dealer is pushed on every bind, not only at creation, so a reused view shows the
            // current row's dealer.
            case 12:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_item_home_prod, null);
                    home = new HomeTypeProd(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeProd) convertView.getTag();
                }
                ((HomeTypeProd) home).showDealerProd(homeItem.getDealer());
                break;
            case 20:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_item_qrcode, null);
                    home = new HomeTypeQrCode(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeQrCode) convertView.getTag();
                }
                break;
            // The count reaches the holder only when the row is bound, so a change made with
            // setSuggestOrderCnt shows after the next refresh.
            case 14:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_item_suggested_order, null);
                    home = new HomeTypeSuggestedOrder(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeSuggestedOrder) convertView.getTag();
                }

                ((HomeTypeSuggestedOrder) home).setSuggestOrderCnt(mSuggestOrderCnt);
                break;
            // Types 15 and 16 share one layout; their holders get a callback that forwards an item
            // update to mIupdateDataListener when one is set, and the current HomeItem is given on
            // every bind.
            case 15:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_item_home_prod_new, null);
                    home = new HomeTypeAlwaysBuy(mActivity, mTreeCode, mPtc, convertView, new IUpdateListener() {
                        @Override
                        public void updateData(HomeItem homeItem) {
                            if(mIupdateDataListener != null)
                                mIupdateDataListener.update(homeItem);
                        }
                    });
                    convertView.setTag(home);
                }else {
                    home = (HomeTypeAlwaysBuy) convertView.getTag();
                }

                ((HomeTypeAlwaysBuy) home).setHomeItem(homeItem);
                break;
            case 16:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_item_home_prod_new, null);
                    home = new HomeTypeBestSelling(mActivity, mTreeCode, mPtc, convertView, new IUpdateListener() {
                        @Override
                        public void updateData(HomeItem homeItem) {
                            if(mIupdateDataListener != null)
                                mIupdateDataListener.update(homeItem);
                        }
                    });
                    convertView.setTag(home);
                }else {
                    home = (HomeTypeBestSelling) convertView.getTag();
                }

                ((HomeTypeBestSelling) home).setHomeItem(homeItem);
                break;
            // Covers 17, 18 and 19 (19 is what itemType returns for an unknown tag) and any other
            // value; all show the error holder.
            default:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.crm_wgt_home_brand, null);
                    home = new HomeTypeError(mActivity, mTreeCode, mPtc, convertView);
                    convertView.setTag(home);
                } else {
                    home = (HomeTypeError) convertView.getTag();
                }
                break;

        }

        // These run after the type-specific setters above, so a holder already has its countdown
        // array, dealer, count or item when startViewCreator gets this row's talent-show list.
        home.setPosition(position);
        home.startViewCreator(list);
        // A recycled view brings back the same holder object, so the contains check keeps each
        // holder in the list only once.
        if (!mHomeTypeBases.contains(home)) {
            mHomeTypeBases.add(home);
        }
        return convertView;
    }

    /**
     * Tree code and ptc are given only to holders created after this call; holders already stored
     * in row tags keep the values they were built with.
     */
    public void setArrayList(List<HomeItem> homeItemList, String treeCode, String ptc) {
        mTreeCode = treeCode;
        mPtc = ptc;
        updateProdType(homeItemList);
        notifyDataSetChanged();
    }

    /**
     * The tag is lowercased first, so "V7" and "v7" both give 10. The digit checks come before the
     * "v" checks, and their extra startsWith("v") tests are always true for a string that starts
     * with a digit.
     */
    public int itemType(String tag) {
        String s = tag.toLowerCase();
        int type;
        if (s.startsWith("2") && !s.startsWith("v")) {
            type = 0;
        } else if (s.startsWith("3") && !s.startsWith("v")) {
            type = 1;
        } else if (s.startsWith("4") && !s.startsWith("v")) {
            type = 2;
        } else if (s.startsWith("5") && !s.startsWith("v")) {
            // Only these three exact tags get their own types; any other tag starting with "5",
            // for example "5abc", gives 3.
            if (s.equals("5tso")){
                type = 14;
            }else if(s.equals("5tob")){
                type = 15;
            }else if(s.equals("5ths")){
                type = 16;
            }else {
                type = 3;
            }
        }
        else if (s.startsWith("v1")) {
            type = 4;
        } else if (s.startsWith("v2")) {
            type = 5;
        } else if (s.startsWith("v3")) {
            type = 6;
        } else if (s.startsWith("v4")) {
            type = 7;
        } else if (s.startsWith("v5")) {
            type = 8;
        } else if (s.startsWith("v6")) {
            type = 9;
        } else if (s.startsWith("v7")) {
            type = 10;
        } else if (s.startsWith("v8")) {
            type = 11;
        } else if (s.startsWith("v9")) {
            type = 13;
        } else if (TextUtils.equals("qr", s)) {
            type = 20;
        } else {
            type = 19;
        }
        return type;
    }

    /**
     * Puts 8 at every position and calls countTime once per row; only the first call starts the
     * thread, and later calls return because mCountTime is already set.
     */
    private void addCountTime(List<HomeItem> listBeans) {
        synchronized (mCountTimeArray) {
            mCountTimeArray.clear();
            for (int i = 0; i < listBeans.size(); i++) {
                mCountTimeArray.put(i, 8L);
                countTime();
            }
        }
    }

    /**
     * 重启轮播图
     */
    public void startCarousel() {
        // Only holders that getView has bound since the last destoryView are reached.
        for (HomeTypeBase holder : mHomeTypeBases) {
            holder.startCarousel();
        }
    }

    /**
     * 暂停轮播图线程
     */
    public void stopCarousel() {
        for (HomeTypeBase holder : mHomeTypeBases) {
            holder.stopCarousel();
        }
    }

    /**
     * Clearing the flags makes both loops exit after their current sleep; the threads are not
     * interrupted. A thread that is no longer the current one also exits.
     */
    public void destoryView() {
        // Each holder has its callbacks released before it is destroyed, and the list is cleared
        // last, so later carousel calls do nothing until getView binds rows again.
        for (HomeTypeBase holder : mHomeTypeBases) {
            holder.setCallbackRelease();
            holder.destory();
        }
        mIsCountTime = false;
        mCountThread = null;
        mCountTime = false;
        //倒计时线程
        mCountTimeThread = null;
        mHomeTypeBases.clear();
    }

    /**
     * Rows with no talent-show items, or whose first item lacks either time string, get no entry,
     * so the array can have gaps in its positions.
     */
    private void addCountTimeToMap(List<HomeItem> listBeans) {
        synchronized (mTimeMap) {
            mTimeMap.clear();
            for (int i = 0; i < listBeans.size(); i++) {
                List<Data399Item> list399Item = listBeans.get(i).getTalentShowList();
                if (UtilsCollections.isEmpty(list399Item)) {
                    continue;
                }
                // Only the first talent-show item's times are used for the whole row.
                String activityTime = list399Item.get(0).activityTime;
                String nowTime = list399Item.get(0).nowTime;
                if (TextUtils.isEmpty(activityTime) || TextUtils.isEmpty(nowTime)) {
                    continue;
                }
                // A time string that is not a plain decimal long makes parseLong throw
                // NumberFormatException, which leaves this method and updateProdType.
                long activityLongTime = Long.parseLong(activityTime);
                long nowLongTime = Long.parseLong(nowTime);
                // Times are in milliseconds and the stored value is in whole seconds; for example
                // activityTime 125000 and nowTime 5000 store 120, and a start already past stores
                // a negative number.
                mTimeMap.put(i, (activityLongTime - nowLongTime) / 1000);
                // Runs only after a row actually gets an entry, so a list with no timed rows
                // starts no thread.
                start();
            }
        }
    }

    /**
     * Starts at most one ticking thread for mTimeMap; a call while mIsCountTime is set returns at
     * once.
     */
    private void start() {
        if (mIsCountTime) {
            return;
        }
        mIsCountTime = true;
        mCountThread = new Thread() {
            @Override
            public void run() {
                while (mIsCountTime) {
                    synchronized (mTimeMap) {
                        // Checked under the lock, so a thread replaced or dropped by destoryView
                        // stops before touching the array again.
                        if (mCountThread != this) {
                            break;
                        }
                        // An empty array ends the thread and clears the flag, so the next
                        // updateProdType that adds an entry can start a new one.
                        if (mTimeMap.size() == 0) {
                            mIsCountTime = false;
                            break;
                        }
                        for (int i = 0; i < mTimeMap.size(); i++) {
                            int key = mTimeMap.keyAt(i);
                            long time = mTimeMap.valueAt(i);
                            // Values fall by one per tick and stop at -1; for example 2 becomes 1,
                            // 0, then -1 and stays there, while values already below -1 are left
                            // as they are.
                            if (time > -1) {
                                time -= 1;
                                mTimeMap.put(key, time);
                            }
                        }
                    }
                    // The sleep happens outside the lock, so getView and updateProdType are not
                    // blocked during the one-second wait.
                    SystemClock.sleep(1000);
                }
            }
        };
        mCountThread.start();
    }

    /**
     * Same ticking pattern as start, for mCountTimeArray: one second per step, each value stopping
     * at -1. An entry starting at 8 reaches -1 after nine ticks.
     */
    private void countTime() {
        if (mCountTime) {
            return;
        }
        mCountTime = true;
        mCountTimeThread = new Thread() {
            @Override
            public void run() {
                while (mCountTime) {
                    synchronized (mCountTimeArray) {
                        if (mCountTimeThread != this) {
                            break;
                        }
                        // Clearing the flag here lets the next updateProdType with a non-empty
                        // list start a fresh thread.
                        if (mCountTimeArray.size() == 0) {
                            mCountTime = false;
                            break;
                        }
                        for (int i = 0; i < mCountTimeArray.size(); i++) {
                            int key = mCountTimeArray.keyAt(i);
                            long time = mCountTimeArray.valueAt(i);
                            if (time > -1) {
                                time -= 1;
                                mCountTimeArray.put(key, time);
                            }
                        }
                    }
                    SystemClock.sleep(1000);
                }

            }
        };
        mCountTimeThread.start();
    }

    /**
     * Implemented by whoever owns this adapter to receive items changed from the type-15 and
     * type-16 rows.
     */
    public interface IUpdateDataListener{
        void update(HomeItem homeItem);
    }
}
