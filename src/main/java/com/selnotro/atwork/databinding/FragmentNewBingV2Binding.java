/*
 * Binds the views of the fragment_new_bing_v2 layout, whose root is a RelativeLayout, to
 * forty-three typed final fields, one of which is a nested binding. A caller gets an instance
 * either through an inflate overload, which passes the new root on to bind, or by calling bind on
 * a root it already has. bind resolves every child by resource ID in a fixed order and builds the
 * holder only when none is missing; otherwise it names the first missing ID in an exception. The
 * title bar is an included layout, so it is exposed as its own TitleBarCommonBinding rather than
 * as a plain view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.bing.component.BingNewVoiceRecordView;

public final class FragmentNewBingV2Binding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, and bind casts the passed view to
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddLink;

  @NonNull
  public final EditText etAddLink;

  @NonNull
  public final EditText etNewBingContent;

  /**
   * Holds a BingNewVoiceRecordView, the same component type that FragmentNewBingBinding binds as
   * vAudioRecord, not an ImageView.
   */
  @NonNull
  public final BingNewVoiceRecordView ivAddVoice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBingInternalIcon;

  @NonNull
  public final ImageView ivBingSmsIcon;

  @NonNull
  public final ImageView ivBingTelIcon;

  @NonNull
  public final ImageView ivCloseAddLink;

  @NonNull
  public final ImageView ivContentIcon;

  @NonNull
  public final ImageView ivDefaultAvatar;

  /**
   * This is the WorkplusSwitchCompat imported from com.velbevan.workplus.ui.component.
   */
  @NonNull
  public final WorkplusSwitchCompat notifyAgainSwitcher;

  /**
   * A different WorkplusSwitchCompat class, from com.selnotro.atwork.component. It is written
   * fully qualified because the simple name already refers to the imported class used by
   * notifyAgainSwitcher, so the two switches are not interchangeable types.
   */
  @NonNull
  public final com.velbevan.workplus.ui.component.WorkplusSwitchCompat sendToImSwitcher;

  @NonNull
  public final TextView textSendBy;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvAddLink;

  @NonNull
  public final TextView tvAddLinkLabel;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvRemindAgain;

  @NonNull
  public final TextView tvRemindTip;

  @NonNull
  public final TextView tvSendInternal;

  @NonNull
  public final TextView tvSendOnTime;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvSendToImLabel;

  @NonNull
  public final TextView tvTelNotify;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the binding; the same holds
   * for vDiver and vSplit.
   */
  @NonNull
  public final View vAddLinkDiver;

  @NonNull
  public final RelativeLayout vAddLinkPop;

  @NonNull
  public final LinearLayout vAdditional;

  @NonNull
  public final LinearLayout vAttachmentLayout;

  @NonNull
  public final ConstraintLayout vBingContent;

  @NonNull
  public final View vDiver;

  @NonNull
  public final LinearLayout vNewBingInternal;

  @NonNull
  public final LinearLayout vNewBingSms;

  @NonNull
  public final LinearLayout vNewBingTel;

  /**
   * Not a view but the binding of the included title bar; the views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final TitleBarCommonBinding vNewBingTitle;

  @NonNull
  public final LinearLayout vNewBingTypeHeader;

  @NonNull
  public final ConstraintLayout vRemainLayout;

  @NonNull
  public final RelativeLayout vSendBy;

  @NonNull
  public final RelativeLayout vSendOnTime;

  @NonNull
  public final ConstraintLayout vSendTargetView;

  @NonNull
  public final View vSplit;

  /**
   * Private so that every instance comes from bind after all references were found non-null. The
   * argument order must match the call in bind exactly: many adjacent parameters share a type, so
   * a swap would still compile.
   */
  private FragmentNewBingV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddLink, @NonNull EditText etAddLink, @NonNull EditText etNewBingContent,
      @NonNull BingNewVoiceRecordView ivAddVoice, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBingInternalIcon, @NonNull ImageView ivBingSmsIcon,
      @NonNull ImageView ivBingTelIcon, @NonNull ImageView ivCloseAddLink,
      @NonNull ImageView ivContentIcon, @NonNull ImageView ivDefaultAvatar,
      @NonNull WorkplusSwitchCompat notifyAgainSwitcher,
      @NonNull com.velbevan.workplus.ui.component.WorkplusSwitchCompat sendToImSwitcher,
      @NonNull TextView textSendBy,
      @NonNull TextView tvAddAttachment, @NonNull TextView tvAddLink,
      @NonNull TextView tvAddLinkLabel, @NonNull TextView tvAddVoice,
      @NonNull TextView tvBottomTip, @NonNull TextView tvRemindAgain,
      @NonNull TextView tvRemindTip, @NonNull TextView tvSendInternal,
      @NonNull TextView tvSendOnTime, @NonNull TextView tvSendSms, @NonNull TextView tvSendTo,
      @NonNull TextView tvSendToImLabel, @NonNull TextView tvTelNotify, @NonNull View vAddLinkDiver,
      @NonNull RelativeLayout vAddLinkPop, @NonNull LinearLayout vAdditional,
      @NonNull LinearLayout vAttachmentLayout, @NonNull ConstraintLayout vBingContent,
      @NonNull View vDiver, @NonNull LinearLayout vNewBingInternal,
      @NonNull LinearLayout vNewBingSms, @NonNull LinearLayout vNewBingTel,
      @NonNull TitleBarCommonBinding vNewBingTitle, @NonNull LinearLayout vNewBingTypeHeader,
      @NonNull ConstraintLayout vRemainLayout, @NonNull RelativeLayout vSendBy,
      @NonNull RelativeLayout vSendOnTime, @NonNull ConstraintLayout vSendTargetView,
      @NonNull View vSplit) {
    // Plain reference assignments. No view is copied or re-parented; the binding only points into
    // the root's hierarchy.
    this.rootView = rootView;
    this.btnAddLink = btnAddLink;
    this.etAddLink = etAddLink;
    this.etNewBingContent = etNewBingContent;
    this.ivAddVoice = ivAddVoice;
    this.ivArrow = ivArrow;
    this.ivBingInternalIcon = ivBingInternalIcon;
    this.ivBingSmsIcon = ivBingSmsIcon;
    this.ivBingTelIcon = ivBingTelIcon;
    this.ivCloseAddLink = ivCloseAddLink;
    this.ivContentIcon = ivContentIcon;
    this.ivDefaultAvatar = ivDefaultAvatar;
    this.notifyAgainSwitcher = notifyAgainSwitcher;
    this.sendToImSwitcher = sendToImSwitcher;
    this.textSendBy = textSendBy;
    this.tvAddAttachment = tvAddAttachment;
    this.tvAddLink = tvAddLink;
    this.tvAddLinkLabel = tvAddLinkLabel;
    this.tvAddVoice = tvAddVoice;
    this.tvBottomTip = tvBottomTip;
    this.tvRemindAgain = tvRemindAgain;
    this.tvRemindTip = tvRemindTip;
    this.tvSendInternal = tvSendInternal;
    this.tvSendOnTime = tvSendOnTime;
    this.tvSendSms = tvSendSms;
    this.tvSendTo = tvSendTo;
    this.tvSendToImLabel = tvSendToImLabel;
    this.tvTelNotify = tvTelNotify;
    this.vAddLinkDiver = vAddLinkDiver;
    this.vAddLinkPop = vAddLinkPop;
    this.vAdditional = vAdditional;
    this.vAttachmentLayout = vAttachmentLayout;
    this.vBingContent = vBingContent;
    this.vDiver = vDiver;
    this.vNewBingInternal = vNewBingInternal;
    this.vNewBingSms = vNewBingSms;
    this.vNewBingTel = vNewBingTel;
    this.vNewBingTitle = vNewBingTitle;
    this.vNewBingTypeHeader = vNewBingTypeHeader;
    this.vRemainLayout = vRemainLayout;
    this.vSendBy = vSendBy;
    this.vSendOnTime = vSendOnTime;
    this.vSendTargetView = vSendTargetView;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentNewBingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. The parent, if given, only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_new_bing_v2, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects this layout's RelativeLayout root or a view with the same children. It never returns
   * null: it either returns a complete binding or throws.
   */
  @NonNull
  public static FragmentNewBingV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set to each ID before its lookup, so when a lookup returns null the break leaves this
    // block with id naming that first missing view, and later views are not searched.
    // findChildViewById returns an unchecked generic type, so a view of the wrong class throws
    // ClassCastException at its assignment instead of taking the missing-view path.
    missingId: {
      id = R.id.btnAddLink;
      TextView btnAddLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLink == null) {
        break missingId;
      }

      id = R.id.etAddLink;
      EditText etAddLink = ViewBindings.findChildViewById(rootView, id);
      if (etAddLink == null) {
        break missingId;
      }

      id = R.id.etNewBingContent;
      EditText etNewBingContent = ViewBindings.findChildViewById(rootView, id);
      if (etNewBingContent == null) {
        break missingId;
      }

      id = R.id.ivAddVoice;
      BingNewVoiceRecordView ivAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVoice == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBingInternalIcon;
      ImageView ivBingInternalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBingInternalIcon == null) {
        break missingId;
      }

      id = R.id.ivBingSmsIcon;
      ImageView ivBingSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBingSmsIcon == null) {
        break missingId;
      }

      id = R.id.ivBingTelIcon;
      ImageView ivBingTelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBingTelIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseAddLink;
      ImageView ivCloseAddLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAddLink == null) {
        break missingId;
      }

      id = R.id.ivContentIcon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      id = R.id.ivDefaultAvatar;
      ImageView ivDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.notifyAgainSwitcher;
      WorkplusSwitchCompat notifyAgainSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (notifyAgainSwitcher == null) {
        break missingId;
      }

      id = R.id.sendToImSwitcher;
      com.velbevan.workplus.ui.component.WorkplusSwitchCompat sendToImSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (sendToImSwitcher == null) {
        break missingId;
      }

      id = R.id.textSendBy;
      TextView textSendBy = ViewBindings.findChildViewById(rootView, id);
      if (textSendBy == null) {
        break missingId;
      }

      id = R.id.tvAddAttachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tvAddLink;
      TextView tvAddLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLink == null) {
        break missingId;
      }

      id = R.id.tvAddLinkLabel;
      TextView tvAddLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLinkLabel == null) {
        break missingId;
      }

      id = R.id.tvAddVoice;
      TextView tvAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoice == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvRemindAgain;
      TextView tvRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindAgain == null) {
        break missingId;
      }

      // Uses the snake_case ID tv_remind_tip, unlike every other ID here, even though the field is
      // camel case. Renaming the XML ID changes the R constant this line must use.
      id = R.id.tv_remind_tip;
      TextView tvRemindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTip == null) {
        break missingId;
      }

      id = R.id.tvSendInternal;
      TextView tvSendInternal = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInternal == null) {
        break missingId;
      }

      id = R.id.tvSendOnTime;
      TextView tvSendOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOnTime == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvSendTo;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tvSendToImLabel;
      TextView tvSendToImLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToImLabel == null) {
        break missingId;
      }

      id = R.id.tvTelNotify;
      TextView tvTelNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvTelNotify == null) {
        break missingId;
      }

      id = R.id.vAddLinkDiver;
      View vAddLinkDiver = ViewBindings.findChildViewById(rootView, id);
      if (vAddLinkDiver == null) {
        break missingId;
      }

      id = R.id.vAddLinkPop;
      RelativeLayout vAddLinkPop = ViewBindings.findChildViewById(rootView, id);
      if (vAddLinkPop == null) {
        break missingId;
      }

      id = R.id.vAdditional;
      LinearLayout vAdditional = ViewBindings.findChildViewById(rootView, id);
      if (vAdditional == null) {
        break missingId;
      }

      id = R.id.vAttachmentLayout;
      LinearLayout vAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.vBingContent;
      ConstraintLayout vBingContent = ViewBindings.findChildViewById(rootView, id);
      if (vBingContent == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      id = R.id.vNewBingInternal;
      LinearLayout vNewBingInternal = ViewBindings.findChildViewById(rootView, id);
      if (vNewBingInternal == null) {
        break missingId;
      }

      id = R.id.vNewBingSms;
      LinearLayout vNewBingSms = ViewBindings.findChildViewById(rootView, id);
      if (vNewBingSms == null) {
        break missingId;
      }

      id = R.id.vNewBingTel;
      LinearLayout vNewBingTel = ViewBindings.findChildViewById(rootView, id);
      if (vNewBingTel == null) {
        break missingId;
      }

      id = R.id.vNewBingTitle;
      // Looked up as a plain View because it is the root of an included layout; this null check
      // covers only the include itself.
      View vNewBingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vNewBingTitle == null) {
        break missingId;
      }
      // Hands the views inside the include to TitleBarCommonBinding.bind. Any exception from that
      // call propagates directly and never passes through this method's missing-ID handler.
      TitleBarCommonBinding binding_vNewBingTitle = TitleBarCommonBinding.bind(vNewBingTitle);

      id = R.id.vNewBingTypeHeader;
      LinearLayout vNewBingTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (vNewBingTypeHeader == null) {
        break missingId;
      }

      id = R.id.vRemainLayout;
      ConstraintLayout vRemainLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRemainLayout == null) {
        break missingId;
      }

      id = R.id.vSendBy;
      RelativeLayout vSendBy = ViewBindings.findChildViewById(rootView, id);
      if (vSendBy == null) {
        break missingId;
      }

      id = R.id.vSendOnTime;
      RelativeLayout vSendOnTime = ViewBindings.findChildViewById(rootView, id);
      if (vSendOnTime == null) {
        break missingId;
      }

      id = R.id.vSendTargetView;
      ConstraintLayout vSendTargetView = ViewBindings.findChildViewById(rootView, id);
      if (vSendTargetView == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentNewBingV2Binding((RelativeLayout) rootView, btnAddLink, etAddLink,
          etNewBingContent, ivAddVoice, ivArrow, ivBingInternalIcon, ivBingSmsIcon, ivBingTelIcon,
          ivCloseAddLink, ivContentIcon, ivDefaultAvatar, notifyAgainSwitcher, sendToImSwitcher,
          textSendBy, tvAddAttachment, tvAddLink, tvAddLinkLabel, tvAddVoice, tvBottomTip,
          tvRemindAgain, tvRemindTip, tvSendInternal, tvSendOnTime, tvSendSms, tvSendTo,
          tvSendToImLabel, tvTelNotify, vAddLinkDiver, vAddLinkPop, vAdditional, vAttachmentLayout,
          vBingContent, vDiver, vNewBingInternal, vNewBingSms, vNewBingTel, binding_vNewBingTitle,
          vNewBingTypeHeader, vRemainLayout, vSendBy, vSendOnTime, vSendTargetView, vSplit);
    }
    // Reached only through a break. getResourceName expands the saved int ID into its full
    // resource name, so a missing tvSendSms produces a message ending in id/tvSendSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
