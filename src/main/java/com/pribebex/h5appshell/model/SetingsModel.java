/*
 * Keeps the game address in a public, non-final static field, so it can be reassigned at run time,
 * as the test does.
 */
package com.pribebex.h5appshell.model;

public class SetingsModel {
    // H5游戏地址
    public static String H5Game_URL = "http://localhost/";
}
