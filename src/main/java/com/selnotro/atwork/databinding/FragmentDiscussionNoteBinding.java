/*
 * Maps R.layout.fragment_discussion_note onto typed fields under a ConstraintLayout root. These
 * cover divider views, avatar and action images, note detail and remark EmojiconEditText fields, a
 * ScrollView, an included title bar and a nested add area. inflate builds the layout and calls
 * bind, and bind may also be used alone on a view that already holds this layout. bind checks
 * seventeen children in a fixed order and either returns an instance with all of them set or
 * throws, naming the first one that is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentDiscussionNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three diver fields are typed as plain View, so only View methods such as visibility
   * changes are available on them without a cast.
   */
  @NonNull
  public final View diver1;

  @NonNull
  public final View diver2;

  @NonNull
  public final View diver3;

  @NonNull
  public final ImageView ivAddQueue;

  @NonNull
  public final ImageView ivCreatorAvatar;

  @NonNull
  public final LinearLayout llNoteDetail;

  @NonNull
  public final LinearLayout llNoteQueue;

  /**
   * svRoot is looked up below rootView, so it is a child of the ConstraintLayout root rather than
   * the root itself.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TitleBarCommonBinding tbDiscussionNote;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvGroupNoteTitle;

  /**
   * Despite the tv prefix, tvLocation and tvTime are ImageView fields, and code that treats them
   * as TextView will not compile.
   */
  @NonNull
  public final ImageView tvLocation;

  /**
   * tvNoteDetail and tvNoteRemark are EmojiconEditText views, so text read or written through them
   * goes through that edit text type rather than a plain TextView.
   */
  @NonNull
  public final EmojiconEditText tvNoteDetail;

  @NonNull
  public final EmojiconEditText tvNoteRemark;

  @NonNull
  public final ImageView tvTime;

  /**
   * vAddLayout is a nested ConstraintLayout inside the root and is a different view from the one
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout vAddLayout;

  @NonNull
  public final View viewNoteRemark;

  private FragmentDiscussionNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diver1, @NonNull View diver2, @NonNull View diver3,
      @NonNull ImageView ivAddQueue, @NonNull ImageView ivCreatorAvatar,
      @NonNull LinearLayout llNoteDetail, @NonNull LinearLayout llNoteQueue,
      @NonNull ScrollView svRoot, @NonNull TitleBarCommonBinding tbDiscussionNote,
      @NonNull TextView tvExport, @NonNull TextView tvGroupNoteTitle, @NonNull ImageView tvLocation,
      @NonNull EmojiconEditText tvNoteDetail, @NonNull EmojiconEditText tvNoteRemark,
      @NonNull ImageView tvTime, @NonNull ConstraintLayout vAddLayout,
      @NonNull View viewNoteRemark) {
    this.rootView = rootView;
    this.diver1 = diver1;
    this.diver2 = diver2;
    this.diver3 = diver3;
    this.ivAddQueue = ivAddQueue;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.llNoteDetail = llNoteDetail;
    this.llNoteQueue = llNoteQueue;
    this.svRoot = svRoot;
    this.tbDiscussionNote = tbDiscussionNote;
    this.tvExport = tvExport;
    this.tvGroupNoteTitle = tvGroupNoteTitle;
    this.tvLocation = tvLocation;
    this.tvNoteDetail = tvNoteDetail;
    this.tvNoteRemark = tvNoteRemark;
    this.tvTime = tvTime;
    this.vAddLayout = vAddLayout;
    this.viewNoteRemark = viewNoteRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. Adding happens in the next
    // step, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_discussion_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order and the first absent id wins. Example: with diver2 and tvExport
      // both missing, control breaks at diver2 and the exception names diver2.
      id = R.id.diver1;
      View diver1 = ViewBindings.findChildViewById(rootView, id);
      if (diver1 == null) {
        break missingId;
      }

      id = R.id.diver2;
      View diver2 = ViewBindings.findChildViewById(rootView, id);
      if (diver2 == null) {
        break missingId;
      }

      id = R.id.diver3;
      View diver3 = ViewBindings.findChildViewById(rootView, id);
      if (diver3 == null) {
        break missingId;
      }

      id = R.id.ivAddQueue;
      ImageView ivAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivAddQueue == null) {
        break missingId;
      }

      id = R.id.ivCreatorAvatar;
      ImageView ivCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.llNoteDetail;
      LinearLayout llNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoteDetail == null) {
        break missingId;
      }

      id = R.id.llNoteQueue;
      LinearLayout llNoteQueue = ViewBindings.findChildViewById(rootView, id);
      if (llNoteQueue == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tbDiscussionNote;
      // The title bar is found as a plain View and only wrapped after the null check, so
      // TitleBarCommonBinding.bind is never given null here.
      View tbDiscussionNote = ViewBindings.findChildViewById(rootView, id);
      if (tbDiscussionNote == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbDiscussionNote = TitleBarCommonBinding.bind(tbDiscussionNote);

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvGroupNoteTitle;
      TextView tvGroupNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ImageView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoteDetail;
      EmojiconEditText tvNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDetail == null) {
        break missingId;
      }

      id = R.id.tvNoteRemark;
      EmojiconEditText tvNoteRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ImageView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vAddLayout;
      ConstraintLayout vAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAddLayout == null) {
        break missingId;
      }

      id = R.id.viewNoteRemark;
      View viewNoteRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewNoteRemark == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. Swapping two views of the
      // same type, such as diver1 and diver2 or tvNoteDetail and tvNoteRemark, would still compile
      // but put each reference in the wrong field.
      return new FragmentDiscussionNoteBinding((ConstraintLayout) rootView, diver1, diver2, diver3,
          ivAddQueue, ivCreatorAvatar, llNoteDetail, llNoteQueue, svRoot, binding_tbDiscussionNote,
          tvExport, tvGroupNoteTitle, tvLocation, tvNoteDetail, tvNoteRemark, tvTime, vAddLayout,
          viewNoteRemark);
    }
    // This is reached only after a break. id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
