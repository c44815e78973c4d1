/*
 * Binds the input info edit text layout. A RelativeLayout root holds an EditText with a hint text,
 * a function area with a cancel image and a password show/hide image, an inner rl_main
 * RelativeLayout, and an underline view. The inflate overloads build the tree and pass it to bind.
 * bind locates each child below the root and throws, naming the first id that is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class LayoutInputInfoEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCancelBtn;

  @NonNull
  public final ImageView ivPwdInputShowOrHide;

  @NonNull
  public final LinearLayout llFunctionArea;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vInputLine;

  private LayoutInputInfoEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivCancelBtn,
      @NonNull ImageView ivPwdInputShowOrHide, @NonNull LinearLayout llFunctionArea,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvHint, @NonNull View vInputLine) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCancelBtn = ivCancelBtn;
    this.ivPwdInputShowOrHide = ivPwdInputShowOrHide;
    this.llFunctionArea = llFunctionArea;
    this.rlMain = rlMain;
    this.tvHint = tvHint;
    this.vInputLine = vInputLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputInfoEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputInfoEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView does the attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_info_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputInfoEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Seven lookups must all succeed. For example, if et_input is found but iv_cancel_btn is not,
    // the block exits at the second lookup, etInput is dropped, and the message names
    // iv_cancel_btn.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel_btn;
      ImageView ivCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      id = R.id.ivPwdInputShowOrHide;
      // Unlike the snake-case ids around it, this id is spelled in camel case. A layout that uses
      // any other spelling fails here.
      ImageView ivPwdInputShowOrHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdInputShowOrHide == null) {
        break missingId;
      }

      id = R.id.ll_function_area;
      LinearLayout llFunctionArea = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionArea == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_input_line;
      // Typed as plain View, so any class at v_input_line is accepted.
      View vInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vInputLine == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all seven children were found.
      return new LayoutInputInfoEdittextBinding((RelativeLayout) rootView, etInput, ivCancelBtn,
          ivPwdInputShowOrHide, llFunctionArea, rlMain, tvHint, vInputLine);
    }
    // id holds the id that was not found, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
