/*
 * One row of the member points screen: its function, icon and title.
 */
package com.selnotro.atwork.modules.wallet.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * All three fields are final and set only by the constructor, so a row's function, icon and title
 * cannot change after it is built.
 */
public class MyIntegralFunctionItem {

    public final MyIntegralFunctionType mMyIntegralFunctionType;

    @DrawableRes
    public final int mIconId;

    @StringRes
    public final int mTitleResId;

    public MyIntegralFunctionItem(MyIntegralFunctionType myIntegralFunctionType, @DrawableRes int iconId, @StringRes int titleResId) {
        this.mMyIntegralFunctionType = myIntegralFunctionType;
        this.mIconId = iconId;
        this.mTitleResId = titleResId;
    }
}
