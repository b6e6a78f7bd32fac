/*
 * Starts the app's third-party SDKs once per process in onCreate: a native library, xUtils, push,
 * analytics, the X5 web core and Baidu tracking. A statistics config read through FileUtils
 * supplies the ids and keys. Each analytics SDK starts only when its id parses to a non-zero
 * number.
 */
package com.pribebex.h5appshell.base;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.reyun.tracking.common.ReYunConst;
import com.reyun.tracking.sdk.Tracking;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.tencent.smtt.sdk.QbSdk;
import com.pribebex.h5appshell.baidu.BaiDuAdvert;
import com.pribebex.h5appshell.entity.StatisticsBean;
import com.pribebex.h5appshell.tools.FileUtils;

import org.xutils.BuildConfig;
import org.xutils.x;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        System.loadLibrary("msaoaidsec");
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //统计配置
        StatisticsBean bean = FileUtils.getInstance().getStatistcs(this);

        int aid = 0;

        // If bean is null, the getter throws inside this try and aid stays 0, so the block below
        // is skipped, just as it is for a blank or non-numeric id.
        try {
            aid = Integer.parseInt(bean.getTTid());
        } catch (Exception e) {

        }

        if (bean != null && aid != 0) {
            TeaAgent.init(TeaConfigBuilder.create(this)
                    .setAppName(bean.getTTname())
                    .setChannel(bean.getTTChannel())
                    .setAid(aid)
                    .createTeaConfig());
            ReYunConst.DebugMode = true;
            Tracking.initWithKeyAndChannelId(this, bean.getRYKey(), bean.getRYChannel());
        }

        //初始化腾讯X5浏览器

        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.e("\u817e\u8bafX5\u5185\u6838\u9884\u52a0\u8f7d\u662f\u5426\u6210\u529f\uff1a", x5Loaded + "");
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        long bdAppId = 0;
        // A null bean or an unparsable id leaves bdAppId at 0, which skips Baidu setup.
        try {
            bdAppId = Long.parseLong(bean.getBDAppId());
        } catch (Exception e) {

        }
        // config still rejects an empty key, so a valid id alone does not enable Baidu reporting.
        if (bdAppId != 0) {
            BaiDuAdvert.getInstance().config(this, bdAppId, bean.getBDAppKey());
        }
    }
}
