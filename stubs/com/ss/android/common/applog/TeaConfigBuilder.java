// Stand-in for ByteDance's TeaConfigBuilder (not served): logs each call.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaConfigBuilder {
    private static final String TAG = "TeaConfigBuilder";

    public static TeaConfigBuilder create(Context context) {
        Log.i(TAG, "create " + context.getPackageName());
        return new TeaConfigBuilder();
    }

    public TeaConfigBuilder setAppName(String appName) {
        Log.i(TAG, "setAppName " + appName);
        return this;
    }

    public TeaConfigBuilder setChannel(String channel) {
        Log.i(TAG, "setChannel " + channel);
        return this;
    }

    public TeaConfigBuilder setAid(int aid) {
        Log.i(TAG, "setAid " + aid);
        return this;
    }

    /**
     * The returned TeaConfig is empty. This stub only logs the setter values and does not carry
     * them into the config, unlike the real builder, which builds the config from them.
     */
    public TeaConfig createTeaConfig() {
        Log.i(TAG, "createTeaConfig");
        return new TeaConfig();
    }
}
