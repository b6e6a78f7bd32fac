/*
 * Holds the order-query address in a non-final static field; the test swaps it for a mock server's
 * address.
 */
package com.pribebex.h5appshell.urls;

public class Urls {
    // 查询订单支付情况
    public static String queryOrder = "http://localhost/queryOrder";
}
