/*
 * Holds the static, non-final address of the check page that PassCheckActivity loads.
 */
package com.quavonex.hongbao.def;

public class AppConfigDef {
    /**
     * The check page, shipped in the app's assets.
     */
    public static String checkUrl = "file:///android_asset/check.html";
}
