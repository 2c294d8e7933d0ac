/*
 * Declares the network contract that the reflective loader in WinParserHelper hands out:
 * asynchronous get and post calls keyed by an int id, url and tag, blocking variants that return a
 * Response directly, parser-listener registration, call bookkeeping, and ranged stream reads from
 * a server.
 */
package zct.hsgd.winbase.libadapter.winnetwork;

import java.io.InputStream;

import zct.hsgd.winbase.parser.IParserListener;
import zct.hsgd.winbase.parser.Response;

public interface IWinNetWorkIF {

	void getInfo(int id, String url, String tag, boolean cache);

	void postInfo(int id, String url, String tag, byte[] entiry, boolean encry);

	void postUnEcryptInfo(int id, String url, String tag, byte[] entiry);

	void removeListener();

	Response blockGetInfo(int id, String url, String tag);

	Response blockPostInfo(int id, String url, String tag, byte[] entiry);

	void addListener(IParserListener pl);

	void cleanCall();

	int getCallSize();

	long getContentLength(String url);

	InputStream getServerInputStream(String rootURL, long startPosition, long size) throws Exception;
}
