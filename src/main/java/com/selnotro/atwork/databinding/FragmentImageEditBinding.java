/*
 * Binds the image editing screen to typed references. These cover an ItemEnlargeImageView preview,
 * a GraffitiView, a MultiInputTextView, the bottom action views and seven colour entries, each
 * with a FrameLayout field and a View field of the same colour name. inflate loads the layout and
 * hands its root to bind. bind fetches twenty-five children in alphabetical order of their ids and
 * creates the holder only when every one is present. The first missing id ends the search and is
 * reported by resource name, so later ids are never checked. getRoot returns the single inflated
 * tree as a RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jarlen.photoedit.operate.MultiInputTextView;
import cn.jarlen.photoedit.scrawl.GraffitiView;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView;

public final class FragmentImageEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of seven FrameLayout colour fields (blue, green, orange, red, violet, white, yellow);
   * each has a same-named View field such as vBlue, looked up separately, and bind requires all
   * fourteen.
   */
  @NonNull
  public final FrameLayout flBlue;

  @NonNull
  public final FrameLayout flGreen;

  @NonNull
  public final FrameLayout flOrange;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final FrameLayout flViolet;

  @NonNull
  public final FrameLayout flWhite;

  @NonNull
  public final FrameLayout flYellow;

  @NonNull
  public final HorizontalScrollView hsSubsetFunction;

  /**
   * The lookup returns whatever view carries image_preview and assigns it to this type, so a
   * different class under that id fails with ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public final ItemEnlargeImageView imagePreview;

  @NonNull
  public final W6sIconicImageView ivGraffiti;

  @NonNull
  public final ImageView ivRollback;

  @NonNull
  public final W6sIconicImageView ivTextInput;

  /**
   * Declared as RelativeLayout, so the view registered as ll_function_bottom must be a
   * RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llFunctionBottom;

  @NonNull
  public final LinearLayout llImageEditShow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  /**
   * Like vDraw, this type is imported from the cn.jarlen.photoedit packages; bind only locates it
   * and stores the reference.
   */
  @NonNull
  public final MultiInputTextView vAddText;

  @NonNull
  public final View vBlue;

  @NonNull
  public final GraffitiView vDraw;

  @NonNull
  public final View vGreen;

  @NonNull
  public final View vOrange;

  @NonNull
  public final View vRed;

  @NonNull
  public final View vViolet;

  @NonNull
  public final View vWhite;

  @NonNull
  public final View vYellow;

  /**
   * Twenty-six parameters in the same order as the fields. The constructor is private, so the only
   * path in is bind, which passes them by position. A swapped pair of same-typed arguments, such
   * as two FrameLayouts or two colour Views, would still compile.
   */
  private FragmentImageEditBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBlue,
      @NonNull FrameLayout flGreen, @NonNull FrameLayout flOrange, @NonNull FrameLayout flRed,
      @NonNull FrameLayout flViolet, @NonNull FrameLayout flWhite, @NonNull FrameLayout flYellow,
      @NonNull HorizontalScrollView hsSubsetFunction, @NonNull ItemEnlargeImageView imagePreview,
      @NonNull W6sIconicImageView ivGraffiti, @NonNull ImageView ivRollback,
      @NonNull W6sIconicImageView ivTextInput, @NonNull RelativeLayout llFunctionBottom,
      @NonNull LinearLayout llImageEditShow, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull MultiInputTextView vAddText, @NonNull View vBlue, @NonNull GraffitiView vDraw,
      @NonNull View vGreen, @NonNull View vOrange, @NonNull View vRed, @NonNull View vViolet,
      @NonNull View vWhite, @NonNull View vYellow) {
    this.rootView = rootView;
    this.flBlue = flBlue;
    this.flGreen = flGreen;
    this.flOrange = flOrange;
    this.flRed = flRed;
    this.flViolet = flViolet;
    this.flWhite = flWhite;
    this.flYellow = flYellow;
    this.hsSubsetFunction = hsSubsetFunction;
    this.imagePreview = imagePreview;
    this.ivGraffiti = ivGraffiti;
    this.ivRollback = ivRollback;
    this.ivTextInput = ivTextInput;
    this.llFunctionBottom = llFunctionBottom;
    this.llImageEditShow = llImageEditShow;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.vAddText = vAddText;
    this.vBlue = vBlue;
    this.vDraw = vDraw;
    this.vGreen = vGreen;
    this.vOrange = vOrange;
    this.vRed = vRed;
    this.vViolet = vViolet;
    this.vWhite = vWhite;
    this.vYellow = vYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand: the parent lends layout params without the inflater
    // attaching, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The colour FrameLayouts are checked first, so a layout missing both fl_blue and v_yellow
      // reports only fl_blue.
      id = R.id.fl_blue;
      FrameLayout flBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBlue == null) {
        break missingId;
      }

      id = R.id.fl_green;
      FrameLayout flGreen = ViewBindings.findChildViewById(rootView, id);
      if (flGreen == null) {
        break missingId;
      }

      id = R.id.fl_orange;
      FrameLayout flOrange = ViewBindings.findChildViewById(rootView, id);
      if (flOrange == null) {
        break missingId;
      }

      id = R.id.fl_red;
      FrameLayout flRed = ViewBindings.findChildViewById(rootView, id);
      if (flRed == null) {
        break missingId;
      }

      id = R.id.fl_violet;
      FrameLayout flViolet = ViewBindings.findChildViewById(rootView, id);
      if (flViolet == null) {
        break missingId;
      }

      id = R.id.fl_white;
      FrameLayout flWhite = ViewBindings.findChildViewById(rootView, id);
      if (flWhite == null) {
        break missingId;
      }

      id = R.id.fl_yellow;
      FrameLayout flYellow = ViewBindings.findChildViewById(rootView, id);
      if (flYellow == null) {
        break missingId;
      }

      id = R.id.hs_subset_function;
      HorizontalScrollView hsSubsetFunction = ViewBindings.findChildViewById(rootView, id);
      if (hsSubsetFunction == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ItemEnlargeImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.iv_graffiti;
      W6sIconicImageView ivGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffiti == null) {
        break missingId;
      }

      id = R.id.iv_rollback;
      ImageView ivRollback = ViewBindings.findChildViewById(rootView, id);
      if (ivRollback == null) {
        break missingId;
      }

      id = R.id.iv_text_input;
      W6sIconicImageView ivTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInput == null) {
        break missingId;
      }

      id = R.id.ll_function_bottom;
      RelativeLayout llFunctionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionBottom == null) {
        break missingId;
      }

      id = R.id.ll_image_edit_show;
      LinearLayout llImageEditShow = ViewBindings.findChildViewById(rootView, id);
      if (llImageEditShow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_add_text;
      MultiInputTextView vAddText = ViewBindings.findChildViewById(rootView, id);
      if (vAddText == null) {
        break missingId;
      }

      // Each colour View is looked up on its own; finding fl_blue says nothing about v_blue, which
      // must also exist under its own id.
      id = R.id.v_blue;
      View vBlue = ViewBindings.findChildViewById(rootView, id);
      if (vBlue == null) {
        break missingId;
      }

      id = R.id.v_draw;
      GraffitiView vDraw = ViewBindings.findChildViewById(rootView, id);
      if (vDraw == null) {
        break missingId;
      }

      id = R.id.v_green;
      View vGreen = ViewBindings.findChildViewById(rootView, id);
      if (vGreen == null) {
        break missingId;
      }

      id = R.id.v_orange;
      View vOrange = ViewBindings.findChildViewById(rootView, id);
      if (vOrange == null) {
        break missingId;
      }

      id = R.id.v_red;
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      id = R.id.v_violet;
      View vViolet = ViewBindings.findChildViewById(rootView, id);
      if (vViolet == null) {
        break missingId;
      }

      id = R.id.v_white;
      View vWhite = ViewBindings.findChildViewById(rootView, id);
      if (vWhite == null) {
        break missingId;
      }

      id = R.id.v_yellow;
      View vYellow = ViewBindings.findChildViewById(rootView, id);
      if (vYellow == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups return non-null; the unchecked cast means a
      // root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentImageEditBinding((RelativeLayout) rootView, flBlue, flGreen, flOrange,
          flRed, flViolet, flWhite, flYellow, hsSubsetFunction, imagePreview, ivGraffiti, ivRollback,
          ivTextInput, llFunctionBottom, llImageEditShow, tvCancel, tvSend, vAddText, vBlue, vDraw,
          vGreen, vOrange, vRed, vViolet, vWhite, vYellow);
    }
    // id holds the failing lookup. For example, if everything through tv_send exists but
    // v_add_text does not, the message ends with the resource name of v_add_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
