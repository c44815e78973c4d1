/*
 * Wraps the emotion_layout layout: a LinearLayout root and five required children, found by ID in
 * bind. The children are an ImageView, two LinearLayouts, a RelativeLayout and a ViewPager.
 * inflate builds the tree and bind fills every field. If any child is absent, bind throws a
 * NullPointerException naming that ID, so a returned binding never holds a null view.
 */
package com.rockerhieu.emojicon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rockerhieu.emojicon.R;

public final class EmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ivIcon ID is also used in emotion_tab. There is no clash, because each binding searches
   * only below its own root.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llPageNumber;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final RelativeLayout rlEmotionAdd;

  @NonNull
  public final ViewPager vpEmotioin;

  private EmotionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llPageNumber, @NonNull LinearLayout llTabContainer,
      @NonNull RelativeLayout rlEmotionAdd, @NonNull ViewPager vpEmotioin) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llPageNumber = llPageNumber;
    this.llTabContainer = llTabContainer;
    this.rlEmotionAdd = rlEmotionAdd;
    this.vpEmotioin = vpEmotioin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards, so the LinearLayout root is what
    // gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.ivIcon;
      // Lookups run in the order ivIcon, llPageNumber, llTabContainer, rlEmotionAdd, vpEmotioin.
      // Only the first missing one is reported.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llPageNumber;
      LinearLayout llPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPageNumber == null) {
        break missingId;
      }

      id = R.id.llTabContainer;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.rlEmotionAdd;
      RelativeLayout rlEmotionAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionAdd == null) {
        break missingId;
      }

      id = R.id.vpEmotioin;
      ViewPager vpEmotioin = ViewBindings.findChildViewById(rootView, id);
      if (vpEmotioin == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. rootView must be a LinearLayout or the cast
      // throws.
      return new EmotionLayoutBinding((LinearLayout) rootView, ivIcon, llPageNumber, llTabContainer,
          rlEmotionAdd, vpEmotioin);
    }
    // getResourceName turns the numeric ID into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
