/*
 * Binds the message-source layout: a source icon, a source flag text and a prefix text, plus the
 * root LinearLayout itself. inflate creates the views from the layout resource and passes the root
 * to bind. bind looks up the three children, throwing on the first absent one, and builds the
 * object only after all are found. llRoot and getRoot return the same view, since the root is
 * reused instead of being searched for.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentMessageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSource;

  /**
   * Same object as rootView; both are filled from the one root passed to bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView sourceFlag;

  @NonNull
  public final TextView tvSourceFlagPrefix;

  private ComponentMessageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSource, @NonNull LinearLayout llRoot, @NonNull TextView sourceFlag,
      @NonNull TextView tvSourceFlagPrefix) {
    this.rootView = rootView;
    this.ivIconSource = ivIconSource;
    this.llRoot = llRoot;
    this.sourceFlag = sourceFlag;
    this.tvSourceFlagPrefix = tvSourceFlagPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below performs the attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_message_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageSourceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_icon_source;
      ImageView ivIconSource = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSource == null) {
        break missingId;
      }

      // Taken from the root directly instead of by id lookup, so there is no null check; if the
      // root is not a LinearLayout this cast throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.source_flag;
      TextView sourceFlag = ViewBindings.findChildViewById(rootView, id);
      if (sourceFlag == null) {
        break missingId;
      }

      id = R.id.tv_source_flag_prefix;
      TextView tvSourceFlagPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceFlagPrefix == null) {
        break missingId;
      }

      // rootView is cast a second time here; both fields end up pointing at the same LinearLayout.
      return new ComponentMessageSourceBinding((LinearLayout) rootView, ivIconSource, llRoot,
          sourceFlag, tvSourceFlagPrefix);
    }
    // Only the child ids can reach this line; llRoot never fails a lookup because it is not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
