package com.branelix.server;

/**
 * A successful outcome whose envelope msg is read by the app (sendMsg's toast, create-account's
 * merId); other handlers return their data alone and get msg "success".
 */
final class Reply {
    final String msg;
    final Object data;

    private Reply(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    static Reply of(String msg, Object data) {
        return new Reply(msg, data);
    }
}
