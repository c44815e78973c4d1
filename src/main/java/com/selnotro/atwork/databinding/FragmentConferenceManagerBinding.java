/*
 * Holds typed references to the views of the fragment_conference_manager layout so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or they call bind directly on a root that was inflated elsewhere. bind
 * looks up nine required child views by id. If any one is missing it throws a NullPointerException
 * naming that id, so a returned instance always has every field set. All fields are final and are
 * assigned once in the private constructor, so a binding never changes after it is created.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentConferenceManagerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addConfMember;

  @NonNull
  public final LinearLayout confManagerBottom;

  @NonNull
  public final RelativeLayout confManagerTop;

  @NonNull
  public final ListView confMemberList;

  @NonNull
  public final TextView confTimer;

  @NonNull
  public final LinearLayout handUp;

  @NonNull
  public final LinearLayout handsFree;

  @NonNull
  public final ImageView minWindow;

  @NonNull
  public final LinearLayout silence;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout.
   */
  private FragmentConferenceManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addConfMember, @NonNull LinearLayout confManagerBottom,
      @NonNull RelativeLayout confManagerTop, @NonNull ListView confMemberList,
      @NonNull TextView confTimer, @NonNull LinearLayout handUp, @NonNull LinearLayout handsFree,
      @NonNull ImageView minWindow, @NonNull LinearLayout silence) {
    this.rootView = rootView;
    this.addConfMember = addConfMember;
    this.confManagerBottom = confManagerBottom;
    this.confManagerTop = confManagerTop;
    this.confMemberList = confMemberList;
    this.confTimer = confTimer;
    this.handUp = handUp;
    this.handsFree = handsFree;
    this.minWindow = minWindow;
    this.silence = silence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false and adds the view by hand afterwards. Passing true would make
    // LayoutInflater return the parent rather than the layout's own root, and bind needs that
    // root. A non-null parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_conference_manager, parent, false);
    // Asking for attachment with a null parent fails here on addView, so callers must supply a
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, if conf_timer and silence are both missing, the message names conf_timer.
    missingId: {
      id = R.id.add_conf_member;
      ImageView addConfMember = ViewBindings.findChildViewById(rootView, id);
      if (addConfMember == null) {
        break missingId;
      }

      id = R.id.conf_manager_bottom;
      LinearLayout confManagerBottom = ViewBindings.findChildViewById(rootView, id);
      if (confManagerBottom == null) {
        break missingId;
      }

      id = R.id.conf_manager_top;
      RelativeLayout confManagerTop = ViewBindings.findChildViewById(rootView, id);
      if (confManagerTop == null) {
        break missingId;
      }

      id = R.id.conf_member_list;
      ListView confMemberList = ViewBindings.findChildViewById(rootView, id);
      if (confMemberList == null) {
        break missingId;
      }

      id = R.id.conf_timer;
      TextView confTimer = ViewBindings.findChildViewById(rootView, id);
      if (confTimer == null) {
        break missingId;
      }

      id = R.id.hand_up;
      LinearLayout handUp = ViewBindings.findChildViewById(rootView, id);
      if (handUp == null) {
        break missingId;
      }

      id = R.id.hands_free;
      LinearLayout handsFree = ViewBindings.findChildViewById(rootView, id);
      if (handsFree == null) {
        break missingId;
      }

      id = R.id.min_window;
      ImageView minWindow = ViewBindings.findChildViewById(rootView, id);
      if (minWindow == null) {
        break missingId;
      }

      id = R.id.silence;
      LinearLayout silence = ViewBindings.findChildViewById(rootView, id);
      if (silence == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout, even
      // when every child id was found.
      return new FragmentConferenceManagerBinding((RelativeLayout) rootView, addConfMember,
          confManagerBottom, confManagerTop, confMemberList, confTimer, handUp, handsFree,
          minWindow, silence);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns that id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
