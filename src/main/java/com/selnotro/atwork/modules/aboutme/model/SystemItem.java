/*
 * One row of a function list (the "me" tab, note option sheets): its icon (an icon font string
 * resource), title, optional right-hand text and colour, and which parts are hidden. mType tells
 * the "me" tab which function a row opens.
 */
package com.selnotro.atwork.modules.aboutme.model;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public class SystemItem {

    /** Icon font string resource, or -1 for none. */
    @StringRes
    public int iconfont = -1;

    public String mTitle;

    public String mTextRightest;

    public boolean mShouldHideIcon = false;

    public boolean mShouldHideArrow = false;

    /** Colour resource of the title, or -1 for the default. */
    @ColorRes
    public int mContentColor = -1;

    public String mType;
}
