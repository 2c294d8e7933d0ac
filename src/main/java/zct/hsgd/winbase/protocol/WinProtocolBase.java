/*
 * Base for request protocols: a subclass sets PID and supplies the request method and body, and
 * sendRequest hands these to a ParserManager owned by this instance. The parser's reply comes back
 * through the inner RequestLisener. That listener lets the subclass handle the reply in onResult
 * first, then forwards it to any callback set with setCallback. A protocol that is no longer
 * needed should call removeCallback, which detaches the callback and the parser listener.
 */
package zct.hsgd.winbase.protocol;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.IParserListener;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 协议的基础父类的实现
 * 所有的协议，均应该从此协议派生
 * 
 */

public abstract class WinProtocolBase {
    
    protected static final int POST = 0;
    protected static final int GET = 1;

    /**
     * 设备类型
     */
    protected static final String PHONETYPE = "phonetype";
    
    /**
     * 设备厂商
     */
    protected static final String MANUFACTURER = "manufacturer";
    
    /**
     * 系统版本号
     */
    protected static final String OSVER = "osver";

    /**
     * protocol id
     */
    protected int PID;
    
    /**
     * These device fields stay null until getBaseContent has run.
     */
    protected String phonetype;
    protected String manufacturer;
    protected String osver;
    protected Context mContext;
    protected ParserManager mParserManager;
    
    protected NaviHelper mNaviHelper;
    private IOnResultCallback mCallback;

    /**
     * 通过此构造函数，实例化protocol
     * @param context 内部会取其Application的Context
     */
    public WinProtocolBase(Context context) {
        // Only the application context is kept, so a protocol held by a long-lived object does not
        // keep an activity alive.
        mContext = context.getApplicationContext();
        mParserManager = new ParserManager();
        mNaviHelper=NaviHelper.getInstance(mContext);
        // Registering the listener in the constructor means that results reported by this
        // instance's parser reach onResult and the callback from the first request on.
        RequestLisener listener = new RequestLisener();
        mParserManager.addListener(listener);
    }
    
    /**
     *  请求类型，POST或GET
     * @return
     */
    public abstract int getProtocalType();

    /**
     * 按getProtocalType返回的类型发送请求,
     * 请求的结果通过onResult返回
     *
     * @param isSplitPack 是否需要分包发送
     */

    public void sendRequest(boolean isSplitPack) {
        int type = getProtocalType();
        // Any type other than POST (0) or GET (1) falls through both branches and sends no
        // request.
        if (type == POST) {
            sendPostRequest(isSplitPack);
        } else if (type == GET) {
            sendGetRequest(isSplitPack);
        }
    }
    

    /**
     * 按getProtocalType返回的类型发送请求,
     * 请求的结果通过onResult返回
     */
    public void sendRequest() {
        sendRequest(true);
    }
    
    /**
     * 实际的请求内容，必须继承到此函数
     * 
     * @return
     */
    public abstract String getRequestInfo();
    
    /**
     * post请求的文件内容，空则为不用上传文件
     * 
     * @return byte[]
     */
    public byte[] getPostFile() {
        return null;
    }
    
    /**
     * SHA-1计算
     * 
     * @param str
     * @return
     */
    public static String sha1String(String str) {
        // The result stays empty if SHA-1 is unavailable, so callers get an empty string rather
        // than an exception.
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, and a null str throws here.
            digest.update(str.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                int mes = messageDigest[i];
                // Java bytes are signed, so negative values are shifted into 0..255; for example
                // -1 becomes 255 and is written as ff.
                if (mes < 0) {
                    mes += 256;
                }
                // This pads single-digit values so that each byte yields exactly two hex digits,
                // e.g. 10 becomes 0a, which gives a 40-character result.
                if (mes < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(mes));
                
            }
            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            WinLog.e(e);
        }
        
        return result;
    }
    
    public int getProtocolID() {
        return PID;
    }
    
    /**
     * 默认的解析方法，由子类重写并解析
     * 
     * @param pid
     * @param result
     * @param json
     */
    public abstract void onResult(int pid, Response result, String json);
    
    protected void getBaseContent() {
        // Must be called before the device fields are put into a request, or those fields are
        // still null.
        phonetype = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        osver = Build.VERSION.RELEASE;
    }
    
    public void setCallback(IOnResultCallback listener) {
        mCallback = listener;
    }
    
    /**
     * 记得协议使用完成之后此项，如果是全局协议请勿调用此函数 *
     */
    public void removeCallback() {
        mCallback = null;
        mParserManager.removeListener();
    }
    
    public class RequestLisener implements IParserListener {
        
        @Override
        public void onResult(int pid, Response result, String json) {
            // A missing result is replaced with an error Response (mError 1), so neither the
            // subclass nor the callback ever sees null.
            if (result == null) {
                Response r = new Response();
                r.mError = 1;
                result = r;
            }
            
            WinProtocolBase.this.onResult(pid, result, json);
            if (null != mCallback) {
                // On an error whose content carries an errMsg, the server text is stored under
                // that error code so ErrorInfoConstants.getErrMsg returns it; the callback is
                // invoked exactly once on either path.
                if(result.mError != 0){
                    String infos = getErrorMsg(result.mContent);
                    if(!TextUtils.isEmpty(infos)){
                        ErrorInfoConstants.addErrorMsg(result.mError,infos);
                        mCallback.onProtocolResult(pid, result, json);
                        return;
                    }
                }
                mCallback.onProtocolResult(pid, result, json);
            }
        }
        
    }
    
    private void sendGetRequest(boolean isSplitPack) {
        // GET goes to the URL from getQueryUrl, which a subclass can override, while POST always
        // uses the NaviHelper upload URL and may carry getPostFile.
        mParserManager.getInfo(PID, getQueryUrl(), getRequestInfo(), isSplitPack);
    }
    
    protected String getQueryUrl() {
    	return mNaviHelper.getQueryUrl();
    }
    
    public void sendPostRequest(boolean isSplitPack) {
        mParserManager.postInfo(PID, mNaviHelper.getUploadUrl(), getRequestInfo(),
                getPostFile(), isSplitPack);
    }
    
    public static String getErrorMsg(String content) {
        // Returns the errMsg string of a JSON body, e.g. {"errMsg":"x"} gives x; null or empty
        // content, invalid JSON, or a body without errMsg all give an empty string.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("errMsg")) {
                return jsonObject.getString("errMsg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
