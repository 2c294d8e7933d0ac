/*
 * Callback for opening a small video view from an m3u8 stream URL.
 */
package zct.hsgd.component.protocol.nimzb;

/**
 * Description: 直播间开启小视频画中画
 */
public interface IClientLaunchSmallView {

    void launchSmallView(String m3u8Url);
}
