/*
 * Base fragment for a home screen filter bar that narrows data by organization, area, brand and a
 * date range, leaving subclasses to react through checkFilter, checkBrand and checkDate. onCreate
 * seeds every filter from the stored user info, and initFragment wires the three filter buttons to
 * one click listener. Organization, area and brand lists are fetched lazily through
 * BrandFilterPresenter the first time a button is tapped. The presenter answers on the
 * find...Success callbacks, which cache the data and open the matching popup, and later taps
 * reopen the popup from that cache. initTimePick runs a two-step start/end picker whose callbacks
 * share mTempStart and mIsFirst.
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
import android.widget.RadioButton;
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
import brilarex.zct.hsgd.wincrm.frame.view.OrgAndAreaPopupWindow;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.protocol.brilarex.model.Brand;
import zct.hsgd.component.protocol.brilarex.model.HomeArea;
import zct.hsgd.component.protocol.brilarex.model.Organization;
import zct.hsgd.widget.WeelIml;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.timepick.builder.TimePickerBuilder;
import zct.hsgd.wingui.timepick.view.TimePickerView;

public abstract class HomeFilterFragment extends WinResBaseFragment implements IGmvFilterImpl {
    /**
     * Committed date range handed to subclasses. It starts as the first day of the current month
     * through today and is replaced when the picker accepts both picks.
     */
    protected Date mStartDate;
    protected Date mEndDate;

    /**
     * mCurrentOrganization is the organization the filter applies to and is set by chooseOrg. mOrg
     * is the organization whose areas load on the area button and is changed by changeArea, so the
     * two can differ.
     */
    protected Organization mCurrentOrganization;
    protected Organization mOrg;
    /**
     * Selected area. An empty HomeArea means no area filter, and it is reset to empty whenever a
     * new organization is chosen.
     */
    protected HomeArea mHomeArea;

    /**
     * Start date of the pick in progress. It is held between the first and second pass of the
     * picker callback, so a rejected end date leaves mStartDate untouched.
     */
    protected Date mTempStart;
    protected TimePickerView mTimePickerView;

    private BrandPopupWindow mBrandPopupWindow;
    private Brand mCurrentBrand;
    /**
     * Brand list from the presenter. While it is empty, a brand tap calls findAccountBrandList
     * instead of opening the popup.
     */
    private List<WeelIml> mBrandList;
    /**
     * Ids of the brands currently chosen. It is seeded with the user's own brandId, rebuilt on
     * each confirm and then passed to checkBrand.
     */
    protected List<String> mSelectedList;
    private BrandFilterPresenter mFilterPresenter;
    /**
     * Cached organization list, kept as it is when a fetch returns null or empty.
     */
    private List<WeelIml> mOList;

    private RadioButton mAreaTV;
    private RadioButton mTvOrg;

    private TextView mBrandTV;

    private OrgAndAreaPopupWindow mOrganizationPopupWindow;

    /**
     * These flags stay true until the first organization or area response arrives, and while they
     * are true a tap fetches from the presenter instead of opening the popup. changeArea sets
     * mIsFirstGetArea back to true so that areas are fetched again for the new mOrg.
     */
    private boolean mIsFirstGetOrganzation = true;
    private boolean mIsFirstGetArea = true;

    /**
     * 第一次点击的标志
     */
    private boolean mIsFirst = true;
    private View.OnClickListener mFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch either asks the presenter for data, whose success callback then opens
            // the popup, or reopens the popup from what is already loaded.
            switch (v.getId()) {
                case R.id.tv_org: {
                    if (mIsFirstGetOrganzation) {
                        mFilterPresenter.findOrganization(mCurrentOrganization.getId());
                    } else {
                        showOrganizationPopWindow(true);
                    }
                }
                break;
                case R.id.tv_brand: {
                    if (UtilsCollections.isEmpty(mBrandList)) {
                        mFilterPresenter.findAccountBrandList();
                    } else {
                        showBrandPopupWindow();
                    }
                }
                break;
                case R.id.tv_area: {
                    if (mIsFirstGetArea) {
                        // Areas are fetched for mOrg rather than mCurrentOrganization, so a
                        // changeArea pick decides which areas load next.
                        mFilterPresenter.findArea(mOrg.getId());
                    } else {
                        showOrganizationPopWindow(false);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBrandList = new ArrayList<>();
        mOList = new ArrayList<>();
        mSelectedList = new ArrayList<>();

        // The default brand and organization come from the logged-in user's stored info. The
        // brandId also goes into mSelectedList so the initial selection matches the label.
        mCurrentBrand = new Brand();
        mCurrentBrand.setBrandId(mUserInfo.getString("brandId"));
        mCurrentBrand.setBrandName(mUserInfo.getString("brandName"));
        mSelectedList.add(mUserInfo.getString("brandId"));
        mCurrentOrganization = new Organization();
        mOrg = new Organization();
        mCurrentOrganization.setId(mUserInfo.getString("organizationId"));
        mCurrentOrganization.setName(mUserInfo.getString("organizationName"));
        // An empty area means the whole organization. mOrg starts with the same id, so the first
        // area fetch uses the user's own organization.
        mHomeArea = new HomeArea("", "");
        mOrg.setId(mCurrentOrganization.getId());

        mFilterPresenter = new BrandFilterPresenter(this);
        mTempStart = UtilsDate.getNowDate();
        // The default range runs from the first day of this month to today, and mTempStart also
        // starts at today.
        mStartDate = UtilsDate.getFirstDayOfMonth();
        mEndDate = UtilsDate.getNowDate();

    }

    /**
     * Builds and shows a new picker on each call. When isLimitRrange is true, the span from start
     * to end may not exceed 90 days. mIsFirst is reset so that the first date the picker reports
     * is taken as the start.
     */
    protected void initTimePick(final boolean isLimitRrange) {
        mIsFirst = true;
        Calendar now = Calendar.getInstance();
        // endYear is the lower bound passed first to setRangDate, with now as the upper bound.
        // Calendar months are zero-based.
        final Calendar endYear = Calendar.getInstance();
        endYear.set(2019, 0, 1);
        mTimePickerView = new TimePickerBuilder(mActivity, (date, v) -> {
            // First pass: the reported date is kept as the tentative start, and the picker stays
            // open for the end pick.
            if (mIsFirst) {
                mTempStart = date;
                mIsFirst = false;
                return;
            } else {
                // Second pass: when compareDate rejects the pair, a toast is shown and the picker
                // stays open with mIsFirst still false, so another end date can be tried.
                if (!UtilsDate.compareDate(mTempStart, date)) {
                    WinToast.show(mActivity, "开始时间不能大于结束时间");
                    return;
                }
                if (isLimitRrange) {
                    // With the limit on, a dayDiff of 91 is rejected and 90 is accepted. On
                    // rejection the picker stays in end mode.
                    long k = UtilsDate.dayDiff(mTempStart, date);
                    if (k > 90) {
                        WinToast.show(mActivity, "时间跨度不能超过90天");
                        return;
                    }
                }

                // Reached only after both checks pass. The picker returns to start mode, the range
                // is committed, the picker closes, and checkDate lets the subclass reload.
                mIsFirst = true;
            }
            mStartDate = mTempStart;
            mEndDate = date;
            mTimePickerView.dismiss();
            checkDate();
        }).setOutSideCancelable(true).setRangDate(endYear, now).setDate(UtilsDate.getCal(mStartDate)).
                setItemVisibleCount(7). setLayoutRes(R.layout.pickerview_time_new,
                v -> {
                    // The custom layout supplies its own buttons. Next confirms the start and
                    // switches to end mode, Previous goes back to start mode, and Submit confirms
                    // the end.
                    Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                    final Button btnPre = (Button) v.findViewById(R.id.btnPre);
                    final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                    final Button btnNex = (Button) v.findViewById(R.id.btnNext);
                    final Button btnSure = (Button) v.findViewById(R.id.btnSubmit);


                    btnCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mTimePickerView.dismiss();
                        }
                    });

                    btnPre.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Returns to start mode: the next reported date is again treated as
                            // the start, and the wheel is restored to the tentative start.
                            mIsFirst = true;
                            mTimePickerView.setDate(UtilsDate.getCal(mTempStart));
                            tvTitle.setText("请选择开始时间");
                            btnCancel.setVisibility(View.VISIBLE);
                            btnPre.setVisibility(View.GONE);
                            btnNex.setVisibility(View.VISIBLE);
                            btnSure.setVisibility(View.GONE);
                        }
                    });

                    btnNex.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData hands the wheel's date to the selection callback, which
                            // stores it in mTempStart because mIsFirst is true. The wheel then
                            // jumps to today for the end pick.
                            mTimePickerView.returnData();
                            mTimePickerView.setDate(now);
                            tvTitle.setText("请选择结束时间");
                            btnCancel.setVisibility(View.GONE);
                            btnPre.setVisibility(View.VISIBLE);
                            btnNex.setVisibility(View.GONE);
                            btnSure.setVisibility(View.VISIBLE);
                        }
                    });
                    btnSure.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Reports the end date. The selection callback decides whether to
                            // accept it and close the picker.
                            mTimePickerView.returnData();

                        }
                    });
                }).setLineSpacingMultiplier(2.0f).build();
        mTimePickerView.show();
    }


    /**
     * Mixes two colors channel by channel, alpha included, weighted by ratio, and truncates each
     * result. For white and black at 0.1, each color channel is 255*0.9 + 0*0.1 = 229.5, truncated
     * to 229, while alpha stays 255, which gives an opaque light grey.
     */
    @ColorInt
    private int blendARGB(
            @ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        final float inverseRatio = 1f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        mAreaTV = (RadioButton) findViewById(R.id.tv_area);
        mTvOrg = (RadioButton) findViewById(R.id.tv_org);
        mBrandTV = (TextView) findViewById(R.id.tv_brand);
        // The filter views may be absent from a subclass layout, and the popups and listeners are
        // set up only when the organization and brand views exist.
        if (null != mTvOrg && null != mBrandTV) {
            mAreaTV.setOnClickListener(mFilterClickListener);
            mBrandTV.setOnClickListener(mFilterClickListener);
            mTvOrg.setOnClickListener(mFilterClickListener);

            mOrganizationPopupWindow = new OrgAndAreaPopupWindow(mActivity);
            mBrandPopupWindow = new BrandPopupWindow();

            mBrandTV.setText(mCurrentBrand.getBrandName());


            if (null != mUserInfo) {
                mBrandTV.setText(mCurrentBrand.getBrandName());
            }
        }



        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_title);
        LinearLayout statusbarid = (LinearLayout) findViewById(R.id.statusbarid);
        TextView tv_line = (TextView) findViewById(R.id.tv_line);
        // On API 19 and up, the title bar grows by the status bar height plus the divider's
        // measured height so that its content clears the status bar. statusbarid is then sized to
        // the status bar height and shown.
        if (Build.VERSION.SDK_INT >= 19) {
            //获取当前控件的布局对象
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            //设置自定义的状态栏高度
            params.height += UtilsScreen.getStatusBarHeight();
            params.height += tv_line.getMeasuredHeight();
            //重新给控件设置布局参数
            linearLayout.setLayoutParams(params);

            //获取当前控件的布局对象
            ViewGroup.LayoutParams params2 = statusbarid.getLayoutParams();
            //设置自定义的状态栏高度
            params2.height = UtilsScreen.getStatusBarHeight();
            statusbarid.setLayoutParams(params2);
            statusbarid.setVisibility(View.VISIBLE);
        }

        // On API 19 to 22, the status bar strip gets the grey blend as its background.
        if ((null != statusbarid) && (Build.VERSION.SDK_INT >= 19) && (Build.VERSION.SDK_INT < 23)) {
            int color = blendARGB(Color.WHITE, Color.BLACK, 0.1f); // overlay the black foreground with 10% opacity
            statusbarid.setBackgroundColor(color);
        }
    }

    /**
     * isOrg chooses between the organization list and the area list in the shared popup. If the
     * popup is already open, only the mode switches. Otherwise it is anchored under ll_title and
     * its listener is attached.
     */
    private void showOrganizationPopWindow(boolean isOrg) {
        if (mOrganizationPopupWindow.isShowing()) {
            mOrganizationPopupWindow.setIsOrg(isOrg);
        } else {
            View parentView = mActivity.findViewById(R.id.ll_title);
            mOrganizationPopupWindow.setIsOrg(isOrg);
            mOrganizationPopupWindow.showAsDropDown(parentView);
            mOrganizationPopupWindow.setClippingEnabled(false);
            mOrganizationPopupWindow.setLisenter(new OrgAndAreaPopupWindow.IOrgAndAreaLisenter() {
                @Override
                public void chooseOrg(WeelIml item) {
                    // A new organization invalidates the chosen area, so mHomeArea goes back to
                    // empty before the subclass refilters.
                    mCurrentOrganization = (Organization) item;
                    mHomeArea = new HomeArea("", "");
                    checkFilter(true);
                }

                @Override
                public void chooseArea(WeelIml item) {
                    mHomeArea = (HomeArea) item;
                    checkFilter(false);
                }

                @Override
                public void changeArea(WeelIml item) {
                    // Marks the areas as stale, so the next area tap fetches them for the newly
                    // set mOrg.
                    mIsFirstGetArea = true;
                    mOrg = (Organization) item;
                }
            });
        }

    }

    /**
     * Toggles the brand popup. A tap while it is open calls setCancel. Otherwise it opens under
     * ll_title, sized to the screen height left below the title bar. The listener is set again on
     * every call.
     */
    private void showBrandPopupWindow() {
        View parentView = mActivity.findViewById(R.id.ll_title);
        mBrandPopupWindow.setPopupWindowHeigh(mScreenHeight - parentView.getMeasuredHeight());

        if (mBrandPopupWindow.isShowing()) {
            mBrandPopupWindow.setCancel();
        } else {
            mBrandPopupWindow.showAsDropDown(parentView);
        }
        mBrandPopupWindow.setLisenter(new BrandPopupWindow.IBrandLisenter() {
            @Override
            public void confrim(ArrayList<WeelIml> chooseList) {
                // The selection is rebuilt from the confirmed items, so an empty confirm leaves
                // mSelectedList empty.
                mSelectedList.clear();
                for (int i = 0; i < chooseList.size(); i++) {
                    WeelIml model = chooseList.get(i);
                    mSelectedList.add(model.getId());
                }

                // Label rules: no choice shows the user's default brand, several but not all
                // chosen show a fixed prompt, and a single brand or the full list shows the first
                // chosen name. Names longer than 8 characters are cut to 8 plus "...", so a
                // 10-character name shows its first 8 characters. Choosing 3 of 5 brands gives the
                // prompt, and 5 of 5 gives the first name.
                if (chooseList.isEmpty()) {
                    if (mUserInfo != null) {
                        if (mCurrentBrand.getBrandName().length() > 8) {
                            mBrandTV.setText(mCurrentBrand.getBrandName().substring(0, 8) + "...");
                        } else {
                            mBrandTV.setText(mCurrentBrand.getBrandName());
                        }
                    }
                } else if (mSelectedList.size() > 1 &&
                        mSelectedList.size() != mBrandList.size()) {
                    mBrandTV.setText("查看已选品牌");
                } else {
                    if (chooseList.get(0).getName().length() > 8) {
                        mBrandTV.setText(chooseList.get(0).getName().substring(0, 8) + "...");
                    } else {
                        mBrandTV.setText(chooseList.get(0).getName());
                    }
                }
                // The subclass receives the new ids. After an empty confirm this is an empty list,
                // not the default brand.
                checkBrand(mSelectedList);
            }
        });
    }

    /**
     * Called with true after an organization choice and with false after an area choice, once
     * mCurrentOrganization or mHomeArea holds the new value.
     */
    protected abstract void checkFilter(boolean isOrg);

    @Override
    public void findBrandListSuccess(List<WeelIml> brandList) {
        mBrandList = brandList;
        mBrandPopupWindow.setList(mBrandList, mCurrentBrand);
        showBrandPopupWindow();
    }

    @Override
    public void findOrganizationSuccess(List<WeelIml> organizationList) {
        // Clearing the flag makes later organization taps reuse mOList. The popup is shown before
        // the list is set into it.
        mIsFirstGetOrganzation = false;
        if (!UtilsCollections.isEmpty(organizationList)) {
            mOList.clear();
            mOList.addAll(organizationList);
        }
        showOrganizationPopWindow(true);
        mOrganizationPopupWindow.setOrganization(mOList);
    }

    @Override
    public void findAreaSuccess(List<WeelIml> areaList) {
        // Later area taps reopen the popup without fetching until changeArea sets the flag again.
        mIsFirstGetArea = false;
        showOrganizationPopWindow(false);
        mOrganizationPopupWindow.setArea(areaList);
    }

    /**
     * Receives the brand ids confirmed in the brand popup.
     */
    protected abstract void checkBrand(List<String> selectedList);

    /**
     * Called once a start date and an end date pass validation and are stored in mStartDate and
     * mEndDate.
     */
    protected abstract void checkDate();
}
