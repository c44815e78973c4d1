/*
 * Binds the fragment_invoice layout, a title bar include plus five RelativeLayout containers, five
 * TextViews with matching names and a separate type label. Callers inflate through either overload
 * or bind an existing root. bind checks all twelve children in a fixed order, wraps the title bar
 * include in TitleBarCommonBinding, and only then builds the object. A missing child aborts with
 * an exception naming it, so no partly filled binding is ever returned.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as RelativeLayout, so the view with this id must be one; the same holds for the other
   * four Layout fields.
   */
  @NonNull
  public final RelativeLayout invoiceCoastLayout;

  @NonNull
  public final RelativeLayout invoiceCodeLayout;

  @NonNull
  public final RelativeLayout invoiceDateLayout;

  @NonNull
  public final RelativeLayout invoiceNumLayout;

  @NonNull
  public final TextView invoiceTypeText;

  @NonNull
  public final RelativeLayout invoiceValidCodeLayout;

  /**
   * A nested binding for the included title bar; its root view is reachable through
   * titleBar.getRoot().
   */
  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvInvoiceCoast;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final TextView tvInvoiceValidCode;

  /**
   * Private; only bind calls it, after every argument has been null-checked.
   */
  private FragmentInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout invoiceCoastLayout, @NonNull RelativeLayout invoiceCodeLayout,
      @NonNull RelativeLayout invoiceDateLayout, @NonNull RelativeLayout invoiceNumLayout,
      @NonNull TextView invoiceTypeText, @NonNull RelativeLayout invoiceValidCodeLayout,
      @NonNull TitleBarCommonBinding titleBar, @NonNull TextView tvInvoiceCoast,
      @NonNull TextView tvInvoiceCode, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceNum, @NonNull TextView tvInvoiceValidCode) {
    this.rootView = rootView;
    this.invoiceCoastLayout = invoiceCoastLayout;
    this.invoiceCodeLayout = invoiceCodeLayout;
    this.invoiceDateLayout = invoiceDateLayout;
    this.invoiceNumLayout = invoiceNumLayout;
    this.invoiceTypeText = invoiceTypeText;
    this.invoiceValidCodeLayout = invoiceValidCodeLayout;
    this.titleBar = titleBar;
    this.tvInvoiceCoast = tvInvoiceCoast;
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvInvoiceValidCode = tvInvoiceValidCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView; with a parent and false, the
   * root gets the parent's layout params but stays detached.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Example: if invoice_type_text is missing, the four container lookups succeed, the break
    // leaves id at R.id.invoice_type_text, and the valid-code container, the title bar and all
    // five value texts are never searched.
    missingId: {
      id = R.id.invoice_coast_layout;
      RelativeLayout invoiceCoastLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCoastLayout == null) {
        break missingId;
      }

      id = R.id.invoice_code_layout;
      RelativeLayout invoiceCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCodeLayout == null) {
        break missingId;
      }

      id = R.id.invoice_date_layout;
      RelativeLayout invoiceDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateLayout == null) {
        break missingId;
      }

      id = R.id.invoice_num_layout;
      RelativeLayout invoiceNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumLayout == null) {
        break missingId;
      }

      id = R.id.invoice_type_text;
      TextView invoiceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeText == null) {
        break missingId;
      }

      id = R.id.invoice_valid_code_layout;
      RelativeLayout invoiceValidCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceValidCodeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a View because only its presence matters here; TitleBarCommonBinding.bind
      // below resolves what is inside it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the five value TextViews are looked up, so the nested bind happens even if one
      // of them is missing afterwards.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_invoice_coast;
      TextView tvInvoiceCoast = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCoast == null) {
        break missingId;
      }

      id = R.id.tv_invoice_code;
      TextView tvInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCode == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_num;
      TextView tvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNum == null) {
        break missingId;
      }

      id = R.id.tv_invoice_valid_code;
      TextView tvInvoiceValidCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceValidCode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; many share a type, so a
      // reordering would still compile yet store views in the wrong fields.
      return new FragmentInvoiceBinding((RelativeLayout) rootView, invoiceCoastLayout,
          invoiceCodeLayout, invoiceDateLayout, invoiceNumLayout, invoiceTypeText,
          invoiceValidCodeLayout, binding_titleBar, tvInvoiceCoast, tvInvoiceCode, tvInvoiceDate,
          tvInvoiceNum, tvInvoiceValidCode);
    }
    // id here is whichever lookup broke out last, so the message names the first missing view in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
