/*
 * Sends typed requests to the server over Retrofit and turns the replies into parsed Response
 * objects. Results are either returned to a blocking caller or delivered later to a single
 * registered IParserListener. GET requests carry the type and the encrypted info in the query
 * string, while POST requests upload a binary frame as a multipart file part, and the encrypted
 * paths take their key from the navigation salt. Asynchronous GET and encrypted POST calls stay in
 * mCallList until they succeed or fail, so cleanCall can cancel them. Most requests and parsed
 * replies are also appended to a log file in the system directory.
 */
package zct.hsgd.wincrm.winnetwork;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.libadapter.winnetwork.IWinNetWorkIF;
import zct.hsgd.winbase.parser.IParserListener;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.ExceptionHandle;
import zct.hsgd.wincrm.api.RetrofitUtils;
import zct.hsgd.wincrm.utils.NetworkUtils;
import zct.hsgd.wincrm.winretrofit.R;
import zct.hsgd.wincrm.winretrofit.RetrofitClient;

@Keep
public class WinNetWorkHelper implements IWinNetWorkIF {
    private static final String TAG = WinNetWorkHelper.class.getSimpleName();
    /**
     * One Retrofit client per helper, created in the constructor and shared by every GET and POST
     * method below.
     */
    private RetrofitClient mClient;
    /**
     * The only receiver of asynchronous results and failures; it is replaced by addListener and
     * cleared by removeListener or by a failing step in dispatchCallBack.
     */
    private IParserListener mListener;
    /**
     * Media type of the uploaded frame part: raw octet-stream bytes tagged with a UTF-8 charset.
     */
    private static final String MULTIPART_FORM_DATA = "application/octet-stream; charset=UTF-8";
    /**
     * In-flight asynchronous calls from getInfo and postInfo. An entry is removed on successful
     * dispatch or in dispathFailedCallback; cleanCall cancels entries but does not remove them.
     */
    private List<Call<ResponseBody>> mCallList = new ArrayList<>();

    public WinNetWorkHelper() {
        mClient = new RetrofitClient();
    }

