/*
 * Holds typed references to the share-result screen: a RelativeLayout root containing an info
 * layout, file name, link and password rows, their text views, a success text, a copy button and
 * the common title bar. inflate creates the tree and forwards it to bind. bind resolves ten child
 * IDs in a fixed order and calls the private constructor only when all are present; otherwise it
 * throws naming the first absent ID. Fields are final, so a re-inflated layout needs a new
 * binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentShareFileResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCopy;

  /**
   * Found by ID among the root's descendants, so it is a different RelativeLayout from the one
   * returned by getRoot().
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout itemLink;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llSharePasswordView;

  /**
   * Held as a binding built from the title bar view, not as the view itself.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarShareFileResult;

  @NonNull
  public final TextView tvShareFileName;

  @NonNull
  public final TextView tvShareFilePassword;

  @NonNull
  public final TextView tvShareFileUrl;

  @NonNull
  public final TextView tvSuccess;

  private FragmentShareFileResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCopy, @NonNull RelativeLayout infoLayout,
      @NonNull LinearLayout itemLink, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llSharePasswordView,
      @NonNull TitleBarCommonBinding titleBarShareFileResult, @NonNull TextView tvShareFileName,
      @NonNull TextView tvShareFilePassword, @NonNull TextView tvShareFileUrl,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.infoLayout = infoLayout;
    this.itemLink = itemLink;
    this.llFileName = llFileName;
    this.llSharePasswordView = llSharePasswordView;
    this.titleBarShareFileResult = titleBarShareFileResult;
    this.tvShareFileName = tvShareFileName;
    this.tvShareFilePassword = tvShareFilePassword;
    this.tvShareFileUrl = tvShareFileUrl;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareFileResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation never attaches by itself; the manual addView below runs
    // only when requested and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_share_file_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareFileResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // A failed lookup breaks here with id left at that lookup's ID; for example, if both
    // tv_share_file_url and tv_success are absent, the message names tv_share_file_url because it
    // is checked first.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.item_link;
      LinearLayout itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_share_password_view;
      LinearLayout llSharePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (llSharePasswordView == null) {
        break missingId;
      }

      id = R.id.title_bar_share_file_result;
      View titleBarShareFileResult = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShareFileResult == null) {
        break missingId;
      }
      // Wrapped right after it is found, so an exception from TitleBarCommonBinding.bind
      // propagates before the four text views below are looked up.
      TitleBarCommonBinding binding_titleBarShareFileResult = TitleBarCommonBinding.bind(titleBarShareFileResult);

      id = R.id.tv_share_file_name;
      TextView tvShareFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFileName == null) {
        break missingId;
      }

      id = R.id.tv_share_file_password;
      TextView tvShareFilePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFilePassword == null) {
        break missingId;
      }

      id = R.id.tv_share_file_url;
      TextView tvShareFileUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFileUrl == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root of the wrong type
      // fails with ClassCastException rather than a missing-view error.
      return new FragmentShareFileResultBinding((RelativeLayout) rootView, btnCopy, infoLayout,
          itemLink, llFileName, llSharePasswordView, binding_titleBarShareFileResult, tvShareFileName,
          tvShareFilePassword, tvShareFileUrl, tvSuccess);
    }
    // Converts the numeric ID to its readable resource name so the message identifies the layout
    // entry, such as one ending in id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
