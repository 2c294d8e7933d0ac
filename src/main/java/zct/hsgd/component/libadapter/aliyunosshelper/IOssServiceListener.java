/*
 * Receives an upload's result: a URI on success, a message on failure.
 */
package zct.hsgd.component.libadapter.aliyunosshelper;

public interface IOssServiceListener
{
    /** 上传成功回调 */
    void onPutSusscess(String uri);

    /** 上传失败回调 */
    void onPutFail(String msg);
}
