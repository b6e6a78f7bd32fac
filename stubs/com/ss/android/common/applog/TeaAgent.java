// Stand-in for ByteDance's TeaAgent (not served): logs each call, reports nothing.
package com.ss.android.common.applog;

import android.util.Log;

public class TeaAgent {
    public static void init(TeaConfig config) {
        Log.i("TeaAgent", "init");
    }
}
