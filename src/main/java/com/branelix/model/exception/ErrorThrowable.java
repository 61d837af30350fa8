/*
 * Carries a numeric result code with a message; convert returns an existing ErrorThrowable as it
 * is and wraps any other Throwable under LOCAL_UNKNOWN_ERROR, keeping its message.
 */
package com.branelix.model.exception;

import com.branelix.model.ResultCode;

public class ErrorThrowable extends Throwable {
    public int code;

    public ErrorThrowable(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ErrorThrowable convert(Throwable throwable) {
        if (throwable instanceof ErrorThrowable) {
            return (ErrorThrowable) throwable;
        }
        return new ErrorThrowable(ResultCode.LOCAL_UNKNOWN_ERROR, throwable.getMessage());
    }
}
