/*
 * Binds the fragment_my_wallet layout: a RelativeLayout root with two title-bar layouts, a back
 * image, a help text and a RecyclerView. bind finds each of these by id, and the private
 * constructor stores them in final non-null fields. inflate and bind are the only ways to get an
 * instance, and both either return a complete binding or throw.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentMyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlTitleBarInner;

  @NonNull
  public final RecyclerView rvWalletFunctions;

  @NonNull
  public final ImageView titleBarCommonBack;

  @NonNull
  public final TextView tvHelpDoc;

  private FragmentMyWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlTitleBarInner,
      @NonNull RecyclerView rvWalletFunctions, @NonNull ImageView titleBarCommonBack,
      @NonNull TextView tvHelpDoc) {
    this.rootView = rootView;
    this.rlTitleBar = rlTitleBar;
    this.rlTitleBarInner = rlTitleBarInner;
    this.rvWalletFunctions = rvWalletFunctions;
    this.titleBarCommonBack = titleBarCommonBack;
    this.tvHelpDoc = tvHelpDoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params but attach is false, so root stays the inflated
    // RelativeLayout. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was missing.
    // For example, if rl_title_bar and rl_title_bar_inner exist but rv_wallet_functions does not,
    // the message reports rv_wallet_functions.
    missingId: {
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_title_bar_inner;
      RelativeLayout rlTitleBarInner = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBarInner == null) {
        break missingId;
      }

      id = R.id.rv_wallet_functions;
      RecyclerView rvWalletFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletFunctions == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      ImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.tv_help_doc;
      TextView tvHelpDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDoc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException after all lookups succeed.
      return new FragmentMyWalletBinding((RelativeLayout) rootView, rlTitleBar, rlTitleBarInner,
          rvWalletFunctions, titleBarCommonBack, tvHelpDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
