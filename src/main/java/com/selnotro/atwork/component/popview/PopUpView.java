/*
 * A small menu of titled rows popped up under a view; a tapped row reports its title and position.
 * It is shown through the UI kit's W6sPopUpView, whose drop-down opens above the anchor when there
 * is no room below it.
 */
package com.selnotro.atwork.component.popview;

import android.content.Context;
import android.view.View;

import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView;

public class PopUpView {

    public interface PopItemOnClickListener {
        void click(String title, int pos);
    }

    private final W6sPopUpView mPopUpView;

    private PopItemOnClickListener mPopItemOnClickListener;

    public PopUpView(Context context) {
        mPopUpView = new W6sPopUpView(context);
        mPopUpView.setPopItemOnClickListener((title, pos) -> {
            if (null != mPopItemOnClickListener) {
                mPopItemOnClickListener.click(title, pos);
            }
        });
    }

    public PopItemOnClickListener getPopItemOnClickListener() {
        return mPopItemOnClickListener;
    }

    public void setPopItemOnClickListener(PopItemOnClickListener popItemOnClickListener) {
        mPopItemOnClickListener = popItemOnClickListener;
    }

    /**
     * @param iconRes a drawable, or -1 for a row without icon
     */
    public void addPopItem(int iconRes, int titleRes, int pos) {
        mPopUpView.addPopItem(iconRes, titleRes, pos);
    }

    public void popBelowSpaceCompatible(View anchor) {
        mPopUpView.popBelow(anchor);
    }
}
