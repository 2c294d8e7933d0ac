/*
 * Compares floating values with an absolute tolerance of 1e-7 instead of exact equality.
 */
package zct.hsgd.winbase.utils;

public class UtilsFloat {
	private static final double DOUBLE_RANGE_VALUE = 0.0000001;

	public static boolean equals(float leftValue, float rightValue){
		return Math.abs(leftValue - rightValue) < 1e-07;
	}
	
	public static boolean equals(double leftValue, double rightValue){
		return Math.abs(leftValue - rightValue) < DOUBLE_RANGE_VALUE;
	}
}
