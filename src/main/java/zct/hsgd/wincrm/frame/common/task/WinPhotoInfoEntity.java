/*
 * Holds one locally saved photo awaiting upload; photoName is the primary key, used for deletion
 * and as the uploaded file name, and photoUri is the path the image is decoded from.
 */
package zct.hsgd.wincrm.frame.common.task;

import java.util.List;

import zct.hsgd.component.protocol.p14xx.model.M1401PhotoModel;
import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;

/**
 * 功能描述：拍照上传实体
 */
public class WinPhotoInfoEntity {
    @DBPrimaryKey
    public String photoName;// 照片名字
    public String photoTime;// 照片拍摄时间
    public String orderId;// 订单号
    public List<M1401PhotoModel> photolist;// 照片集合
    public String photoUri;// 照片真实地址
    public String longitude;// 定位经度
    public String latitude;// 定位纬度
    public String photoPosition;// 拍照位置无则未获取到位置

}
