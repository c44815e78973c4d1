/*
 * The title bar of a file preview as FileOpenViewTitleBarPresenter drives it: the screen it
 * belongs to, the title, back and the "more" menu.
 */
package com.selnotro.atwork.modules.file.component;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public interface IFileOpenViewTitleBarView {

    Fragment getFragment();

    TextView tvTitle();

    ImageView ivBack();

    ImageView ivMore();
}