    /**
     * A null argument is only logged, so the previously registered listener, if any, stays in
     * place.
     */
    @Override
    public void addListener(IParserListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        } else
            WinLog.e("listener is a null obj");
    }

    /**
     * After this, pending callbacks find no listener: dispatchCallBack skips parsing and only
     * shows code "16:", and failures show their second code.
     */
    @Override
    public void removeListener() {
        this.mListener = null;
    }

    /**
     * Synchronous GET for callers off the main thread. It requires the salt for every type,
     * including -1, and reports a missing salt as mError -1 without sending anything.
     */
    @Override
    public Response blockGetInfo(int type, String appurl, String info) {
        Response response = new Response();

        String salt = NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt();
        if (salt == null) {
            response.mError = -1;
            WinLog.t();
            return response;
        }

        // With info present the URL becomes appurl + "?type=5&info=" + base64 ciphertext for type
        // 5; with info null it is appurl alone, without the type parameter.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(appurl);

        if (info != null) {
            urlBuilder.append("?type=");
            urlBuilder.append(type);
            urlBuilder.append("&info=");

            // The key is derived from the salt and used to encrypt the public info JSON, which
            // also carries the account token, before Base64 encoding.
            byte[] key = ParserUtils.getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
            String jobj = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), type, info, AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken());
            WinLog.t("type: " + type);
            // Appends a timestamped "type==>" line to the on-disk log before the request is sent;
            // the matching "<==" line is written after parsing.
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "==>" + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);

            urlBuilder.append(ParserUtils.encryptWithBase64(jobj, key));
        }

        Call<ResponseBody> responseBodyCall = mClient.get(urlBuilder.toString());
        byte[] resultByte = null;
        try {
            retrofit2.Response<ResponseBody> retrofitResponse = responseBodyCall.execute();
            // A non-2xx status, an empty body or an IOException leaves resultByte null; parsing is
            // still attempted and any exception is only logged.
            if (retrofitResponse != null && retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                resultByte = inStreamToByte(retrofitResponse.body().byteStream());
            }
        } catch (IOException e) {
            WinLog.e(e);
        }

        WinLog.t();
        try {
            WinLog.t();
            // Type -1 marks the navigation request, whose reply is parsed with doParseringNavi;
            // every other type goes through doParsering.
            if (-1 == type) {
                WinLog.t();
                response.doParseringNavi(resultByte);
            } else {
                WinLog.t();
                response.doParsering(resultByte, type);
            }
            WinLog.t("Response: " + response.toString());
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "<==" + response.mContent + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return response;
    }

    /**
     * Asynchronous GET; the result or failure reaches mListener from the Retrofit callback.
     * checkAccount lets a caller skip the account check.
     */
    @Override
    public void getInfo(final int type, final String appurl, final String info, boolean checkAccount) {
        // Every type except -1 needs the salt from an earlier navigation request. Precondition
        // failures pass a null call, so nothing is removed from mCallList or cancelled.
        if (type != -1 && NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt() == null) {
            WinLog.t();
            dispathFailedCallback(type, R.string.sdk_need_navi_first, "1:"+type, "2:"+type, null);
            return;
        }

        // The account check is skipped when checkAccount is false or the project is Brilarex.
        if (!AccountHelper.getInstance(WinBase.getApplicationContext()).accountIsValid() && checkAccount && !Project.isBrilarex()) {
            WinLog.t();
            dispathFailedCallback(type, R.string.sdk_no_active_network, "3:"+type, "4:"+type, null);
            return;
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(appurl);

        if (info != null) {
            urlBuilder.append("?type=");
            urlBuilder.append(type);
            urlBuilder.append("&info=");

            byte[] key = ParserUtils.getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
            String jobj = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), type, info, AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken());
            WinLog.t("type: " + type);
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "==>" + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);

            urlBuilder.append(ParserUtils.encryptWithBase64(jobj, key));
        }
        Call<ResponseBody> responseBodyCall = mClient.get(urlBuilder.toString());
        WinLog.t("get address-------" + urlBuilder.toString());

        // Tracked before enqueueing so cleanCall can reach the call while it is pending.
        mCallList.add(responseBodyCall);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                WinLog.e("get1 address-------" + urlBuilder.toString());
                // The HTTP status is not checked here, so an error status that still has a body is
                // parsed like a success. An empty body gives a zero-length array, not null, and is
                // dispatched too.
                if (response != null && response.body() != null) {
                    byte[] resultByte = inStreamToByte(response.body().byteStream());
                    if (resultByte != null) {
                        WinNetWorkHelper.this.dispatchCallBack(type, resultByte, null);
                        // The call is removed only after dispatchCallBack returns, so it still
                        // counts in getCallSize while the listener runs.
                        mCallList.remove(call);
                    } else {
                        WinLog.t();
                        WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, call);
                    }
                } else {
                    WinLog.t();
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, call);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ExceptionHandle.handleException(t);
                WinLog.e("get2 address-------" + urlBuilder.toString());
                WinLog.e(t);

                // Cancelled and other failed calls are reported the same way, with codes "5:" and
                // "6:".
                if (call.isCanceled()) {
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, call);
                } else {
                    WinLog.t();
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, call);
                }
            }
        });
    }

    /**
     * Synchronous POST of an encrypted frame. A missing salt returns mError -1 for every type, and
     * the type is also sent as a query parameter on the URL.
     */
    @Override
    public Response blockPostInfo(int type, String appurl, String info, byte[] pointcloudbytes) {
        Response response = new Response();

        String salt = NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt();
        if (salt == null) {
            WinLog.t();
            response.mError = -1;
            return response;
        }

        byte[] key = ParserUtils.getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
        ByteArrayOutputStream totalbuffer = new ByteArrayOutputStream();
        // The frame starts with the type as a 2-byte short. When the info is encrypted, a 4-byte
        // length and the ciphertext follow, then an optional 4-byte length and the encrypted
        // point-cloud bytes.
        byte[] h = UtilsCrypto.shorToBytes((short) type);
        totalbuffer.write(h, 0, 2);
        byte[] infobuff = null;
        try {
            String jobj = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), type, info, AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken());
            WinLog.t("type: " + type);
            infobuff = ParserUtils.encryptWithoutBase64(jobj, key);
        } catch (Exception e) {
            WinLog.e(e);
        }
        // If building or encrypting the info threw, the frame holds only the 2-byte type and is
        // still posted.
        if (infobuff != null) {
            h = UtilsCrypto.intToBytes(infobuff.length);
            totalbuffer.write(h, 0, 4);
            totalbuffer.write(infobuff, 0, infobuff.length);
            WinLog.t();
            if (pointcloudbytes != null) {
                byte[] datas = UtilsCrypto.encrypt(pointcloudbytes, key);
                h = UtilsCrypto.intToBytes(datas.length);
                totalbuffer.write(h, 0, 4);
                totalbuffer.write(datas, 0, datas.length);
            }
        }
        WinLog.t();
        // Example: type 7 with info encrypting to 48 bytes and no point cloud gives 2 + 4 + 48 =
        // 54 bytes.
        byte[] b = totalbuffer.toByteArray();
        String curAppUrl = appurl + "?type=" + type;
        byte[] resultByte = null;

        Map<String, String> header = new HashMap<>();
        header.put("Charsert", "UTF-8");
        RequestBody fileBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), b);
        // The form field is "file" and its filename is the frame length as a decimal string, "54"
        // in the example above.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", b.length + "", fileBody);

        Call<ResponseBody> responseBodyCall = mClient.post(curAppUrl, header, part);
        try {
            retrofit2.Response<ResponseBody> retrofitResponse = responseBodyCall.execute();
            if (retrofitResponse != null && retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                resultByte = inStreamToByte(retrofitResponse.body().byteStream());
            }
        } catch (IOException e) {
            WinLog.e(e);
        }

        WinLog.t();
        try {
            WinLog.t();
            if (-1 == type) {
                response.doParseringNavi(resultByte);
                WinLog.t();
            } else {
                response.doParsering(resultByte, type);
                WinLog.t();
            }
            WinLog.t("Response: " + response.toString());
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "<==" + response.mContent + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);

        } catch (Exception e) {
            WinLog.e(e);
        }
        return response;
    }

    /**
     * Asynchronous POST of the same frame layout, but the info is plain UTF-8 JSON and the
     * point-cloud bytes are sent as they are. No salt or account check is done, and the call is
     * not added to mCallList.
     */
    @Override
    public void postUnEcryptInfo(final int type, final String appurl, String info, byte[] pointcloudBytes) {
        WinLog.t(TAG, "-------------postUnEcryptInfo");
        Bundle bundle = new Bundle();
        final String curAppUrl = appurl + "?type=" + type;
        bundle.putString("url", curAppUrl);

        ByteArrayOutputStream totalBuffer = new ByteArrayOutputStream();
        byte[] h = UtilsCrypto.shorToBytes((short) type);
        totalBuffer.write(h, 0, 2);
        byte[] infoBuffer = null;
        try {
            String jobj = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), type, info, AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken());
            WinLog.t("type: " + type);
            // Any exception while building the JSON or its bytes leaves infoBuffer null. Then
            // nothing is sent and no listener callback fires.
            infoBuffer = jobj.getBytes("UTF-8");
        } catch (Exception e) {
            WinLog.e(e);
        }
        if (infoBuffer != null) {
            h = UtilsCrypto.intToBytes(infoBuffer.length);
            totalBuffer.write(h, 0, 4);
            totalBuffer.write(infoBuffer, 0, infoBuffer.length);
            if (pointcloudBytes != null) {
                h = UtilsCrypto.intToBytes(pointcloudBytes.length);
                totalBuffer.write(h, 0, 4);
                totalBuffer.write(pointcloudBytes, 0, pointcloudBytes.length);
            }
            byte[] totalByte = totalBuffer.toByteArray();

            Map<String, String> header = new HashMap<>();
            header.put("Charsert", "UTF-8");
            RequestBody requestBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), totalByte);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", totalByte.length + "", requestBody);
            // Posts to appurl itself; the type travels only inside the frame header.
            Call<ResponseBody> responseBodyCall = mClient.post(appurl, header, part);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    WinLog.e(TAG, "onResponse");

                    if (response != null && response.body() != null) {
                        byte[] resultByte = inStreamToByte(response.body().byteStream());
                        if (resultByte != null) {
                            WinNetWorkHelper.this.dispatchCallBack(type, resultByte, null);
                        } else {
                            WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "7:"+type, "8:"+type, call);
                        }
                    } else {
                        WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "7:"+type, "8:"+type, call);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    WinLog.e(TAG, "onFailure");
                    ExceptionHandle.handleException(t);
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "7:"+type, "8:"+type, call);
                }

            });
        }
    }

    /**
     * Reports a failure to mListener as a new Response with mError -1 plus the localized message
     * for res. code1 is shown when a listener exists and code2 otherwise; null codes show nothing.
     */
    private void dispathFailedCallback(int type, int res, String code1, String code2, Call<ResponseBody> call) {
        String msg = WinBase.getApplicationContext().getString(res);
        // A non-null call is dropped from mCallList and cancelled. Precondition and parse failures
        // pass null, so the call list is left unchanged.
        if (call != null) {
            mCallList.remove(call);
            call.cancel();
        }

        if (mListener != null) {
            WinLog.t();
            Response response = new Response();
            response.mError = -1;
            mListener.onResult(type, response, msg);
            showInfo(code1);
        } else {
            showInfo(code2);
        }
    }

    /**
     * Asynchronous POST of the encrypted frame built as in blockPostInfo, sent to appurl without
     * the type query. Unlike getInfo, the account check has no Brilarex exemption.
     */
    @Override
    public void postInfo(final int type, final String appurl, final String info, byte[] pointcloudbytes, boolean checkAccount) {
        WinLog.t(TAG, "postInfo");
        byte[] resultByte;
        // The precondition failures pass null codes, so dispathFailedCallback shows no toast and
        // the debug codes "9:" and "10:" are shown here instead.
        if (type != -1 && NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt() == null) {
            WinLog.t();
            dispathFailedCallback(type, R.string.sdk_need_navi_first, null, null, null);
            showInfo("9:"+type);
            return;
        }

        if (!AccountHelper.getInstance(WinBase.getApplicationContext()).accountIsValid() && checkAccount) {
            WinLog.t();
            dispathFailedCallback(type, R.string.sdk_no_active_network, null, null, null);
            showInfo("10:"+type);
            return;
        }

        Bundle bundle = new Bundle();
        String curAppUrl = appurl + "?type=" + type;
        bundle.putString("url", curAppUrl);

        byte[] key = ParserUtils.getInfoKey(NaviHelper.getInstance(WinBase.getApplicationContext()).getSalt());
        ByteArrayOutputStream totalBuffer = new ByteArrayOutputStream();
        byte[] h = UtilsCrypto.shorToBytes((short) type);

        totalBuffer.write(h, 0, 2);
        byte[] infoBuffer = null;
        try {
            String jobj = ParserUtils.setPublicInfo(WinBase.getApplicationContext(), type, info, AccountHelper.getInstance(WinBase.getApplicationContext()).getAccountToken());
            WinLog.t("type: " + type);
            UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "==>" + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
            infoBuffer = ParserUtils.encryptWithoutBase64(jobj, key);
        } catch (Exception e) {
            WinLog.e(e);
            showInfo("11:"+type);
        }
        // Unlike blockPostInfo, a failed info encryption aborts the request and reports failure
        // through the listener instead of posting a header-only frame.
        if (infoBuffer != null) {
            h = UtilsCrypto.intToBytes(infoBuffer.length);
            totalBuffer.write(h, 0, 4);
            totalBuffer.write(infoBuffer, 0, infoBuffer.length);
            if (pointcloudbytes != null) {
                byte[] datas = UtilsCrypto.encrypt(pointcloudbytes, key);
                h = UtilsCrypto.intToBytes(datas.length);
                totalBuffer.write(h, 0, 4);
                totalBuffer.write(datas, 0, datas.length);
            }
            resultByte = totalBuffer.toByteArray();
        } else {
            showInfo("14:"+type);
            dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, null);
            return;
        }

        Map<String, String> header = new HashMap<>();
        header.put("Charsert", "UTF-8");
        RequestBody fileBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), resultByte);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", resultByte.length + "", fileBody);
        Call<ResponseBody> responseBodyCall = mClient.post(appurl, header, part);
        // Tracked like getInfo calls so cleanCall and getCallSize cover encrypted POSTs too.
        mCallList.add(responseBodyCall);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                WinLog.t(TAG, "onResponse");

                if (response != null && response.body() != null) {
                    byte[] resultByte = inStreamToByte(response.body().byteStream());
                    if (resultByte != null) {
                        WinNetWorkHelper.this.dispatchCallBack(type, resultByte, null);
                        mCallList.remove(call);
                    } else {
                        WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "12:"+type, "13:"+type, call);
                    }
                } else {
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "12:"+type, "13:"+type, call);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ExceptionHandle.handleException(t);
                WinLog.e(TAG, "onFailure");
                // A cancelled call, for example one cancelled by cleanCall, reports codes
                // "5:"/"6:"; other transport failures report "12:"/"13:".
                if (call.isCanceled()) {
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, call);
                } else {
                    WinNetWorkHelper.this.dispathFailedCallback(type, R.string.sdk_network_fail, "12:"+type, "13:"+type, call);
                }
            }
        });
    }

    /**
     * Parses a reply for mListener in several guarded steps. Each failing step first sends a
     * failure result, then clears mListener so later results are dropped until addListener runs
     * again, and shows a step-specific code from "151:" to "156:". The msg argument is not read.
     */
    private void dispatchCallBack(int type, byte[] resultByte, String msg) {
        if (mListener != null) {
            Response response;
            try {
                response = new Response();
            } catch (Exception e) {
                WinLog.e(e);
                WinLog.t(e.getMessage());
                dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, null);
                mListener = null;
                showInfo("151:"+type);
                return;
            }
            try {
                if (-1 == type) {
                    response.doParseringNavi(resultByte);
                    WinLog.t();
                } else {
                    response.doParsering(resultByte, type);
                    WinLog.t();
                }
            } catch (Exception e) {
                WinLog.e(e);
                WinLog.t(e.getMessage());
                dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, null);
                mListener = null;
                showInfo("152:"+type);
                return;
            }
            try {
                String str = response.toString();
                WinLog.t();
                if (!TextUtils.isEmpty(str)) {
                    WinLog.t("Response: type=" + type + " length=" + str.length());
                    WinLog.t(str);
                }
            } catch (Exception e) {
                WinLog.e(e);
                WinLog.t(e.getMessage());
                dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, null);
                mListener = null;
                showInfo("153:"+type);
                return;
            }
            try {
                UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ":" + type + "<==" + response.mContent + "\r\n", UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
                WinLog.t();
            } catch (Exception e) {
                WinLog.e(e);
                WinLog.t(e.getMessage());
                dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, null);
                mListener = null;
                showInfo("154:"+type);
                return;
            }
            // For type 302 the current timestamp is saved under the shared key "302" before the
            // listener sees the result.
            if (type == 302) {
                try {
                    WinBaseShared.setShared(WinBase.getApplicationContext(), "302", UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()));
                } catch (Exception e) {
                    WinLog.e(e);
                    WinLog.t(e.getMessage());
                    dispathFailedCallback(type, R.string.sdk_network_fail, "5:"+type, "6:"+type, null);
                    mListener = null;
                    showInfo("155:"+type);
                    return;
                }
            }
            // If the listener itself throws, it is cleared and "156:" is shown, but no failure
            // result is sent.
            try {
                mListener.onResult(type, response, null);
                WinLog.t();
            } catch (Exception e) {
                WinLog.e(e.getMessage());
                WinLog.t(e.getMessage());
                mListener = null;
                showInfo("156:"+type);
            }
        } else {
            // With no listener the reply bytes are neither parsed nor logged.
            showInfo("16:"+type);
        }
    }

    /**
     * Reads the stream to its end into memory. It returns null for a null stream or any read error
     * and a zero-length array for an empty stream. The stream is closed in every case.
     */
    private byte[] inStreamToByte(InputStream getinputstream) {
        byte[] resultByte;

        if (getinputstream == null)
            return null;

        try {
            BufferedInputStream bufferinputstream = new BufferedInputStream(getinputstream);

            ByteArrayOutputStream outbuffer = new ByteArrayOutputStream();
            // a zero-length buffer would make read() return 0 forever
            byte[] inbuffer = new byte[Math.max(getinputstream.available(), 1024)];
            int index = 0;
            while ((index = bufferinputstream.read(inbuffer,
                    0, inbuffer.length)) != -1) {
                outbuffer.write(inbuffer, 0, index);
            }
            // Each read appends only the bytes it actually returned (index), so a short final read
            // does not copy stale buffer contents.
            resultByte = outbuffer.toByteArray();
        } catch (Exception e) {
            WinLog.t(e);
            resultByte = null;
        } finally {
            // Closing the original stream releases the response body; a close error is only logged
            // and does not change the returned bytes.
            try {
                getinputstream.close();
            } catch (IOException e) {
                WinLog.t(e);
            }
        }

        return resultByte;
    }

    //trick code for toast debug
    private void showInfo(String s) {
        // Toasts appear only with the network debug setting on and a non-empty code, so null codes
        // passed through dispathFailedCallback stay silent.
        if (UtilsSharedPreferencesCommonSetting.getNetworkDebug() && !TextUtils.isEmpty(s))
            WinToast.show(WinBase.getApplicationContext(), s);
    }

    @Override
    public InputStream getServerInputStream(String baseUrl, long start, long end) throws Exception {
        Uri uri = Uri.parse(baseUrl);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String part2 = uri.getPath();
        String BASEURL = scheme + "://" + authority + "/";

        retrofit2.Response<ResponseBody> response = RetrofitUtils.getDownloadServer(BASEURL, start, end).downloadFileWithDynamicUrlSync(part2).execute();
        // A non-success status throws with its code and URL, and a missing body throws an
        // IOException. On success the caller owns the returned stream and must close it.
        if (!response.isSuccessful()) {
            throw new Exception("Download server error: code:" + response.code() + "url:" + BASEURL + part2);
        }
        ResponseBody body = response.body();
        if (body == null)
            throw new IOException("Download server error" + BASEURL + part2);
        return body.byteStream();
    }

    /**
     * Cancels every tracked call without clearing the list; a cancelled enqueued call reaches
     * onFailure, whose dispathFailedCallback removes it.
     */
    @Override
    public void cleanCall() {
        for (Call<ResponseBody> call : mCallList) {
            call.cancel();
        }
    }

    /**
     * Counts calls from getInfo and postInfo that have not yet been removed by a successful
     * dispatch or a failure callback.
     */
    @Override
    public int getCallSize() {
        return mCallList.size();
    }

    /**
     * Delegates to NetworkUtils.getContentLength for the given URL.
     */
    @Override
    public long getContentLength(String url) {
        return NetworkUtils.getContentLength(url);
    }
}
