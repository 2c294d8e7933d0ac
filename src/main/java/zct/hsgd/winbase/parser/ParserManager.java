/*
 * Thin facade over the network implementation returned by WinParserHelper. Each method forwards
 * its arguments unchanged after a null check. All methods except getServerInputStream are
 * synchronized on the manager, so calls through one instance run one at a time, while separate
 * instances do not block each other.
 */
package zct.hsgd.winbase.parser;

import java.io.InputStream;

import zct.hsgd.winbase.libadapter.winnetwork.IWinNetWorkIF;
import zct.hsgd.winbase.libadapter.winnetwork.WinParserHelper;

public class ParserManager {

	private IWinNetWorkIF mNetworkIF;

	/**
	 * The implementation is fetched once here; if it is null, construction still succeeds and each
	 * later call throws NullPointerException.
	 */
	public ParserManager() {

		mNetworkIF = WinParserHelper.getWinParserHelper();
	}

	public synchronized void addListener(IParserListener listener) {

		checkNotNull(mNetworkIF).addListener(listener);
	}

	public synchronized void removeListener() {

		checkNotNull(mNetworkIF).removeListener();
	}

	public synchronized Response blockGetInfo(int type, String url, String tag) {

		return checkNotNull(mNetworkIF).blockGetInfo(type, url, tag);
	}

	public synchronized void getInfo(int type, String url, String tag, boolean enctype) {
		checkNotNull(mNetworkIF).getInfo(type, url, tag, enctype);
	}

	public synchronized Response blockPostInfo(int type, String url, String appendHeader, byte[] body) {

		return checkNotNull(mNetworkIF).blockPostInfo(type, url, appendHeader, body);
	}

	public synchronized void postUnEcryptInfo(int type, String url, String appendHeader, byte[] body) {

		checkNotNull(mNetworkIF).postUnEcryptInfo(type, url, appendHeader, body);

	}

	/**
	 * 异步post请求，自定义补头信息
	 * @param type
	 * @param url
	 * @param appendHeader json格式参数 e.g:{"sign":"xxxxxxxx", "evid":"1000000"}
	 * @param body
	 * @param enctype
	 */
	public synchronized void postInfo(int type, String url, String appendHeader, byte[] body, boolean enctype) {

		checkNotNull(mNetworkIF).postInfo(type, url, appendHeader, body, enctype);
	}

	/**
	 * Not synchronized, so opening a stream does not wait on other calls through this manager;
	 * bytesRead and bytesLast pass through as given.
	 */
	public InputStream getServerInputStream(String url, long bytesRead, long bytesLast) throws Exception {
		return checkNotNull(mNetworkIF).getServerInputStream(url, bytesRead, bytesLast);
	}

	public synchronized long getContentLength(String url) {
		return checkNotNull(mNetworkIF).getContentLength(url);
	}

	private <T> T checkNotNull(T instance) {
		if (instance == null) {
			throw new NullPointerException(" IWinNetWorkIF is a null obj");
		}
		return instance;
	}
}
