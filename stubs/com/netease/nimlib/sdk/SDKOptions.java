// Stand-in for the NetEase IM SDK (nimlib) SDKOptions: settings given to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {

    /** where the SDK keeps its files */
    public String sdkStorageRootPath;

    /** key of the encrypted local message database */
    public String databaseEncryptKey;

    /** whether attachments are fetched as soon as their message arrives */
    public boolean preloadAttach = true;

    /** longest edge of picture thumbnails, px */
    public int thumbnailSize = 350;

    /** names and avatars for notifications */
    public UserInfoProvider userInfoProvider;

    /** whether P2P read receipts are sent and received */
    public boolean sessionReadAck;
}
