/*
 * Binds the header_about_me_v0 layout, whose LinearLayout root holds an ImageView, text views, two
 * W6sIconicImageView icons and a RelativeLayout. inflate creates the root detached, adds it to the
 * parent when asked, and passes it to bind. bind finds each child by its resource id, uses the
 * root itself as meHeaderLayout, and builds the binding only after all seven lookups succeed. A
 * missing child makes bind throw a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class HeaderAboutMeV0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final W6sIconicImageView ivOrgDark;

  @NonNull
  public final W6sIconicImageView ivOrgSwitcher;

  @NonNull
  public final RelativeLayout llJobArea;

  @NonNull
  public final ImageView meHeaderAvatar;

  @NonNull
  public final LinearLayout meHeaderLayout;

  @NonNull
  public final MediumBoldTextView meName;

  @NonNull
  public final TextView meOrgJob;

  @NonNull
  public final MediumBoldTextView tvOrgName;

  private HeaderAboutMeV0Binding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivOrgDark, @NonNull W6sIconicImageView ivOrgSwitcher,
      @NonNull RelativeLayout llJobArea, @NonNull ImageView meHeaderAvatar,
      @NonNull LinearLayout meHeaderLayout, @NonNull MediumBoldTextView meName,
      @NonNull TextView meOrgJob, @NonNull MediumBoldTextView tvOrgName) {
    this.rootView = rootView;
    this.ivOrgDark = ivOrgDark;
    this.ivOrgSwitcher = ivOrgSwitcher;
    this.llJobArea = llJobArea;
    this.meHeaderAvatar = meHeaderAvatar;
    this.meHeaderLayout = meHeaderLayout;
    this.meName = meName;
    this.meOrgJob = meOrgJob;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAboutMeV0Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAboutMeV0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation, so bind receives the LinearLayout root itself; a
    // non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.header_about_me_v0, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAboutMeV0Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing child, whose id is then reported.
    missingId: {
      id = R.id.iv_org_dark;
      W6sIconicImageView ivOrgDark = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgDark == null) {
        break missingId;
      }

      id = R.id.iv_org_switcher;
      W6sIconicImageView ivOrgSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgSwitcher == null) {
        break missingId;
      }

      id = R.id.ll_job_area;
      RelativeLayout llJobArea = ViewBindings.findChildViewById(rootView, id);
      if (llJobArea == null) {
        break missingId;
      }

      id = R.id.me_header_avatar;
      ImageView meHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meHeaderAvatar == null) {
        break missingId;
      }

      // No lookup: meHeaderLayout is the root itself, so it equals getRoot(). The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout meHeaderLayout = (LinearLayout) rootView;

      id = R.id.me_name;
      MediumBoldTextView meName = ViewBindings.findChildViewById(rootView, id);
      if (meName == null) {
        break missingId;
      }

      id = R.id.me_org_job;
      TextView meOrgJob = ViewBindings.findChildViewById(rootView, id);
      if (meOrgJob == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      MediumBoldTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as meHeaderLayout.
      return new HeaderAboutMeV0Binding((LinearLayout) rootView, ivOrgDark, ivOrgSwitcher,
          llJobArea, meHeaderAvatar, meHeaderLayout, meName, meOrgJob, tvOrgName);
    }
    // Only reached through a break from the block above; id still holds the missing child's
    // resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
