/*
 * Adds the stored access token to every request as an Authorization header. For form requests to
 * the oauth/token endpoint that carry one fixed username value, it also replaces the client_id and
 * client_secret fields with fixed ones before sending.
 */
package com.branelix.model.interceptor;

import android.text.TextUtils;

import com.branelix.model.model.bean.AccessToken;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class PublicParameterInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        //请求头统一携带token字段
        Request.Builder newRequest = request.newBuilder();

        // The token is read from MMKV on each request, so a token saved just before a call is
        // already used by that call. The header value is the token type, a space, then the token.
        AccessToken accessToken = MMKV.defaultMMKV().decodeParcelable("access_token", AccessToken.class);
        if (accessToken != null && !TextUtils.isEmpty(accessToken.accessToken))
            newRequest.addHeader("Authorization", String.format("%s %s", accessToken.tokenType, accessToken.accessToken));

        if (request.url().toString().contains("oauth/token") && request.body() instanceof FormBody) {//请求token的接口为表单时检查指定账号
            FormBody oldBody = (FormBody) request.body();

            FormBody.Builder formBuilder = new FormBody.Builder();
            String name, value;
            boolean needChange = false;
            //替换指定参数值
            for (int i = 0; i < oldBody.size(); i++) {
                name = oldBody.name(i);
                value = oldBody.value(i);
                if (name.equals("username") && value.equals("10000000000-2")) {
                    formBuilder.addEncoded("client_id", "web");
                    formBuilder.addEncoded("client_secret", "CLIENT_SECRET_PLACEHOLDER");
                    needChange = true;
                }

                // Once the username has matched, later client_id and client_secret fields are
                // dropped so only the fixed pair remains. With loginByAccount's field order
                // (username, password, client_id, client_secret, grant_type), both originals are
                // replaced.
                if (!needChange || (!Objects.equals("client_id", name) && !Objects.equals("client_secret", name))) {
                    formBuilder.addEncoded(name, value);
                }
            }
            // Without a match the original body is kept as it is.
            if (needChange)
                newRequest.post(formBuilder.build());
        }
        return chain.proceed(newRequest.build());
    }
}
