/*
 * Static state shared across the framework. MFMain stores the activity here, the logical canvas
 * size from setCanvasSize drives the view scaling and MainState's fill, and enableCustomBack
 * decides whether back opens the exit confirmation.
 */
package com.calvotor.mobile.framework.device;

import android.app.Activity;

/**
 * The running activity, its screen and the logical canvas the game draws on.
 */
public class MFDevice
{
    public static Activity activity;
    public static int canvasWidth;
    public static int canvasHeight;
    public static boolean enableCustomBack;

    public static int getDeviceWidth()
    {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight()
    {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setCanvasSize(int width, int height)
    {
        canvasWidth = width;
        canvasHeight = height;
    }

    public static void setEnableCustomBack(boolean enable)
    {
        enableCustomBack = enable;
    }
}
