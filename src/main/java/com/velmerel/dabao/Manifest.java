/*
 * Holds two custom permission names, for push messages and receiving, as string constants.
 */
package com.velmerel.dabao;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.xigu11744.xigu.permission.JPUSH_MESSAGE";
        public static final String RECEIVE="com.xigu11744.xigu.permission.xenv.RECEIVE";
    }
}
