package com.pelsavik.utility.common;

import com.pelsavik.utility.DebugLog;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that reports responses and failures through one method.
 * A failure (no response: network error, timeout, cancel) arrives as success=false, code -1,
 * body null, and the failure message as error and in errorR.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * @param call     the call
     * @param success  true for a 2xx response
     * @param code     HTTP status, -1 when no response arrived
     * @param body     response body of a 2xx response, else null
     * @param header   response headers as text ("" without a response)
     * @param error    error body text of a non-2xx response, the failure message when no response
     *                 arrived, "" on success
     * @param errorR   never null; code and the same error text
     * @param canceled true when the call was cancelled
     */
    public abstract void onResponse(Call<T> call, boolean success, int code, T body, String header,
                                    String error, ErrorR errorR, boolean canceled);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String error = "";
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            try {
                error = errorBody == null ? "" : errorBody.string();
            } catch (Exception e) {
                DebugLog.loge(e);
            }
            if (error.isEmpty() && response.message() != null) {
                error = response.message();
            }
        }
        onResponse(call, response.isSuccessful(), response.code(), response.body(),
                response.headers().toString(), error, new ErrorR(response.code(), error), call.isCanceled());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DebugLog.loge(t);
        String error = t == null || t.getMessage() == null ? "" : t.getMessage();
        onResponse(call, false, -1, null, "", error, new ErrorR(-1, error), call.isCanceled());
    }
}
