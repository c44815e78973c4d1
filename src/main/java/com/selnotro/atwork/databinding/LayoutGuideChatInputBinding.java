/*
 * Wraps the guide chat input layout. It holds typed references to the skip images, the next and
 * previous step texts, the content texts, and the voice, translate and AI groups with their
 * indicator rows, all inside a RelativeLayout root. Both inflate overloads end in bind, which does
 * every lookup, so an instance never exists with a view missing. bind can also be called alone on
 * a tree that is already inflated. The fields are final and set once, so they stay fixed to the
 * views found at bind time.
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

import com.selnotro.atwork.R;

public final class LayoutGuideChatInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSkip1;

  @NonNull
  public final ImageView ivSkip2;

  @NonNull
  public final ImageView ivSkip3;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExperence;

  @NonNull
  public final TextView tvNextStep1;

  @NonNull
  public final TextView tvNextStep2;

  @NonNull
  public final TextView tvPreviousStep;

  @NonNull
  public final TextView tvPreviousStep2;

  @NonNull
  public final LinearLayout vAiIndicate;

  @NonNull
  public final RelativeLayout vGroupAi;

  @NonNull
  public final RelativeLayout vGroupTranslate;

  @NonNull
  public final RelativeLayout vGroupVoice;

  @NonNull
  public final LinearLayout vIndicateAi;

  @NonNull
  public final LinearLayout vIndicateTranslate;

  @NonNull
  public final LinearLayout vIndicateVoice;

  @NonNull
  public final LinearLayout vTranslateIndicate;

  @NonNull
  public final LinearLayout vVoiceIndicate;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private LayoutGuideChatInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSkip1,
      @NonNull ImageView ivSkip2, @NonNull ImageView ivSkip3, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvContent, @NonNull TextView tvExperence, @NonNull TextView tvNextStep1,
      @NonNull TextView tvNextStep2, @NonNull TextView tvPreviousStep,
      @NonNull TextView tvPreviousStep2, @NonNull LinearLayout vAiIndicate,
      @NonNull RelativeLayout vGroupAi, @NonNull RelativeLayout vGroupTranslate,
      @NonNull RelativeLayout vGroupVoice, @NonNull LinearLayout vIndicateAi,
      @NonNull LinearLayout vIndicateTranslate, @NonNull LinearLayout vIndicateVoice,
      @NonNull LinearLayout vTranslateIndicate, @NonNull LinearLayout vVoiceIndicate) {
    this.rootView = rootView;
    this.ivSkip1 = ivSkip1;
    this.ivSkip2 = ivSkip2;
    this.ivSkip3 = ivSkip3;
    this.rlRoot = rlRoot;
    this.tvContent = tvContent;
    this.tvExperence = tvExperence;
    this.tvNextStep1 = tvNextStep1;
    this.tvNextStep2 = tvNextStep2;
    this.tvPreviousStep = tvPreviousStep;
    this.tvPreviousStep2 = tvPreviousStep2;
    this.vAiIndicate = vAiIndicate;
    this.vGroupAi = vGroupAi;
    this.vGroupTranslate = vGroupTranslate;
    this.vGroupVoice = vGroupVoice;
    this.vIndicateAi = vIndicateAi;
    this.vIndicateTranslate = vIndicateTranslate;
    this.vIndicateVoice = vIndicateVoice;
    this.vTranslateIndicate = vTranslateIndicate;
    this.vVoiceIndicate = vVoiceIndicate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the tree, whether it came from inflate or was passed to bind directly.
    return rootView;
  }

  @NonNull
  public static LayoutGuideChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout attributes on the root are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Any
    // attaching happens through addView below. Because addView is called directly, a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGuideChatInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded. Lookups stop at the first failure, so only one id is ever
    // reported. For example, if ivSkip1 and ivSkip2 are found but ivSkip3 is not, id still holds
    // R.id.ivSkip3 when the break runs, and the message names that resource.
    missingId: {
      id = R.id.ivSkip1;
      // findChildViewById searches the views below rootView. Its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException here instead of
      // coming back as null.
      ImageView ivSkip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip1 == null) {
        break missingId;
      }

      id = R.id.ivSkip2;
      ImageView ivSkip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip2 == null) {
        break missingId;
      }

      id = R.id.ivSkip3;
      ImageView ivSkip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip3 == null) {
        break missingId;
      }

      // The root itself serves as rlRoot, with no lookup. If bind gets a view that is not a
      // RelativeLayout, this cast throws ClassCastException before the later lookups run. id is
      // not changed here, so a later missing view still reports its own id.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The id is spelled tv_content while the neighbouring ids use camel case; the field name
      // does not depend on that spelling.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExperence;
      TextView tvExperence = ViewBindings.findChildViewById(rootView, id);
      if (tvExperence == null) {
        break missingId;
      }

      id = R.id.tvNextStep1;
      TextView tvNextStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep1 == null) {
        break missingId;
      }

      id = R.id.tvNextStep2;
      TextView tvNextStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep2 == null) {
        break missingId;
      }

      id = R.id.tvPreviousStep;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      id = R.id.tvPreviousStep2;
      TextView tvPreviousStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep2 == null) {
        break missingId;
      }

      id = R.id.vAiIndicate;
      LinearLayout vAiIndicate = ViewBindings.findChildViewById(rootView, id);
      if (vAiIndicate == null) {
        break missingId;
      }

      id = R.id.vGroupAi;
      RelativeLayout vGroupAi = ViewBindings.findChildViewById(rootView, id);
      if (vGroupAi == null) {
        break missingId;
      }

      id = R.id.vGroupTranslate;
      RelativeLayout vGroupTranslate = ViewBindings.findChildViewById(rootView, id);
      if (vGroupTranslate == null) {
        break missingId;
      }

      id = R.id.vGroupVoice;
      RelativeLayout vGroupVoice = ViewBindings.findChildViewById(rootView, id);
      if (vGroupVoice == null) {
        break missingId;
      }

      id = R.id.vIndicateAi;
      LinearLayout vIndicateAi = ViewBindings.findChildViewById(rootView, id);
      if (vIndicateAi == null) {
        break missingId;
      }

      id = R.id.vIndicateTranslate;
      LinearLayout vIndicateTranslate = ViewBindings.findChildViewById(rootView, id);
      if (vIndicateTranslate == null) {
        break missingId;
      }

      id = R.id.vIndicateVoice;
      LinearLayout vIndicateVoice = ViewBindings.findChildViewById(rootView, id);
      if (vIndicateVoice == null) {
        break missingId;
      }

      id = R.id.vTranslateIndicate;
      LinearLayout vTranslateIndicate = ViewBindings.findChildViewById(rootView, id);
      if (vTranslateIndicate == null) {
        break missingId;
      }

      id = R.id.vVoiceIndicate;
      LinearLayout vVoiceIndicate = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceIndicate == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and rlRoot end up as the same
      // object.
      return new LayoutGuideChatInputBinding((RelativeLayout) rootView, ivSkip1, ivSkip2, ivSkip3,
          rlRoot, tvContent, tvExperence, tvNextStep1, tvNextStep2, tvPreviousStep,
          tvPreviousStep2, vAiIndicate, vGroupAi, vGroupTranslate, vGroupVoice, vIndicateAi,
          vIndicateTranslate, vIndicateVoice, vTranslateIndicate, vVoiceIndicate);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName turns it
    // into a package:type/entry string for the message. If the id has no resource name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null binding, whenever the layout lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
