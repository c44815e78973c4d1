/*
 * Wraps the inflated about-me header layout so callers reach its avatar, name, job, signature,
 * emblem, setting and electronic-card views through typed final fields instead of repeated
 * lookups. Callers use one of the two inflate methods, or call bind directly on a view that is
 * already inflated. Inflate always ends in bind, which resolves every required child once and
 * passes them all to the private constructor. The root must be a ConstraintLayout, and
 * meHeaderLayout is that same root object rather than a separate child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class HeaderAboutMeV1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires; the same instance
   * is also published as meHeaderLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmblemClick;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final W6sIconicImageView ivSetting;

  @NonNull
  public final RelativeLayout llJobArea;

  @NonNull
  public final RelativeLayout llNameArea;

  @NonNull
  public final CustomRoundImageView meHeaderAvatar;

  /**
   * Not found by an id lookup: bind assigns the root view itself here, so this field and getRoot
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout meHeaderLayout;

  @NonNull
  public final MediumBoldTextView meName;

  @NonNull
  public final TextView meOrgJob;

  @NonNull
  public final ImageView myGainedEmblem;

  @NonNull
  public final RelativeLayout rlEmblemWall;

  @NonNull
  public final RelativeLayout rlHeaderAvatar;

  @NonNull
  public final TextView tvEmblemWall;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final LinearLayout vElectronicCard;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null here; the argument
   * order must match the call in bind.
   */
  private HeaderAboutMeV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmblemClick, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivPortrait, @NonNull W6sIconicImageView ivSetting,
      @NonNull RelativeLayout llJobArea, @NonNull RelativeLayout llNameArea,
      @NonNull CustomRoundImageView meHeaderAvatar, @NonNull ConstraintLayout meHeaderLayout,
      @NonNull MediumBoldTextView meName, @NonNull TextView meOrgJob, @NonNull ImageView myGainedEmblem,
      @NonNull RelativeLayout rlEmblemWall, @NonNull RelativeLayout rlHeaderAvatar,
      @NonNull TextView tvEmblemWall, @NonNull TextView tvSignature,
      @NonNull LinearLayout vElectronicCard) {
    this.rootView = rootView;
    this.clEmblemClick = clEmblemClick;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.ivSetting = ivSetting;
    this.llJobArea = llJobArea;
    this.llNameArea = llNameArea;
    this.meHeaderAvatar = meHeaderAvatar;
    this.meHeaderLayout = meHeaderLayout;
    this.meName = meName;
    this.meOrgJob = meOrgJob;
    this.myGainedEmblem = myGainedEmblem;
    this.rlEmblemWall = rlEmblemWall;
    this.rlHeaderAvatar = rlHeaderAvatar;
    this.tvEmblemWall = tvEmblemWall;
    this.tvSignature = tvSignature;
    this.vElectronicCard = vElectronicCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAboutMeV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAboutMeV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build matching layout params, but attaching is
    // forced off here; attaching happens below instead, and bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.header_about_me_v1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that drops one of
    // these views fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static HeaderAboutMeV1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // not found; for example, if me_name is missing, id equals R.id.me_name when control reaches
      // the throw.
      id = R.id.clEmblemClick;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id can never satisfy a lookup.
      ConstraintLayout clEmblemClick = ViewBindings.findChildViewById(rootView, id);
      if (clEmblemClick == null) {
        break missingId;
      }

      id = R.id.ivEmblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      W6sIconicImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_job_area;
      RelativeLayout llJobArea = ViewBindings.findChildViewById(rootView, id);
      if (llJobArea == null) {
        break missingId;
      }

      id = R.id.ll_name_area;
      RelativeLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.me_header_avatar;
      CustomRoundImageView meHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meHeaderAvatar == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is the header layout, and this cast throws
      // ClassCastException if the layout's root is any other type.
      ConstraintLayout meHeaderLayout = (ConstraintLayout) rootView;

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

      id = R.id.my_gained_emblem;
      ImageView myGainedEmblem = ViewBindings.findChildViewById(rootView, id);
      if (myGainedEmblem == null) {
        break missingId;
      }

      id = R.id.rlEmblemWall;
      RelativeLayout rlEmblemWall = ViewBindings.findChildViewById(rootView, id);
      if (rlEmblemWall == null) {
        break missingId;
      }

      id = R.id.rl_header_avatar;
      RelativeLayout rlHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.tvEmblemWall;
      TextView tvEmblemWall = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemWall == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.vElectronicCard;
      LinearLayout vElectronicCard = ViewBindings.findChildViewById(rootView, id);
      if (vElectronicCard == null) {
        break missingId;
      }

      // The same root cast is repeated here for the private rootView field, so both fields end up
      // pointing at one object.
      return new HeaderAboutMeV1Binding((ConstraintLayout) rootView, clEmblemClick, ivEmblem,
          ivPortrait, ivSetting, llJobArea, llNameArea, meHeaderAvatar, meHeaderLayout, meName,
          meOrgJob, myGainedEmblem, rlEmblemWall, rlHeaderAvatar, tvEmblemWall, tvSignature,
          vElectronicCard);
    }
    // getResourceName gives the full package:type/entry form of the id that caused the break,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A runtime NullPointerException rather than a checked exception, so callers see an unchecked
    // failure that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
