/*
 * Holds typed references to every view in the fragment_feedback layout, so callers avoid repeated
 * lookups. Callers either call inflate, which creates the tree and passes it to bind, or hand an
 * existing tree straight to bind. bind looks up each required child by id in a fixed order. It
 * wraps the title child in its own TitleBarCommonBinding, and only then calls the private
 * constructor, so every public field is non-null once an instance exists. A single missing child
 * stops the whole bind with a NullPointerException that names that id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the tree it is given to
   * RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconEditText feedbackEdit;

  @NonNull
  public final TextView feedbackNumberTv;

  @NonNull
  public final ImageView ivAppAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSelectApp;

  @NonNull
  public final RadioButton rbApp;

  @NonNull
  public final RadioButton rbClient;

  @NonNull
  public final RadioGroup rgSelectPlatform;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlSecondTitle;

  @NonNull
  public final RelativeLayout rlUploadAttachLayout;

  @NonNull
  public final RecyclerView rvAttachments;

  /**
   * Holds a nested binding over the title child rather than the raw view, so the title bar's inner
   * views are reached through this object's fields, not as fields of this class.
   */
  @NonNull
  public final TitleBarCommonBinding title;

  @NonNull
  public final MediumBoldTextView tvFeedbackLabel;

  @NonNull
  public final TextView tvSelectApp;

  @NonNull
  public final MediumBoldTextView tvSelectAppLabel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final MediumBoldTextView tvTopTitle;

  @NonNull
  public final TextView tvUploadNumber;

  @NonNull
  public final MediumBoldTextView uploadTip;

  @NonNull
  public final LinearLayout vAppAvatar;

  @NonNull
  public final RelativeLayout vSelectApp;

  @NonNull
  public final RelativeLayout vSelectPlatform;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. It stores the references
   * as given and does no checks of its own, so argument order must match the call at the end of
   * bind. Several parameters share a type, such as the RelativeLayout and TextView slots, so a
   * swapped pair would still compile.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText feedbackEdit, @NonNull TextView feedbackNumberTv,
      @NonNull ImageView ivAppAvatar, @NonNull View line, @NonNull LinearLayout llSelectApp,
      @NonNull RadioButton rbApp, @NonNull RadioButton rbClient,
      @NonNull RadioGroup rgSelectPlatform, @NonNull LinearLayout rlContent,
      @NonNull RelativeLayout rlSecondTitle, @NonNull RelativeLayout rlUploadAttachLayout,
      @NonNull RecyclerView rvAttachments, @NonNull TitleBarCommonBinding title,
      @NonNull MediumBoldTextView tvFeedbackLabel, @NonNull TextView tvSelectApp,
      @NonNull MediumBoldTextView tvSelectAppLabel, @NonNull TextView tvSend,
      @NonNull MediumBoldTextView tvTopTitle, @NonNull TextView tvUploadNumber,
      @NonNull MediumBoldTextView uploadTip, @NonNull LinearLayout vAppAvatar,
      @NonNull RelativeLayout vSelectApp, @NonNull RelativeLayout vSelectPlatform) {
    this.rootView = rootView;
    this.feedbackEdit = feedbackEdit;
    this.feedbackNumberTv = feedbackNumberTv;
    this.ivAppAvatar = ivAppAvatar;
    this.line = line;
    this.llSelectApp = llSelectApp;
    this.rbApp = rbApp;
    this.rbClient = rbClient;
    this.rgSelectPlatform = rgSelectPlatform;
    this.rlContent = rlContent;
    this.rlSecondTitle = rlSecondTitle;
    this.rlUploadAttachLayout = rlUploadAttachLayout;
    this.rvAttachments = rvAttachments;
    this.title = title;
    this.tvFeedbackLabel = tvFeedbackLabel;
    this.tvSelectApp = tvSelectApp;
    this.tvSelectAppLabel = tvSelectAppLabel;
    this.tvSend = tvSend;
    this.tvTopTitle = tvTopTitle;
    this.tvUploadNumber = tvUploadNumber;
    this.uploadTip = uploadTip;
    this.vAppAvatar = vAppAvatar;
    this.vSelectApp = vSelectApp;
    this.vSelectPlatform = vSelectPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent, so the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view. Attaching is done explicitly on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains this layout's ids, not only on one produced by
   * inflate; each lookup searches under rootView.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: if feedback_edit is found but feedback_number_tv is not, id still equals
    // R.id.feedback_number_tv when the break jumps past the constructor call. The message then
    // names that resource, and the views found so far are discarded.
    missingId: {
      id = R.id.feedback_edit;
      EmojiconEditText feedbackEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdit == null) {
        break missingId;
      }

      id = R.id.feedback_number_tv;
      TextView feedbackNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNumberTv == null) {
        break missingId;
      }

      id = R.id.ivAppAvatar;
      ImageView ivAppAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAppAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llSelectApp;
      LinearLayout llSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (llSelectApp == null) {
        break missingId;
      }

      id = R.id.rbApp;
      RadioButton rbApp = ViewBindings.findChildViewById(rootView, id);
      if (rbApp == null) {
        break missingId;
      }

      id = R.id.rbClient;
      RadioButton rbClient = ViewBindings.findChildViewById(rootView, id);
      if (rbClient == null) {
        break missingId;
      }

      id = R.id.rgSelectPlatform;
      RadioGroup rgSelectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectPlatform == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_second_title;
      RelativeLayout rlSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondTitle == null) {
        break missingId;
      }

      id = R.id.rl_upload_attach_layout;
      RelativeLayout rlUploadAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadAttachLayout == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.title;
      // The title child is fetched as a plain View because it is turned into a nested binding
      // rather than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built right after its child is found and before tvFeedbackLabel is
      // looked up, so both bindings read the same tree.
      TitleBarCommonBinding binding_title = TitleBarCommonBinding.bind(title);

      id = R.id.tvFeedbackLabel;
      MediumBoldTextView tvFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectApp;
      TextView tvSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectApp == null) {
        break missingId;
      }

      id = R.id.tvSelectAppLabel;
      MediumBoldTextView tvSelectAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAppLabel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      MediumBoldTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_number;
      TextView tvUploadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadNumber == null) {
        break missingId;
      }

      id = R.id.upload_tip;
      MediumBoldTextView uploadTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadTip == null) {
        break missingId;
      }

      id = R.id.vAppAvatar;
      LinearLayout vAppAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAppAvatar == null) {
        break missingId;
      }

      id = R.id.vSelectApp;
      RelativeLayout vSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (vSelectApp == null) {
        break missingId;
      }

      id = R.id.vSelectPlatform;
      RelativeLayout vSelectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (vSelectPlatform == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the root of the
      // tree that was passed in to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, feedbackEdit, feedbackNumberTv,
          ivAppAvatar, line, llSelectApp, rbApp, rbClient, rgSelectPlatform, rlContent,
          rlSecondTitle, rlUploadAttachLayout, rvAttachments, binding_title, tvFeedbackLabel,
          tvSelectApp, tvSelectAppLabel, tvSend, tvTopTitle, tvUploadNumber, uploadTip, vAppAvatar,
          vSelectApp, vSelectPlatform);
    }
    // getResourceName turns the numeric id left by the break into its resource name, for a
    // readable message. The method throws rather than returning, so a partly filled binding never
    // reaches a caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
