/*
 * Wraps the new-calendar layout, whose root is a ScrollView, in an object holding non-null typed
 * references to its fifteen child views. Both inflate methods build the hierarchy and pass it to
 * bind, and callers can also call bind directly on a view already inflated from this layout. bind
 * looks up each child by id in a fixed order and calls the private constructor only after every
 * lookup succeeds. As a result, callers either get a complete binding or a NullPointerException
 * naming the first id that was not found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentNewCalendarBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that class; a root of any other class fails
   * there with ClassCastException before a binding exists.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final RelativeLayout btSave;

  @NonNull
  public final EditText etSummary;

  /**
   * An EmojiconEditText rather than the plain EditText used for etSummary, so callers get that
   * subclass's API without casting.
   */
  @NonNull
  public final EmojiconEditText etTitle;

  @NonNull
  public final GridView gvColor;

  @NonNull
  public final ImageView ivAddShare;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final View lineEdit;

  @NonNull
  public final View lineShare;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvShareUser;

  @NonNull
  public final TextView tvChoiceUser;

  @NonNull
  public final TextView tvTips;

  /**
   * Only assigns and checks nothing, relying on bind to have rejected every null lookup first; its
   * argument order must match the call at the end of bind.
   */
  private FragmentNewCalendarBinding(@NonNull ScrollView rootView, @NonNull TextView btCancel,
      @NonNull RelativeLayout btSave, @NonNull EditText etSummary,
      @NonNull EmojiconEditText etTitle, @NonNull GridView gvColor, @NonNull ImageView ivAddShare,
      @NonNull ImageView ivColor, @NonNull View lineEdit, @NonNull View lineShare,
      @NonNull View lineTitle, @NonNull RelativeLayout rlColor, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView rvShareUser, @NonNull TextView tvChoiceUser,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.etSummary = etSummary;
    this.etTitle = etTitle;
    this.gvColor = gvColor;
    this.ivAddShare = ivAddShare;
    this.ivColor = ivColor;
    this.lineEdit = lineEdit;
    this.lineShare = lineShare;
    this.lineTitle = lineTitle;
    this.rlColor = rlColor;
    this.rlShare = rlShare;
    this.rvShareUser = rvShareUser;
    this.tvChoiceUser = tvChoiceUser;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root instead of parent, which
    // is what bind needs; parent still supplies layout params for that root, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_new_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      RelativeLayout btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etSummary;
      EditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EmojiconEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.gvColor;
      GridView gvColor = ViewBindings.findChildViewById(rootView, id);
      if (gvColor == null) {
        break missingId;
      }

      id = R.id.ivAddShare;
      ImageView ivAddShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShare == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.lineEdit;
      View lineEdit = ViewBindings.findChildViewById(rootView, id);
      if (lineEdit == null) {
        break missingId;
      }

      id = R.id.lineShare;
      View lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      View lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rlColor;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rvShareUser;
      RecyclerView rvShareUser = ViewBindings.findChildViewById(rootView, id);
      if (rvShareUser == null) {
        break missingId;
      }

      id = R.id.tvChoiceUser;
      TextView tvChoiceUser = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceUser == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentNewCalendarBinding((ScrollView) rootView, btCancel, btSave, etSummary,
          etTitle, gvColor, ivAddShare, ivColor, lineEdit, lineShare, lineTitle, rlColor, rlShare,
          rvShareUser, tvChoiceUser, tvTips);
    }
    // Example: if btCancel is found but btSave is not, id still holds R.id.btSave, so the
    // message carries that entry's package-qualified resource name and the later ids are never
    // searched.
    String missingId_ = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
