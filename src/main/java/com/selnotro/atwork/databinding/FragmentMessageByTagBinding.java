/*
 * Holds typed references to the views of the fragment_message_by_tag layout: a RelativeLayout root
 * with a RecyclerView and three included sub-layouts, each wrapped in its own binding. Both
 * inflate methods build the view tree and pass it to bind. bind looks up every required child by
 * id and builds an instance only when all of them are present; otherwise it throws, naming the
 * first id it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentMessageByTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, not a View, so the views inside the included empty-state layout are
   * reached through it; its root is the view found under R.id.layout_no_history_message.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoHistoryMessage;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final ComponentMyAllTagsBinding tagsLayout;

  @NonNull
  public final TitlebarFavoriteSearchBinding textSearchTitlebar;

  private FragmentMessageByTagBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoHistoryMessage,
      @NonNull RecyclerView rvMessageList, @NonNull ComponentMyAllTagsBinding tagsLayout,
      @NonNull TitlebarFavoriteSearchBinding textSearchTitlebar) {
    this.rootView = rootView;
    this.layoutNoHistoryMessage = layoutNoHistoryMessage;
    this.rvMessageList = rvMessageList;
    this.tagsLayout = tagsLayout;
    this.textSearchTitlebar = textSearchTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageByTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageByTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater create layout params from parent while
    // still returning the layout's own root, and bind needs that root. Attaching it afterwards
    // gives the same result. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_message_by_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageByTagBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves the missing
    // view's id behind. For example, if only rv_message_list is absent, the first lookup succeeds,
    // id becomes R.id.rv_message_list, the null check breaks, and the message below names
    // rv_message_list.
    missingId: {
      id = R.id.layout_no_history_message;
      View layoutNoHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistoryMessage == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoHistoryMessage = LayoutCommonNothingBinding.bind(layoutNoHistoryMessage);

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      View tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }
      ComponentMyAllTagsBinding binding_tagsLayout = ComponentMyAllTagsBinding.bind(tagsLayout);

      id = R.id.text_search_titlebar;
      View textSearchTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (textSearchTitlebar == null) {
        break missingId;
      }
      TitlebarFavoriteSearchBinding binding_textSearchTitlebar = TitlebarFavoriteSearchBinding.bind(textSearchTitlebar);

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentMessageByTagBinding((RelativeLayout) rootView, binding_layoutNoHistoryMessage,
          rvMessageList, binding_tagsLayout, binding_textSearchTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
