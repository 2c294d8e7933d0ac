/*
 * Callbacks for a compression run: start, the resulting file on success, or the error.
 */
package zct.hsgd.winbase.file;

import java.io.File;

public interface IFileCompressListener {

	public void onStart();
	
	public void onSuccess(File file);
	
	public void onError(Throwable e);
}
