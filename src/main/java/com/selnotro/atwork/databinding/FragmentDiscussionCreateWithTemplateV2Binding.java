/*
 * Keeps direct references to every view in the fragment_discussion_create_with_template_v2 layout,
 * so callers do not have to look ids up again. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind on a root that is already inflated. bind
 * resolves each required child once and wraps the two included layouts in their own binding
 * objects. It then either returns a fully populated instance or throws an exception naming the
 * first id it could not find. The instance holds nothing but these final references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;
import com.selnotro.atwork.modules.discussion.component.DiscussionTemplateItemView;

/**
 * Every public field is final and non-null once an instance exists, because the only constructor
 * is private and bind calls it only after all lookups have succeeded.
 */
public final class FragmentDiscussionCreateWithTemplateV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMemberListArea;

  /**
   * This is the same object as rootView. bind assigns it by casting the root instead of looking it
   * up, because findChildViewById searches only the root's descendants and would never match the
   * root's own id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final InputInfoEditText etDiscussionName;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references rather than a view of its own; the same holds for groupMemberMore.
   */
  @NonNull
  public final Group groupMappingOrganization;

  @NonNull
  public final Group groupMemberMore;

  @NonNull
  public final ImageView ivArrowMappingOrganization;

  @NonNull
  public final ImageView ivMemberMoreArrow;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvCreateDiscussion;

  @NonNull
  public final MediumBoldTextView tvDiscussionMemberCount;

  @NonNull
  public final MediumBoldTextView tvDiscussionMemberLabel;

  @NonNull
  public final MediumBoldTextView tvDiscussionNameLabel;

  @NonNull
  public final MediumBoldTextView tvDiscussionNameLabelRedNotice;

  @NonNull
  public final MediumBoldTextView tvMappingOrganizationLabel;

  @NonNull
  public final MediumBoldTextView tvMappingOrganizationLabelRedNotice;

  @NonNull
  public final TextView tvMappingOrganizationTip;

  @NonNull
  public final TextView tvMemberMore;

  @NonNull
  public final DiscussionTemplateItemView vDiscussionTemplate;

  /**
   * Holds the binding of an included layout rather than a raw View, so the divider's own view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final ViewCommonDividerBinding vDividerMemberMore;

  @NonNull
  public final View vLineDiscussionInfoArea;

  @NonNull
  public final View vMappingOrganizationAreaLine;

  /**
   * Like vDividerMemberMore, this field stores the binding of the included title bar, so its child
   * views are reached through that binding instead of through this class.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what keeps the NonNull
   * annotations on the fields true.
   */
  private FragmentDiscussionCreateWithTemplateV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMemberListArea, @NonNull ConstraintLayout clRoot,
      @NonNull InputInfoEditText etDiscussionName, @NonNull Group groupMappingOrganization,
      @NonNull Group groupMemberMore, @NonNull ImageView ivArrowMappingOrganization,
      @NonNull ImageView ivMemberMoreArrow, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvCreateDiscussion, @NonNull MediumBoldTextView tvDiscussionMemberCount,
      @NonNull MediumBoldTextView tvDiscussionMemberLabel,
      @NonNull MediumBoldTextView tvDiscussionNameLabel,
      @NonNull MediumBoldTextView tvDiscussionNameLabelRedNotice,
      @NonNull MediumBoldTextView tvMappingOrganizationLabel,
      @NonNull MediumBoldTextView tvMappingOrganizationLabelRedNotice,
      @NonNull TextView tvMappingOrganizationTip, @NonNull TextView tvMemberMore,
      @NonNull DiscussionTemplateItemView vDiscussionTemplate,
      @NonNull ViewCommonDividerBinding vDividerMemberMore,
      @NonNull View vLineDiscussionInfoArea, @NonNull View vMappingOrganizationAreaLine,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.clMemberListArea = clMemberListArea;
    this.clRoot = clRoot;
    this.etDiscussionName = etDiscussionName;
    this.groupMappingOrganization = groupMappingOrganization;
    this.groupMemberMore = groupMemberMore;
    this.ivArrowMappingOrganization = ivArrowMappingOrganization;
    this.ivMemberMoreArrow = ivMemberMoreArrow;
    this.rvMemberList = rvMemberList;
    this.tvCreateDiscussion = tvCreateDiscussion;
    this.tvDiscussionMemberCount = tvDiscussionMemberCount;
    this.tvDiscussionMemberLabel = tvDiscussionMemberLabel;
    this.tvDiscussionNameLabel = tvDiscussionNameLabel;
    this.tvDiscussionNameLabelRedNotice = tvDiscussionNameLabelRedNotice;
    this.tvMappingOrganizationLabel = tvMappingOrganizationLabel;
    this.tvMappingOrganizationLabelRedNotice = tvMappingOrganizationLabelRedNotice;
    this.tvMappingOrganizationTip = tvMappingOrganizationTip;
    this.tvMemberMore = tvMemberMore;
    this.vDiscussionTemplate = vDiscussionTemplate;
    this.vDividerMemberMore = vDividerMemberMore;
    this.vLineDiscussionInfoArea = vLineDiscussionInfoArea;
    this.vMappingOrganizationAreaLine = vMappingOrganizationAreaLine;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionCreateWithTemplateV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no LayoutParams are built from the root's
    // layout_ attributes until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionCreateWithTemplateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Passing parent still lets the inflater build
    // LayoutParams suited to it, while the addView below does the attaching, so bind receives the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.fragment_discussion_create_with_template_v2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionCreateWithTemplateV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every break jumps past the return straight to the exception below, and id always holds the
    // id whose lookup just failed; for example, if tvMemberMore is absent, id equals
    // R.id.tvMemberMore when the break runs.
    missingId: {
      id = R.id.clMemberListArea;
      // The result is cast to the declared type on assignment, so a view that has this id but a
      // different class fails here with ClassCastException instead of reaching the missing-view
      // message.
      ConstraintLayout clMemberListArea = ViewBindings.findChildViewById(rootView, id);
      if (clMemberListArea == null) {
        break missingId;
      }

      // There is no lookup or null check for the root, because it is the view passed in; this cast
      // throws ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etDiscussionName;
      InputInfoEditText etDiscussionName = ViewBindings.findChildViewById(rootView, id);
      if (etDiscussionName == null) {
        break missingId;
      }

      id = R.id.groupMappingOrganization;
      Group groupMappingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (groupMappingOrganization == null) {
        break missingId;
      }

      id = R.id.groupMemberMore;
      Group groupMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberMore == null) {
        break missingId;
      }

      id = R.id.ivArrowMappingOrganization;
      ImageView ivArrowMappingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMappingOrganization == null) {
        break missingId;
      }

      id = R.id.ivMemberMoreArrow;
      ImageView ivMemberMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberMoreArrow == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tvCreateDiscussion;
      TextView tvCreateDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDiscussion == null) {
        break missingId;
      }

      id = R.id.tvDiscussionMemberCount;
      MediumBoldTextView tvDiscussionMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionMemberCount == null) {
        break missingId;
      }

      id = R.id.tvDiscussionMemberLabel;
      MediumBoldTextView tvDiscussionMemberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionMemberLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscussionNameLabel;
      MediumBoldTextView tvDiscussionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionNameLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscussionNameLabelRedNotice;
      MediumBoldTextView tvDiscussionNameLabelRedNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionNameLabelRedNotice == null) {
        break missingId;
      }

      id = R.id.tvMappingOrganizationLabel;
      MediumBoldTextView tvMappingOrganizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMappingOrganizationLabel == null) {
        break missingId;
      }

      id = R.id.tvMappingOrganizationLabelRedNotice;
      MediumBoldTextView tvMappingOrganizationLabelRedNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMappingOrganizationLabelRedNotice == null) {
        break missingId;
      }

      id = R.id.tvMappingOrganizationTip;
      TextView tvMappingOrganizationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMappingOrganizationTip == null) {
        break missingId;
      }

      id = R.id.tvMemberMore;
      TextView tvMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMore == null) {
        break missingId;
      }

      id = R.id.vDiscussionTemplate;
      DiscussionTemplateItemView vDiscussionTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vDiscussionTemplate == null) {
        break missingId;
      }

      id = R.id.vDividerMemberMore;
      View vDividerMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (vDividerMemberMore == null) {
        break missingId;
      }
      ViewCommonDividerBinding binding_vDividerMemberMore;
      // The view found under vDividerMemberMore is passed on to ViewCommonDividerBinding.bind, and
      // the constructor receives that binding rather than the view.
      binding_vDividerMemberMore = ViewCommonDividerBinding.bind(vDividerMemberMore);

      id = R.id.vLineDiscussionInfoArea;
      View vLineDiscussionInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (vLineDiscussionInfoArea == null) {
        break missingId;
      }

      id = R.id.vMappingOrganizationAreaLine;
      View vMappingOrganizationAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (vMappingOrganizationAreaLine == null) {
        break missingId;
      }

      id = R.id.vTitleBarCommon;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarCommon;
      // As with the divider, the found title bar view is bound by TitleBarCommonBinding, and that
      // binding is what the vTitleBarCommon field ends up holding.
      binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The root is passed twice, once as rootView and once as clRoot, so getRoot() and clRoot
      // always refer to the same view.
      return new FragmentDiscussionCreateWithTemplateV2Binding((ConstraintLayout) rootView,
          clMemberListArea, clRoot, etDiscussionName, groupMappingOrganization, groupMemberMore,
          ivArrowMappingOrganization, ivMemberMoreArrow, rvMemberList, tvCreateDiscussion,
          tvDiscussionMemberCount, tvDiscussionMemberLabel, tvDiscussionNameLabel,
          tvDiscussionNameLabelRedNotice, tvMappingOrganizationLabel,
          tvMappingOrganizationLabelRedNotice, tvMappingOrganizationTip, tvMemberMore,
          vDiscussionTemplate, binding_vDividerMemberMore, vLineDiscussionInfoArea,
          vMappingOrganizationAreaLine, binding_vTitleBarCommon);
    }
    // Reached only through a break. getResourceName returns the full package:id/name form, so when
    // the title bar is missing the message ends in id/vTitleBarCommon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
