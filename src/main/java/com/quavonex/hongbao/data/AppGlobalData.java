/*
 * Static fields that other code writes and reads directly, with no setters. Until something
 * assigns them they hold Java defaults: null strings, zero counts and false flags.
 */
package com.quavonex.hongbao.data;

/**
 * Global user and channel state, set by the rest of the program.
 */
public class AppGlobalData {
    public static String apkChannelCode;
    public static String channelCode;
    public static boolean isNatureChannel;
    public static int loginDayCount;
    public static int drawCountSum;
    public static boolean isGoldExperience;
    public static boolean AutoWin;
    public static String userTag;
    public static String marketingPlatform;
}
