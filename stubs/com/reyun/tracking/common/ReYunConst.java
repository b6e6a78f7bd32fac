// Stand-in for ReYun tracking's settings (not served).
package com.reyun.tracking.common;

public class ReYunConst {
    public static boolean DebugMode = false;
}
