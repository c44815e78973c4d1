/*
 * Binds the tangsdk_call_dial_panel layout to typed final fields. The layout has a LinearLayout
 * root holding title views, a country-code TextView, a number EditText, twelve key Buttons, a
 * backspace ImageView, a dial Button and a TableLayout. inflate builds the layout unattached, adds
 * it to a parent if asked, and hands the root to bind. bind looks up twenty-one children in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * The private constructor means instances come only from bind, after every lookup has succeeded.
 */
public final class TangsdkCallDialPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * An ImageView, not a Button like the number keys, so its lookup expects that type.
   */
  @NonNull
  public final ImageView commonButtonBackspace;

  /**
   * The ten digit keys are separate fields, not an array, so code that treats them alike must name
   * all ten.
   */
  @NonNull
  public final Button commonButtonNumber0;

  @NonNull
  public final Button commonButtonNumber1;

  @NonNull
  public final Button commonButtonNumber2;

  @NonNull
  public final Button commonButtonNumber3;

  @NonNull
  public final Button commonButtonNumber4;

  @NonNull
  public final Button commonButtonNumber5;

  @NonNull
  public final Button commonButtonNumber6;

  @NonNull
  public final Button commonButtonNumber7;

  @NonNull
  public final Button commonButtonNumber8;

  @NonNull
  public final Button commonButtonNumber9;

  @NonNull
  public final Button commonButtonSharp;

  @NonNull
  public final Button commonButtonStar;

  /**
   * Looked up on its own like the other views; the binding keeps no record of which views sit
   * inside it.
   */
  @NonNull
  public final TableLayout dialpadNumberBtnArea;

  @NonNull
  public final TextView editHintTv;

  @NonNull
  public final Button phoneCallDialBtn;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available without a
   * cast; an EditText in the layout would still pass, as it is a TextView subclass.
   */
  @NonNull
  public final TextView ucPhoneCallCountrycodeEdit;

  /**
   * Declared as an EditText, so its editable-text methods can be called directly.
   */
  @NonNull
  public final EditText ucPhoneCallNumberEdit;

  /**
   * Receives views that bind has already checked for null; thirteen parameters are Buttons, so a
   * swapped pair here or at the call site would still compile.
   */
  private TangsdkCallDialPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView commonButtonBackspace, @NonNull Button commonButtonNumber0,
      @NonNull Button commonButtonNumber1, @NonNull Button commonButtonNumber2,
      @NonNull Button commonButtonNumber3, @NonNull Button commonButtonNumber4,
      @NonNull Button commonButtonNumber5, @NonNull Button commonButtonNumber6,
      @NonNull Button commonButtonNumber7, @NonNull Button commonButtonNumber8,
      @NonNull Button commonButtonNumber9, @NonNull Button commonButtonSharp,
      @NonNull Button commonButtonStar, @NonNull TableLayout dialpadNumberBtnArea,
      @NonNull TextView editHintTv, @NonNull Button phoneCallDialBtn,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleTv,
      @NonNull TextView ucPhoneCallCountrycodeEdit, @NonNull EditText ucPhoneCallNumberEdit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.commonButtonBackspace = commonButtonBackspace;
    this.commonButtonNumber0 = commonButtonNumber0;
    this.commonButtonNumber1 = commonButtonNumber1;
    this.commonButtonNumber2 = commonButtonNumber2;
    this.commonButtonNumber3 = commonButtonNumber3;
    this.commonButtonNumber4 = commonButtonNumber4;
    this.commonButtonNumber5 = commonButtonNumber5;
    this.commonButtonNumber6 = commonButtonNumber6;
    this.commonButtonNumber7 = commonButtonNumber7;
    this.commonButtonNumber8 = commonButtonNumber8;
    this.commonButtonNumber9 = commonButtonNumber9;
    this.commonButtonSharp = commonButtonSharp;
    this.commonButtonStar = commonButtonStar;
    this.dialpadNumberBtnArea = dialpadNumberBtnArea;
    this.editHintTv = editHintTv;
    this.phoneCallDialBtn = phoneCallDialBtn;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.ucPhoneCallCountrycodeEdit = ucPhoneCallCountrycodeEdit;
    this.ucPhoneCallNumberEdit = ucPhoneCallNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangsdkCallDialPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangsdkCallDialPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is asked for, so root is the layout's LinearLayout
    // and not parent.
    View root = inflater.inflate(R.layout.tangsdk_call_dial_panel, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangsdkCallDialPanelBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Lookups stop at the first failure: if both common_button_number_5 and title_tv are
      // missing, only common_button_number_5 is reported and title_tv is never checked.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.common_button_backspace;
      ImageView commonButtonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonBackspace == null) {
        break missingId;
      }

      id = R.id.common_button_number_0;
      // The result is assigned to Button, so this element must be a Button or a subclass, or the
      // assignment throws ClassCastException.
      Button commonButtonNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber0 == null) {
        break missingId;
      }

      id = R.id.common_button_number_1;
      Button commonButtonNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber1 == null) {
        break missingId;
      }

      id = R.id.common_button_number_2;
      Button commonButtonNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber2 == null) {
        break missingId;
      }

      id = R.id.common_button_number_3;
      Button commonButtonNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber3 == null) {
        break missingId;
      }

      id = R.id.common_button_number_4;
      Button commonButtonNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber4 == null) {
        break missingId;
      }

      id = R.id.common_button_number_5;
      Button commonButtonNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber5 == null) {
        break missingId;
      }

      id = R.id.common_button_number_6;
      Button commonButtonNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber6 == null) {
        break missingId;
      }

      id = R.id.common_button_number_7;
      Button commonButtonNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber7 == null) {
        break missingId;
      }

      id = R.id.common_button_number_8;
      Button commonButtonNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber8 == null) {
        break missingId;
      }

      id = R.id.common_button_number_9;
      Button commonButtonNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonNumber9 == null) {
        break missingId;
      }

      id = R.id.common_button_sharp;
      Button commonButtonSharp = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonSharp == null) {
        break missingId;
      }

      id = R.id.common_button_star;
      Button commonButtonStar = ViewBindings.findChildViewById(rootView, id);
      if (commonButtonStar == null) {
        break missingId;
      }

      id = R.id.dialpad_number_btn_area;
      // The element with this ID must be a TableLayout or a subclass for this assignment to
      // succeed.
      TableLayout dialpadNumberBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (dialpadNumberBtnArea == null) {
        break missingId;
      }

      id = R.id.edit_hint_tv;
      TextView editHintTv = ViewBindings.findChildViewById(rootView, id);
      if (editHintTv == null) {
        break missingId;
      }

      id = R.id.phone_call_dial_btn;
      Button phoneCallDialBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallDialBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.uc_phone_call_countrycode_edit;
      // A TextView type is enough here, so an EditText in the layout for this ID also succeeds.
      TextView ucPhoneCallCountrycodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ucPhoneCallCountrycodeEdit == null) {
        break missingId;
      }

      id = R.id.uc_phone_call_number_edit;
      EditText ucPhoneCallNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (ucPhoneCallNumberEdit == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; a transposed pair of Button arguments
      // would compile and bind the wrong key to a field.
      return new TangsdkCallDialPanelBinding((LinearLayout) rootView, backBtn,
          commonButtonBackspace, commonButtonNumber0, commonButtonNumber1, commonButtonNumber2,
          commonButtonNumber3, commonButtonNumber4, commonButtonNumber5, commonButtonNumber6,
          commonButtonNumber7, commonButtonNumber8, commonButtonNumber9, commonButtonSharp,
          commonButtonStar, dialpadNumberBtnArea, editHintTv, phoneCallDialBtn, titleBar, titleTv,
          ucPhoneCallCountrycodeEdit, ucPhoneCallNumberEdit);
    }
    // id still holds the ID of the failed step, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
