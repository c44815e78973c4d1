/*
 * Binds the fragment_voip_history layout, a RelativeLayout root holding a list, a search header, a
 * text view and an included title bar, to typed fields. inflate creates the tree and bind resolves
 * each child by id once. The holder is created only when every child is found; otherwise an
 * exception names the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.search.component.SearchHeadView;

public final class FragmentVoipHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVoipHistory;

  @NonNull
  public final SearchHeadView searchBar;

  @NonNull
  public final TextView tvStartVoipConf;

  /**
   * Nested binding for the included title bar, created in bind from the view found under
   * voip_history_title.
   */
  @NonNull
  public final TitleBarCommonBinding voipHistoryTitle;

  private FragmentVoipHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVoipHistory, @NonNull SearchHeadView searchBar,
      @NonNull TextView tvStartVoipConf, @NonNull TitleBarCommonBinding voipHistoryTitle) {
    this.rootView = rootView;
    this.rvVoipHistory = rvVoipHistory;
    this.searchBar = searchBar;
    this.tvStartVoipConf = tvStartVoipConf;
    this.voipHistoryTitle = voipHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the optional addView below does it, and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoipHistoryBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookup order decides which id is reported. If search_bar and voip_history_title are both
    // missing, the break happens at search_bar, so only that one is named.
    missingId: {
      id = R.id.rv_voip_history;
      RecyclerView rvVoipHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvVoipHistory == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The generic lookup returns the found view as SearchHeadView; a different widget under this
      // id throws ClassCastException rather than reporting it missing.
      SearchHeadView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_start_voip_conf;
      TextView tvStartVoipConf = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVoipConf == null) {
        break missingId;
      }

      id = R.id.voip_history_title;
      // Kept as a plain View because it is only handed to TitleBarCommonBinding.bind, whose result
      // is what the field stores.
      View voipHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (voipHistoryTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_voipHistoryTitle = TitleBarCommonBinding.bind(voipHistoryTitle);

      // Reached only after all four lookups pass; the cast requires a RelativeLayout root.
      return new FragmentVoipHistoryBinding((RelativeLayout) rootView, rvVoipHistory, searchBar,
          tvStartVoipConf, binding_voipHistoryTitle);
    }
    // Converts the numeric id to its resource name for the message, and is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
