/*
 * Binds the views of the fragment_new_bing layout to typed final fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root on to bind, or calls bind on a root it already has. bind
 * looks up each of the twelve required children by resource ID, and it builds the holder only when
 * all of them are present. The root must be a LinearLayout, and getRoot returns it as that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.bing.component.BingNewVoiceRecordView;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentNewBingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final EmojiconEditText etInput;

  @NonNull
  public final LinearLayout idNewBingInp;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivAudioInputMode;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivTextInputMode;

  @NonNull
  public final NestedScrollView nswWrap;

  @NonNull
  public final RelativeLayout rlReceiver;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvReceiverLabel;

  @NonNull
  public final BingNewVoiceRecordView vAudioRecord;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private FragmentNewBingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull EmojiconEditText etInput, @NonNull LinearLayout idNewBingInp,
      @NonNull ImageView ivAttachment, @NonNull ImageView ivAudioInputMode,
      @NonNull ImageView ivLink, @NonNull ImageView ivTextInputMode,
      @NonNull NestedScrollView nswWrap, @NonNull RelativeLayout rlReceiver,
      @NonNull RecyclerView rvMedia, @NonNull TextView tvReceiverLabel,
      @NonNull BingNewVoiceRecordView vAudioRecord) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.etInput = etInput;
    this.idNewBingInp = idNewBingInp;
    this.ivAttachment = ivAttachment;
    this.ivAudioInputMode = ivAudioInputMode;
    this.ivLink = ivLink;
    this.ivTextInputMode = ivTextInputMode;
    this.nswWrap = nswWrap;
    this.rlReceiver = rlReceiver;
    this.rvMedia = rvMedia;
    this.tvReceiverLabel = tvReceiverLabel;
    this.vAudioRecord = vAudioRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentNewBingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs.
    // The parent, if given, only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_new_bing, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves id naming the
    // first view that was not found. Lookups run in the fixed order below and stop at the first
    // miss.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.et_input;
      EmojiconEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.id_new_bing_inp;
      LinearLayout idNewBingInp = ViewBindings.findChildViewById(rootView, id);
      if (idNewBingInp == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_audio_input_mode;
      ImageView ivAudioInputMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioInputMode == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_text_input_mode;
      ImageView ivTextInputMode = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInputMode == null) {
        break missingId;
      }

      id = R.id.nsw_wrap;
      NestedScrollView nswWrap = ViewBindings.findChildViewById(rootView, id);
      if (nswWrap == null) {
        break missingId;
      }

      id = R.id.rl_receiver;
      RelativeLayout rlReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_receiver_label;
      TextView tvReceiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverLabel == null) {
        break missingId;
      }

      id = R.id.v_audio_record;
      BingNewVoiceRecordView vAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (vAudioRecord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentNewBingBinding((LinearLayout) rootView, arrowRight, etInput, idNewBingInp,
          ivAttachment, ivAudioInputMode, ivLink, ivTextInputMode, nswWrap, rlReceiver, rvMedia,
          tvReceiverLabel, vAudioRecord);
    }
    // Reached only through a break. getResourceName expands the saved int into the full resource
    // name, so a missing et_input gives a message ending in id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
