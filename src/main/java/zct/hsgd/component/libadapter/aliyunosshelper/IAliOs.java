/*
 * Contract that OssHelper loads by reflection: one init call and two asynchronous image uploads
 * that report results to an IOssServiceListener.
 */
package zct.hsgd.component.libadapter.aliyunosshelper;

public interface IAliOs {

    public void initOss();

    /**
     * 异步上传文件
     */
    public void asyncPutImage(int type, String userCode, byte[] image, String extFile, IOssServiceListener lis);

    /**
     * 异步上传文件
     */
    public void asyncPutImageByBeijingEndPoint(int type, String userCode, byte[] image, String extFile, IOssServiceListener lis);

}
