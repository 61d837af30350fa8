/*
 * Gives access to the user's stored credentials and to a PublicModel used for token refresh,
 * through a lazily built singleton. The client secret is written to both MMKV and a CacheDiskUtils
 * store in FileHelper's cache directory, and read back from MMKV first. isLogined and refreshToken
 * both read the AccessToken parcelable saved in MMKV under SP_ACCESS_TOKEN.
 */
package com.branelix.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.branelix.base.utils.FileHelper;
import com.branelix.model.model.PublicModel;
import com.branelix.model.model.bean.AccessToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

import java.io.File;

public class UserManager {
    private static UserManager instance;
    private final PublicModel model;

    private UserManager() {
        model = new PublicModel();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取clientSecret，优先从MMKV获取，
     * MMKV中为空时再从缓存目录的磁盘缓存中获取
     *
     * @return String
     */
    public String getClientSecret() {
        String clientSecret = MMKV.defaultMMKV().decodeString(APIConstant.SP_CLIENT_SECRET);
        // A missing or empty MMKV value falls back to the disk cache; if the cache directory does
        // not exist, the MMKV result is returned as it is.
        if (TextUtils.isEmpty(clientSecret)) {
            File cacheDir = FileHelper.getCacheDir();
            if (cacheDir.exists()) {
                CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(cacheDir);
                clientSecret = cacheDiskUtils.getString(APIConstant.SP_CLIENT_SECRET);
            }
        }
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        MMKV.defaultMMKV().encode(APIConstant.SP_CLIENT_SECRET, clientSecret);
        File cacheDir = FileHelper.getCacheDir();
        if (cacheDir.exists()) {
            CacheDiskUtils cacheDiskUtils = CacheDiskUtils.getInstance(cacheDir);
            // This disk copy is what getClientSecret falls back to when MMKV holds nothing.
            cacheDiskUtils.put(APIConstant.SP_CLIENT_SECRET, clientSecret);
        }
    }

    public boolean isLogined() {
        AccessToken accessToken = MMKV.defaultMMKV().decodeParcelable(APIConstant.SP_ACCESS_TOKEN, AccessToken.class);
        // Logged in means a stored token object exists and its accessToken string is not empty.
        return accessToken != null && !TextUtils.isEmpty(accessToken.accessToken);
    }

    public Observable<AccessToken> refreshToken() {
        AccessToken accessToken = MMKV.defaultMMKV().decodeParcelable(APIConstant.SP_ACCESS_TOKEN, AccessToken.class);
        return model.refreshToken(accessToken.refreshToken, "refresh_token");
    }
}
