package com.netease.nim.uikit.common.media.audioplayer;

/**
 * An audio item the player can use, identified by path and duration.
 */
public interface IPlayable {
    boolean isAudioEqual(IPlayable item);

    String getPath();

    long getDuration();
}
