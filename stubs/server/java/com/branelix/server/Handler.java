package com.branelix.server;

/**
 * One endpoint. Returns the envelope's data (null allowed), a {@link Reply} when msg matters,
 * or a MockResponse for a non-envelope answer (files); refuses by throwing {@link ApiError}.
 */
interface Handler {
    Object handle(Request r);
}
