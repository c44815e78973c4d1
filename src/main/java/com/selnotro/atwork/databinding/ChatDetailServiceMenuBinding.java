/*
 * Wraps the chat_detail_service_menu layout: three menu text views, each paired with a
 * RelativeLayout field, plus a keyboard icon with its container, a LinearLayout and a bottom line
 * view. The inflate overloads create the root and pass it to bind. bind checks all ten children in
 * turn and builds the object only when each is found. Holders of the binding then reach every menu
 * slot through its public final field without further lookups.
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

public final class ChatDetailServiceMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the chat_detail_input_keyboard_service id with ChatDetailInputBinding. Lookups are
   * confined to the root passed to bind, so which view is bound depends only on that root's
   * subtree.
   */
  @NonNull
  public final ImageView chatDetailInputKeyboardService;

  @NonNull
  public final RelativeLayout serviceDetailInputKeyboardServiceView;

  @NonNull
  public final View serviceLineBottom;

  @NonNull
  public final LinearLayout serviceMenuLine;

  @NonNull
  public final TextView serviceMenuOne;

  @NonNull
  public final RelativeLayout serviceMenuOneLayout;

  @NonNull
  public final TextView serviceMenuThree;

  @NonNull
  public final RelativeLayout serviceMenuThreeLayout;

  @NonNull
  public final TextView serviceMenuTwo;

  @NonNull
  public final RelativeLayout serviceMenuTwoLayout;

  private ChatDetailServiceMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatDetailInputKeyboardService,
      @NonNull RelativeLayout serviceDetailInputKeyboardServiceView,
      @NonNull View serviceLineBottom, @NonNull LinearLayout serviceMenuLine,
      @NonNull TextView serviceMenuOne, @NonNull RelativeLayout serviceMenuOneLayout,
      @NonNull TextView serviceMenuThree, @NonNull RelativeLayout serviceMenuThreeLayout,
      @NonNull TextView serviceMenuTwo, @NonNull RelativeLayout serviceMenuTwoLayout) {
    this.rootView = rootView;
    this.chatDetailInputKeyboardService = chatDetailInputKeyboardService;
    this.serviceDetailInputKeyboardServiceView = serviceDetailInputKeyboardServiceView;
    this.serviceLineBottom = serviceLineBottom;
    this.serviceMenuLine = serviceMenuLine;
    this.serviceMenuOne = serviceMenuOne;
    this.serviceMenuOneLayout = serviceMenuOneLayout;
    this.serviceMenuThree = serviceMenuThree;
    this.serviceMenuThreeLayout = serviceMenuThreeLayout;
    this.serviceMenuTwo = serviceMenuTwo;
    this.serviceMenuTwoLayout = serviceMenuTwoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes are ignored until the caller adds it
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so bind always receives the inflated root; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.chat_detail_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailServiceMenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      // The search order is fixed, and the first absent id ends it, so later views are not
      // examined.
      id = R.id.chat_detail_input_keyboard_service;
      ImageView chatDetailInputKeyboardService = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputKeyboardService == null) {
        break missingId;
      }

      id = R.id.service_detail_input_keyboard_service_view;
      RelativeLayout serviceDetailInputKeyboardServiceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailInputKeyboardServiceView == null) {
        break missingId;
      }

      id = R.id.service_line_bottom;
      View serviceLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (serviceLineBottom == null) {
        break missingId;
      }

      id = R.id.service_menu_line;
      LinearLayout serviceMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuLine == null) {
        break missingId;
      }

      // Menus are checked in id order (one, three, two) rather than by position, so with menus two
      // and three both missing the error names service_menu_three.
      id = R.id.service_menu_one;
      TextView serviceMenuOne = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuOne == null) {
        break missingId;
      }

      id = R.id.service_menu_one_layout;
      RelativeLayout serviceMenuOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuOneLayout == null) {
        break missingId;
      }

      id = R.id.service_menu_three;
      TextView serviceMenuThree = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuThree == null) {
        break missingId;
      }

      id = R.id.service_menu_three_layout;
      RelativeLayout serviceMenuThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuThreeLayout == null) {
        break missingId;
      }

      id = R.id.service_menu_two;
      TextView serviceMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuTwo == null) {
        break missingId;
      }

      id = R.id.service_menu_two_layout;
      RelativeLayout serviceMenuTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuTwoLayout == null) {
        break missingId;
      }

      // The root is cast after all ten children are found; a root of any other class throws
      // ClassCastException here.
      return new ChatDetailServiceMenuBinding((RelativeLayout) rootView,
          chatDetailInputKeyboardService, serviceDetailInputKeyboardServiceView, serviceLineBottom,
          serviceMenuLine, serviceMenuOne, serviceMenuOneLayout, serviceMenuThree,
          serviceMenuThreeLayout, serviceMenuTwo, serviceMenuTwoLayout);
    }
    // The message carries the full resource name, for example ending in
    // ":id/service_menu_one_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
