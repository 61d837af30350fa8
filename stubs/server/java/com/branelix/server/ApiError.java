package com.branelix.server;

/**
 * A refused request: answered with HTTP 200 and the envelope {code, msg, data: null}.
 */
final class ApiError extends RuntimeException {

    /** refused by a rule or by its parameters */
    static final int BAD_REQUEST = 400;
    /** unknown device on the login calls */
    static final int UNAUTHORIZED = 401;
    static final int NOT_FOUND = 404;
    /** unknown or logged-out token */
    static final int TOKEN_INVALID = 406;

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiError bad(String msg) {
        return new ApiError(BAD_REQUEST, msg);
    }
}
