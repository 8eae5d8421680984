/*
 * App-wide notification channel id and the REMOVE_ADS switch that activities check before banners.
 */
package com.dn.uvc;

public class Constants
{
    public static final String NOTIFICATION_CHANNEL = "com.dn.uvc.NOTIFICATIONS";
    public static boolean REMOVE_ADS = false;
}
