/*
 * Sends form POSTs asynchronously and passes each outcome to the caller's Handler as a Message.
 * The result is therefore handled on the Handler's thread, not on OkHttp's worker thread.
 */
package com.pribebex.h5appshell.utils;

import android.os.Handler;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtils {

    /**
     * One client serves every call, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 表单POST; the answer's body reaches the handler with what 1, a failure with what 0.
     */
    public static void POST(final Handler handler, String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        // Each map entry becomes one URL-encoded form field.
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException itself travels as the message's obj.
                handler.obtainMessage(0, e).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply also arrives here with what 1. string() reads the whole body and
                // closes it.
                handler.obtainMessage(1, response.body().string()).sendToTarget();
            }
        });
    }
}
