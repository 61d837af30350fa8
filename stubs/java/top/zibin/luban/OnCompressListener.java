/*
 * Stand-in for Luban (top.zibin.luban), which Maven Central does not serve: receives, on the main
 * thread, the start of a compression and then its result file or its error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
