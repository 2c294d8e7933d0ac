/*
 * Column names for stored photo records; WinPhotoInfoDbManager passes PHOTONAME, PHOTOTIME and
 * ORDERID through IWinDB.encrypt before using them in delete, order and select clauses.
 */
package zct.hsgd.wincrm.frame.common.task;

/**
 * 功能描述:拍摄照片信息表
 */
public class WinPhotoInfoDbColumns {
    public static final String PHOTO = "photo";// 拍摄照片信息表
    public static final String CAMERATYPE = "cameraType";// 拍摄照片类型
    public static final String PHOTONAME = "photoName";// 照片名称
    public static final String PHOTOTIME = "photoTime";// 照片时间
    public static final String ORDERID = "orderId";// 照片订单
    public static final String PHOTOURI = "photoUri";// 照片Uri
    public static final String LONGITUDE = "longitude";// 经度
    public static final String LATITUDE = "latitude";// 纬度
    public static final String PHOTOPOSITION = "photoPosition";// 位置信息
}
