/*
 * Binds the fragment_doc_share_result layout, a RelativeLayout whose nineteen required children
 * include six containers, three W6sIconicImageView icons, eight TextViews, an ImageView and an
 * included common title bar. inflate creates the tree and defers to bind. bind finds every child
 * in a fixed order, stops at the first one missing and throws with its resource name; otherwise it
 * wraps the title bar in its own binding and returns a binding whose fields are fixed for its
 * lifetime.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.prirator.R;

public final class FragmentDocShareResultBinding implements ViewBinding {
  /**
   * Private root typed as RelativeLayout; getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout itemLink;

  /**
   * ivShare, ivShareLink and ivShareSession share the custom icon view type, so each id must
   * resolve to a W6sIconicImageView.
   */
  @NonNull
  public final W6sIconicImageView ivShare;

  @NonNull
  public final W6sIconicImageView ivShareLink;

  @NonNull
  public final W6sIconicImageView ivShareSession;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llShareLink;

  @NonNull
  public final LinearLayout llSharePasswordView;

  @NonNull
  public final LinearLayout llShareSession;

  /**
   * Not a view: the binding of the included common title bar, whose own views are reached through
   * it.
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
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSession;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Plain ImageView, unlike the three icon fields, so view_share may be any ImageView subclass.
   */
  @NonNull
  public final ImageView viewShare;

  /**
   * Private and only called from bind with all twenty references non-null; each is stored once in
   * a final field.
   */
  private FragmentDocShareResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoLayout, @NonNull LinearLayout itemLink,
      @NonNull W6sIconicImageView ivShare, @NonNull W6sIconicImageView ivShareLink,
      @NonNull W6sIconicImageView ivShareSession, @NonNull LinearLayout llFileName,
      @NonNull LinearLayout llShareLink, @NonNull LinearLayout llSharePasswordView,
      @NonNull LinearLayout llShareSession,
      @NonNull TitleBarCommonBinding titleBarShareFileResult,
      @NonNull TextView tvShareFileName, @NonNull TextView tvShareFilePassword,
      @NonNull TextView tvShareFileUrl, @NonNull TextView tvShareLink, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareSession, @NonNull TextView tvShareWx, @NonNull TextView tvSuccess,
      @NonNull ImageView viewShare) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.itemLink = itemLink;
    this.ivShare = ivShare;
    this.ivShareLink = ivShareLink;
    this.ivShareSession = ivShareSession;
    this.llFileName = llFileName;
    this.llShareLink = llShareLink;
    this.llSharePasswordView = llSharePasswordView;
    this.llShareSession = llShareSession;
    this.titleBarShareFileResult = titleBarShareFileResult;
    this.tvShareFileName = tvShareFileName;
    this.tvShareFilePassword = tvShareFilePassword;
    this.tvShareFileUrl = tvShareFileUrl;
    this.tvShareLink = tvShareLink;
    this.tvShareQq = tvShareQq;
    this.tvShareSession = tvShareSession;
    this.tvShareWx = tvShareWx;
    this.tvSuccess = tvSuccess;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocShareResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the addView below attaches only on request, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_doc_share_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocShareResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.info_layout;
      // Lookups run in a fixed order, infoLayout first; when several views are missing, only the
      // first one checked is named.
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.item_link;
      LinearLayout itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.iv_share;
      // The lookup's type comes from the assigned variable, so a view under iv_share that is not a
      // W6sIconicImageView throws ClassCastException instead of breaking out.
      W6sIconicImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_link;
      W6sIconicImageView ivShareLink = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLink == null) {
        break missingId;
      }

      id = R.id.iv_share_session;
      W6sIconicImageView ivShareSession = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSession == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_share_link;
      LinearLayout llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.ll_share_password_view;
      LinearLayout llSharePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (llSharePasswordView == null) {
        break missingId;
      }

      id = R.id.ll_share_session;
      LinearLayout llShareSession = ViewBindings.findChildViewById(rootView, id);
      if (llShareSession == null) {
        break missingId;
      }

      id = R.id.title_bar_share_file_result;
      View titleBarShareFileResult = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShareFileResult == null) {
        break missingId;
      }
      // Built immediately after its null check, before tv_share_file_name is looked up, so a view
      // missing inside the title bar throws from TitleBarCommonBinding.bind rather than through
      // the break below.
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

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_session;
      TextView tvShareSession = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSession == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.view_share;
      // Last lookup; reaching the return means all nineteen children were found.
      ImageView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Cast to RelativeLayout here; a root of another type throws ClassCastException only after
      // every lookup has succeeded.
      return new FragmentDocShareResultBinding((RelativeLayout) rootView, infoLayout, itemLink,
          ivShare, ivShareLink, ivShareSession, llFileName, llShareLink, llSharePasswordView,
          llShareSession, binding_titleBarShareFileResult, tvShareFileName, tvShareFilePassword,
          tvShareFileUrl, tvShareLink, tvShareQq, tvShareSession, tvShareWx, tvSuccess, viewShare);
    }
    // Example: with ll_share_session missing, id was last set to R.id.ll_share_session,
    // getResourceName returns its package:type/entry name and the message ends with
    // id/ll_share_session.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
