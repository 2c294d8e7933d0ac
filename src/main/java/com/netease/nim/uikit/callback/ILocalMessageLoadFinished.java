package com.netease.nim.uikit.callback;

/**
 * Invoked once the local messages have finished loading.
 */
public interface ILocalMessageLoadFinished {
    public void onLoadLocalMessageFinished();
}
