package zct.hsgd.winbase.protocol;

import zct.hsgd.winbase.parser.Response;

/**
 * 协议的通用回调接口
 * 使用协议返回到目的端之后，会回调此接口
 * 使用完成后记住要调用removeCallback()方法
 */
public interface IOnResultCallback {
    /**
     * 协议返回结果通知
     * @param requestId 请求类型ID
     * @param result 结果
     * @param content 返回的内容
     */
    public void onProtocolResult(int requestId, Response result, String content);
}
