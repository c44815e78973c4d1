/*
 * Gives typed references to the fragment_my_dropbox_search layout. The layout holds an image, a
 * text view and a LinearLayout, a RecyclerView, and an included view wrapped in its own
 * TitleBarSearchBinding. The inflate overloads pass the new tree to bind, which looks children up
 * in field order. bind wraps the included view in its nested binding as soon as it is found, and
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentMyDropboxSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView rvMyShareList;

  /**
   * A nested binding, not a view, so the included layout's children are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final TitleBarSearchBinding titleDropboxSearchTitle;

  @NonNull
  public final TextView tvNoResult;

  private FragmentMyDropboxSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoResult, @NonNull LinearLayout llNoResult,
      @NonNull RecyclerView rvMyShareList, @NonNull TitleBarSearchBinding titleDropboxSearchTitle,
      @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.imgNoResult = imgNoResult;
    this.llNoResult = llNoResult;
    this.rvMyShareList = rvMyShareList;
    this.titleDropboxSearchTitle = titleDropboxSearchTitle;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDropboxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDropboxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_my_dropbox_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the included view is present but tv_no_result is absent, the nested binding is
   * built first. Then the tv_no_result lookup breaks out, the message names that id, and the
   * nested binding is discarded.
   */
  @NonNull
  public static FragmentMyDropboxSearchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      id = R.id.img_no_result;
      ImageView imgNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoResult == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.rv_my_share_list;
      RecyclerView rvMyShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyShareList == null) {
        break missingId;
      }

      id = R.id.title_dropbox_search_title;
      View titleDropboxSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleDropboxSearchTitle == null) {
        break missingId;
      }
      // The nested bind runs before tv_no_result is looked up, so any exception from it is raised
      // here, ahead of a later missing view.
      TitleBarSearchBinding binding_titleDropboxSearchTitle = TitleBarSearchBinding.bind(titleDropboxSearchTitle);

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentMyDropboxSearchBinding((RelativeLayout) rootView, imgNoResult, llNoResult,
          rvMyShareList, binding_titleDropboxSearchTitle, tvNoResult);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
