/*
 * A chunk download worker whose data source is WinParserHelper. For each request it returns the
 * stream for the byte range of the given length, starting at start, from path. AsyncWorker handles
 * the rest of the chunk work.
 */
package zct.hsgd.windownload;

import java.io.InputStream;

import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.libadapter.winnetwork.WinParserHelper;
import zct.hsgd.windownload.core.chunkworker.AsyncWorker;
import zct.hsgd.windownload.core.chunkworker.Moderator;
import zct.hsgd.windownload.database.elements.Chunk;

public class RetrofitAsyncWorker extends AsyncWorker {
    public RetrofitAsyncWorker(Task task, Chunk chunk, Moderator moderator) {
        super(task, chunk, moderator);
    }

    @Override
    public InputStream getServerInputStream(String path, long start, long length) throws Exception {
        return WinParserHelper.getWinParserHelper().getServerInputStream(path,start,length);
    }

    @Override
    public void disconnect() {

    }
}
