// Stand-in for the NetEase IM UIKit OnlineStateContentProvider: the text shown for an account's online state.
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {

    /** short form, for lists */
    String getSimpleDisplay(String account);

    /** long form, for a chat's subtitle */
    String getDetailDisplay(String account);
}
