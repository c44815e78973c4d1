/*
 * Binds the fragment_text_recognition layout: back and preview images, a RecyclerView inside a
 * container, and four action rows for copy, favorite, transfer and select-all, each made of a
 * container plus icon or text. inflate creates the tree unattached, optionally adds it to the
 * parent, and then calls bind. bind looks up all sixteen views in a fixed order and throws on the
 * first missing one, naming it by resource name. The private constructor stores the found views,
 * so every public field of a returned instance is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView;

public final class FragmentTextRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final W6sIconicImageView ivCopy;

  @NonNull
  public final W6sIconicImageView ivFavorite;

  /**
   * ivPreview is an ItemEnlargeImageView, while ivPreviewStatus beside it is a plain ImageView, so
   * the two are not interchangeable.
   */
  @NonNull
  public final ItemEnlargeImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewStatus;

  @NonNull
  public final W6sIconicImageView ivTransfer;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llFavorite;

  /**
   * This is the container found by ll_recyclerView, separate from the recyclerView field itself.
   */
  @NonNull
  public final LinearLayout llRecyclerView;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Arguments are matched by position, and several share a type (three W6sIconicImageView, five
   * LinearLayout, four TextView). Swapping two of the same type still compiles but wires the wrong
   * views to the fields.
   */
  private FragmentTextRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull W6sIconicImageView ivCopy,
      @NonNull W6sIconicImageView ivFavorite, @NonNull ItemEnlargeImageView ivPreview,
      @NonNull ImageView ivPreviewStatus, @NonNull W6sIconicImageView ivTransfer,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llRecyclerView, @NonNull LinearLayout llSelectAll,
      @NonNull LinearLayout llTransfer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAllSelect, @NonNull TextView tvCopy, @NonNull TextView tvFavorite,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivFavorite = ivFavorite;
    this.ivPreview = ivPreview;
    this.ivPreviewStatus = ivPreviewStatus;
    this.ivTransfer = ivTransfer;
    this.llCopy = llCopy;
    this.llFavorite = llFavorite;
    this.llRecyclerView = llRecyclerView;
    this.llSelectAll = llSelectAll;
    this.llTransfer = llTransfer;
    this.recyclerView = recyclerView;
    this.tvAllSelect = tvAllSelect;
    this.tvCopy = tvCopy;
    this.tvFavorite = tvFavorite;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the first missing view in this
    // order. If several are missing, only the earliest one checked is reported.
    missingId: {
      // The resource ids mix styles, underscore ones such as iv_back and camelCase ones such as
      // ivPreview. Field names do not always match their ids, so a layout rename must follow the
      // R.id name used here.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      W6sIconicImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      W6sIconicImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ItemEnlargeImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewStatus;
      ImageView ivPreviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewStatus == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      W6sIconicImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView;
      LinearLayout llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      // The id recyclerView matches the field name exactly, unlike its container ll_recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. The argument
      // order must match the constructor's parameter order.
      return new FragmentTextRecognitionBinding((LinearLayout) rootView, ivBack, ivCopy, ivFavorite,
          ivPreview, ivPreviewStatus, ivTransfer, llCopy, llFavorite, llRecyclerView, llSelectAll,
          llTransfer, recyclerView, tvAllSelect, tvCopy, tvFavorite, tvTransfer);
    }
    // Only reached after a break, and it turns the failing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
