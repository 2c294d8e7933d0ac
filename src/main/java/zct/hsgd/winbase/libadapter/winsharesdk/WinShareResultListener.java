package zct.hsgd.winbase.libadapter.winsharesdk;

public interface WinShareResultListener {

	/**
	 * apptype identifies which app or platform the result refers to.
	 */
	void onResults(String apptype, ShareResultListenerType type);
}
