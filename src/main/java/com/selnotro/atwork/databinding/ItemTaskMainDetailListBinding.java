/*
 * Binds the item_task_main_detail_list layout, whose LinearLayout root holds sixteen required
 * child views. These include two RelativeLayout containers, their info rows and icons, several
 * TextViews, a divider View and a RightSwipeViewGroup. The inflate overloads produce the root and
 * hand it to bind. bind resolves each child in declaration order and gives up at the first one
 * that is missing, so callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.RightSwipeViewGroup;

public final class ItemTaskMainDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so the layout element with this id must be an ImageView or a
   * subclass of it, not a CheckBox-type widget.
   */
  @NonNull
  public final ImageView cbFinish;

  /**
   * This RelativeLayout and clMainItem are two sibling containers in the same item; both must
   * exist in the layout even if only one is shown at a time.
   */
  @NonNull
  public final RelativeLayout clMainHelpOrFollowItem;

  @NonNull
  public final RelativeLayout clMainItem;

  @NonNull
  public final ImageView ivItemHelpOrFollowMore;

  @NonNull
  public final ImageView ivItemHelpOrFollowStar;

  @NonNull
  public final ImageView ivItemStar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llHelpOrFollowInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvFollowTabInfo;

  @NonNull
  public final TextView tvHelpOrFollowTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTaskPriority;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any element class with this id satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  /**
   * A child of the root, found by id like the others; unlike in ItemTaskRecycleBinding, the swipe
   * group here is not the root.
   */
  @NonNull
  public final RightSwipeViewGroup viewSwipe;

  /**
   * Private, so bind is the only caller, and bind passes only references it has already checked
   * against null.
   */
  private ItemTaskMainDetailListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbFinish,
      @NonNull RelativeLayout clMainHelpOrFollowItem, @NonNull RelativeLayout clMainItem,
      @NonNull ImageView ivItemHelpOrFollowMore, @NonNull ImageView ivItemHelpOrFollowStar,
      @NonNull ImageView ivItemStar, @NonNull ImageView ivMore,
      @NonNull LinearLayout llHelpOrFollowInfo, @NonNull LinearLayout llInfo,
      @NonNull TextView tvFollowTabInfo, @NonNull TextView tvHelpOrFollowTitle,
      @NonNull TextView tvInfo, @NonNull TextView tvTaskPriority, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull RightSwipeViewGroup viewSwipe) {
    this.rootView = rootView;
    this.cbFinish = cbFinish;
    this.clMainHelpOrFollowItem = clMainHelpOrFollowItem;
    this.clMainItem = clMainItem;
    this.ivItemHelpOrFollowMore = ivItemHelpOrFollowMore;
    this.ivItemHelpOrFollowStar = ivItemHelpOrFollowStar;
    this.ivItemStar = ivItemStar;
    this.ivMore = ivMore;
    this.llHelpOrFollowInfo = llHelpOrFollowInfo;
    this.llInfo = llInfo;
    this.tvFollowTabInfo = tvFollowTabInfo;
    this.tvHelpOrFollowTitle = tvHelpOrFollowTitle;
    this.tvInfo = tvInfo;
    this.tvTaskPriority = tvTaskPriority;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSwipe = viewSwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMainDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMainDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root is returned; the optional attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_task_main_detail_list, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMainDetailListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, and id then holds the failed lookup; for
    // example, if tvTaskPriority and viewLine are both absent, the message names tvTaskPriority,
    // because it is looked up first.
    missingId: {
      id = R.id.cbFinish;
      // findChildViewById returns its generic type, so the cast happens at this assignment: a
      // child with the right id but the wrong class throws ClassCastException rather than
      // returning null.
      ImageView cbFinish = ViewBindings.findChildViewById(rootView, id);
      if (cbFinish == null) {
        break missingId;
      }

      id = R.id.clMainHelpOrFollowItem;
      RelativeLayout clMainHelpOrFollowItem = ViewBindings.findChildViewById(rootView, id);
      if (clMainHelpOrFollowItem == null) {
        break missingId;
      }

      id = R.id.clMainItem;
      RelativeLayout clMainItem = ViewBindings.findChildViewById(rootView, id);
      if (clMainItem == null) {
        break missingId;
      }

      id = R.id.ivItemHelpOrFollowMore;
      ImageView ivItemHelpOrFollowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHelpOrFollowMore == null) {
        break missingId;
      }

      id = R.id.ivItemHelpOrFollowStar;
      ImageView ivItemHelpOrFollowStar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHelpOrFollowStar == null) {
        break missingId;
      }

      id = R.id.ivItemStar;
      ImageView ivItemStar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llHelpOrFollowInfo;
      LinearLayout llHelpOrFollowInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHelpOrFollowInfo == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvFollowTabInfo;
      TextView tvFollowTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTabInfo == null) {
        break missingId;
      }

      id = R.id.tvHelpOrFollowTitle;
      TextView tvHelpOrFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpOrFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTaskPriority;
      TextView tvTaskPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPriority == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSwipe;
      // The custom RightSwipeViewGroup type also requires the element with this id to be that
      // class or a subclass of it.
      RightSwipeViewGroup viewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipe == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a LinearLayout.
      return new ItemTaskMainDetailListBinding((LinearLayout) rootView, cbFinish,
          clMainHelpOrFollowItem, clMainItem, ivItemHelpOrFollowMore, ivItemHelpOrFollowStar,
          ivItemStar, ivMore, llHelpOrFollowInfo, llInfo, tvFollowTabInfo, tvHelpOrFollowTitle,
          tvInfo, tvTaskPriority, tvTitle, viewLine, viewSwipe);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
