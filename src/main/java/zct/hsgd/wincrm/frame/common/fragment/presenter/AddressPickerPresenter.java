/*
 * Resolves the device's location into a chain of area selections, one level per asynchronous
 * request. autoGetAddress shows a blocking progress dialog and waits for the township lookup. It
 * then asks WinAreaManager for the first area list, and every answer lands in
 * mGetAreaListCallback, where mRange counts the answers and picks the level. When the located name
 * matches an entry, the matcher writes the shared mHashSelect map and requests that entry's
 * children, so the callback runs again. The first mismatch, or the fifth list, hides the dialog
 * and hands the range and the lists gathered so far to the view; empty lists and request failures
 * end in autoGetAddressFail.
 */
package zct.hsgd.wincrm.frame.common.fragment.presenter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.libadapter.lbs.IGetTownShip;
import zct.hsgd.component.libadapter.lbs.LocationHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fragment.impl.IAddressPickImpl;
import zct.hsgd.wingui.winactivity.WinBasePresenter;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;
import zct.hsgd.winlocatearea.IAreaListener;
import zct.hsgd.winlocatearea.areadatadb.AreaDataEntity;
import zct.hsgd.winlocatearea.areadatadb.AreaModel;
import zct.hsgd.winlocatearea.areadatadb.WinAreaManager;

public class AddressPickerPresenter extends WinBasePresenter {

    private IAddressPickImpl mAddressPickImpl;

    /**
     * Owned by the caller and filled in place; matched names go under provice_key, city_key,
     * district_key and county_key.
     */
    private HashMap<String, String> mHashSelect;
    /**
     * Latest list per level. These are not reset when a run starts, so a level not yet reached
     * holds null on the first run and an earlier run's list after that.
     */
    private List<AreaDataEntity> mProList;
    private List<AreaDataEntity> mCityList;
    private List<AreaDataEntity> mAreaList;
    private List<AreaDataEntity> mCountList;
    private List<AreaDataEntity> mTownList;
    /**
     * Township from the last non-empty lookup; it is read only at level four.
     */
    private String mTownShip;
    /**
     * Number of non-empty area lists received in the current run: 1 province, 2 city, 3 district,
     * 4 county, 5 town.
     */
    private int mRange = 0;

    public AddressPickerPresenter(IAddressPickImpl iCommonImpl, HashMap<String, String> hashSelect) {
        super(iCommonImpl);
        mAddressPickImpl = iCommonImpl;
        mHashSelect = hashSelect;
    }

    /**
     * 获取定位信息
     */
    public void autoGetAddress() {
        WinProgressDialogBaseActivity.ProgressDialogParam param = new WinProgressDialogBaseActivity.ProgressDialogParam();
        param.setCancelAbleOnTouchOutside(false);
        param.setCancelAble(false);
        mAddressPickImpl.showProgressDialog(param);
        LocationHelper.getLocInfo();
        // Reset before the township request so the first answer of this run counts as level 1.
        mRange = 0;
        LocationHelper.getTownship(WinBase.getApplicationContext(), new IGetTownShip() {
            @Override
            public void getTownShip(String townShip) {
                // An empty answer keeps the previous township instead of clearing it.
                if (!TextUtils.isEmpty(townShip)) {
                    mTownShip = townShip;
                }

                //定位乡镇/街道
                WinLog.t("township:" + mTownShip);

                String longitudeStr = LocationHelper.getLongitudeStr();
                String latitudeStr = LocationHelper.getLatitudeStr();
                // Starts the chain; later levels are requested by the matchers with the matched
                // entry's region code.
                WinAreaManager.getInstance().getZctAreas("", mGetAreaListCallback, latitudeStr, longitudeStr);
            }
        });
    }


