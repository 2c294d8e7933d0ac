/*
 * Receives a request's type code, its Response and the caller's tag; @Keep preserves it through
 * code shrinking.
 */
package zct.hsgd.winbase.parser;

import androidx.annotation.Keep;

@Keep
public interface IParserListener {

	public void onResult(int type, Response response, String tag);

}
