package com.pelsavik.utility;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Builds Retrofit clients: OkHttp with fixed request headers and timeouts, and a Gson converter
 * for non-ResponseBody types (e.g. Call&lt;JsonElement&gt;).
 */
public class NetworkService {

    /**
     * Timeout of the one- and two-argument builders, in milliseconds.
     */
    public static final int DEFAULT_TIMEOUT = 60000;

    /**
     * Plain GET of a path or full URL against the base URL.
     */
    public interface RetrofitCall {
        @GET
        Call<ResponseBody> get(@Url String url);

        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody body);
    }

    public static Retrofit retrofit(String baseUrl) {
        return retrofit(baseUrl, new JSONObject());
    }

    /**
     * headers: every key/value of the object is sent as a request header.
     */
    public static Retrofit retrofit(String baseUrl, JSONObject headers) {
        return retrofit(baseUrl, headers, new GsonBuilder().setLenient().create(), DEFAULT_TIMEOUT);
    }

    /**
     * @param headers every key/value is sent as a request header (null for none)
     * @param gson    converter for body types other than ResponseBody / RequestBody
     * @param timeout connect, read and write timeout in milliseconds
     */
    public static Retrofit retrofit(String baseUrl, JSONObject headers, Gson gson, int timeout) {
        final HashMap<String, String> headerMap = parseToHashMap(headers);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    for (String key : headerMap.keySet()) {
                        try {
                            builder.header(key, headerMap.get(key));
                        } catch (IllegalArgumentException e) {
                            // OkHttp refuses an empty name or non-ASCII text; such a header is skipped.
                            DebugLog.loge(e);
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        String url = baseUrl == null ? "" : baseUrl.trim();
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                // callbacks on the main thread, as Retrofit gives on Android (the callers touch views)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new GsonConverterFactory(gson == null ? new Gson() : gson))
                .build();
    }

    /**
     * Every key of json with its value as text (see JsonUtils.getStringInJsonObj).
     */
    public static HashMap<String, String> parseToHashMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, JsonUtils.getStringInJsonObj(json, key));
        }
        return map;
    }

    /**
     * Minimal Gson converter: JSON response bodies are read with gson's adapter for the declared
     * type, and request bodies are written as application/json.
     */
    static final class GsonConverterFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
        private final Gson gson;

        GsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return (Converter<ResponseBody, Object>) body -> {
                try (ResponseBody b = body) {
                    JsonReader reader = gson.newJsonReader(b.charStream());
                    return adapter.read(reader);
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return (Converter<Object, RequestBody>) value -> {
                try {
                    return RequestBody.create(gson.toJson(value), JSON);
                } catch (RuntimeException e) {
                    throw new IOException(e);
                }
            };
        }
    }
}
