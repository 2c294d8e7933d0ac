/*
 * Holds ten string constants whose values match their own names. Their names cover a missing
 * dealer entity, reading a bitmap from the database, request 1401, photo upload outcomes and
 * upload task steps; the class has no behaviour.
 */
package zct.hsgd.wincrm.frame.contentshare;

/**
 * Each value equals its field name, so a logged or compared key reads the same as the constant
 * that produced it.
 */
public class EventConstants {
	public static final String DEALER_WINENTITY_IS_NULL = "DEALER_WINENTITY_IS_NULL";
	public static final String DEALER_DB_GET_BITMAP_WRONG = "DEALER_DB_GET_BITMAP_WRONG";
	public static final String DEALER_REQUEST_1401 = "DEALER_REQUEST_1401";
	public static final String DEALER_UPLOAD_PHOTO_INFO_IS_NULL = "DEALER_UPLOAD_PHOTO_INFO_IS_NULL";
	public static final String DEALER_LOCAL_PHOTO_IS_MORE = "DEALER_LOCAL_PHOTO_IS_MORE";
	public static final String DEALER_SENDOVER_UPLOADPHOTO_SUC = "DEALER_SENDOVER_UPLOADPHOTO_SUC";
	public static final String DEALER_SENDOVER_UPLOADPHOTO_FAIL = "DEALER_SENDOVER_UPLOADPHOTO_FAIL";
	public static final String DEALER_UPLOAD_TASK_RUN = "DEALER_UPLOAD_TASK_RUN";
	public static final String DEALER_UPLOAD_TASK_DELETE_ERROR = "DEALER_UPLOAD_TASK_DELETE_ERROR";
	public static final String DEALER_UPLOAD_TASK_ADD = "DEALER_UPLOAD_TASK_ADD";
}
