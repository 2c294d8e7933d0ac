/*
 * Parses URL strings with java.net and plain string tools. It can trim an address to its scheme,
 * host and port, read query parameters one at a time or into a map, and read a WIDTHxHEIGHT size
 * from an image URL. That size sits between the last underscore and the last dot. The methods are
 * static and independent of each other, and parse failures are logged and returned as null rather
 * than thrown.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.winlog.WinLog;

public class UtilsStringUrl {

    //过滤地址 只留协议、域名和端口 参数和路径都去除
    public static String excludePath(String address) {
        // An address without a scheme gets http prefixed so URL can parse it. Path and query are
        // dropped, and the port is kept only when one was given, since getPort returns -1
        // otherwise; a bare host with port 8080 and a path becomes http, the host and :8080.
        if (-1 == address.indexOf("://")) {
            address = "http://" + address;
        }
        try {
            URL url = new URL(address);
            int port = url.getPort();
            return url.getProtocol() + "://" + url.getHost()
                    + (port == -1 ? "" : ":" + port);
        } catch (MalformedURLException e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * 获取参数名对应的参数值
     */
    public static String getValueByName(String url, String name) {
        if(TextUtils.isEmpty(url)) return null;
        // Without a '?', indexOf gives -1, so the whole string is split as the query. The first
        // pair whose key matches exactly wins; a missing name yields an empty string, while an
        // empty url yields null.
        String theRequest = url.substring(url.indexOf("?") + 1);
        String[] strs = theRequest.split("&");
        for (String str : strs) {
            if (str.startsWith(name + "=")) {
                return str.substring(name.length() + 1);
            }
        }
        return "";
    }

    //从url中解析参数 转成Map
    public static Map<String, String> getParamsMapFromUri(String uriString) {
        try {
            URI uri = new URI(uriString);
            Map<String, String> resultMap = new HashMap<String, String>();

            // getQuery returns the decoded query, so encoded '&' or '=' characters are already
            // decoded before splitting. A missing or empty query falls through to the null return,
            // not an empty map.
            String query = uri.getQuery();
            if(query != null && query.length()>0){
                int offset = 0;
                int ampIndex;
                do
                {
                    // Trace for a=1&b: the first '&' is at 3, ampIndex becomes 4, pair is a=1 and
                    // offset moves to 4. The next search finds none, ampIndex becomes 0, pair is b
                    // and the loop stops, giving a to 1 and b to an empty string. A repeated key
                    // keeps its last value.
                    ampIndex = query.indexOf('&',offset);//next '&' index
                    ampIndex ++;
                    String pair;
                    if(ampIndex > 0){
                        pair = query.substring(offset,ampIndex-1);
                        offset = ampIndex;
                    }else{
                        pair = query.substring(offset);
                    }

                    // Limit 2 keeps any further '=' inside the value.
                    String[] values = pair.split("=", 2);
                    //key-values
                    resultMap.put(values[0], values.length==1?"":values[1]);

                }while(ampIndex > 0);

                return resultMap;
            }
        } catch (URISyntaxException e) {
            WinLog.e(e);
        }

        return null;
    }

    /**
     * 根据图片url获取图片尺寸，宽度等于屏幕宽度，高度等比例缩放
     */
    public static ImageSize getImageSizeByImageUrl(String imgUrl){
        if(TextUtils.isEmpty(imgUrl)) return null;

        ImageSize imageSize = null;
        // With no '_' the scan starts at 0; with no '.', start exceeds indexB and null is
        // returned.
        int indexA = imgUrl.lastIndexOf("_");
        int indexB = imgUrl.lastIndexOf(".");
        int start = indexA + 1;
        if (start > indexB) {
            return null;
        }
        String size = imgUrl.substring(start, indexB);
        String[] sizes = size.split("x");
        if(sizes.length != 2){
            return null;
        }
        try {
            int screenWidth = UtilsScreen.getScreenWidth(WinBase.getApplicationContext());
            int imageWidth = Integer.parseInt(sizes[0]);
            int imageHeight = Integer.parseInt(sizes[1]);
            int newWidth = screenWidth;
            // Example: pic_800x600.jpg on a 1080-pixel-wide screen gives 1080*600/800 = 810. A
            // zero width throws ArithmeticException, which the catch logs, so null is returned.
            int newHeight = newWidth * imageHeight / imageWidth;
            imageSize = new ImageSize(newWidth, newHeight);
        } catch (Exception e) {
            WinLog.e(e.toString());
        }

        return imageSize;
    }

    /**
     * Uses the same parsing as getImageSizeByImageUrl but returns the raw width and height from
     * the name, unscaled. Non-numeric parts are logged and give null.
     */
    public static ImageSize getImageSizeFromImageUrl(String imgUrl)
    {
        if (TextUtils.isEmpty(imgUrl)) {
            return null;
        }
        ImageSize imageSize = null;
        int indexA = imgUrl.lastIndexOf("_");
        int indexB = imgUrl.lastIndexOf(".");
        int start = indexA + 1;
        if (start > indexB) {
            return null;
        }
        String size = imgUrl.substring(start, indexB);
        String[] sizes = size.split("x");
        if (sizes.length != 2) {
            return null;
        }
        try {
            imageSize = new ImageSize(Integer.parseInt(sizes[0]), Integer.parseInt(sizes[1]));
        } catch (NumberFormatException e) {
            WinLog.e(e.toString());
        }
        return imageSize;
    }
}
