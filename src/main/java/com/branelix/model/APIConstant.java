/*
 * Shared constants: the storage key names for the token, client secret and current account, and
 * two page addresses.
 */
package com.branelix.model;

public interface APIConstant {
    String SP_ACCESS_TOKEN = "access_token";
    String SP_CLIENT_SECRET = "client_secret";
    String SP_ACCOUNT = "mobile_current";

    String URL_INDEX = "http://ekm.vendor.example/index-1.html";
    String URL_POLICY = "http://ekm.vendor.example/policy.html";
}
