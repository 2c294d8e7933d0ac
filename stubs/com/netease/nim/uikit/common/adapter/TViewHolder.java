// Stand-in for the NetEase IM UIKit TViewHolder: the holder of one row kind of a UIKit list adapter.
package com.netease.nim.uikit.common.adapter;

public abstract class TViewHolder {
}
