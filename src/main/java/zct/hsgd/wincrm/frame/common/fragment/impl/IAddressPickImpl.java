package zct.hsgd.wincrm.frame.common.fragment.impl;

import java.util.List;

import zct.hsgd.wingui.winactivity.ICommonImpl;
import zct.hsgd.wingui.winactivity.IShareWinWeakReferenceHelper;
import zct.hsgd.winlocatearea.areadatadb.AreaDataEntity;
import zct.hsgd.winlocatearea.areadatadb.AreaModel;

/**
 * Description : 选择省市区接口回调
 */

public interface IAddressPickImpl extends ICommonImpl,IShareWinWeakReferenceHelper {

    /**
     * 获取定位地址成功回调
     */
    void autoGetAddressSuccess(int range, AreaModel model, List<AreaDataEntity> mProList,
        List<AreaDataEntity> mCityList, List<AreaDataEntity> mAreaList, List<AreaDataEntity> mCountList,
        List<AreaDataEntity> mTownList);

    /**
     * 获取定位失败回调
     */
    void autoGetAddressFail();

}
