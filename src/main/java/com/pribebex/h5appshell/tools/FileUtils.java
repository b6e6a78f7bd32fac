/*
 * Provides one shared instance that reads statistics.json from the app's assets as UTF-8 and maps
 * it to a StatisticsBean with Gson.
 */
package com.pribebex.h5appshell.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.pribebex.h5appshell.entity.StatisticsBean;

import java.io.InputStreamReader;
import java.io.Reader;

public class FileUtils {

    private static final FileUtils fileUtils = new FileUtils();

    public static FileUtils getInstance() {
        return fileUtils;
    }

    /**
     * 读取assets中的统计配置; null when it is missing or unreadable.
     */
    public StatisticsBean getStatistcs(Context context) {
        // The try-with-resources closes the reader whether parsing succeeds or fails. Any
        // exception, from a missing asset to malformed JSON, lands in the catch and gives null, so
        // callers must check for null.
        try (Reader reader = new InputStreamReader(context.getAssets().open("statistics.json"), "UTF-8")) {
            return new Gson().fromJson(reader, StatisticsBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
