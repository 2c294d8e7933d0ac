/*
 * Gson-mapped envelope for a server response: code, message, sub code, sub message, timestamp and
 * a typed data payload, each bound to its JSON key by SerializedName. mUrl has no annotation and
 * is filled only through setmUrl. The message getters prefix their text with a protocol segment
 * taken from mUrl when the shared "Flutter" setting is on; otherwise the prefix is empty.
 */
package zct.hsgd.winbase.libadapter.newframe;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

public class ResponseData<T> {
    /**
     * Expose only matters to a Gson built with excludeFieldsWithoutExposeAnnotation; with such a
     * Gson, mUrl, which lacks it, is neither read nor written.
     */
    @Expose
    @SerializedName("code")
    private int mCode;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("subCode")
    private int mSubCode;

    @Expose
    @SerializedName("subMessage")
    private String mSubMessage;

    @Expose
    @SerializedName("timestamp")
    private String mTimestamp;

    @Expose
    @SerializedName("data")
    private T mData;

    //for flutter 增加协议号返回
    private String mUrl;

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String url) {
        this.mUrl = url;
    }

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public String getMessage() {
        // A null mMessage comes out as the text "null" after the prefix, because of string
        // concatenation.
        return getProtocolInfo() + mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public int getSubCode() {
        return mSubCode;
    }

    public void setSubCode(int mSubCode) {
        this.mSubCode = mSubCode;
    }

    public String getSubMessage() {
        // An empty or null sub message is replaced by the sub code, so sub code 1002 gives "ERROR
        // CODE : 1002", and this branch adds no protocol prefix.
        if (TextUtils.isEmpty(mSubMessage))
            return "ERROR CODE" + " : " + mSubCode;
        return getProtocolInfo() + mSubMessage;
    }

    private String getProtocolInfo() {
        // The setting is read on every call, so changing it also changes the messages of responses
        // already built.
        boolean isFlutter = UtilsSharedPreferencesCommonSetting.getBooleanValue("Flutter", false);
        if (isFlutter) {
            if (TextUtils.isEmpty(mUrl))
                return "";
            // Returns the first path segment that parses as an int, plus three spaces:
            // "api/v1/10023/list" yields "10023   " because "api", "v1" and empty segments fail
            // parseInt. With no numeric segment the last one is used, so "user/login" yields
            // "login   ".
            String[] segments = mUrl.split("/");
            for (String segment : segments) {
                try {
                    Integer.parseInt(segment); // 尝试将片段转换为整数
                    return segment + "   "; // 如果没有抛出异常，则成功，返回该片段
                } catch (NumberFormatException e) {
                    // 如果转换失败，继续检查下一个片段
                }
            }
            // 如果没有找到任何纯数字片段，则返回最后一个片段
            return segments[segments.length - 1] + "   ";
        } else {
            return "";
        }
    }

    /**
     * 两种获取提示信息的优先级
     */
    public String getMessage1() {
        // Prefers the message and falls back to the sub message; unlike getSubMessage, the
        // fallback keeps the prefix and does not substitute the sub code.
        if (!TextUtils.isEmpty(mMessage))
            return getProtocolInfo() + mMessage;
        return getProtocolInfo() + mSubMessage;
    }

    public void setSubMessage(String mSubMessage) {
        this.mSubMessage = mSubMessage;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    @Override
    public String toString() {
        // Prints raw fields, so there is no protocol prefix and mUrl is left out.
        return "ResponseData{" +
                "mCode=" + mCode +
                ", mMessage='" + mMessage + '\'' +
                ", mSubCode=" + mSubCode +
                ", mSubMessage='" + mSubMessage + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                ", mData=" + mData +
                '}';
    }
}
