/*
 * One row of the wallet screen: its function, title and icon. Two rows are equal when they offer
 * the same function, so a function is listed once.
 */
package com.selnotro.atwork.modules.wallet.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MyWalletFunctionItem {

    public MyWalletFunctionType mMyWalletFunctionType;

    @StringRes
    public int mTitleResId;

    @DrawableRes
    public int mIconId;

    public static MyWalletFunctionItem newInstance() {
        return new MyWalletFunctionItem();
    }

    public MyWalletFunctionItem setMyWalletFunctionType(MyWalletFunctionType myWalletFunctionType) {
        this.mMyWalletFunctionType = myWalletFunctionType;
        return this;
    }

    public MyWalletFunctionItem setTitleResId(@StringRes int titleResId) {
        this.mTitleResId = titleResId;
        return this;
    }

    public MyWalletFunctionItem setIconId(@DrawableRes int iconId) {
        this.mIconId = iconId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyWalletFunctionItem)) {
            return false;
        }
        return mMyWalletFunctionType == ((MyWalletFunctionItem) o).mMyWalletFunctionType;
    }

    @Override
    public int hashCode() {
        return null == mMyWalletFunctionType ? 0 : mMyWalletFunctionType.hashCode();
    }
}
