/*
 * Plain data holder that groups store basic info with one PermissionModel and a list of
 * PermissionModel entries, and has no behaviour.
 */
package zct.hsgd.component.protocol.winretailrb;

import java.util.List;

import zct.hsgd.component.protocol.winretailrb.modle.GetStoreMessageDataPojo;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.PermissionModel;

/*
    app 应用首次加载协议
 */
public class WinStoreManageHome {

    //获取门店基本信息协议
    public GetStoreMessageDataPojo mDataPojo;

    public PermissionModel mImageDate;

    /**
     * Public and unset by default, so readers must handle null.
     */
    public List<PermissionModel> mGridList;
}
