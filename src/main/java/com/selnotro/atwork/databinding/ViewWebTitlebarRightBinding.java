/*
 * Binds view_web_titlebar_right, a LinearLayout root holding three button containers, each bound
 * as a nested ViewStubWebRightButtonBinding. bind finds each container by id and immediately binds
 * it with ViewStubWebRightButtonBinding.bind before moving on, so the nested bindings are built in
 * order stub1, stub2, stub3. Callers reach each button's image and text through buttonStub1 to
 * buttonStub3 rather than through direct view fields.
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

import com.selnotro.atwork.R;

public final class ViewWebTitlebarRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each stub field is a full binding, not a view; its getRoot gives that button's container,
   * which ViewStubWebRightButtonBinding.bind requires to be a FrameLayout.
   */
  @NonNull
  public final ViewStubWebRightButtonBinding buttonStub1;

  @NonNull
  public final ViewStubWebRightButtonBinding buttonStub2;

  @NonNull
  public final ViewStubWebRightButtonBinding buttonStub3;

  private ViewWebTitlebarRightBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStubWebRightButtonBinding buttonStub1,
      @NonNull ViewStubWebRightButtonBinding buttonStub2,
      @NonNull ViewStubWebRightButtonBinding buttonStub3) {
    this.rootView = rootView;
    this.buttonStub1 = buttonStub1;
    this.buttonStub2 = buttonStub2;
    this.buttonStub3 = buttonStub3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebTitlebarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_web_titlebar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebTitlebarRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_stub1;
      View buttonStub1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonStub1 != null) {
        // The nested bind runs before the next stub is looked up. If this container lacks
        // button_group_image or button_group_text, the nested bind's own NullPointerException,
        // naming that inner id, escapes from here and stub2 is never checked.
        ViewStubWebRightButtonBinding binding_buttonStub1 = ViewStubWebRightButtonBinding.bind(buttonStub1);
        id = R.id.button_stub2;
        View buttonStub2 = ViewBindings.findChildViewById(rootView, id);
        if (buttonStub2 != null) {
          ViewStubWebRightButtonBinding binding_buttonStub2 = ViewStubWebRightButtonBinding.bind(buttonStub2);
          id = R.id.button_stub3;
          View buttonStub3 = ViewBindings.findChildViewById(rootView, id);
          if (buttonStub3 != null) {
            ViewStubWebRightButtonBinding binding_buttonStub3 = ViewStubWebRightButtonBinding.bind(buttonStub3);
            return new ViewWebTitlebarRightBinding((LinearLayout) rootView, binding_buttonStub1,
                binding_buttonStub2, binding_buttonStub3);
          }
        }
      }
      // Reached only when one of the three lookups returned null; success returns from inside the
      // nested ifs, so this break is what routes a missing stub to the throw below.
      break missingId;
    }
    // id still holds whichever of button_stub1, button_stub2 or button_stub3 came back null; for
    // example, it is button_stub2 when the first container is present but the second is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
