/*
 * Bridges a Luban compression callback to an RxJava emitter. A successful compression emits the
 * resulting file and completes the stream, a failure ends it with the error, and the start event
 * is ignored.
 */
package com.branelix.model.model;

import io.reactivex.ObservableEmitter;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressCallback implements OnCompressListener {
    final CompressHelper compressHelper;
    final ObservableEmitter emitter;

    CompressCallback(CompressHelper compressHelper, ObservableEmitter emitter) {
        this.compressHelper = compressHelper;
        this.emitter = emitter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        emitter.onNext(file);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }
}
