/*
 * Downloads one file with OkHttp inside an RxJava Observable. subscribe runs download on an io
 * thread, which writes the body into the save path and reports progress straight to the observer;
 * then the path is emitted and the stream completes, with results delivered on the main thread.
 * Disposing the observer stops the copy loop at the next buffer, and then no path is emitted. The
 * resume point is the existing file's length, and it is used only if the server answers with 206.
 */
package zct.hsgd.windownload2018.download;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import zct.hsgd.windownload2018.subscribers.DownloadProgressObserver;

/**
 * 用 OkHttp 下载一个文件到 entity 的保存路径。记录表明已下载过一部分时用 Range 续传，否则从头下载。
 * 下载在 io 线程进行，进度报告本次响应已读的字节数和本次响应的长度；结果（文件路径）、完成和错误
 * 回到主线程。观察者被 dispose 后下载随即停止。
 */
public class HttpDownloadImpl {

    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * One client per instance; its timeouts apply to every call made through it.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public void initAndStart(final DownloadTaskEntity entity, final DownloadProgressObserver observer) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Exceptions thrown by download end the Observable and reach the observer's
                // onError.
                download(entity, observer, emitter);
                if (!emitter.isDisposed()) {
                    // 下载结果：保存文件的完整路径
                    emitter.onNext(entity.mSavePath);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void download(DownloadTaskEntity entity, DownloadProgressObserver observer,
                          ObservableEmitter<String> emitter) throws IOException {
        File file = new File(entity.mSavePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // 记录表明下载过一部分时，从已写入文件的长度处续传；文件已不短于总长度时整份重下
        long start = 0;
        // Example: count 1000 and an existing 400-byte file give Range bytes=400-; a file of 1000
        // bytes or more restarts from 0.
        if (entity.getReadLength() > 0 && file.exists()) {
            start = file.length();
            if (entity.getCountLength() > 0 && start >= entity.getCountLength()) {
                start = 0;
            }
        }

        Request.Builder builder = new Request.Builder().url(entity.mUrl);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        // Blocking call, made on the io thread.
        Response response = mClient.newCall(builder.build()).execute();
        ResponseBody body = response.body();
        RandomAccessFile out = null;
        InputStream in = null;
        try {
            // A non-2xx status or a missing body fails here, and the finally block still closes
            // the response.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("http " + response.code() + " for " + entity.mUrl);
            }
            // Any other success code, such as 200, carries the whole file, so writing restarts at
            // 0.
            if (response.code() != 206) {
                // 服务器不支持续传，整份重下
                start = 0;
            }
            // -1 when the server gives no length; for a 206 it counts only the remaining bytes.
            long count = body.contentLength();
            out = new RandomAccessFile(file, "rw");
            // Cuts the file at the resume point, so stale bytes past it are dropped, and an
            // ordinary reply empties the file.
            out.setLength(start);
            out.seek(start);
            in = body.byteStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            long read = 0;
            int len;
            // Disposal is checked before each read, and the partial file stays on disk.
            while (!emitter.isDisposed() && (len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                // With an unknown length, the bytes read so far stand in for the total, e.g. 16384
                // read gives update(16384, 16384).
                observer.update(read, count > 0 ? count : read);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            response.close();
        }
    }
}
