/*
 * Gives typed access to a tag-editing layout: a LinearLayout root, a FlowLayout, a nested all-tags
 * component binding and a nested title bar binding. Both inflate overloads end in bind. bind finds
 * the three children in order, wraps the two included ones in their own bindings, and only then
 * builds the instance. The first missing ID stops binding with a NullPointerException that names
 * it.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class FragmentFavoriteTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library FlowLayout, so the view under edit_tag_layout must be that class or the
   * lookup's inferred cast fails.
   */
  @NonNull
  public final FlowLayout editTagLayout;

  /**
   * Nested binding built by ComponentFavoriteAllTagsBinding.bind from the view under
   * my_tag_layout.
   */
  @NonNull
  public final ComponentFavoriteAllTagsBinding myTagLayout;

  @NonNull
  public final TitleBarCommonBinding titleBarFavoriteTags;

  private FragmentFavoriteTagsBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout editTagLayout, @NonNull ComponentFavoriteAllTagsBinding myTagLayout,
      @NonNull TitleBarCommonBinding titleBarFavoriteTags) {
    this.rootView = rootView;
    this.editTagLayout = editTagLayout;
    this.myTagLayout = myTagLayout;
    this.titleBarFavoriteTags = titleBarFavoriteTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; addView attaches it only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteTagsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.edit_tag_layout;
      // A view of another class under this ID throws ClassCastException at this assignment and not
      // the missing-view error.
      FlowLayout editTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTagLayout == null) {
        break missingId;
      }

      id = R.id.my_tag_layout;
      View myTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTagLayout == null) {
        break missingId;
      }
      // Built before the title bar is found; if title_bar_favorite_tags is missing, this object is
      // discarded with the thrown exception.
      ComponentFavoriteAllTagsBinding binding_myTagLayout = ComponentFavoriteAllTagsBinding.bind(myTagLayout);

      id = R.id.title_bar_favorite_tags;
      View titleBarFavoriteTags = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFavoriteTags == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarFavoriteTags = TitleBarCommonBinding.bind(titleBarFavoriteTags);

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentFavoriteTagsBinding((LinearLayout) rootView, editTagLayout,
          binding_myTagLayout, binding_titleBarFavoriteTags);
    }
    // Example: with my_tag_layout absent, the FlowLayout lookup has already passed, id still
    // equals R.id.my_tag_layout, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
