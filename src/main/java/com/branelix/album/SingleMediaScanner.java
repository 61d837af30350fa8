/*
 * Asks the media scanner to index one file path and reports back once. The constructor connects;
 * on connection the path is scanned with the MIME type left to be inferred, and on completion the
 * connection is closed before the listener, if one was given, is told.
 */
package com.branelix.album;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection mediaScannerConnection;
    private String filePath;
    private ScanListener listener;

    public SingleMediaScanner(Context context, String filePath, ScanListener listener) {
        this.filePath = filePath;
        this.listener = listener;
        mediaScannerConnection = new MediaScannerConnection(context, this);
        mediaScannerConnection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        mediaScannerConnection.scanFile(filePath, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mediaScannerConnection.disconnect();
        if (listener != null) {
            listener.onScanFinish();
        }
    }

    public interface ScanListener {
        void onScanFinish();
    }
}
