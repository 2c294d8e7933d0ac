package zct.hsgd.winbase.libadapter.winsharesdk;

/**
 * Result kinds reported through WinShareResultListener.onResults; the names stand as spelled and
 * are matched by constant, so renaming breaks callers.
 */
public enum ShareResultListenerType {
	SHARE_SUCCESS, FINISH_SHARE_ACTIVITY_BY_CANCEL, WECHAT_UNINSTALL, SHARE_FAILED, BINDING_CANCLE_FAILED, SHARE_PLATEFORM;
}
