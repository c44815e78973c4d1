/*
 * Binds the view_doc_edit_history_item layout under a RelativeLayout root. The root is held twice:
 * privately as rootLayout, which getRoot returns, and publicly as rootView, and bind sets both to
 * the same object. Five children are looked up in order: a more icon, a version text, a name text,
 * a size text and an info LinearLayout. Two of these use the library types W6sIconicImageView and
 * MediumBoldTextView.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.prirator.R;

public final class ViewDocEditHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final W6sIconicImageView ivNoteMore;

  /**
   * This is the root itself, not a child, and no id lookup is made for it. It is always the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDocVersion;

  /**
   * The layout's tv_docs_name must be a MediumBoldTextView or a subclass. Likewise, iv_note_more
   * must be a W6sIconicImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvDocsName;

  @NonNull
  public final TextView tvDocsSize;

  @NonNull
  public final LinearLayout viewDocsInfoLayout;

  private ViewDocEditHistoryItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull W6sIconicImageView ivNoteMore, @NonNull RelativeLayout rootView,
      @NonNull TextView tvDocVersion, @NonNull MediumBoldTextView tvDocsName,
      @NonNull TextView tvDocsSize, @NonNull LinearLayout viewDocsInfoLayout) {
    this.rootLayout = rootLayout;
    this.ivNoteMore = ivNoteMore;
    this.rootView = rootView;
    this.tvDocVersion = tvDocVersion;
    this.tvDocsName = tvDocsName;
    this.tvDocsSize = tvDocsSize;
    this.viewDocsInfoLayout = viewDocsInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewDocEditHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocEditHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_doc_edit_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocEditHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Inside bind, rootView is the View parameter, not the public field of the same name. The
    // field is filled from rootView_ below.
    missingId: {
      id = R.id.iv_note_more;
      W6sIconicImageView ivNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteMore == null) {
        break missingId;
      }
      // The cast runs once iv_note_more is found, so a missing iv_note_more is still reported
      // first. A root that is not a RelativeLayout otherwise fails here with ClassCastException,
      // before the remaining four lookups.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_doc_version;
      TextView tvDocVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDocVersion == null) {
        break missingId;
      }
      id = R.id.tv_docs_name;
      MediumBoldTextView tvDocsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsName == null) {
        break missingId;
      }
      id = R.id.tv_docs_size;
      TextView tvDocsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsSize == null) {
        break missingId;
      }
      id = R.id.view_docs_info_layout;
      LinearLayout viewDocsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDocsInfoLayout == null) {
        break missingId;
      }
      return new ViewDocEditHistoryItemBinding((RelativeLayout) rootView, ivNoteMore, rootView_,
          tvDocVersion, tvDocsName, tvDocsSize, viewDocsInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
