/*
 * Binds a search-bar card layout under a RelativeLayout root: a search text view plus one left and
 * two right slots of type WorkbenchCustomTextOrIconView. inflate inflates the resource and passes
 * the root to bind. bind resolves the four required ids in order and returns an immutable holder,
 * or throws a NullPointerException with the first missing id's resource name. The three slot
 * fields share one type and differ only by id, so the id behind each field decides which slot a
 * caller updates.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCustomTextOrIconView;

public final class ComponentWorkbenchSearchCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Left slot. Its only distinction from the two right slots is the id, so swapping ids in the
   * layout swaps which field drives which position, with no error.
   */
  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewLeft;

  /**
   * Right slots are told apart as 0 and 1 by id alone; their on-screen order comes from the
   * layout, not from anything in this class.
   */
  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight0;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight1;

  private ComponentWorkbenchSearchCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSearch,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewLeft,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight0,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight1) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
    this.vWorkbenchCustomTextOrIconViewLeft = vWorkbenchCustomTextOrIconViewLeft;
    this.vWorkbenchCustomTextOrIconViewRight0 = vWorkbenchCustomTextOrIconViewRight0;
    this.vWorkbenchCustomTextOrIconViewRight1 = vWorkbenchCustomTextOrIconViewRight1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the return value is the card root. A separate addView follows
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_workbench_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchSearchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvSearch is checked first; a layout that lacks it fails here before any slot is looked up.
      TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tvSearch);
      if (tvSearch == null) {
        id = R.id.tvSearch;
        break missingId;
      }
      // The three slot lookups use the same generic call and differ only in id. A wrong id in the
      // layout leaves that lookup null, and binding fails with that id named.
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewLeft = ViewBindings.findChildViewById(rootView, R.id.vWorkbenchCustomTextOrIconViewLeft);
      if (vWorkbenchCustomTextOrIconViewLeft == null) {
        id = R.id.vWorkbenchCustomTextOrIconViewLeft;
        break missingId;
      }
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight0 = ViewBindings.findChildViewById(rootView, R.id.vWorkbenchCustomTextOrIconViewRight0);
      if (vWorkbenchCustomTextOrIconViewRight0 == null) {
        id = R.id.vWorkbenchCustomTextOrIconViewRight0;
        break missingId;
      }
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconViewRight1 = ViewBindings.findChildViewById(rootView, R.id.vWorkbenchCustomTextOrIconViewRight1);
      if (vWorkbenchCustomTextOrIconViewRight1 == null) {
        id = R.id.vWorkbenchCustomTextOrIconViewRight1;
        break missingId;
      }
      // Reached only after all four lookups succeed; the cast requires a RelativeLayout root and
      // otherwise throws ClassCastException.
      return new ComponentWorkbenchSearchCardBinding((RelativeLayout) rootView, tvSearch,
          vWorkbenchCustomTextOrIconViewLeft, vWorkbenchCustomTextOrIconViewRight0,
          vWorkbenchCustomTextOrIconViewRight1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message is the fixed prefix joined with the full resource name of the id recorded at the
    // break, e.g. R.id.vWorkbenchCustomTextOrIconViewRight1 when only the last slot is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
