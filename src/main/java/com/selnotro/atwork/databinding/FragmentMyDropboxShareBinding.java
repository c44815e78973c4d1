/*
 * Binds the fragment_my_dropbox_share layout. The layout holds an image, a text view and a
 * LinearLayout, a RecyclerView, a tv_search text view, and an included view wrapped in
 * TitleBarCommonBinding from the com.velbevan.workplus.ui.component package. The inflate
 * overloads pass the new tree to bind, which searches for each child by id in field order. bind
 * either builds the binding with all six references or throws a NullPointerException naming the
 * first absent id. It uses the same img_no_result, ll_no_result and rv_my_share_list ids as the
 * search binding, so both layouts expose these views under the same field names.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentMyDropboxShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView rvMyShareList;

  /**
   * Holds the nested binding rather than the included view, so the included layout's children come
   * through this object.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarMyDropboxShare;

  @NonNull
  public final TextView tvNoResult;

  /**
   * The one child here with no counterpart in the search binding's fields.
   */
  @NonNull
  public final TextView tvSearch;

  private FragmentMyDropboxShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoResult, @NonNull LinearLayout llNoResult,
      @NonNull RecyclerView rvMyShareList, @NonNull TitleBarCommonBinding titleBarMyDropboxShare,
      @NonNull TextView tvNoResult, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imgNoResult = imgNoResult;
    this.llNoResult = llNoResult;
    this.rvMyShareList = rvMyShareList;
    this.titleBarMyDropboxShare = titleBarMyDropboxShare;
    this.tvNoResult = tvNoResult;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDropboxShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since it is dereferenced.
   */
  @NonNull
  public static FragmentMyDropboxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view stays this layout's root and the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.fragment_my_dropbox_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_my_share_list is missing, the first two lookups succeed and id holds
   * R.id.rv_my_share_list at the break. The included view is then never looked up or bound.
   */
  @NonNull
  public static FragmentMyDropboxShareBinding bind(@NonNull View rootView) {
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

      id = R.id.title_bar_my_dropbox_share;
      View titleBarMyDropboxShare = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMyDropboxShare == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before tv_no_result and tv_search are
      // checked; any exception from this nested bind comes out here.
      TitleBarCommonBinding binding_titleBarMyDropboxShare = TitleBarCommonBinding.bind(titleBarMyDropboxShare);

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all six lookups, including the included view, have succeeded.
      return new FragmentMyDropboxShareBinding((RelativeLayout) rootView, imgNoResult, llNoResult,
          rvMyShareList, binding_titleBarMyDropboxShare, tvNoResult, tvSearch);
    }
    // Turns the numeric id into a resource name such as package:id/tv_search so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
