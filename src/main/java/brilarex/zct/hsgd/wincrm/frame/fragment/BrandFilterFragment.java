/*
 * An abstract base fragment that provides a filter bar with an organization picker, a brand picker
 * and a two-step start/end date picker; subclasses react to each choice through checkOrganization,
 * checkBrand and checkDate. A click on a filter label either asks BrandFilterPresenter for data or
 * shows a cached popup. The presenter's success callbacks fill the popup and open it, and
 * confirming in a popup updates the label and calls the matching abstract hook. onCreate seeds the
 * current brand, organization and date range from mUserInfo and today, and it must run before
 * initFragment, which reads mCurrentOrganization when it builds the popups.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import brilarex.zct.hsgd.wincrm.frame.fragment.impl.IGmvFilterImpl;
import brilarex.zct.hsgd.wincrm.frame.fragment.presenter.BrandFilterPresenter;
import brilarex.zct.hsgd.wincrm.frame.view.BrandPopupWindow;
import brilarex.zct.hsgd.wincrm.frame.view.OrganizationPopupWindow;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.protocol.brilarex.model.Brand;
import zct.hsgd.component.protocol.brilarex.model.Organization;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.timepick.builder.TimePickerBuilder;
import zct.hsgd.wingui.timepick.listener.CustomListener;
import zct.hsgd.wingui.timepick.listener.OnTimeSelectListener;
import zct.hsgd.wingui.timepick.view.TimePickerView;

public abstract class BrandFilterFragment extends WinResBaseFragment implements IGmvFilterImpl {
    private List<WeelIml> mBrandList;
    /**
     * Cached organization list that is handed to the organization popup; it is replaced only by
     * non-empty results.
     */
    private List<WeelIml> mOList;

    /**
     * Ids of the brands currently chosen; it starts holding the user's own brand id and is rebuilt
     * on each brand confirm.
     */
    protected List<String> mSelectedList;

    private TextView mAreaTV;
    private TextView mBrandTV;
    protected Organization mCurrentOrganization;
    private Brand mCurrentBrand;

    /**
     * 是否第一次查询组织，如果是，则进行请求组织数据，其后不再请求组织数据
     */
    private boolean isFirstGetOrganzation = true;

    private OrganizationPopupWindow mOrganizationPopupWindow;
    private BrandPopupWindow mBrandPopupWindow;

    private BrandFilterPresenter mFilterPresenter;

    /**
     * True while the date picker is on its start-date step; onTimeSelect reads it to tell whether
     * a picked date is a start or an end.
     */
    private boolean mIsFirst = true;

    protected TimePickerView mTimePickerView;

    /**
     * mStartDate and mEndDate hold the committed range, while mTempStart holds the start picked in
     * step one until an end is accepted.
     */
    protected Date mStartDate, mEndDate, mTempStart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBrandList = new ArrayList<>();
        mOList = new ArrayList<>();
        mSelectedList = new ArrayList<>();

        mCurrentBrand = new Brand();
        mCurrentBrand.setBrandId(mUserInfo.getString("brandId"));
        mCurrentBrand.setBrandName(mUserInfo.getString("brandName"));
        mSelectedList.add(mUserInfo.getString("brandId"));

        mCurrentOrganization = new Organization();
        mCurrentOrganization.setId(mUserInfo.getString("organizationId"));
        mCurrentOrganization.setName(mUserInfo.getString("organizationName"));

        mFilterPresenter = new BrandFilterPresenter(this);

        // The default range runs from the first day of the current month to now.
        mTempStart = UtilsDate.getNowDate();
        mStartDate = UtilsDate.getFirstDayOfMonth();
        mEndDate = UtilsDate.getNowDate();
    }

    protected void initTimePick(boolean type) {
        // Every opening begins at the start-date step, even if the last one was closed midway.
        mIsFirst = true;
        //选中的日历
        Calendar selectedDate = Calendar.getInstance();
        //起始的日历
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 is January; this is the earliest date
        // the wheels allow, and selectedDate (now) is the latest.
        startDate.set(2019, 0, 1);

        //时间选择器
        mTimePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A first call only records the start and moves to the end step; nothing is
                // committed yet.
                if (mIsFirst) {
                    mTempStart = date;
                    mIsFirst = false;
                } else {
                    // When compareDate rejects the pair, the method returns with mIsFirst still
                    // false, so the picker stays open on the end step for another try.
                    if (!UtilsDate.compareDate(mTempStart, date)) {
                        WinToast.show(mActivity, "开始时间不能大于结束时间");
                        return;
                    }
                    // The span limit applies only when type is true; a dayDiff of 91 is rejected
                    // and 90 passes.
                    if (type && UtilsDate.dayDiff(mTempStart, date) > 90) {
                        WinToast.show(mActivity, "时间跨度不能超过90天");
                        return;
                    }

                    // Reset so the next selection starts again at the start step, then publish the
                    // range and let the subclass react.
                    mIsFirst = true;
                    mStartDate = mTempStart;
                    mEndDate = date;
                    mTimePickerView.dismiss();

                    checkDate();
                }

            }
        }).setOutSideCancelable(true)//轻触边框消失
                .setRangDate(startDate, selectedDate)//起始end的日历范围。
                .setDate(UtilsDate.getCal(mStartDate))
                .setItemVisibleCount(7)//显示条目
                .setLayoutRes(R.layout.pickerview_time_new, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnCancel = v.findViewById(R.id.btnCancel);
                        final Button btnPre = v.findViewById(R.id.btnPre);
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        final Button btnNext = v.findViewById(R.id.btnNext);
                        Button btnSubmit = v.findViewById(R.id.btnSubmit);

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                        btnPre.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Going back discards step two: mIsFirst is set to true again and
                                // the wheel returns to the start already chosen, so the next Next
                                // overwrites mTempStart.
                                mIsFirst = true;
                                mTimePickerView.setDate(UtilsDate.getCal(mTempStart));
                                tvTitle.setText("请选择开始时间");
                                btnCancel.setVisibility(View.VISIBLE);
                                btnPre.setVisibility(View.GONE);
                                btnNext.setVisibility(View.VISIBLE);
                                btnSubmit.setVisibility(View.GONE);
                            }
                        });
                        btnNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's date through onTimeSelect, which
                                // records it as mTempStart because mIsFirst is true; the wheel
                                // then jumps to today for picking the end.
                                mTimePickerView.returnData();
                                mTimePickerView.setDate(selectedDate);
                                tvTitle.setText("请选择结束时间");
                                btnCancel.setVisibility(View.GONE);
                                btnPre.setVisibility(View.VISIBLE);
                                btnNext.setVisibility(View.GONE);
                                btnSubmit.setVisibility(View.VISIBLE);
                            }
                        });
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With mIsFirst now false, this routes the wheel date through the
                                // end-date validation in onTimeSelect, which dismisses the picker
                                // only on success.
                                mTimePickerView.returnData();
                            }
                        });
                    }
                }).setLineSpacingMultiplier(2.0f).build();

        mTimePickerView.show();
    }

    protected abstract void checkDate();

    private View.OnClickListener mFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The first area click loads organizations under the current one, and later clicks
            // reuse the cache. The brand list is fetched again whenever the cache is empty,
            // including after an empty result.
            int viewId = v.getId();
            if (viewId == R.id.tv_area) {
                if (isFirstGetOrganzation) {
                    mFilterPresenter.findOrganization(mCurrentOrganization.getId());
                } else {
                    showOrganizationPopWindow();
                }
            } else if (viewId == R.id.tv_brand) {
                if (UtilsCollections.isEmpty(mBrandList)) {
                    mFilterPresenter.findAccountBrandList();
                } else {
                    showBrandPopupWindow();
                }
            }

        }
    };

    /**
     * 处理及渲染当前选择的组织
     *
     * @param iml
     */
    protected abstract void checkOrganization(WeelIml iml);

    /**
     * 处理及渲染当前选择的brand列表
     *
     * @param strings
     */
    protected abstract void checkBrand(List<String> strings);

    /**
     * Interpolates each ARGB channel linearly and truncates toward zero. For WHITE, BLACK and 0.1,
     * alpha stays 255 and each colour channel becomes 255 × 0.9 = 229.5 → 229, giving a light
     * grey.
     */
    private int blendARGB(@ColorInt int color1, @ColorInt int color2,
                          @FloatRange(from = 0.0, to = 1.0) float ratio) {
        final float inverseRatio = 1f - ratio;
        float a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio;
        float r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio;
        float g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio;
        float b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return super.onCreateView(inflater, group, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mAreaTV = findViewById(R.id.tv_area);
        mBrandTV = findViewById(R.id.tv_brand);

        // Filter wiring and popups are set up only when the layout has both labels, so subclasses
        // whose layouts lack them get no filter bar.
        if (mAreaTV != null && mBrandTV != null) {
            mAreaTV.setOnClickListener(mFilterClickListener);
            mBrandTV.setOnClickListener(mFilterClickListener);

            mOrganizationPopupWindow = new OrganizationPopupWindow(mCurrentOrganization);
            mAreaTV.setText(mCurrentOrganization.getName());

            mBrandPopupWindow = new BrandPopupWindow();
            mBrandTV.setText(mCurrentBrand.getBrandName());
            if (mUserInfo != null) {
                mBrandTV.setText(mCurrentBrand.getBrandName());
            }

        }
        LinearLayout llTitle = findViewById(R.id.ll_title);
        LinearLayout statusBarView = findViewById(R.id.statusbarid);
        TextView tvLine = findViewById(R.id.tv_line);

        //  设置全屏页面和自定义状态栏部分
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = llTitle.getLayoutParams();

            // The title bar grows by the status bar height plus the divider's measured height so
            // that its content sits below the drawn status bar.
            lp.height += UtilsScreen.getStatusBarHeight();
            lp.height += tvLine.getMeasuredHeight();

            llTitle.setLayoutParams(lp);
            ViewGroup.LayoutParams statusBarLp = statusBarView.getLayoutParams();//custom_statusBar
            statusBarLp.height = UtilsScreen.getStatusBarHeight();//设置自定义的状态栏的高度为系统默认状态栏的高度
            statusBarView.setLayoutParams(statusBarLp);
            statusBarView.setVisibility(View.VISIBLE);
        }
        // Only on API levels from KITKAT up to but not including M, the custom status bar gets the
        // 10% black-on-white blend instead of its layout colour.
        if (statusBarView != null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT&&Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            statusBarView.setBackgroundColor(blendARGB(Color.WHITE,Color.BLACK,0.1f));
        }

    }

    //显示组织下拉选择框
    private void showOrganizationPopWindow() {
        View v = mActivity.findViewById(R.id.ll_title);
        // The popup fills the screen below the title bar: the screen height minus the title bar's
        // measured height.
        mOrganizationPopupWindow.setPopupWindowHeigh(mScreenHeight - v.getMeasuredHeight());
        mOrganizationPopupWindow.showAsDropDown(v);
        mOrganizationPopupWindow.setLisenter(new OrganizationPopupWindow.IOrganizationLisenter() {
            @Override
            public void confrim(WeelIml iml) {
                // The cast requires every item that the popup confirms to be an Organization.
                mCurrentOrganization = (Organization) iml;
                mAreaTV.setText(mCurrentOrganization.getName());
                checkOrganization(iml);
            }

            @Override
            public void getChildData(WeelIml iml) {
                // Child data arrives in findOrganizationSuccess; because the popup is already
                // showing, that callback only swaps in the new list.
                mFilterPresenter.findOrganization(iml.getId());
            }
        });
    }

    //显示品牌列表选择框
    private void showBrandPopupWindow() {
        View v = mActivity.findViewById(R.id.ll_title);
        mBrandPopupWindow.setPopupWindowHeigh(mScreenHeight - v.getMeasuredHeight());
        // A second trigger while the popup is open cancels it rather than stacking another
        // drop-down.
        if (mBrandPopupWindow.isShowing()) {
            mBrandPopupWindow.setCancel();
        } else {
            mBrandPopupWindow.showAsDropDown(v);
        }

        mBrandPopupWindow.setLisenter(new BrandPopupWindow.IBrandLisenter() {
            @Override
            public void confrim(ArrayList<WeelIml> iml) {
                mSelectedList.clear();
                for (int i = 0; i < iml.size(); i++) {
                    mSelectedList.add(iml.get(i).getId());
                }
                // With nothing selected, the label falls back to the user's brand, cut to 8
                // characters plus "..." (a 10-character name shows its first 8).
                if (iml.isEmpty()) {
                    if (mUserInfo != null) {
                        if (mCurrentBrand.getBrandName().length() > 8) {
                            mBrandTV.setText(mCurrentBrand.getBrandName().substring(0, 8) + "...");
                        } else {
                            mBrandTV.setText(mCurrentBrand.getBrandName());
                        }
                    }
                } else if ((mSelectedList.size() > 1) && (mSelectedList.size() != mBrandList.size())) {
                    mBrandTV.setText("查看已选品牌");
                } else {
                    if (iml.get(0).getName().length() > 8) {
                        mBrandTV.setText(iml.get(0).getName().substring(0, 8) + "...");
                    } else {
                        mBrandTV.setText(iml.get(0).getName());
                    }
                }
                // The hook receives the rebuilt id list, which is empty when nothing was chosen.
                checkBrand(mSelectedList);
            }

        });
    }

    //获取品牌列表成功
    @Override
    public void findBrandListSuccess(List<WeelIml> mlist) {
        // Stores the presenter's list, which makes later brand clicks skip the request, and seeds
        // the popup with the current brand before opening it.
        mBrandList = mlist;
        mBrandPopupWindow.setList(mBrandList, mCurrentBrand);
        showBrandPopupWindow();
    }

    //获取组织列表成功
    @Override
    public void findOrganizationSuccess(List<WeelIml> mlist) {
        // Any response, even an empty one, ends the first-fetch phase, so later area clicks open
        // the popup directly.
        isFirstGetOrganzation = false;

        // An empty result keeps the previous cache, so the popup is refreshed with the list it
        // already showed.
        if (!UtilsCollections.isEmpty(mlist)) {
            mOList.clear();
            mOList.addAll(mlist);
        }
        if (!mOrganizationPopupWindow.isShowing()) {
            showOrganizationPopWindow();
        }
        mOrganizationPopupWindow.setOrganization(mOList);
    }
}
