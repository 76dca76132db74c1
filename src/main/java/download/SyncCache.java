/*
 * Streams a response body into the file at filePath, creating missing parent folders first, and
 * reports progress after each read of up to 8192 bytes. Subclasses supply the three abstract
 * callbacks. A failed request and a failed write both end in onFailed.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to the file at filePath, reporting the bytes read so far; a failed
 * request or write ends in onFailed.
 */
public abstract class SyncCache implements Observer<ResponseBody> {
    private final String filePath;

    public SyncCache(String filePath) {
        this.filePath = filePath;
    }

    public abstract void onSubscribed(Disposable d);

    public abstract void onFailed(String errorMsg);

    public abstract void onProgress(long read, long count, float percent, boolean done, String filePath);

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // contentLength is -1 when the length is unknown, and the percent then stays 0 until the
        // final report.
        long count = body.contentLength();
        long read = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                onProgress(read, count, count > 0 ? read * 100f / count : 0f, false, filePath);
            }
            // One last report with done true and 100 percent marks the end, even for an empty
            // body.
            onProgress(read, count, 100f, true, filePath);
        } catch (IOException e) {
            onFailed(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e.getMessage());
    }

    /**
     * Nothing happens here, because onNext already reports the end of the write.
     */
    @Override
    public void onComplete() {
    }
}
