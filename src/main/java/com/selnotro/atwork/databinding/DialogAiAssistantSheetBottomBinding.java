/*
 * Holds typed references to the views of a bottom-sheet layout: a RecyclerView, two text views,
 * and a nested title bar wrapped in its own TitleBarCommonBinding. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and either returns a complete binding or
 * throws, naming the first view it could not find. The root LinearLayout is exposed twice, as
 * getRoot and as standardBottomSheet.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class DialogAiAssistantSheetBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAiAssistant;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TitleBarCommonBinding titleBarAiBeacon;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final MediumBoldTextView tvTopic;

  private DialogAiAssistantSheetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAiAssistant, @NonNull LinearLayout standardBottomSheet,
      @NonNull TitleBarCommonBinding titleBarAiBeacon, @NonNull TextView tvCopyright,
      @NonNull MediumBoldTextView tvTopic) {
    this.rootView = rootView;
    this.rvAiAssistant = rvAiAssistant;
    this.standardBottomSheet = standardBottomSheet;
    this.titleBarAiBeacon = titleBarAiBeacon;
    this.tvCopyright = tvCopyright;
    this.tvTopic = tvTopic;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAssistantSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAssistantSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately makes the returned root the inflated
    // layout rather than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_ai_assistant_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAssistantSheetBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup break out to the shared error path below, with id
    // still holding the ID that was not found. Reaching the return inside means every required
    // view was present.
    missingId: {
      id = R.id.rvAiAssistant;
      RecyclerView rvAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rvAiAssistant == null) {
        break missingId;
      }

      // No lookup happens here because this field is the root itself, so it cannot be missing by
      // ID. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout standardBottomSheet = (LinearLayout) rootView;

      id = R.id.titleBarAiBeacon;
      View titleBarAiBeacon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarAiBeacon == null) {
        break missingId;
      }
      // The title bar is found as a plain View and handed to TitleBarCommonBinding.bind, so that
      // call checks the views it requires, not this method.
      TitleBarCommonBinding binding_titleBarAiBeacon = TitleBarCommonBinding.bind(titleBarAiBeacon);

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      MediumBoldTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new DialogAiAssistantSheetBottomBinding((LinearLayout) rootView, rvAiAssistant,
          standardBottomSheet, binding_titleBarAiBeacon, tvCopyright, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
