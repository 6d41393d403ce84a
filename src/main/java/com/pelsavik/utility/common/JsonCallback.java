package com.pelsavik.utility.common;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands every HTTP response (any status) to onSuccess with its body parsed
 * as a JSON object — the error body for a non-2xx status, an empty object when the body is not
 * JSON — and a failure without response to onFailed.
 */
public abstract class JsonCallback<T> implements Callback<T> {

    public abstract void onSuccess(int code, JSONObject json);

    public abstract void onFailed(Call<T> call, ErrorR errorR);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String text = "";
        try {
            if (response.isSuccessful()) {
                T body = response.body();
                if (body instanceof ResponseBody) {
                    text = ((ResponseBody) body).string();
                } else if (body != null) {
                    text = body.toString();
                }
            } else if (response.errorBody() != null) {
                text = response.errorBody().string();
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        onSuccess(response.code(), JsonUtils.parseJsonObject(text));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DebugLog.loge(t);
        onFailed(call, new ErrorR(-1, t == null ? "" : t.getMessage()));
    }
}
