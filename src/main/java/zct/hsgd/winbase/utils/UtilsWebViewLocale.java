/*
 * Builds the URL a WebView loads by appending a locale parameter and, for known hosts, user,
 * version, group and token values. addLocale2WebViewUrl is the entry point. Absolute http links
 * are checked against the hosts of NaviHelper's configured URLs, while other strings are rebased
 * onto one of those configured addresses before localesParam adds its parameters. Every append
 * goes through addParamToUrl, which skips a key=value already present. The locale is en_US when
 * the system language is English and zh_CN otherwise.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.rbnetwork.RBNetworkHeaderUtils;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class UtilsWebViewLocale {
    private static final String WEB_ADDRESS_WX = "wx.";
    private static final String WEB_ADDRESS_EQXIU = "h5.eqxiu.com";

    /**
     * @return 系统语言是否为英文
     */
    public static boolean isLocale_en() {
        Configuration config = WinBase.getApplicationContext().getResources().getConfiguration();
        Locale sysLocale = config.locale;

        String lang = sysLocale.getLanguage();
        // Only the language code is compared, so any English region variant returns true.
        if (Locale.ENGLISH.getLanguage().equals(lang)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param urlParam url
     * @param type type 默认 WhiteList ，item type
     * @return
     */
    public static String addLocale2WebViewUrl(String urlParam, String type) {

        // Null or empty input yields an empty string, as does a non-http input when no base
        // address is configured.
        if (TextUtils.isEmpty(urlParam)){
            return "";
        }

        // This is a plain substring test, so any string containing http anywhere, not only as its
        // scheme, takes this branch.
        if (urlParam.contains("http") || urlParam.contains("https")) {
            if (!isConfiguredHost(Uri.parse(urlParam).getAuthority())) {
                // Another host gets the locale only, never the user, group or tokens.
                return addParamToUrl(urlParam, "locale=" + (isLocale_en() ? "en_US" : "zh_CN"));
            }
            return localesParam(urlParam);
        } else {
            WinLog.t(urlParam);
            Uri uri = Uri.parse(urlParam);
            String scheme = Uri.parse(urlParam).getScheme();
            String authority = Uri.parse(urlParam).getAuthority();
            // A string with a scheme or authority but no http, such as a custom scheme, is handled
            // here; a plain relative path skips straight to rebasing.
            if (!TextUtils.isEmpty(scheme) || !TextUtils.isEmpty(authority)) {
                // An empty authority, or a wx. or h5.eqxiu.com host, keeps the input as is and
                // gets the full parameter set. Any other authority is stripped to path plus query
                // so it can be moved onto the configured host below.
                if (TextUtils.isEmpty(authority) || authority.contains(WEB_ADDRESS_WX)
                        || authority.contains(WEB_ADDRESS_EQXIU)) {
                    return localesParam(urlParam);
                } else {
                    String path = Uri.parse(urlParam).getPath();
                    String query = Uri.parse(urlParam).getQuery();
                    if(TextUtils.isEmpty(path)){
                        path = "";
                    }
                    if(!TextUtils.isEmpty(query)){
                        urlParam = path + "?" + query;
                    }else {
                        urlParam = path;
                    }
                }
                WinLog.t();
            }
            // Later assignments override earlier ones, so the base is picked in priority order:
            // first the type-dependent web or H5 address, then the message URL, then the query
            // URL.
            Uri uriQuery = null;
            String queryUrl = NaviHelper.getInstance(WinBase.getApplication()).getQueryUrl();
            if (!TextUtils.isEmpty(queryUrl)) {
                uriQuery = Uri.parse(queryUrl);
            }
            String messageUrl = NaviHelper.getInstance(WinBase.getApplication()).getMessageUrl();
            if (!TextUtils.isEmpty(messageUrl)) {
                uriQuery = Uri.parse(messageUrl);
            }
            String webAddress = null;
            if ("FC_7604".equals(type)) {
                webAddress = NaviHelper.getInstance(WinBase.getApplication()).getWebAddressUrl();
            } else {
                webAddress = NaviHelper.getInstance(WinBase.getApplication()).getH5AddressUrl();
            }
            if (!TextUtils.isEmpty(webAddress)) {
                uriQuery = Uri.parse(webAddress);
            }
            if (uriQuery != null) {
                uri = uriQuery;
                String urlHead = uri.getScheme() + "://" + uri.getAuthority();
                String localeParam = localesParam(urlParam);
                urlParam = urlHead + localeParam;
                // the full url carries tokens, so only the host part is logged
                WinLog.t(urlHead);
            } else {
                urlParam = "";
            }
        }

        return urlParam;
    }

    @NonNull
    private static String localesParam(String urlParam) {
        boolean isEn = isLocale_en();
        String paramValue = "locale=" + (isEn ? "en_US" : "zh_CN");
        urlParam = addParamToUrl(urlParam, paramValue);
        String userId = NetworkHeaderUtils.getHeaderParamsValue("userid", null);
        if (TextUtils.isEmpty(userId)) {
            userId = WinBase.getCustomerId();
        }
        if (!Project.isBrilarex()) {
            paramValue = "user=" + userId;
            urlParam = addParamToUrl(urlParam, paramValue);
        }
        paramValue = "userid=" + userId;
        urlParam = addParamToUrl(urlParam, paramValue);
        String appvision = NetworkHeaderUtils.getHeaderParamsValue("version", null);
        if (TextUtils.isEmpty(appvision)) {
            Context context = WinBase.getApplicationContext();
            try {
                // When no version header is set, the installed package's versionName is used
                // instead.
                appvision = WinBase.getApplicationContext().getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        paramValue = "version=" + appvision;
        urlParam = addParamToUrl(urlParam, paramValue);
        String grp = NetworkHeaderUtils.getHeaderParamsValue("grp", null);
        if (TextUtils.isEmpty(grp)) {
            grp = WinBase.getGroupString();
        }
        paramValue = "grp=" + grp;
        urlParam = addParamToUrl(urlParam, paramValue);
        String token = NetworkHeaderUtils.getHeaderParamsValue("token", null);
        paramValue = "token=" + token;
        urlParam = addParamToUrl(urlParam, paramValue);
        String tokenxyd = RBNetworkHeaderUtils.getHeaderParamsValue("token", null);
        paramValue = "tokenyxd=" + tokenxyd;
        urlParam = addParamToUrl(urlParam, paramValue);
        return urlParam;
    }

    /**
     * The authority includes any port, so a match needs the same host and port as one of the four
     * configured URLs, compared case-insensitively. An empty authority never matches.
     */
    private static boolean isConfiguredHost(String authority) {
        if (TextUtils.isEmpty(authority)) {
            return false;
        }
        NaviHelper navi = NaviHelper.getInstance(WinBase.getApplication());
        String[] urls = {navi.getQueryUrl(), navi.getMessageUrl(), navi.getWebAddressUrl(), navi.getH5AddressUrl()};
        for (String url : urls) {
            if (!TextUtils.isEmpty(url) && authority.equalsIgnoreCase(Uri.parse(url).getAuthority())) {
                return true;
            }
        }
        return false;
    }

    private static String addParamToUrl(String urlParam, String paramValue) {
        // The check looks for the whole key=value text anywhere in the URL, so a repeated call
        // with the same value adds nothing. Example: /a plus locale=zh_CN gives /a?locale=zh_CN,
        // and a later userid=5 gives /a?locale=zh_CN&userid=5.
        if (!urlParam.contains(paramValue)) {
            if (urlParam.contains("?")) {
                urlParam = urlParam + "&" + paramValue;
            } else {
                urlParam = urlParam + "?" + paramValue;
            }
        }
        return urlParam;
    }
}