    private IAreaListener mGetAreaListCallback = new IAreaListener() {
        @Override
        public void getAreaSuccess(AreaModel areaModel) {
            // An empty list at any level ends the whole run as a failure, even after earlier
            // levels matched, and mRange is not advanced.
            if (UtilsCollections.isEmpty(areaModel.getAreaList())) {
                mAddressPickImpl.hideProgressDialog();
                mAddressPickImpl.autoGetAddressFail();
                return;
            }
            mRange++;

            handEveryLeverAddress(areaModel);

        }

        private void handEveryLeverAddress(AreaModel areaModel) {

            // Levels 1 to 3 match when the located name contains an entry name, e.g. a located "X
            // Province" matches entry "X". A match stores the located name and leaves the dialog
            // up for the next answer.
            if (mRange == 1) {
                //省 判断是否被包含
                mProList = areaModel.getAreaList();
                if (isVibleRegion(LocationHelper.getProvince(), mProList)) {
                    mHashSelect.put("provice_key", LocationHelper.getProvince());
                } else {
                    showAddressList(areaModel);
                }

            } else if (mRange == 2) {
                //市
                mCityList = areaModel.getAreaList();
                if (isVibleRegion(LocationHelper.getCity(), mCityList)) {
                    mHashSelect.put("city_key", LocationHelper.getCity());
                } else {
                    //市不匹配，停止并展示列表
                    showAddressList(areaModel);

                }
            } else if (mRange == 3) {
                //区
                mAreaList = areaModel.getAreaList();
                if (isVibleRegion(LocationHelper.getDistrict(), mAreaList)) {
                    mHashSelect.put("district_key", LocationHelper.getDistrict());
                } else {
                    //区不匹配
                    showAddressList(areaModel);
                }
            } else if (mRange == 4) {
                //县
                mCountList = areaModel.getAreaList();
                // Level four matches the other way round: an entry name must contain the township
                // text.
                String countyId = ifIncludeSuitableTown(mTownShip, areaModel.getAreaList());
                if (TextUtils.isEmpty(countyId)) {
                    //未包括结束
                    showAddressList(areaModel);
                } else {
                    //包括的继续获取下一级
                    mHashSelect.put("county_key", countyId);
                }

            } else {
                // Level five always reports with the town list; a count above five only closes the
                // dialog.
                if (mRange == 5) {
                    mTownList = areaModel.getAreaList();

                    showAddressList(areaModel);
                }

                mAddressPickImpl.hideProgressDialog();
            }
        }

        private void showAddressList(AreaModel areaModel) {
            mAddressPickImpl.hideProgressDialog();
            // mRange tells the view which level stopped the chain, and areaModel is the list that
            // was not matched.
            mAddressPickImpl.autoGetAddressSuccess(mRange, areaModel, mProList, mCityList, mAreaList, mCountList,
                    mTownList);
        }

        @Override
        public void onGetFailed(String failInfo) {
            mAddressPickImpl.hideProgressDialog();
            mAddressPickImpl.autoGetAddressFail();
            // An empty message skips only the toast; the failure callback has already run.
            if (!TextUtils.isEmpty(failInfo)) {
                WinToast.show(WinBase.getApplicationContext(), failInfo);
            }
        }
    };

    /**
     * Returns true for the first entry, in list order, whose name the located region contains, and
     * as a side effect requests that entry's children. A null or empty region never matches.
     */
    private boolean isVibleRegion(String curentRegion, List<AreaDataEntity> regionList) {
        boolean isIn = false;

        for (AreaDataEntity areaDataEntity : regionList) {
            if (!(TextUtils.isEmpty(curentRegion) || !curentRegion.contains(areaDataEntity.getmName()))) {
                isIn = true;

                String longitudeStr = LocationHelper.getLongitudeStr();
                String latitudeStr = LocationHelper.getLatitudeStr();
                WinAreaManager.getInstance().getZctAreas(areaDataEntity.getmRegionCode(), mGetAreaListCallback, latitudeStr, longitudeStr);
                break;
            }

        }

        return isIn;
    }

    private String ifIncludeSuitableTown(String curentRegion, List<AreaDataEntity> regionList) {
        if (TextUtils.isEmpty(curentRegion)) {
            return null;
        }

        // Strips the crm_town1 string from the township before comparing; if nothing is left, no
        // entry matches.
        curentRegion = curentRegion.replace(WinBase.getApplicationContext().getString(R.string.crm_town1), "");

        for (AreaDataEntity areaDataEntity : regionList) {

            if (!(TextUtils.isEmpty(curentRegion) || !areaDataEntity.getmName().contains(curentRegion))) {
                // Returns the matched entry's name, not its region code, so county_key holds a
                // name.
                curentRegion = areaDataEntity.getmName();
                String longitudeStr = LocationHelper.getLongitudeStr();
                String latitudeStr = LocationHelper.getLatitudeStr();
                WinAreaManager.getInstance().getZctAreas(areaDataEntity.getmRegionCode(), mGetAreaListCallback, latitudeStr, longitudeStr);
                return curentRegion;

            }
        }

        return null;

    }


}
