/*
 * Builds a red-pack response model from a JSON object (greeting, share link, share image, nested
 * coupon info and a list of receive records) and carries it between Android components as a
 * Parcelable. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them. Each getter and setter reads or replaces one field directly.
 */
package zct.hsgd.component.protocol.p11xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M1105Response implements Parcelable
{
    private M1101Response mCouponInfo;
    private List<RedPackReceiveInfo> mReceiveInfos;
    private String mGreet;
    private String mShareUrl;
    private String mShareImg;

    /**
     * Reads coupon info, receive list, greeting, share URL and share image, matching
     * writeToParcel's order exactly; reordering either side misaligns every later field.
     */
    protected M1105Response(Parcel in)
    {
        mCouponInfo = in.readParcelable(M1101Response.class.getClassLoader());
        mReceiveInfos = in.createTypedArrayList(RedPackReceiveInfo.CREATOR);
        mGreet = in.readString();
        mShareUrl = in.readString();
        mShareImg = in.readString();
    }

    /**
     * optString returns an empty string rather than null for a missing key, so the three text
     * fields are never null after this constructor.
     */
    public M1105Response(JSONObject object)
    {
        try
        {
            // 祝福语
            mGreet = object.optString("greet");
            // 红包分享链接
            mShareUrl = object.optString("shareUrl");
            // 红包分享小图
            mShareImg = object.optString("shareImg");
            // 权益信息
            JSONObject jsoNobject = object.optJSONObject("redPackCouponInfo");
            mCouponInfo = new M1101Response(jsoNobject);
            // 领取列表
            JSONArray reArray = object.optJSONArray("redPackRecevieds");
            mReceiveInfos = new ArrayList<RedPackReceiveInfo>();
            // A missing "redPackRecevieds" array makes reArray null, leaving the list empty.
            for (int i = 0; reArray != null && i < reArray.length(); i++)
            {
                // A JSONException raised in this loop is caught below and logged, so the object
                // keeps the fields already set and the records added before the failure.
                JSONObject redPackObject = (JSONObject)reArray.get(i);
                RedPackReceiveInfo info = new RedPackReceiveInfo(redPackObject);
                mReceiveInfos.add(info);
            }
        }
        catch (JSONException e)
        {
            WinLog.e(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The flags are passed on to the nested coupon Parcelable.
        dest.writeParcelable(mCouponInfo, flags);
        dest.writeTypedList(mReceiveInfos);
        dest.writeString(mGreet);
        dest.writeString(mShareUrl);
        dest.writeString(mShareImg);
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<M1105Response> CREATOR = new Creator<M1105Response>()
    {
        @Override
        public M1105Response createFromParcel(Parcel in)
        {
            return new M1105Response(in);
        }

        @Override
        public M1105Response[] newArray(int size)
        {
            return new M1105Response[size];
        }
    };

    public M1101Response getCouponInfo()
    {
        return mCouponInfo;
    }

    public void setCouponInfo(M1101Response couponInfo)
    {
        this.mCouponInfo = couponInfo;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public List<RedPackReceiveInfo> getReceiveInfos()
    {
        return mReceiveInfos;
    }

    public void setReceiveInfos(List<RedPackReceiveInfo> receiveInfos)
    {
        this.mReceiveInfos = receiveInfos;
    }

    public String getShareUrl()
    {
        return mShareUrl;
    }

    public String getShareImg()
    {
        return mShareImg;
    }

    public void setShareImg(String mShareImg)
    {
        this.mShareImg = mShareImg;
    }

    public void setShareUrl(String mShareUrl)
    {
        this.mShareUrl = mShareUrl;
    }

    public String getGreet()
    {
        return mGreet;
    }

    public void setGreet(String greet)
    {
        this.mGreet = greet;
    }

}
