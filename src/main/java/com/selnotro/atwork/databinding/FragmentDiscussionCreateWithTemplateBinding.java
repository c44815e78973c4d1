/*
 * Wraps the fragment_discussion_create_with_template layout, which holds a template view, a name
 * input, a member list with a "more" row, an organization-mapping area, a create button, and an
 * included title bar and divider. inflate builds the tree and passes its root to bind, which
 * resolves nineteen children in a fixed order. bind returns an instance only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing ID. Two fields are
 * nested binding objects for included layouts. clRoot is the root itself rather than a looked-up
 * child.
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
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;
import com.selnotro.atwork.modules.discussion.component.DiscussionTemplateItemView;

public final class FragmentDiscussionCreateWithTemplateBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView. bind takes it straight from the root instead of
   * searching for it, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final InputInfoEditText etDiscussionName;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupMappingOrganization;

  @NonNull
  public final Group groupMemberMore;

  @NonNull
  public final ImageView ivArrowMappingOrganization;

  @NonNull
  public final W6sIconicImageView ivMemberMoreArrow;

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
  public final MediumBoldTextView tvMappingOrganizationLabel;

  @NonNull
  public final TextView tvMappingOrganizationTip;

  @NonNull
  public final TextView tvMemberMore;

  @NonNull
  public final DiscussionTemplateItemView vDiscussionTemplate;

  /**
   * A binding over the included divider layout, not the raw view. It is built by bind only after
   * the view under vDividerMemberMore has been found.
   */
  @NonNull
  public final ViewCommonDividerBinding vDividerMemberMore;

  /**
   * Typed as plain View because only its presence and layout are needed, not any widget-specific
   * methods.
   */
  @NonNull
  public final View vLineDiscussionInfoArea;

  @NonNull
  public final View vMappingOrganizationAreaLine;

  /**
   * A binding over the included title bar; its children are reached through this object's fields.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found and
   * is non-null.
   */
  private FragmentDiscussionCreateWithTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull InputInfoEditText etDiscussionName,
      @NonNull Group groupMappingOrganization, @NonNull Group groupMemberMore,
      @NonNull ImageView ivArrowMappingOrganization,
      @NonNull W6sIconicImageView ivMemberMoreArrow, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvCreateDiscussion, @NonNull MediumBoldTextView tvDiscussionMemberCount,
      @NonNull MediumBoldTextView tvDiscussionMemberLabel,
      @NonNull MediumBoldTextView tvDiscussionNameLabel,
      @NonNull MediumBoldTextView tvMappingOrganizationLabel,
      @NonNull TextView tvMappingOrganizationTip, @NonNull TextView tvMemberMore,
      @NonNull DiscussionTemplateItemView vDiscussionTemplate,
      @NonNull ViewCommonDividerBinding vDividerMemberMore,
      @NonNull View vLineDiscussionInfoArea, @NonNull View vMappingOrganizationAreaLine,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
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
    this.tvMappingOrganizationLabel = tvMappingOrganizationLabel;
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
  public static FragmentDiscussionCreateWithTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionCreateWithTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is the view bind
    // must receive. Attaching is a separate step, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_discussion_create_with_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionCreateWithTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id set to the ID it was trying.
    // The constructor call at the end is reached only when all lookups succeed.
    missingId: {
      // The cast happens before any lookup. A root that is not a ConstraintLayout fails here with
      // a ClassCastException, not with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // From here, lookups run in declaration order. If etDiscussionName is present but
      // groupMappingOrganization is absent, id stays R.id.groupMappingOrganization, and the rest
      // are never searched.
      id = R.id.etDiscussionName;
      InputInfoEditText etDiscussionName = ViewBindings.findChildViewById(rootView, id);
      if (etDiscussionName == null) {
        break missingId;
      }

      id = R.id.groupMappingOrganization;
      // Group is found like any child, so the helper must exist in the layout under this ID even
      // though it draws nothing.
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
      W6sIconicImageView ivMemberMoreArrow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvMappingOrganizationLabel;
      MediumBoldTextView tvMappingOrganizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMappingOrganizationLabel == null) {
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
      // Typed as DiscussionTemplateItemView, so the view under this ID must be that class or the
      // assignment fails with a ClassCastException.
      DiscussionTemplateItemView vDiscussionTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vDiscussionTemplate == null) {
        break missingId;
      }

      id = R.id.vDividerMemberMore;
      View vDividerMemberMore = ViewBindings.findChildViewById(rootView, id);
      if (vDividerMemberMore == null) {
        break missingId;
      }
      // Binding the included divider happens right after its view is confirmed. The nested binding
      // then works on that included root rather than on the whole fragment.
      ViewCommonDividerBinding binding_vDividerMemberMore = ViewCommonDividerBinding.bind(vDividerMemberMore);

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
      // The title bar is checked last. A layout missing only the title bar therefore gets through
      // every other lookup and fails under vTitleBarCommon.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // rootView is cast again here, and the same root also goes in as clRoot, so both fields hold
      // one object.
      return new FragmentDiscussionCreateWithTemplateBinding((ConstraintLayout) rootView, clRoot,
          etDiscussionName, groupMappingOrganization, groupMemberMore, ivArrowMappingOrganization,
          ivMemberMoreArrow, rvMemberList, tvCreateDiscussion, tvDiscussionMemberCount,
          tvDiscussionMemberLabel, tvDiscussionNameLabel, tvMappingOrganizationLabel,
          tvMappingOrganizationTip, tvMemberMore, vDiscussionTemplate, binding_vDividerMemberMore,
          vLineDiscussionInfoArea, vMappingOrganizationAreaLine, binding_vTitleBarCommon);
    }
    // Reached only after a break. getResourceName gives a name of the form package:id/entry, so a
    // missing tvMemberMore yields a message ending in id/tvMemberMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
