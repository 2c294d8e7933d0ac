/*
 * Reports connectivity from the active NetworkInfo, maps mobile subtypes to generation labels, and
 * reads local addressing by walking the network interfaces. The connection checks and
 * getNetworkType all go through one helper that turns a null context, a missing service or a
 * thrown exception into null, which every caller reads as no network. getWifiMac tries the wlan0
 * interface before falling back to WifiManager. changeUserAgent reuses getNetworkType to stamp the
 * current network into a WebView's User-Agent.
 */
package zct.hsgd.winbase.utils;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 网络状态工具：连接状态、网络类型、本机 IP 与 WiFi MAC。
 */
public class UtilsNetwork {

    /**
     * Labels returned by getNetworkType; the same text ends up after NetType/ in the User-Agent.
     */
    public static final String NETWORK_NONE = "NONE";
    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_2G = "2G";
    public static final String NETWORK_3G = "3G";
    public static final String NETWORK_4G = "4G";
    public static final String NETWORK_5G = "5G";
    public static final String NETWORK_MOBILE = "MOBILE";
    public static final String NETWORK_OTHER = "OTHER";

    /** Android 6.0 起系统 API 对 MAC 返回的固定值 */
    private static final String FAKE_MAC = "02:00:00:00:00:00";

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which callers treat the
            // same as a missing service.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            // 没有 ACCESS_NETWORK_STATE 权限时按无网络处理
            WinLog.e(e);
            return null;
        }
    }

    /**
     * 当前是否有已连接的网络（任意类型）。
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Connected means usable for traffic; a network that is still connecting gives false.
        return info != null && info.isConnected();
    }

    /**
     * 当前连接的网络是否为 WiFi。
     */
    public static boolean isWifiAvailableConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前连接的网络是否为移动网络（2G/3G/4G/5G）。
     */
    public static boolean isMobileAvailableConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 网络类型："WIFI"、"2G"、"3G"、"4G"、"5G"、"MOBILE"（无法细分的移动网络）、"OTHER"，无网络时为 "NONE"。
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Same test as isNetworkConnected, so NONE is returned exactly when that method would give
        // false.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Ethernet, Bluetooth, VPN and other non-mobile types fall into OTHER.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_OTHER;
        }
        // The subtype is the radio technology; for example HSPAP counts as 3G and IWLAN as 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                // Unknown or newer subtypes are reported as MOBILE rather than guessed.
                return NETWORK_MOBILE;
        }
    }

    /**
     * WiFi 网卡的 MAC 地址（形如 "a1:b2:c3:d4:e5:f6"），先读 wlan0 网卡，再读 WifiManager；都取不到时返回 ""。
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getWifiMac() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // Only the interface named wlan0 is considered; other interfaces such as mobile
                // data are skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    // An empty hardware address ends the search and drops through to the
                    // WifiManager fallback.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xff turns the signed byte into 0 to 255, so byte -86 prints as "aa".
                    // %02x pads single digits, giving "0a" for 10.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            WinLog.e(e);
        }

        try {
            Context context = WinBase.getApplicationContext();
            if (context != null) {
                WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wm == null ? null : wm.getConnectionInfo();
                String mac = info == null ? null : info.getMacAddress();
                // The fixed placeholder is treated the same as no answer, so callers get "" rather
                // than a value shared by every device.
                if (mac != null && !FAKE_MAC.equals(mac)) {
                    return mac;
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return "";
    }

    /**
     * 本机第一个非回环的 IPv4 地址，例如 "192.168.1.8"；没有时返回 ""。
     */
    public static String getLocalIpAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                // Down and loopback interfaces are skipped. Interface order comes from the system,
                // so with both Wi-Fi and mobile data up, whichever is listed first wins.
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are passed over, so an interface with only IPv6 yields
                    // nothing.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return "";
    }

    /**
     * Wi-Fi 开关是否打开（不要求已连上）。
     */
    public static boolean isWifiOpen(Context context) {
        if (context == null) {
            return false;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // isWifiEnabled reflects the radio switch only; Wi-Fi can be on while
            // isWifiAvailableConnected is false.
            return wm != null && wm.isWifiEnabled();
        } catch (Exception e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * Marks the start of this class's User-Agent suffix; changeUserAgent cuts at its first
     * occurrence.
     */
    private static final String UA_MARK = " WinCRM/";

    /**
     * 在 WebView 的 User-Agent 后追加本应用标识、版本与当前网络类型，供 H5 页面识别；已追加过的不再重复追加。
     */
    public static void changeUserAgent(WebSettings settings) {
        if (settings == null) {
            return;
        }
        String ua = settings.getUserAgentString();
        if (ua == null) {
            ua = "";
        }
        int mark = ua.indexOf(UA_MARK);
        if (mark >= 0) {
            // Everything from the marker on is dropped and rebuilt below. Repeated calls therefore
            // replace the suffix and refresh the network type instead of stacking copies.
            ua = ua.substring(0, mark);
        }
        Context context = WinBase.getApplicationContext();
        String version = "";
        String pkg = "";
        if (context != null) {
            pkg = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // Example: a base agent "Mozilla/5.0 (...)" with version 2.1 on Wi-Fi becomes "Mozilla/5.0
        // (...) WinCRM/2.1 (<package>; NetType/WIFI)". Without a context, the version and package
        // are empty and the type is NONE.
        settings.setUserAgentString(ua + UA_MARK + version + " (" + pkg + "; NetType/"
                + (context != null ? getNetworkType(context) : NETWORK_NONE) + ")");
    }
}
