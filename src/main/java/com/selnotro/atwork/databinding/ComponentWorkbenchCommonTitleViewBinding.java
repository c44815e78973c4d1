/*
 * Gives typed access to the workbench common title view layout: a RelativeLayout root with a
 * LinearLayout right area, a MediumBoldTextView title and two WorkbenchCustomTextOrIconView slots.
 * Callers either inflate the layout or bind a view that already exists. bind looks up each child
 * in declared order and passes them to the private constructor, so all fields are final and fixed
 * once built. The same right-area and two custom-view ids are also bound by the category card
 * binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchCustomTextOrIconView;

public final class ComponentWorkbenchCommonTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRightArea;

  /**
   * Not looked up by id: bind assigns the root itself, so rlRoot and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView00;

  @NonNull
  public final WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView01;

  private ComponentWorkbenchCommonTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRightArea, @NonNull RelativeLayout rlRoot,
      @NonNull MediumBoldTextView tvTitle,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView00,
      @NonNull WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView01) {
    this.rootView = rootView;
    this.llRightArea = llRightArea;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
    this.vWorkbenchCustomTextOrIconView00 = vWorkbenchCustomTextOrIconView00;
    this.vWorkbenchCustomTextOrIconView01 = vWorkbenchCustomTextOrIconView01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCommonTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params. Attaching happens separately, so the returned
    // binding wraps the title root even when attachToParent is true. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_workbench_common_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCommonTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first lookup that returns null, and id still holds that lookup's
    // value. For example, if llRightArea is found but tvTitle is not, the message names tvTitle.
    missingId: {
      id = R.id.llRightArea;
      LinearLayout llRightArea = ViewBindings.findChildViewById(rootView, id);
      if (llRightArea == null) {
        break missingId;
      }

      // A cast of the root placed between the lookups. It reads no id, so it cannot send control
      // to the missing-view path, but it throws ClassCastException for a root of another type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCustomTextOrIconView00;
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView00 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCustomTextOrIconView00 == null) {
        break missingId;
      }

      id = R.id.vWorkbenchCustomTextOrIconView01;
      WorkbenchCustomTextOrIconView vWorkbenchCustomTextOrIconView01 = ViewBindings.findChildViewById(rootView, id);
      if (vWorkbenchCustomTextOrIconView01 == null) {
        break missingId;
      }

      return new ComponentWorkbenchCommonTitleViewBinding((RelativeLayout) rootView, llRightArea,
          rlRoot, tvTitle, vWorkbenchCustomTextOrIconView00, vWorkbenchCustomTextOrIconView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
