/*
 * Streams the file into the request sink in fixed-size chunks and posts a percentage after each
 * chunk. After the last chunk it posts one finish call, or one error call if reading or writing
 * failed.
 */
package ir.symebex.zabanbaaz4000.retrofit.classes;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * An image file as a multipart request body that reports the share written so far to its
 * listener. OkHttp writes the body on its own thread, so the reports are posted to the main
 * thread, where the listeners update their progress dialogs.
 */
public class ProgressRequestBody extends RequestBody {

    /**
     * Bytes per read. A 10,000-byte file takes five reads (four of 2048 bytes and one of 1808), so
     * it gives five progress posts.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private File mFile;
    private UploadCallbacks mListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        // Must match the number of bytes writeTo writes, since OkHttp uses it as the body length.
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;

        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Multiplies before dividing, in long arithmetic, so after 2048 of 10,000 bytes it
                // gives 204800 / 10000 = 20 rather than 0. An empty file never reaches this line,
                // because its first read returns -1.
                final int percentage = (int) (100 * uploaded / fileLength);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onProgressUpdate(percentage);
                    }
                });
            }
        } catch (IOException e) {
            // The error is posted first and the exception is still rethrown, so the call itself
            // fails as well.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError();
                }
            });
            throw e;
        }
        // Reached only when the whole file was written without an exception.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFinish();
            }
        });
    }
}
