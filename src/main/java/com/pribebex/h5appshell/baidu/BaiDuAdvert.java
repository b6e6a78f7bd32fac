/*
 * Wraps the Baidu action SDK as a lazily created singleton that is configured at app start and
 * then reports permission, registration and purchase events. Until config accepts a non-empty key
 * and a non-zero id, the isInit flag makes init, permissionsResult and purchase return without
 * calling the SDK. Purchase reporting runs as a polling loop: timer schedules queryPayResult on
 * the main looper, which posts the order to the server, and promptHandler either reports the
 * purchase and resets the shared order state or calls timer again.
 */
package com.pribebex.h5appshell.baidu;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.pribebex.h5appshell.model.SetingsModel;
import com.pribebex.h5appshell.urls.Urls;
import com.pribebex.h5appshell.utils.OkhttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaiDuAdvert {

    private static BaiDuAdvert baiDuAdvert;

    private BaiDuAdvert() {

    }

    /**
     * Both timer and queryPayResult add one to this count, so it sets the growing delay between
     * polls; it is reset to zero only after a paid result.
     */
    int queryCount = 0;//查询订单次数

    private String orderNumber = "";//订单号

    private boolean isInit = false;

    public void config(Application app, long appid, String appKey) {
        Log.e("baidu_action", "BaiDuAdvert config appid:"+appid);

        // Returning here leaves isInit false, so every later call that checks it does nothing.
        if(TextUtils.isEmpty(appKey) || appid == 0L){
            return;
        }

        isInit = true;

        //sdk提供的调试日志，建议接入测试时使用，请在上线前去掉，避免暴漏应用API Key和应用包名
        BaiduAction.setPrintLog(true);

        /**
         * 推广参数初始化
         * 合作方id:由百度分析平台提供，可从百度分析平台（mtj.baidu.com）获取
         * 合作方key:与合作方id配套的key，由百度分析平台提供，可从百度分析平台（mtj.baidu.com）获取
         */
        BaiduAction.init(app.getApplicationContext(), appid, appKey);
        /**
         * 设置激活间隔（天），sdk检测到时间间隔内多次激活，只算作一次激活
         */
        BaiduAction.setActivateInterval(app.getApplicationContext(), 7);
    }

    /**
     * Creates the instance on first use; the null check has no locking.
     */
    public static BaiDuAdvert getInstance() {
        if (baiDuAdvert == null)
            baiDuAdvert = new BaiDuAdvert();
        return baiDuAdvert;
    }

    /**
     * 上报读取设备状态权限并设置隐私状态
     */
    public void init() {
        if(!isInit){
            return;
        }
        /**
         * 以请求码1024上报已获得的读取设备状态权限
         */
        BaiduAction.onRequestPermissionsResult(1024, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        /**
         * 设置/更新当前用户的隐私状态
         */
        Log.e("baidu_action", "BaiDuAdvert setPrivacyStatus");
        BaiduAction.setPrivacyStatus(1);
    }

    public void permissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if(!isInit){
            return;
        }
        BaiduAction.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    /**
     * Unlike the other reporting methods, this one does not check isInit, so it calls the SDK even
     * when config rejected its input.
     */
    public void register() {

        /*
         * 上报用户行为的事件：注册
         */
        BaiduAction.logAction("REGISTER");
    }

    public void purchase(String price) {
        if(!isInit){
            return;
        }
        try {
            // The parse only validates the price: a value like "12.5" throws, the catch swallows
            // it, and no purchase is logged; the SDK receives the original string, not the parsed
            // int.
            Integer.parseInt(price);
            JSONObject map = new JSONObject();
            map.put("purchase_money", price);
            BaiduAction.logAction("PURCHASE", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 启动定时
     */
    public void timer(String orderNumber) {
        this.orderNumber = orderNumber;//赋值订单号
        queryCount++;
        // The delay in minutes equals queryCount. The first call waits 1 minute, queryPayResult
        // raises the count to 2, and an unpaid reply makes timer raise it to 3, so polls come
        // after 1, 3, 5, 7 minutes and so on.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                queryPayResult();
            }
        }, queryCount * 60L * 1000L);
    }

    /***
     * 查询支付情况
     */
    public void queryPayResult() {
        queryCount++;
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("url", SetingsModel.H5Game_URL);
        mapData.put("pay_order_number", orderNumber);
        // The response arrives on promptHandler, which acts only on messages whose what is 1.
        OkhttpUtils.POST(promptHandler, Urls.queryOrder, mapData);
    }

    Handler promptHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    Log.e("\u5e95\u90e8\u63d0\u793a\u6587\u5b57\uff1a", msg.obj.toString());
                    JSONObject result = new JSONObject(msg.obj.toString());
                    if (result.getInt("status") == 1) {
                        purchase(result.getString("price"));
                        // Clearing the count makes the next order's first poll wait one minute
                        // again.
                        queryCount = 0;
                        orderNumber = "";
                    } else {// 重新启动定时
                        // This reuses the stored order number, so polling goes on until a status
                        // of 1 arrives or parsing throws, which ends the loop silently.
                        timer(orderNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };


}
