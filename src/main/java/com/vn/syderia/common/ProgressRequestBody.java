/*
 * Streams a file as an OkHttp request body while reporting upload progress. writeTo copies the
 * file to the sink in 2048-byte chunks and, for each chunk, posts a ProgressUpdater to the main
 * looper, which turns bytes sent into a percentage for the UploadCallbacks listener. Errors go to
 * onError and are rethrown, and onFinish runs after each write attempt.
 */
package com.vn.syderia.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    public interface UploadCallbacks {
        void onProgressUpdate(File file, int percentage);

        void onError(File file, Exception ex);

        void onFinish(File file);
    }

    private final File mFile;
    private final UploadCallbacks mListener;

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    public ProgressRequestBody(final File file, final UploadCallbacks listener)
    {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength()
    {
            // Taken from the current file size, which writeTo reads again as the total for its
            // percentages.
            return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        try(FileInputStream in = new FileInputStream(mFile)) {
            long uploaded = 0;
            Handler handler = new Handler(Looper.getMainLooper());
            int read;

            // Progress is posted before the chunk is counted, so each update reports the bytes
            // sent before it; a 4096-byte file read in two chunks posts 0 and then 50.
            while ((read = in.read(buffer)) != -1) {
                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));

                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } catch (Exception exception) {
            mListener.onError(mFile, exception);
            // Rethrown after the listener hears of it, so OkHttp still fails the call.
            throw exception;
        } finally {
            // Runs on success and failure alike, so on failure onFinish follows onError.
            mListener.onFinish(mFile);
        }
    }

    private class ProgressUpdater implements Runnable {
        private final long mUploaded;
        private final long mTotal;

        public ProgressUpdater(final long uploaded, final long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Runs on the main thread. Multiplying by 100 before dividing keeps integer precision:
            // 1024 of 4096 gives 102400 / 4096 = 25.
            mListener.onProgressUpdate(mFile,(int)(100 * mUploaded / mTotal));
        }
    }
}
