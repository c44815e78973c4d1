/*
 * Gives typed access to the views of the fragment_news_summary layout: a LinearLayout root plus
 * two images, a RelativeLayout, a RecyclerView and three text views. Both inflate overloads
 * inflate the layout and hand the result to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind looks up every required view first and only then calls the private
 * constructor, so a returned instance never has a null field.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentNewsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvNewsSummary;

  @NonNull
  public final ImageView titleBarNewsSummaryBack;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final MediumBoldTextView tvSelectTitle;

  @NonNull
  public final TextView tvUnread;

  private FragmentNewsSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvNewsSummary,
      @NonNull ImageView titleBarNewsSummaryBack, @NonNull TextView tvSearchTip,
      @NonNull MediumBoldTextView tvSelectTitle, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rvNewsSummary = rvNewsSummary;
    this.titleBarNewsSummaryBack = titleBarNewsSummaryBack;
    this.tvSearchTip = tvSearchTip;
    this.tvSelectTitle = tvSelectTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the check below, and attachToParent true needs a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_news_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the first view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this block, so the return inside it is reached only when
    // all seven views were found.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvNewsSummary;
      RecyclerView rvNewsSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsSummary == null) {
        break missingId;
      }

      id = R.id.title_bar_news_summary_back;
      ImageView titleBarNewsSummaryBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNewsSummaryBack == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      MediumBoldTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new FragmentNewsSummaryBinding((LinearLayout) rootView, ivSearch, rlSearch,
          rvNewsSummary, titleBarNewsSummaryBack, tvSearchTip, tvSelectTitle, tvUnread);
    }
    // Example: if iv_search and rl_search resolve but rvNewsSummary does not, id holds
    // R.id.rvNewsSummary here, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
