/*
 * Per-instance click throttle. isClickAvaliable accepts a click only when mSeconds whole seconds
 * have passed since the last accepted one, and records it. checkClickAvaliable tests the same gap
 * without recording.
 */
package zct.hsgd.winbase.utils;

/**
 * 防止重复快速点击的一个工具类
 */
public class UtilsClickAvaiable {
	private static final int SECOND_CALL_INTERVAL = 3;
	private long mLastClickMiliseconds;
	private int mSeconds = SECOND_CALL_INTERVAL;
	
	public UtilsClickAvaiable() {
		
	}
	
	public UtilsClickAvaiable(int interval) {
		mSeconds = interval;
	}
	
	public boolean isClickAvaliable() {
		long currentTimeMillis = System.currentTimeMillis();
		// With the default of 3, a click 2500 ms after the last accepted one is refused, since
		// 2500 < 3000.
		if ((currentTimeMillis - mLastClickMiliseconds) < (mSeconds * 1000)) {
			return false;
		}
		mLastClickMiliseconds = currentTimeMillis;
		
		return true;
	}
	
	public boolean checkClickAvaliable() {
		if (System.currentTimeMillis() - mLastClickMiliseconds < mSeconds
				* 1000) {
			return false;
		}

		return true;
	}
	
	public static UtilsClickAvaiable get() {
		return new UtilsClickAvaiable();
	}
	
	public static UtilsClickAvaiable get(int interval) {
		return new UtilsClickAvaiable(interval);
	}
	
	public UtilsClickAvaiable setSeconds(int seconds) {
		mSeconds = seconds;
		return this;
	}
}
