package com.branelix.server;

/*
 * Stand-in for the platform's file storage and its recognition (OCR) services.
 * Recognising text in an image is NOT rebuilt here: the ID card, driving licence, vehicle
 * licence and bank card endpoints only store the image and answer its URL, with every text
 * field empty, so the user types those fields in the app.
 */

import com.branelix.server.Records.Upload;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Uploads (part "multipartFile") kept in memory and served back at
 * &lt;origin the app addressed&gt;/files/&lt;id&gt;&lt;ext&gt;, so image loaders fetch them through
 * the same proxy setting (docs/API.md §7.8).
 */
final class FileApi {

    static final String FILES = "files/";

    private final Platform p;

    FileApi(Platform p) {
        this.p = p;
    }

    void register(Map<String, Handler> routes) {
        routes.put("POST api/user/file/upload", this::upload);
        routes.put("POST api/user/company-info/idCard", r -> recognised(r, "url", "imagePath", "name", "sex",
                "ethnicity", "birth", "address", "number"));
        routes.put("POST api/user/driver-info/driverLicense", r -> recognised(r, "url", "imagePath", "name", "sex",
                "nationality", "address", "birth", "issue_date", "classStr", "valid_from", "valid_to",
                "issuing_authority", "number"));
        routes.put("POST api/user/driver-info/vehicleLicense", r -> recognised(r, "url", "imagePath", "address",
                "number", "issuing_authority", "register_date", "issue_date", "file_no", "model", "vin", "engine_no",
                "vehicle_type", "use_character", "dimension", "gross_mass", "unladen_mass", "approved_load",
                "approved_passengers", "traction_mass", "remarks", "inspection_record", "name"));
        routes.put("POST api/user/driver-info/vehicleLicense/back", r -> recognised(r, "url", "imagePath",
                "address", "number", "issuing_authority", "register_date", "issue_date", "file_no", "model", "vin",
                "engine_no", "vehicle_type", "use_character", "dimension", "gross_mass", "unladen_mass",
                "approved_load", "approved_passengers", "traction_mass", "remarks", "inspection_record", "name"));
        routes.put("POST api/user/bank-card-info/bankCard", r -> recognised(r, null, null, "type", "bank_name",
                "card_number", "expiry_date", "issue_date"));
    }

    /** P10 */
    private Object upload(Request r) {
        String url = store(r);
        JsonObject o = new JsonObject();
        o.addProperty("fileUrl", url);
        o.addProperty("key", url.substring(url.lastIndexOf('/') + 1));
        return o;
    }

    /** The image stored; urlKey/pathKey (when the bean has them) carry its URL, the text fields are empty. */
    private Object recognised(Request r, String urlKey, String pathKey, String... textKeys) {
        String url = store(r);
        JsonObject o = new JsonObject();
        if (urlKey != null) {
            o.addProperty(urlKey, url);
        }
        if (pathKey != null) {
            o.addProperty(pathKey, url);
        }
        for (String key : textKeys) {
            o.addProperty(key, "");
        }
        return o;
    }

    private String store(Request r) {
        Request.Part part = r.part("multipartFile");
        if (part == null || part.bytes.length == 0) {
            throw ApiError.bad("请选择要上传的文件");
        }
        String ext = ".jpg";
        if (part.fileName != null && part.fileName.lastIndexOf('.') > 0) {
            ext = part.fileName.substring(part.fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        }
        Upload u = new Upload();
        u.name = p.newUploadId() + ext;
        u.contentType = contentType(ext, part.contentType);
        u.bytes = part.bytes;
        p.uploads.put(u.name, u);
        return r.origin + "/" + FILES + u.name;
    }

    private static String contentType(String ext, String sent) {
        if (".png".equals(ext)) {
            return "image/png";
        }
        if (".jpg".equals(ext) || ".jpeg".equals(ext)) {
            return "image/jpeg";
        }
        if (".gif".equals(ext)) {
            return "image/gif";
        }
        if (".webp".equals(ext)) {
            return "image/webp";
        }
        return sent != null ? sent : "application/octet-stream";
    }

    /** GET files/&lt;name&gt;: the stored bytes (no token needed, as image loaders send none). */
    MockResponse serve(String path) {
        Upload u = p.uploads.get(path.substring(FILES.length()));
        if (u == null) {
            return new MockResponse().setResponseCode(404).setBody("not found");
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", u.contentType)
                .setBody(new Buffer().write(u.bytes));
    }
}
