/*
 * Binds R.layout.fragment_discussion_member_select_or_bot, a LinearLayout root holding a
 * TabLayout, an included title bar and a ViewPager, to typed fields. inflate creates the layout
 * and hands it to bind. bind can also be used alone on a view that is already inflated. Each field
 * is resolved once in bind, which either returns an instance with every field set or throws, so no
 * field is ever null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDiscussionMemberSelectOrBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMemberSelectOrBot;

  @NonNull
  public final TitleBarCommonBinding vMemberSelectOrBotTitle;

  @NonNull
  public final ViewPager vpMemberSelectOrBot;

  private FragmentDiscussionMemberSelectOrBotBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMemberSelectOrBot,
      @NonNull TitleBarCommonBinding vMemberSelectOrBotTitle,
      @NonNull ViewPager vpMemberSelectOrBot) {
    this.rootView = rootView;
    this.tlMemberSelectOrBot = tlMemberSelectOrBot;
    this.vMemberSelectOrBotTitle = vMemberSelectOrBotTitle;
    this.vpMemberSelectOrBot = vpMemberSelectOrBot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionMemberSelectOrBotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionMemberSelectOrBotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discussion_member_select_or_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionMemberSelectOrBotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tlMemberSelectOrBot;
      TabLayout tlMemberSelectOrBot = ViewBindings.findChildViewById(rootView, id);
      if (tlMemberSelectOrBot == null) {
        break missingId;
      }

      id = R.id.vMemberSelectOrBotTitle;
      // This lookup returns the included title bar as a plain View. It is wrapped by
      // TitleBarCommonBinding.bind only once it is known to be present.
      View vMemberSelectOrBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (vMemberSelectOrBotTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vMemberSelectOrBotTitle = TitleBarCommonBinding.bind(vMemberSelectOrBotTitle);

      id = R.id.vpMemberSelectOrBot;
      ViewPager vpMemberSelectOrBot = ViewBindings.findChildViewById(rootView, id);
      if (vpMemberSelectOrBot == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even if all children were found.
      return new FragmentDiscussionMemberSelectOrBotBinding((LinearLayout) rootView,
          tlMemberSelectOrBot, binding_vMemberSelectOrBotTitle, vpMemberSelectOrBot);
    }
    // getResourceName turns the failing numeric id into its resource name so the message
    // identifies the view. For example, if only the pager is missing, the message names the
    // vpMemberSelectOrBot id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
