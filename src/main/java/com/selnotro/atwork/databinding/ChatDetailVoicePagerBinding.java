/*
 * Wraps the chat_detail_voice_pager layout: a record ImageView, a record label TextView and a
 * CustomViewPager under a RelativeLayout root. Callers use inflate, or hand an existing root to
 * bind, which finds the three children and throws if any is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.CustomViewPager;

public final class ChatDetailVoicePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvRecordLabel;

  @NonNull
  public final CustomViewPager vpVoice;

  private ChatDetailVoicePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecord, @NonNull TextView tvRecordLabel,
      @NonNull CustomViewPager vpVoice) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.tvRecordLabel = tvRecordLabel;
    this.vpVoice = vpVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailVoicePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailVoicePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root to the parent is a separate step that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_detail_voice_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailVoicePagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      // This id is camel case in R.id, so a missing one yields a message ending in ":id/ivRecord".
      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_label;
      TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLabel == null) {
        break missingId;
      }

      id = R.id.vpVoice;
      // A view of another class under vpVoice throws ClassCastException at this assignment, not
      // the missing-view error.
      CustomViewPager vpVoice = ViewBindings.findChildViewById(rootView, id);
      if (vpVoice == null) {
        break missingId;
      }

      // All three children exist at this point; the root cast still throws if the root is not a
      // RelativeLayout.
      return new ChatDetailVoicePagerBinding((RelativeLayout) rootView, ivRecord, tvRecordLabel,
          vpVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
