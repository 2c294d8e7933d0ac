/*
 * Holds header names, multipart form-data fragments and request parameter pieces as constants for
 * building HTTP requests by hand.
 */
package zct.hsgd.wincrm;

import java.util.UUID;

public final class RetrofitConstant {
	public static final String CHARSET = "UTF-8";
	//表示Client告诉Server是否需要长连接
	public static final String CONNECTION = "connection";
	public static final String KEEP_ALIVE = "keep-alive";
	/*
	 * 请求消息头
	 */
	public static final String CHARSERT = "Charsert";
	public static final String CON_TYPE_KEY = "Content-Type";
	private static final String CONTENT_TYPE = "multipart/form-data";
	/**
	 * Generated once when the class loads, so CON_TYPE_HEADER keeps the same boundary for the
	 * whole process and gets a new one on the next start.
	 */
	private static final String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
	public static final String CON_DISPOSITION = "Content-Disposition: form-data; name=\"file\"; filename=\"";
	/**
	 * Header for the uploaded file part, ending in CRLF.
	 */
	public static final String CON_TYPE_PART = "Content-Type: application/octet-stream; charset="
			+ CHARSET + "\r\n";
	private static String PREFIX = "--";
	private static final String LINE_END = "\r\n";
	public static final String CON_TYPE_HEADER = CONTENT_TYPE + ";" + "boundary=" + BOUNDARY;			
	
	/* 请求参数 */
	public static final String GET_APPEND_TYPE = "?type=";
	public static final String GET_APPEND_INFO = "&info=";
	public static final int ERROR_CODE_NULL_OBJ = 4; // result 数据可能为空
	public static final int HTTP_REQUEST_TIMEOUT_MS = 40;
}
