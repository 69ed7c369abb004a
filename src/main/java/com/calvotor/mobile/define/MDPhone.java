/*
 * Holds compile-time constants for the target phone: screen size, touch and d-pad support, font
 * heights, a cap on prefetched sound effects, and the integer codes key events are compared
 * against. Being constants, their values are copied into reading classes when those compile.
 */
package com.calvotor.mobile.define;

public interface MDPhone
{
    public static final int SCREEN_WIDTH = 360;
    public static final int SCREEN_HEIGHT = 640;
    // whether screen supports touch
    public static final boolean SUPPORT_TOUCH = true;
    // whether screen supports d-pad
    public static final boolean SUPPORT_JOYSTICK = false;
    // common fonts' heights
    public static final int SMALL_FONT_HEIGHT = 24;
    public static final int MEDIUM_FONT_HEIGHT = 26;
    public static final int LARGE_FONT_HEIGHT = 30;
    // Maximum prefeched Sound Effect Count
    public static final int MAX_PROFETCHED_SE = 15;

    //==========================================================
    // key-code mapping
    //==========================================================

    public static final boolean SHIELD_NUMBER_KEY = true;

    public static final int KEY_CODE_PAD_FIRE = 23;
    public static final int KEY_CODE_PAD_LEFT = 21;
    public static final int KEY_CODE_PAD_RIGHT = 22;
    public static final int KEY_CODE_PAD_UP = 19;
    public static final int KEY_CODE_PAD_DOWN = 20;

    /**
     * KEY_CODE_X shares its value with KEY_CODE_PAD_FIRE, and KEY_CODE_O with KEY_CODE_BACK, so
     * one switch cannot list both of a pair as case labels.
     */
    public static final int KEY_CODE_X = 23;
    public static final int KEY_CODE_O = 4;

    // A key
    public static final int KEY_CODE_SOFT_1 = 54;
    // B key
    public static final int KEY_CODE_SOFT_2 = 52;

    public static final int KEY_CODE_MENU = 82;

    // 0 ~ 9
    public static final int KEY_CODE_NUM_0 = 7;
    /**
     * Digit codes run consecutively from KEY_CODE_NUM_0, so code minus KEY_CODE_NUM_0 gives the
     * digit, for example 12 - 7 = 5.
     */
    public static final int KEY_CODE_NUM_1 = 8;
    public static final int KEY_CODE_NUM_2 = 9;
    public static final int KEY_CODE_NUM_3 = 10;
    public static final int KEY_CODE_NUM_4 = 11;
    public static final int KEY_CODE_NUM_5 = 12;
    public static final int KEY_CODE_NUM_6 = 13;
    public static final int KEY_CODE_NUM_7 = 14;
    public static final int KEY_CODE_NUM_8 = 15;
    public static final int KEY_CODE_NUM_9 = 16;

    // #, *
    public static final int KEY_CODE_NUM_STAR = 29;
    public static final int KEY_CODE_NUM_POUND = 47;

    // BACK key
    public static final int KEY_CODE_BACK = 4;
}
