/*
 * Pairs a FailType category with the Throwable behind it. Both are fixed at construction and
 * handed to onLoadingFailed listeners.
 */
package zct.hsgd.winbase.libadapter.winimageloader;

public class FailReason {
	private final FailType	mType;

	private final Throwable	mCause;

	public FailReason(FailType type, Throwable cause) {
		mType = type;
		mCause = cause;
	}

	public FailType getType() {
		return mType;
	}

	public Throwable getCause() {
		return mCause;
	}

	public static enum FailType {
		IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
	}

}
