/*
 * Binds a RelativeLayout-rooted screen holding a ListView, a TextView and a nested title-bar
 * binding. inflate builds the tree from R.layout.fragment_read_unread and hands it to bind. bind
 * looks up the three ids in order and throws NullPointerException naming the first one that is
 * absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentReadUnreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView groupReadUnReadListView;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final TitleBarCommonBinding title;

  private FragmentReadUnreadBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView groupReadUnReadListView, @NonNull TextView noDataView,
      @NonNull TitleBarCommonBinding title) {
    this.rootView = rootView;
    this.groupReadUnReadListView = groupReadUnReadListView;
    this.noDataView = noDataView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added to parent afterwards, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_read_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadUnreadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.group_read_un_read_list_view;
      ListView groupReadUnReadListView = ViewBindings.findChildViewById(rootView, id);
      if (groupReadUnReadListView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.title;
      // The title child is fetched as a plain View before TitleBarCommonBinding.bind builds the
      // nested binding from it, so any view class under this id passes this null check.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_title = TitleBarCommonBinding.bind(title);

      // The root is cast only after all three lookups succeed, so a root of another class throws
      // ClassCastException here.
      return new FragmentReadUnreadBinding((RelativeLayout) rootView, groupReadUnReadListView,
          noDataView, binding_title);
    }
    // id is left holding the failed lookup's value. For example, if the ListView and no_data_view
    // are found but title is not, the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
