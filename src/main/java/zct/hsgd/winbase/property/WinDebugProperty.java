/*
 * Loads key-value settings from the debugconfig.properties asset once, on the first getInstance
 * call, and returns them trimmed through getParameter. The public KEY_ constants name keys that
 * callers look up. A failed load leaves the table empty, so every lookup then yields null or the
 * supplied default.
 */
package zct.hsgd.winbase.property;

import java.io.InputStream;
import java.util.Properties;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class WinDebugProperty {

    /**
     * Created lazily by getInstance and kept for the life of the process. The file is read that
     * one time and never reread.
     */
    private static WinDebugProperty sProperty;
    private Properties mProperties = new Properties();
    private static final String DEFAULT_CONFIG_FILE = "/assets/config.properties";
    private static final String DEFAULT_CONFIG_FILE1 = "debugconfig.properties";

    public static final String KEY_NAVI = "NAVI_ADDRESS";
    /**
     * 是否支持3.87统计字段
     */
    public static final String KEY_SUPPORT_387 = "SUPPORT_387";
    /* 从什么版本开始统计，需要两个参数一起用 */
    public static final String KEY_SUPPORT_398_VERSION = "SUPPORT_398_VERSION";

    public static final String NEEDPOI = "needPOI";
    /**
     * 默认配置
     */
    public static final String KEY_DEFAULT_SMSR = "DEFAULT_SMSR";
    /**
     * 当前的SVN版本
     */
    public static final String KEY_SVN_ID = "SVN_ID";

    public static final String KEY_AREA_FILE_TYPE = "AREA_FILE_TYPE";

    public static final String KEY_CONTACTS_CLCT_ENABLE = "CONTACTS_CLCT";//联系人收集总开关

    /**最大下载数量**/
    public static final String KEY_MAX_DOWNLOAD = "MAX_DOWNLOAD";

    /**
     * 全局控制配置，登陆时盒子加载资源文件夹
     */
    public static final String KEY_BOX_RESOURCE_FLAG = "BOX_RESOURCE_FLAG";

    /**登陆情况注销session**/
    public static final String KEY_LOGOUT_SESSION="LOGOUT_SESSION";

    /**盒子ssid的头**/
    public static final String KEY_BOX_SSID_HEADER="BOX_SSID_HEADER";
    
    public static final String  KEY_MSG_CHANNEL  = "MSG_CHANNEL";


    /**
     * Needs WinBase's application context to be available before first use. A missing asset or a
     * read error is logged rather than thrown.
     */
    private WinDebugProperty() {
        InputStream inpurstream = null;
        try {
            inpurstream = WinBase.getApplicationContext().getAssets().open(DEFAULT_CONFIG_FILE1);
            mProperties.load(inpurstream);
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            // Releases the stream on both the success and failure paths of open and load.
            UtilsClose.close(inpurstream);
        }
    }

    public static WinDebugProperty getInstance() {
        if (sProperty == null) {
            sProperty = new WinDebugProperty();
        }
        return sProperty;
    }

    public String getParameter(String name) {
        String ret = null;
        if (mProperties != null) {
            ret = mProperties.getProperty(name);
            if (ret != null) {
                ret = ret.trim();
            }
        }
        return ret;
    }

    /**
     * When the key is absent, the supplied default is returned and is trimmed too, so a default of
     * " on " comes back as "on".
     */
    public String getParameter(String name, String value) {
        String ret = null;
        if (mProperties != null) {
            ret = mProperties.getProperty(name, value);
            if (ret != null) {
                ret = ret.trim();
            }
        }
        return ret;
    }

}
