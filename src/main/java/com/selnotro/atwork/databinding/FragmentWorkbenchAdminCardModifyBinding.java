/*
 * Binds the views of the fragment_workbench_admin_card_modify layout to typed final fields, so
 * callers reach them without doing their own id lookups. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id,
 * throws as soon as one is absent and names it, and otherwise passes every view to the private
 * constructor. The fields are set once and never change, so a binding always refers to one fully
 * resolved tree. A caller that already holds an inflated root can call bind directly and skip
 * inflation.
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

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;

/**
 * Holds the resolved views of one inflated tree; instances come only from bind, so a caller
 * holding a binding never sees a null field.
 */
public final class FragmentWorkbenchAdminCardModifyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as rlRoot because bind
   * passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputInfoEditText etCardEnName;

  @NonNull
  public final InputInfoEditText etCardName;

  @NonNull
  public final InputInfoEditText etCardTwName;

  @NonNull
  public final ImageView ivSelectEntryGridType;

  @NonNull
  public final ImageView ivSelectEntryListType;

  @NonNull
  public final LinearLayout llCardEntryLabel;

  @NonNull
  public final LinearLayout llCardListLabel;

  @NonNull
  public final LinearLayout llCardNameLabel;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout llDefinitionEntryGrid;

  @NonNull
  public final LinearLayout llDefinitionHandleRoot;

  @NonNull
  public final LinearLayout llDefinitionList;

  @NonNull
  public final RelativeLayout rlCardName;

  @NonNull
  public final RelativeLayout rlPutaway;

  /**
   * Not found by a descendant lookup: bind assigns the root view itself here, so rlRoot and
   * getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSelectGrid;

  @NonNull
  public final RelativeLayout rlSelectList;

  @NonNull
  public final WorkplusSwitchCompat swPutaway;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final MediumBoldTextView tvInputWorkbenchGridLabel;

  @NonNull
  public final MediumBoldTextView tvInputWorkbenchListLabel;

  @NonNull
  public final MediumBoldTextView tvInputWorkbenchNameLabel;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final MediumBoldTextView tvMustInputNameRedStarTip;

  @NonNull
  public final MediumBoldTextView tvPutawayLabel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view against null; the constructor only stores them.
   */
  private FragmentWorkbenchAdminCardModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull InputInfoEditText etCardEnName, @NonNull InputInfoEditText etCardName,
      @NonNull InputInfoEditText etCardTwName, @NonNull ImageView ivSelectEntryGridType,
      @NonNull ImageView ivSelectEntryListType, @NonNull LinearLayout llCardEntryLabel,
      @NonNull LinearLayout llCardListLabel, @NonNull LinearLayout llCardNameLabel,
      @NonNull LinearLayout llContentRoot, @NonNull LinearLayout llDefinitionEntryGrid,
      @NonNull LinearLayout llDefinitionHandleRoot, @NonNull LinearLayout llDefinitionList,
      @NonNull RelativeLayout rlCardName, @NonNull RelativeLayout rlPutaway,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSelectGrid,
      @NonNull RelativeLayout rlSelectList, @NonNull WorkplusSwitchCompat swPutaway,
      @NonNull TextView tvCancel, @NonNull TextView tvGridName,
      @NonNull MediumBoldTextView tvInputWorkbenchGridLabel,
      @NonNull MediumBoldTextView tvInputWorkbenchListLabel,
      @NonNull MediumBoldTextView tvInputWorkbenchNameLabel, @NonNull TextView tvListName,
      @NonNull MediumBoldTextView tvMustInputNameRedStarTip,
      @NonNull MediumBoldTextView tvPutawayLabel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etCardEnName = etCardEnName;
    this.etCardName = etCardName;
    this.etCardTwName = etCardTwName;
    this.ivSelectEntryGridType = ivSelectEntryGridType;
    this.ivSelectEntryListType = ivSelectEntryListType;
    this.llCardEntryLabel = llCardEntryLabel;
    this.llCardListLabel = llCardListLabel;
    this.llCardNameLabel = llCardNameLabel;
    this.llContentRoot = llContentRoot;
    this.llDefinitionEntryGrid = llDefinitionEntryGrid;
    this.llDefinitionHandleRoot = llDefinitionHandleRoot;
    this.llDefinitionList = llDefinitionList;
    this.rlCardName = rlCardName;
    this.rlPutaway = rlPutaway;
    this.rlRoot = rlRoot;
    this.rlSelectGrid = rlSelectGrid;
    this.rlSelectList = rlSelectList;
    this.swPutaway = swPutaway;
    this.tvCancel = tvCancel;
    this.tvGridName = tvGridName;
    this.tvInputWorkbenchGridLabel = tvInputWorkbenchGridLabel;
    this.tvInputWorkbenchListLabel = tvInputWorkbenchListLabel;
    this.tvInputWorkbenchNameLabel = tvInputWorkbenchNameLabel;
    this.tvListName = tvListName;
    this.tvMustInputNameRedStarTip = tvMustInputNameRedStarTip;
    this.tvPutawayLabel = tvPutawayLabel;
    this.tvSure = tvSure;
  }

  /**
   * Typed as RelativeLayout rather than View because bind casts the root to that type before any
   * binding can exist.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentWorkbenchAdminCardModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params of the parent's type for the root, while
   * the false flag keeps it detached. Attaching through the inflater would make it return parent
   * instead of the layout's root, and bind would then search from the wrong view.
   */
  @NonNull
  public static FragmentWorkbenchAdminCardModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workbench_admin_card_modify, parent, false);
    // Attachment happens only after inflation, as the last child of parent; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and returns a new binding, or throws
   * NullPointerException naming the first id it could not find. A root that is not a
   * RelativeLayout fails with ClassCastException at the rlRoot step, after the earlier lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentWorkbenchAdminCardModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control
    // reaches the throw with id still holding the id just tried. For example, if etCardEnName and
    // etCardName are found but etCardTwName is not, id is R.id.etCardTwName when the block is
    // left.
    missingId: {
      // Lookups run in the alphabetical order of the field names, so when several views are
      // missing only the first of them in that order is reported.
      id = R.id.etCardEnName;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; a view with the id but of another class fails with ClassCastException at this
      // assignment instead.
      InputInfoEditText etCardEnName = ViewBindings.findChildViewById(rootView, id);
      if (etCardEnName == null) {
        break missingId;
      }

      id = R.id.etCardName;
      InputInfoEditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardTwName;
      InputInfoEditText etCardTwName = ViewBindings.findChildViewById(rootView, id);
      if (etCardTwName == null) {
        break missingId;
      }

      id = R.id.ivSelectEntryGridType;
      ImageView ivSelectEntryGridType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEntryGridType == null) {
        break missingId;
      }

      id = R.id.ivSelectEntryListType;
      ImageView ivSelectEntryListType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEntryListType == null) {
        break missingId;
      }

      id = R.id.llCardEntryLabel;
      LinearLayout llCardEntryLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCardEntryLabel == null) {
        break missingId;
      }

      id = R.id.llCardListLabel;
      LinearLayout llCardListLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCardListLabel == null) {
        break missingId;
      }

      id = R.id.llCardNameLabel;
      LinearLayout llCardNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (llCardNameLabel == null) {
        break missingId;
      }

      id = R.id.llContentRoot;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.llDefinitionEntryGrid;
      LinearLayout llDefinitionEntryGrid = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionEntryGrid == null) {
        break missingId;
      }

      id = R.id.llDefinitionHandleRoot;
      LinearLayout llDefinitionHandleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionHandleRoot == null) {
        break missingId;
      }

      id = R.id.llDefinitionList;
      LinearLayout llDefinitionList = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionList == null) {
        break missingId;
      }

      id = R.id.rlCardName;
      RelativeLayout rlCardName = ViewBindings.findChildViewById(rootView, id);
      if (rlCardName == null) {
        break missingId;
      }

      id = R.id.rlPutaway;
      RelativeLayout rlPutaway = ViewBindings.findChildViewById(rootView, id);
      if (rlPutaway == null) {
        break missingId;
      }

      // The root itself is bound as rlRoot, and no id is recorded because a cast cannot give null;
      // a root of another type throws ClassCastException here instead of reaching the missing-view
      // message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlSelectGrid;
      RelativeLayout rlSelectGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGrid == null) {
        break missingId;
      }

      id = R.id.rlSelectList;
      RelativeLayout rlSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectList == null) {
        break missingId;
      }

      id = R.id.swPutaway;
      WorkplusSwitchCompat swPutaway = ViewBindings.findChildViewById(rootView, id);
      if (swPutaway == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGridName;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tvInputWorkbenchGridLabel;
      MediumBoldTextView tvInputWorkbenchGridLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWorkbenchGridLabel == null) {
        break missingId;
      }

      id = R.id.tvInputWorkbenchListLabel;
      MediumBoldTextView tvInputWorkbenchListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWorkbenchListLabel == null) {
        break missingId;
      }

      id = R.id.tvInputWorkbenchNameLabel;
      MediumBoldTextView tvInputWorkbenchNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWorkbenchNameLabel == null) {
        break missingId;
      }

      id = R.id.tvListName;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tvMustInputNameRedStarTip;
      MediumBoldTextView tvMustInputNameRedStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMustInputNameRedStarTip == null) {
        break missingId;
      }

      id = R.id.tvPutawayLabel;
      MediumBoldTextView tvPutawayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPutawayLabel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once as rlRoot.
      return new FragmentWorkbenchAdminCardModifyBinding((RelativeLayout) rootView, etCardEnName,
          etCardName, etCardTwName, ivSelectEntryGridType, ivSelectEntryListType, llCardEntryLabel,
          llCardListLabel, llCardNameLabel, llContentRoot, llDefinitionEntryGrid,
          llDefinitionHandleRoot, llDefinitionList, rlCardName, rlPutaway, rlRoot, rlSelectGrid,
          rlSelectList, swPutaway, tvCancel, tvGridName, tvInputWorkbenchGridLabel,
          tvInputWorkbenchListLabel, tvInputWorkbenchNameLabel, tvListName,
          tvMustInputNameRedStarTip, tvPutawayLabel, tvSure);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tvSure gives
    // a name ending in id/tvSure rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the exception propagates out of bind and, through it,
    // out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
