/*
 * Binds the discussion info modify screen: a back icon, title and OK button, an edit field, a
 * number text and an ImageView named emptyEditGroupText, all under a LinearLayout root. Both
 * inflate overloads delegate to bind, which checks six ids in order and returns a holder only when
 * every one is found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentDiscussionInfoModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyEditGroupText;

  @NonNull
  public final EditText groupInfoModifyText;

  @NonNull
  public final TextView groupInfoNumberTv;

  @NonNull
  public final W6sIconicImageView titleBarGroupInfoBack;

  @NonNull
  public final TextView titleBarGroupInfoName;

  @NonNull
  public final Button titleBarGroupInfoOk;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentDiscussionInfoModifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyEditGroupText, @NonNull EditText groupInfoModifyText,
      @NonNull TextView groupInfoNumberTv, @NonNull W6sIconicImageView titleBarGroupInfoBack,
      @NonNull TextView titleBarGroupInfoName, @NonNull Button titleBarGroupInfoOk) {
    this.rootView = rootView;
    this.emptyEditGroupText = emptyEditGroupText;
    this.groupInfoModifyText = groupInfoModifyText;
    this.groupInfoNumberTv = groupInfoNumberTv;
    this.titleBarGroupInfoBack = titleBarGroupInfoBack;
    this.titleBarGroupInfoName = titleBarGroupInfoName;
    this.titleBarGroupInfoOk = titleBarGroupInfoOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot into the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, when given, only shapes the root's layout params, and
    // addView below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_info_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionInfoModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_edit_group_text;
      // findChildViewById is generic, so a view under this id that is not an ImageView throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      ImageView emptyEditGroupText = ViewBindings.findChildViewById(rootView, id);
      if (emptyEditGroupText == null) {
        break missingId;
      }

      id = R.id.group_info_modify_text;
      EditText groupInfoModifyText = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoModifyText == null) {
        break missingId;
      }

      id = R.id.group_info_number_tv;
      TextView groupInfoNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoNumberTv == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_back;
      W6sIconicImageView titleBarGroupInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoBack == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_name;
      TextView titleBarGroupInfoName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoName == null) {
        break missingId;
      }

      id = R.id.title_bar_group_info_ok;
      Button titleBarGroupInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroupInfoOk == null) {
        break missingId;
      }

      // This cast is the only type check on the root; a root of another type fails here after all
      // six children were found.
      return new FragmentDiscussionInfoModifyBinding((LinearLayout) rootView, emptyEditGroupText,
          groupInfoModifyText, groupInfoNumberTv, titleBarGroupInfoBack, titleBarGroupInfoName,
          titleBarGroupInfoOk);
    }
    // id still names the lookup that broke out; for example, a layout lacking
    // title_bar_group_info_ok yields a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
