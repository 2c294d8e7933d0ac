/*
 * Holds the parsed envelope with accessors; getData returns the payload already typed as T, and
 * toString includes the request URL so that log lines point at the endpoint.
 */
package zct.hsgd.winbase.libadapter.rbnetwork;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 零售 rb 接口的统一响应：{"code":..,"message":..,"data":..}，data 的类型由调用方用 TypeToken 指定。
 * mUrl 不来自响应体，由网络层填入请求地址，便于定位出错的接口。
 */
public class RBResponseData<T> {

    @Expose
    @SerializedName("code")
    private int mCode;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("data")
    private T mData;

    /**
     * Marked transient so Gson neither reads nor writes it, which means a response body can never
     * set it.
     */
    private transient String mUrl;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public T getData() {
        return mData;
    }

    public void setmUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "RBResponseData{mCode=" + mCode + ", mMessage='" + mMessage + "', mData=" + mData
                + ", mUrl='" + mUrl + "'}";
    }
}
