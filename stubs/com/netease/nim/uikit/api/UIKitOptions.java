// Stand-in for the NetEase IM UIKit UIKitOptions: settings given to NimUIKit.init.
package com.netease.nim.uikit.api;

public class UIKitOptions {

    /** where the UIKit keeps pictures, audio and logs; null for the app's cache directory */
    public String appCacheDir;
}
