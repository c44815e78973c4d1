/*
 * Binds view_favorite_search_type, a RelativeLayout root with a LinearLayout type area and six
 * TextViews: chat records, files, images and video, links, other items and text records. bind
 * finds the seven children in a fixed order and stops at the first one missing, so the error
 * always names the earliest absent view in that order. Both inflate overloads end in bind, so any
 * instance has all seven fields non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewFavoriteSearchTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout favoriteTypeArea;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvIamgeAndVideo;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTextRecord;

  private ViewFavoriteSearchTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout favoriteTypeArea, @NonNull TextView tvChatRecord,
      @NonNull TextView tvFile, @NonNull TextView tvIamgeAndVideo, @NonNull TextView tvLink,
      @NonNull TextView tvOther, @NonNull TextView tvTextRecord) {
    this.rootView = rootView;
    this.favoriteTypeArea = favoriteTypeArea;
    this.tvChatRecord = tvChatRecord;
    this.tvFile = tvFile;
    this.tvIamgeAndVideo = tvIamgeAndVideo;
    this.tvLink = tvLink;
    this.tvOther = tvOther;
    this.tvTextRecord = tvTextRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the parent only supplies layout params;
    // addView then attaches and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_favorite_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteSearchTypeBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so at any break id names the view just tried. For
    // example, if only tv_link and tv_other are missing, the lookups from favorite_type_area
    // through tv_iamge_and_video succeed and tv_link fails. The error then names tv_link, and
    // tv_other is never checked.
    missingId: {
      id = R.id.favorite_type_area;
      LinearLayout favoriteTypeArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTypeArea == null) {
        break missingId;
      }

      id = R.id.tv_chat_record;
      TextView tvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      // The ID keeps the spelling iamge, as does the field tvIamgeAndVideo; a layout ID spelled
      // otherwise would not be found.
      id = R.id.tv_iamge_and_video;
      TextView tvIamgeAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvIamgeAndVideo == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_text_record;
      TextView tvTextRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRecord == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // after all seven lookups pass.
      return new ViewFavoriteSearchTypeBinding((RelativeLayout) rootView, favoriteTypeArea,
          tvChatRecord, tvFile, tvIamgeAndVideo, tvLink, tvOther, tvTextRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
