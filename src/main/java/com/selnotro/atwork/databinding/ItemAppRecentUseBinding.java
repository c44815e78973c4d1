/*
 * Binds the item_app_recent_use layout, exposing an icon area, progress views, text views and an
 * unread marker as final fields. inflate creates the tree and passes its root to bind. bind looks
 * up eight children by id in a fixed order, throws with the resource name of the first absent one,
 * and otherwise builds the binding. The root view plays two roles: getRoot returns it, and it is
 * also stored as rlJump.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.CircleProgress;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.SquareRelativeLayout;

@SuppressWarnings("all")
public final class ItemAppRecentUseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgress cProgress;

    @NonNull
    public final TextView excText;

    @NonNull
    public final ImageView imgBody;

    @NonNull
    public final ImageView ivPointUnread;

    /**
     * Not found by id: bind assigns the root LinearLayout here, so this field is the whole item,
     * not a child of it.
     */
    @NonNull
    public final LinearLayout rlJump;

    @NonNull
    public final TextView tvAdditional;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final RelativeLayout vIconBg;

    @NonNull
    public final SquareRelativeLayout vProgressBg;

    private ItemAppRecentUseBinding(@NonNull LinearLayout rootView, @NonNull CircleProgress cProgress,
            @NonNull TextView excText, @NonNull ImageView imgBody, @NonNull ImageView ivPointUnread,
            @NonNull LinearLayout rlJump, @NonNull TextView tvAdditional,
            @NonNull TextView tvProgress, @NonNull RelativeLayout vIconBg,
            @NonNull SquareRelativeLayout vProgressBg) {
        this.rootView = rootView;
        this.cProgress = cProgress;
        this.excText = excText;
        this.imgBody = imgBody;
        this.ivPointUnread = ivPointUnread;
        this.rlJump = rlJump;
        this.tvAdditional = tvAdditional;
        this.tvProgress = tvProgress;
        this.vIconBg = vIconBg;
        this.vProgressBg = vProgressBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppRecentUseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the view comes back detached and its root layout attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppRecentUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root is returned; attaching happens only through the
        // addView below.
        View root = inflater.inflate(R.layout.item_app_recent_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppRecentUseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, keeping its id for the error.
        int id;
        // Example: if imgBody is missing, cProgress and excText are found, id is set to
        // R.id.imgBody, and the break skips the remaining lookups so the message names imgBody.
        missingId: {
            id = R.id.cProgress;
            CircleProgress cProgress = ViewBindings.findChildViewById(rootView, id);
            if (cProgress == null) {
                break missingId;
            }

            id = R.id.excText;
            TextView excText = ViewBindings.findChildViewById(rootView, id);
            if (excText == null) {
                break missingId;
            }

            id = R.id.imgBody;
            ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
            if (imgBody == null) {
                break missingId;
            }

            id = R.id.ivPointUnread;
            ImageView ivPointUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivPointUnread == null) {
                break missingId;
            }

            // This cast of the root runs between lookups. If the root is not a LinearLayout it
            // throws ClassCastException before tvAdditional and the later views are checked, so a
            // missing later view would not be reported.
            LinearLayout rlJump = (LinearLayout) rootView;

            id = R.id.tvAdditional;
            TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditional == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The id is spelled v_icon_bg while the field is vIconBg; if this view is missing, the
            // error message shows v_icon_bg.
            id = R.id.v_icon_bg;
            RelativeLayout vIconBg = ViewBindings.findChildViewById(rootView, id);
            if (vIconBg == null) {
                break missingId;
            }

            id = R.id.vProgressBg;
            SquareRelativeLayout vProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (vProgressBg == null) {
                break missingId;
            }

            // Casts the root again; it is the same object already held in rlJump.
            return new ItemAppRecentUseBinding((LinearLayout) rootView, cProgress, excText, imgBody,
                    ivPointUnread, rlJump, tvAdditional, tvProgress, vIconBg, vProgressBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
