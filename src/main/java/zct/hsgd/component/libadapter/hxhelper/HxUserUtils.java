/*
 * Looks up chat-user profile data and fills avatar and name views, all through the Context given
 * at construction. Each request method builds a WinProtocol399Hx from a data-source key and an id,
 * then sends it. Its callback parses a successful body into HxUserInfo and passes it to onSucc. On
 * failure it forwards the error code, bundle and raw content to onFail. The view setters take the
 * shown text from their argument and fall back to a string resource when it is empty.
 */
package zct.hsgd.component.libadapter.hxhelper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.p7xx.model.M731Response;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 环信用户工具类
 */
public class HxUserUtils {
    private static final String TAG = "HxUserUtils";

    /**
     * 根据拨打方HX id 请求获得拨打方信息
     */
    public static final String DATA_SRC_HX_ID = "poiInfoBycustId";
    // 根据SR工号或 BRAND经销商ID 请求获得拨打方/联系人信息
    public static final String DATA_SRC_DEALER_ID = "poiInfoBycustDealderId";

    /**
     * Used both to build each protocol and to resolve the fallback name resource, so it must stay
     * valid while requests are pending.
     */
    private Context mContext;

    public HxUserUtils(Context context) {
        mContext = context;
    }

    /**
     * 设置用户头像
     */
    public void setUserAvatar(String username, ImageView imageView) {
        // A null or empty username skips loading entirely, leaving whatever image the view already
        // showed, for example in a recycled list row.
        if (!(TextUtils.isEmpty(username))) {
            ImageManager.getInstance().displayImage(username, imageView);
        }
    }

    /**
     * 根据Hx id 请求头像 模识
     *
     * @param hxId 拨打方HX id
     */
    public void request399ByHxId(String hxId, final IRequest399ByIdCallBack
            callBack) {
        WinProtocol399Hx protocol = new WinProtocol399Hx(mContext,
                HxUserUtils.DATA_SRC_HX_ID, hxId);
        protocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response result,
                                         String bundle) {
                // Only an error code of 0 counts as success; every other value, negative or
                // positive, goes to onFail.
                if (result.mError == 0) {
                    WinLog.t("response =" + result.mContent);
                    // onSucc is still called with null when the body is empty or the JSON fails to
                    // parse, so callers must null-check userInfo.
                    HxUserInfo hxUserInfo = null;
                    try {
                        if (!TextUtils.isEmpty(result.mContent)) {
                            hxUserInfo = new HxUserInfo(result.mContent);
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    callBack.onSucc(hxUserInfo);
                } else {
                    callBack.onFail(result.mError, bundle, result.mContent);
                }
            }
        });
        protocol.sendRequest(true);
    }

    /**
     * For each response the callbacks below invoke exactly one of these two methods, never both.
     */
    public interface IRequest399ByIdCallBack {
        public void onSucc(HxUserInfo userInfo);

        public void onFail(int error, String bundle, String content);
    }

    /**
     * 根据SR工号或 BRAND经销商ID 请求头像 模识
     *
     * @param dealId 拨打方 sr或brand 号码
     */
    public void request399ByDealerIdOrSalerId(String dealId, final
    IRequest399ByIdCallBack callBack) {
        // The same dealer or salesperson id is passed for both id arguments of the protocol.
        WinProtocol399Hx protocol = new WinProtocol399Hx(mContext,
                HxUserUtils.DATA_SRC_DEALER_ID, dealId, dealId);
        protocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response result,
                                         String bundle) {
                if (result.mError == 0) {
                    WinLog.t("response =" + result.mContent);
                    HxUserInfo hxUserInfo = null;
                    try {
                        if (!TextUtils.isEmpty(result.mContent)) {
                            hxUserInfo = new HxUserInfo(result.mContent);
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    callBack.onSucc(hxUserInfo);
                } else {
                    callBack.onFail(result.mError, bundle, result.mContent);

                }
            }
        });
        protocol.sendRequest(true);
    }

    public void request399ByDealerIdOrSalerId(String dealId, M731Response m731,
                                              final IRequest399ByIdCallBack
                                                      callBack) {
        // Differs from the overload above only by also passing the order role; m731 must be
        // non-null, or this line throws before any request is sent.
        WinProtocol399Hx protocol = new WinProtocol399Hx(mContext,
                HxUserUtils.DATA_SRC_DEALER_ID, dealId, dealId, m731
                .mOrderRole);
        protocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response result,
                                         String bundle) {
                if (result.mError == 0) {
                    WinLog.t("response =" + result.mContent);
                    HxUserInfo hxUserInfo = null;
                    try {
                        if (!TextUtils.isEmpty(result.mContent)) {
                            hxUserInfo = new HxUserInfo(result.mContent);
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                    }
                    callBack.onSucc(hxUserInfo);
                } else {
                    callBack.onFail(result.mError, bundle, result.mContent);

                }
            }
        });
        protocol.sendRequest(true);
    }

    /**
     * 设置用户昵称
     */
    public void setUserNick(String username, TextView textView) {
        if (!TextUtils.isEmpty(username)) {
            textView.setText(username);
        } else {
            // An empty or null name shows the app's fallback name instead of leaving stale text in
            // the view.
            textView.setText(mContext.getString(R.string.appspecialname));
        }
    }

    /**
     * Same rule as setUserNick: an empty name falls back to the same string resource.
     */
    public void setCompanyName(String username, TextView textView) {
        if (!TextUtils.isEmpty(username)) {
            textView.setText(username);
        } else {
            textView.setText(mContext.getString(R.string.appspecialname));
        }
    }

}
