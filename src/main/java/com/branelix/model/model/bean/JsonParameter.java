/*
 * Fluent builder for a JSON request body: each add or addProperty call writes one member into a
 * shared Gson JsonObject and returns this for chaining, and create serializes whatever has been
 * added so far into an OkHttp RequestBody.
 */
package com.branelix.model.model.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParameter {

    /**
     * Repeating a property name replaces its earlier value, since JsonObject keeps one member per
     * name.
     */
    private final JsonObject body = new JsonObject();

    public JsonParameter add(String property, JsonElement value) {
        body.add(property, value);
        return this;
    }

    public JsonParameter addProperty(String property, String value) {
        body.addProperty(property, value);
        return this;
    }

    public JsonParameter addProperty(String property, Number value) {
        body.addProperty(property, value);
        return this;
    }

    public JsonParameter addProperty(String property, Boolean value) {
        body.addProperty(property, value);
        return this;
    }

    public JsonParameter addProperty(String property, Character value) {
        body.addProperty(property, value);
        return this;
    }

    public RequestBody create() {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(mediaType, GsonUtils.toJson(body));
    }
}
