/*
 * Binds fragment_electronic_work_card_initial to typed references below a ConstraintLayout root.
 * The title bar, tbWEC, is stored as a nested TitleBarCommonBinding, not as a view. bind finds
 * that view, wraps it by calling TitleBarCommonBinding.bind, then resolves five TextViews,
 * including one MediumBoldTextView, and a LinearLayout. Lookup stops at the first missing id,
 * which is reported in a NullPointerException. inflate always inflates without attaching,
 * optionally adds the root to a parent, and then delegates to bind.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentElectronicWorkCardInitialBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final TitleBarCommonBinding tbWEC;

  @NonNull
  public final TextView tvCreateCode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoAccess;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final LinearLayout vMainCard;

  private FragmentElectronicWorkCardInitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarCommonBinding tbWEC, @NonNull TextView tvCreateCode,
      @NonNull TextView tvInfo, @NonNull TextView tvNoAccess, @NonNull TextView tvSummary,
      @NonNull MediumBoldTextView tvTitle, @NonNull LinearLayout vMainCard) {
    this.rootView = rootView;
    this.tbWEC = tbWEC;
    this.tvCreateCode = tvCreateCode;
    this.tvInfo = tvInfo;
    this.tvNoAccess = tvNoAccess;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.vMainCard = vMainCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectronicWorkCardInitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectronicWorkCardInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is what gets bound. addView requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_electronic_work_card_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectronicWorkCardInitialBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The title bar is first found as a plain View, so only its presence is checked in this
      // block. Its contents are resolved by TitleBarCommonBinding.bind, which runs before any of
      // the later lookups.
      id = R.id.tbWEC;
      View tbWEC = ViewBindings.findChildViewById(rootView, id);
      if (tbWEC == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbWEC = TitleBarCommonBinding.bind(tbWEC);

      id = R.id.tvCreateCode;
      TextView tvCreateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCode == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNoAccess;
      TextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // findChildViewById returns the requested type through an unchecked cast. If the view under
      // this id is not a MediumBoldTextView, the assignment throws ClassCastException rather than
      // reaching the null check.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMainCard;
      LinearLayout vMainCard = ViewBindings.findChildViewById(rootView, id);
      if (vMainCard == null) {
        break missingId;
      }

      // Reached with the title bar bound and all six other views found. The cast requires the
      // layout root to be a ConstraintLayout.
      return new FragmentElectronicWorkCardInitialBinding((ConstraintLayout) rootView,
          binding_tbWEC, tvCreateCode, tvInfo, tvNoAccess, tvSummary, tvTitle, vMainCard);
    }
    // id still holds the value from the last assignment. If tvInfo is missing, the title bar and
    // tvCreateCode were already resolved, and the message names tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
