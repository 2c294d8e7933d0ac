package zct.hsgd.winbase.libadapter.newframe;

/**
 * Business-level outcome: a success delivers only the result data, while a failure delivers the
 * full response.
 */
public interface IManagerCallback<T> {
    /**
     * 业务逻辑调用成功
     *
     * @param result 调用结果数据集
     */
    void onSuccessful(T result);

    /**
     * 业务逻辑调用失败
     *
     * @param response 调用结果数据集
     */
    void onFailure(ResponseData response);
}
