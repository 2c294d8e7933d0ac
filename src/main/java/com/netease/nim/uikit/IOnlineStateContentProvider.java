/*
 * Supplies short and detailed online-state text for a given account.
 */
package com.netease.nim.uikit;

public interface IOnlineStateContentProvider {

    String getSimpleDisplay(String account);

    String getDetailDisplay(String account);
}
