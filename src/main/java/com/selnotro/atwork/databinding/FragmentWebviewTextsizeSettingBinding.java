/*
 * Binds the web-view text-size settings layout, whose root is a RelativeLayout that also serves as
 * the rlRoot field. inflate loads the layout and passes its root to bind. bind searches beneath
 * the root for the settings container, the bottom area, the Aa layout, a plain View at vLine and a
 * SlidingSeekBar. Every field is filled only if all five lookups succeed; otherwise a
 * NullPointerException names the first absent id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.seekbar.sliding.SlidingSeekBar;

public final class FragmentWebviewTextsizeSettingBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, because bind casts the root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTextsizeSettingLayout;

  /**
   * Same object as rootView, since the root is used directly rather than searched for.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTextSettingBottomArea;

  @NonNull
  public final RelativeLayout vAaLayout;

  /**
   * A plain View, so any view class at vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Must be a SlidingSeekBar at runtime, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final SlidingSeekBar vTextsizeSettingBar;

  private FragmentWebviewTextsizeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTextsizeSettingLayout, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTextSettingBottomArea, @NonNull RelativeLayout vAaLayout,
      @NonNull View vLine, @NonNull SlidingSeekBar vTextsizeSettingBar) {
    this.rootView = rootView;
    this.llTextsizeSettingLayout = llTextsizeSettingLayout;
    this.rlRoot = rlRoot;
    this.rlTextSettingBottomArea = rlTextSettingBottomArea;
    this.vAaLayout = vAaLayout;
    this.vLine = vLine;
    this.vTextsizeSettingBar = vTextsizeSettingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewTextsizeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewTextsizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root; it is added
    // to parent below only when asked.
    View root = inflater.inflate(R.layout.fragment_webview_textsize_setting, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewTextsizeSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.llTextsizeSettingLayout;
      LinearLayout llTextsizeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTextsizeSettingLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so id is not changed here, and a
      // root of another type fails with a ClassCastException rather than the missing-id error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlTextSettingBottomArea;
      RelativeLayout rlTextSettingBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSettingBottomArea == null) {
        break missingId;
      }

      id = R.id.vAaLayout;
      RelativeLayout vAaLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAaLayout == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTextsizeSettingBar;
      SlidingSeekBar vTextsizeSettingBar = ViewBindings.findChildViewById(rootView, id);
      if (vTextsizeSettingBar == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and once, already cast, as rlRoot.
      return new FragmentWebviewTextsizeSettingBinding((RelativeLayout) rootView,
          llTextsizeSettingLayout, rlRoot, rlTextSettingBottomArea, vAaLayout, vLine,
          vTextsizeSettingBar);
    }
    // Reached only by a break, with id set to the last assigned lookup id; for example, it holds
    // vLine if the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
