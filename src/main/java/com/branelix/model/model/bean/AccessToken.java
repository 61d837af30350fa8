/*
 * Gson-mapped token fields with Parcelable support, so a token can be written to and read from a
 * Parcel.
 */
package com.branelix.model.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 登录令牌
 * Stored in MMKV under "access_token"; the interceptor sends "tokenType accessToken" as the
 * Authorization header, and refreshToken asks for a new one.
 */
public class AccessToken implements Parcelable {

    /**
     * SerializedName maps the JSON's snake_case keys onto these camelCase fields.
     */
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * Gson uses this no-arg constructor when it builds a token from JSON.
     */
    public AccessToken() {
    }

    protected AccessToken(Parcel in) {
        // Read order (access, type, refresh) must match writeToParcel.
        accessToken = in.readString();
        tokenType = in.readString();
        refreshToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(tokenType);
        dest.writeString(refreshToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
