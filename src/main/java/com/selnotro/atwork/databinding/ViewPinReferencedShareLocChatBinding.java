/*
 * Turns the location-share pin layout into typed fields for its eight required children. inflate
 * builds R.layout.view_pin_referenced_share_loc_chat without attaching, adds it to the parent only
 * if asked, then calls bind on the resulting root. bind checks each child by ID in order and
 * either builds the binding or throws, naming the first missing view. Callers read the final
 * fields and use getRoot() as the view to display.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinReferencedShareLocChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the lookup for v_divider accepts any view class.
   */
  @NonNull
  public final View vDivider;

  /**
   * Invoked solely from bind once every child is known to exist; the stored references never
   * change afterwards.
   */
  private ViewPinReferencedShareLocChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReply, @NonNull ImageView ivCover,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull TextView tvDesc,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flReply = flReply;
    this.ivCover = ivCover;
    this.llChatLeftContent = llChatLeftContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.tvDesc = tvDesc;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed into bind, typed as RelativeLayout because bind casts it to that.
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedShareLocChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is involved, so the inflated root has no layout params from one and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedShareLocChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is always the layout root, which bind
    // needs to search for the children.
    View root = inflater.inflate(R.layout.view_pin_referenced_share_loc_chat, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested, and then parent must not be null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedShareLocChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The eight lookups go in this fixed order; if both fl_reply and tv_title were absent, only
      // fl_reply would be named.
      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The assignment casts the found view, so an iv_cover view that is not an ImageView throws
      // ClassCastException instead of taking the missing-view path.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only reached after all eight children were found; a root that is not a RelativeLayout
      // still fails at this cast.
      return new ViewPinReferencedShareLocChatBinding((RelativeLayout) rootView, flReply, ivCover,
          llChatLeftContent, llSomeStatusInfoWrapperParent, tvDesc, tvReply, tvTitle, vDivider);
    }
    // id holds the last ID tried, which is the one whose lookup returned null, so its resource
    // name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
