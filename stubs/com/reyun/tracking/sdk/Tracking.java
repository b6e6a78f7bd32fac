// Stand-in for ReYun tracking (not served): logs each call, reports nothing.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import com.reyun.tracking.common.ReYunConst;

public class Tracking {
    public static void initWithKeyAndChannelId(Context context, String key, String channel) {
        Log.i("Tracking", "initWithKeyAndChannelId " + key + " " + channel + " debug " + ReYunConst.DebugMode);
    }
}
