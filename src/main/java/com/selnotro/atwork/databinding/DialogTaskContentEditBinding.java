/*
 * Binds the dialog_task_content_edit layout, which holds an EditText inside a LinearLayout plus
 * cancel and save TextViews, to typed fields under a LinearLayout root. Inflating creates the tree
 * and hands it to bind. bind resolves etContent, llContent, tvCancel and tvSave in that order and
 * throws a NullPointerException naming the first absent view, so a built binding holds only
 * non-null views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogTaskContentEditBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The constructor is private, so instances exist only after bind has verified each view.
   */
  private DialogTaskContentEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects. The
    // parent, if any, is added to separately below.
    View root = inflater.inflate(R.layout.dialog_task_content_edit, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskContentEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A null result breaks out of this block with id left at the id that was just searched.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This line runs only after all four views have been found, and the root must be a
      // LinearLayout for the cast to succeed.
      return new DialogTaskContentEditBinding((LinearLayout) rootView, etContent, llContent,
          tvCancel, tvSave);
    }
    // If tvSave is missing, the first three lookups succeed, id ends at R.id.tvSave, and the
    // message ends with id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
