/*
 * Holds direct references to the views of a chat-content search layout: four type labels, their
 * enclosing group, a search button and hint, a result list and a no-result panel. inflate creates
 * the tree from fragment_search_chat_content and forwards it to bind. bind finds all eleven views
 * beneath the root in a fixed order and only then calls the private constructor. The first view it
 * cannot find ends the lookup with a NullPointerException naming that id, so a layout edit that
 * drops or renames any of them fails as soon as the binding is built.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSearchChatContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed under any other field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupSearchType;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView rvSearchedList;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvSearchBtn;

  @NonNull
  public final TextView tvSearchTextHint;

  @NonNull
  public final TextView tvTypeDate;

  @NonNull
  public final TextView tvTypeFile;

  @NonNull
  public final TextView tvTypeLink;

  @NonNull
  public final TextView tvTypeMedia;

  /**
   * Seven TextView parameters sit side by side, so swapping two arguments in the call from bind
   * still compiles and silently binds the wrong views.
   */
  private FragmentSearchChatContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout groupSearchType, @NonNull ImageView imgNoResult,
      @NonNull LinearLayout llNoResult, @NonNull RecyclerView rvSearchedList,
      @NonNull TextView tvNoResult, @NonNull TextView tvSearchBtn,
      @NonNull TextView tvSearchTextHint, @NonNull TextView tvTypeDate,
      @NonNull TextView tvTypeFile, @NonNull TextView tvTypeLink, @NonNull TextView tvTypeMedia) {
    this.rootView = rootView;
    this.groupSearchType = groupSearchType;
    this.imgNoResult = imgNoResult;
    this.llNoResult = llNoResult;
    this.rvSearchedList = rvSearchedList;
    this.tvNoResult = tvNoResult;
    this.tvSearchBtn = tvSearchBtn;
    this.tvSearchTextHint = tvSearchTextHint;
    this.tvTypeDate = tvTypeDate;
    this.tvTypeFile = tvTypeFile;
    this.tvTypeLink = tvTypeLink;
    this.tvTypeMedia = tvTypeMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off so inflate returns the layout root, which bind needs; a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_chat_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // id is set before each lookup so the exception below reports the id that failed.
      id = R.id.group_search_type;
      // Each lookup searches the whole subtree under rootView's children, so a view nested inside
      // groupSearchType or llNoResult is still found.
      FrameLayout groupSearchType = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchType == null) {
        break missingId;
      }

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

      id = R.id.rv_searched_list;
      RecyclerView rvSearchedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchedList == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_search_btn;
      TextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.tv_search_text_hint;
      TextView tvSearchTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTextHint == null) {
        break missingId;
      }

      id = R.id.tv_type_date;
      TextView tvTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDate == null) {
        break missingId;
      }

      id = R.id.tv_type_file;
      TextView tvTypeFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFile == null) {
        break missingId;
      }

      id = R.id.tv_type_link;
      TextView tvTypeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLink == null) {
        break missingId;
      }

      id = R.id.tv_type_media;
      TextView tvTypeMedia = ViewBindings.findChildViewById(rootView, id);
      // Last of eleven checks; passing it means every field can be filled.
      if (tvTypeMedia == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here; another root class throws ClassCastException.
      return new FragmentSearchChatContentBinding((LinearLayout) rootView, groupSearchType,
          imgNoResult, llNoResult, rvSearchedList, tvNoResult, tvSearchBtn, tvSearchTextHint,
          tvTypeDate, tvTypeFile, tvTypeLink, tvTypeMedia);
    }
    // Converts the failed id to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
