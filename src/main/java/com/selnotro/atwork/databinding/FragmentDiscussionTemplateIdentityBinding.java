/*
 * Wraps the fragment_discussion_template_identity layout, whose root is a ConstraintLayout, in
 * typed final fields. These cover image and text views, two EditTexts, a ConstraintLayout Group,
 * ten plain Views and an included title bar. inflate builds the tree and hands its root to bind.
 * bind finds all twenty-nine children by id in a fixed order, binds the title bar through its own
 * binding class, and passes everything to the private constructor. A single missing id aborts the
 * bind with a NullPointerException that names it, so a half-filled binding is never returned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentDiscussionTemplateIdentityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbTypeImage;

  @NonNull
  public final ImageView cbTypeText;

  /**
   * A live EditText, so its current text is read straight from the view each time rather than
   * cached here.
   */
  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etTextContent;

  /**
   * A ConstraintLayout Group: changing its visibility also changes that of every view it
   * references in the layout. Which views those are is not set by this class.
   */
  @NonNull
  public final Group groupTextContent;

  @NonNull
  public final W6sIconicImageView ivImageAdd;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final ImageView ivTextContentCancel;

  @NonNull
  public final TextView tvIconUploadTip;

  @NonNull
  public final TextView tvImageContentLabel;

  @NonNull
  public final TextView tvImageType;

  @NonNull
  public final TextView tvLabelColor;

  @NonNull
  public final TextView tvPoundSign;

  @NonNull
  public final TextView tvTextColorLabel;

  @NonNull
  public final TextView tvTextContentLabel;

  @NonNull
  public final TextView tvTextType;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller. The same
   * applies to every vColorPick, vColorPickCore and vLine field below.
   */
  @NonNull
  public final View vColorPick0;

  @NonNull
  public final View vColorPick1;

  @NonNull
  public final View vColorPick2;

  @NonNull
  public final View vColorPick3;

  @NonNull
  public final View vColorPick4;

  @NonNull
  public final View vColorPickCore0;

  @NonNull
  public final View vColorPickCore1;

  @NonNull
  public final View vColorPickCore2;

  @NonNull
  public final View vColorPickCore3;

  @NonNull
  public final View vColorPickCore4;

  @NonNull
  public final View vLineLabelColor;

  @NonNull
  public final View vLineTextContent;

  /**
   * A nested binding over the included title bar, bound in its own step inside bind.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Many parameters share the type View or TextView. Swapping two of them in a call would still
   * compile but bind the wrong views, so argument order must match this list exactly.
   */
  private FragmentDiscussionTemplateIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbTypeImage, @NonNull ImageView cbTypeText, @NonNull EditText etColor,
      @NonNull EditText etTextContent, @NonNull Group groupTextContent,
      @NonNull W6sIconicImageView ivImageAdd, @NonNull ImageView ivImageIcon,
      @NonNull ImageView ivTextContentCancel, @NonNull TextView tvIconUploadTip,
      @NonNull TextView tvImageContentLabel, @NonNull TextView tvImageType,
      @NonNull TextView tvLabelColor, @NonNull TextView tvPoundSign,
      @NonNull TextView tvTextColorLabel, @NonNull TextView tvTextContentLabel,
      @NonNull TextView tvTextType, @NonNull View vColorPick0, @NonNull View vColorPick1,
      @NonNull View vColorPick2, @NonNull View vColorPick3, @NonNull View vColorPick4,
      @NonNull View vColorPickCore0, @NonNull View vColorPickCore1, @NonNull View vColorPickCore2,
      @NonNull View vColorPickCore3, @NonNull View vColorPickCore4, @NonNull View vLineLabelColor,
      @NonNull View vLineTextContent, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.cbTypeImage = cbTypeImage;
    this.cbTypeText = cbTypeText;
    this.etColor = etColor;
    this.etTextContent = etTextContent;
    this.groupTextContent = groupTextContent;
    this.ivImageAdd = ivImageAdd;
    this.ivImageIcon = ivImageIcon;
    this.ivTextContentCancel = ivTextContentCancel;
    this.tvIconUploadTip = tvIconUploadTip;
    this.tvImageContentLabel = tvImageContentLabel;
    this.tvImageType = tvImageType;
    this.tvLabelColor = tvLabelColor;
    this.tvPoundSign = tvPoundSign;
    this.tvTextColorLabel = tvTextColorLabel;
    this.tvTextContentLabel = tvTextContentLabel;
    this.tvTextType = tvTextType;
    this.vColorPick0 = vColorPick0;
    this.vColorPick1 = vColorPick1;
    this.vColorPick2 = vColorPick2;
    this.vColorPick3 = vColorPick3;
    this.vColorPick4 = vColorPick4;
    this.vColorPickCore0 = vColorPickCore0;
    this.vColorPickCore1 = vColorPickCore1;
    this.vColorPickCore2 = vColorPickCore2;
    this.vColorPickCore3 = vColorPickCore3;
    this.vColorPickCore4 = vColorPickCore4;
    this.vLineLabelColor = vLineLabelColor;
    this.vLineTextContent = vLineTextContent;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionTemplateIdentityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionTemplateIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. attachToParent true calls
    // addView on it, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_template_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any required id fails here rather than
    // later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionTemplateIdentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the view that was not found and jumps past the return to the
    // throw. For example, if etColor were absent, cbTypeImage and cbTypeText would be found first,
    // then the block would exit with id equal to R.id.etColor, and none of the later views would
    // be looked up.
    missingId: {
      id = R.id.cbTypeImage;
      ImageView cbTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cbTypeImage == null) {
        break missingId;
      }

      id = R.id.cbTypeText;
      ImageView cbTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cbTypeText == null) {
        break missingId;
      }

      id = R.id.etColor;
      EditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etTextContent;
      EditText etTextContent = ViewBindings.findChildViewById(rootView, id);
      if (etTextContent == null) {
        break missingId;
      }

      id = R.id.groupTextContent;
      // A Group is itself a View in the hierarchy, which is why the same child lookup finds it
      // like any other view.
      Group groupTextContent = ViewBindings.findChildViewById(rootView, id);
      if (groupTextContent == null) {
        break missingId;
      }

      id = R.id.ivImageAdd;
      W6sIconicImageView ivImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAdd == null) {
        break missingId;
      }

      id = R.id.ivImageIcon;
      ImageView ivImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImageIcon == null) {
        break missingId;
      }

      id = R.id.ivTextContentCancel;
      ImageView ivTextContentCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTextContentCancel == null) {
        break missingId;
      }

      id = R.id.tvIconUploadTip;
      TextView tvIconUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIconUploadTip == null) {
        break missingId;
      }

      id = R.id.tvImageContentLabel;
      TextView tvImageContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageContentLabel == null) {
        break missingId;
      }

      id = R.id.tvImageType;
      TextView tvImageType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageType == null) {
        break missingId;
      }

      id = R.id.tvLabelColor;
      TextView tvLabelColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelColor == null) {
        break missingId;
      }

      id = R.id.tvPoundSign;
      TextView tvPoundSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPoundSign == null) {
        break missingId;
      }

      id = R.id.tvTextColorLabel;
      TextView tvTextColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColorLabel == null) {
        break missingId;
      }

      id = R.id.tvTextContentLabel;
      TextView tvTextContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContentLabel == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView tvTextType = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType == null) {
        break missingId;
      }

      id = R.id.vColorPick0;
      View vColorPick0 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPick0 == null) {
        break missingId;
      }

      id = R.id.vColorPick1;
      View vColorPick1 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPick1 == null) {
        break missingId;
      }

      id = R.id.vColorPick2;
      View vColorPick2 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPick2 == null) {
        break missingId;
      }

      id = R.id.vColorPick3;
      View vColorPick3 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPick3 == null) {
        break missingId;
      }

      id = R.id.vColorPick4;
      View vColorPick4 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPick4 == null) {
        break missingId;
      }

      id = R.id.vColorPickCore0;
      View vColorPickCore0 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPickCore0 == null) {
        break missingId;
      }

      id = R.id.vColorPickCore1;
      View vColorPickCore1 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPickCore1 == null) {
        break missingId;
      }

      id = R.id.vColorPickCore2;
      View vColorPickCore2 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPickCore2 == null) {
        break missingId;
      }

      id = R.id.vColorPickCore3;
      View vColorPickCore3 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPickCore3 == null) {
        break missingId;
      }

      id = R.id.vColorPickCore4;
      View vColorPickCore4 = ViewBindings.findChildViewById(rootView, id);
      if (vColorPickCore4 == null) {
        break missingId;
      }

      id = R.id.vLineLabelColor;
      View vLineLabelColor = ViewBindings.findChildViewById(rootView, id);
      if (vLineLabelColor == null) {
        break missingId;
      }

      id = R.id.vLineTextContent;
      View vLineTextContent = ViewBindings.findChildViewById(rootView, id);
      if (vLineTextContent == null) {
        break missingId;
      }

      id = R.id.vTitleBarCommon;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Binding the title bar can throw on its own for a view missing inside the included layout,
      // after all twenty-eight direct lookups above have passed.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Argument order mirrors the constructor's parameter list one for one. Several neighbours
      // are plain Views, such as vColorPick4 and vColorPickCore0, so a reordering here would
      // silently attach fields to the wrong views.
      return new FragmentDiscussionTemplateIdentityBinding((ConstraintLayout) rootView, cbTypeImage,
          cbTypeText, etColor, etTextContent, groupTextContent, ivImageAdd, ivImageIcon,
          ivTextContentCancel, tvIconUploadTip, tvImageContentLabel, tvImageType, tvLabelColor,
          tvPoundSign, tvTextColorLabel, tvTextContentLabel, tvTextType, vColorPick0, vColorPick1,
          vColorPick2, vColorPick3, vColorPick4, vColorPickCore0, vColorPickCore1, vColorPickCore2,
          vColorPickCore3, vColorPickCore4, vLineLabelColor, vLineTextContent,
          binding_vTitleBarCommon);
    }
    // The message carries the full resource name, package:id/entry. For the etColor example above,
    // it ends in ":id/etColor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
