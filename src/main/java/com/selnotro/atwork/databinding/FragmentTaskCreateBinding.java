/*
 * Binds the fragment_task_create layout (the generated form of a ViewBinding class): each view with an id, the
 * included title bar as its own binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;

/**
 * Gives typed access to the views of the fragment_task_create layout: the task text and
 * description fields, an attachment container, rows with their text views, a group-source row with
 * a cancel icon, a TagFlowLayout, and the included title bar. The inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called on an existing tree. bind finds
 * every id in declaration order and wraps the title bar in its own TitleBarCommonBinding. It
 * returns only a fully filled instance and otherwise throws with the first missing id. All fields
 * are public and final, set once in the private constructor.
 */
public final class FragmentTaskCreateBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etTaskContent and etTaskDesc are the two EditTexts; callers read typed text from them through
   * getText.
   */
  @NonNull
  public final EditText etTaskContent;

  @NonNull
  public final LinearLayout llTaskDesc;

  @NonNull
  public final EditText etTaskDesc;

  /**
   * Declared as LinearLayout, so the view under vAttachmentLayout must be a LinearLayout or a
   * subclass, whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout vAttachmentLayout;

  /**
   * Most rows pair a LinearLayout container with one or two TextViews that follow it, each under
   * its own id, and bind requires both parts.
   */
  @NonNull
  public final LinearLayout llSelectExecutorMember;

  @NonNull
  public final TextView tvExecutor;

  @NonNull
  public final LinearLayout llDeadLineTime;

  @NonNull
  public final TextView tvDeadLineTime;

  @NonNull
  public final LinearLayout llPriority;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final LinearLayout llSecretTask;

  @NonNull
  public final TextView tvSecretTaskDesc;

  @NonNull
  public final LinearLayout llTaskAddHelper;

  @NonNull
  public final TextView tvTaskHelper;

  @NonNull
  public final TextView tvHelperDesc;

  @NonNull
  public final LinearLayout llTaskAddFollower;

  @NonNull
  public final TextView tvTaskFollower;

  @NonNull
  public final TextView tvTaskFollowerDesc;

  @NonNull
  public final LinearLayout llGroupSource;

  @NonNull
  public final TextView tvGroupSourceName;

  @NonNull
  public final ImageView ivGroupSourceCancel;

  /**
   * TagFlowLayout comes from the com.zhy flowlayout library, so the view under flAddMore must be
   * that class or a subclass for the cast to succeed.
   */
  @NonNull
  public final TagFlowLayout flAddMore;

  /**
   * Holds the title bar's binding, not the included view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTaskCreateTitle;

  /**
   * The argument order matches the field order and the lookup order in bind. When adding a view,
   * keep all three in step, because positional arguments of the same type can be swapped silently.
   */
  private FragmentTaskCreateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTaskContent, @NonNull LinearLayout llTaskDesc, @NonNull EditText etTaskDesc, @NonNull LinearLayout vAttachmentLayout, @NonNull LinearLayout llSelectExecutorMember, @NonNull TextView tvExecutor, @NonNull LinearLayout llDeadLineTime, @NonNull TextView tvDeadLineTime, @NonNull LinearLayout llPriority, @NonNull TextView tvPriority, @NonNull LinearLayout llRemind, @NonNull TextView tvRemind, @NonNull LinearLayout llSecretTask, @NonNull TextView tvSecretTaskDesc, @NonNull LinearLayout llTaskAddHelper, @NonNull TextView tvTaskHelper, @NonNull TextView tvHelperDesc, @NonNull LinearLayout llTaskAddFollower, @NonNull TextView tvTaskFollower, @NonNull TextView tvTaskFollowerDesc, @NonNull LinearLayout llGroupSource, @NonNull TextView tvGroupSourceName, @NonNull ImageView ivGroupSourceCancel, @NonNull TagFlowLayout flAddMore, @NonNull TitleBarCommonBinding vTaskCreateTitle) {
    this.rootView = rootView;
    this.etTaskContent = etTaskContent;
    this.llTaskDesc = llTaskDesc;
    this.etTaskDesc = etTaskDesc;
    this.vAttachmentLayout = vAttachmentLayout;
    this.llSelectExecutorMember = llSelectExecutorMember;
    this.tvExecutor = tvExecutor;
    this.llDeadLineTime = llDeadLineTime;
    this.tvDeadLineTime = tvDeadLineTime;
    this.llPriority = llPriority;
    this.tvPriority = tvPriority;
    this.llRemind = llRemind;
    this.tvRemind = tvRemind;
    this.llSecretTask = llSecretTask;
    this.tvSecretTaskDesc = tvSecretTaskDesc;
    this.llTaskAddHelper = llTaskAddHelper;
    this.tvTaskHelper = tvTaskHelper;
    this.tvHelperDesc = tvHelperDesc;
    this.llTaskAddFollower = llTaskAddFollower;
    this.tvTaskFollower = tvTaskFollower;
    this.tvTaskFollowerDesc = tvTaskFollowerDesc;
    this.llGroupSource = llGroupSource;
    this.tvGroupSourceName = tvGroupSourceName;
    this.ivGroupSourceCancel = ivGroupSourceCancel;
    this.flAddMore = flAddMore;
    this.vTaskCreateTitle = vTaskCreateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params only, never to attach; the addView below
    // attaches, and it throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the first view not
    // found. If llPriority and tvRemind are both absent, the message names llPriority.
    missingId: {
      id = R.id.etTaskContent;
      // findChildViewById is generic, so a view of the wrong type under an id throws
      // ClassCastException at the assignment rather than counting as missing.
      EditText etTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (etTaskContent == null) {
        break missingId;
      }

      // The container llTaskDesc is checked before the etTaskDesc inside its row, so a missing row
      // is reported by its container's id.
      id = R.id.llTaskDesc;
      LinearLayout llTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDesc == null) {
        break missingId;
      }

      id = R.id.etTaskDesc;
      EditText etTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (etTaskDesc == null) {
        break missingId;
      }

      id = R.id.vAttachmentLayout;
      LinearLayout vAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAttachmentLayout == null) {
        break missingId;
      }

      // The executor row is checked as a container plus its tvExecutor text; missing either one
      // stops bind with that view's id.
      id = R.id.llSelectExecutorMember;
      LinearLayout llSelectExecutorMember = ViewBindings.findChildViewById(rootView, id);
      if (llSelectExecutorMember == null) {
        break missingId;
      }

      id = R.id.tvExecutor;
      TextView tvExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutor == null) {
        break missingId;
      }

      id = R.id.llDeadLineTime;
      LinearLayout llDeadLineTime = ViewBindings.findChildViewById(rootView, id);
      if (llDeadLineTime == null) {
        break missingId;
      }

      id = R.id.tvDeadLineTime;
      TextView tvDeadLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadLineTime == null) {
        break missingId;
      }

      id = R.id.llPriority;
      LinearLayout llPriority = ViewBindings.findChildViewById(rootView, id);
      if (llPriority == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // llSecretTask and tvSecretTaskDesc are both required, even though only the description is a
      // TextView a caller would write text into.
      id = R.id.llSecretTask;
      LinearLayout llSecretTask = ViewBindings.findChildViewById(rootView, id);
      if (llSecretTask == null) {
        break missingId;
      }

      id = R.id.tvSecretTaskDesc;
      TextView tvSecretTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretTaskDesc == null) {
        break missingId;
      }

      // The helper and follower rows each need three views, a container and two TextViews, and
      // they are checked in that order.
      id = R.id.llTaskAddHelper;
      LinearLayout llTaskAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (llTaskAddHelper == null) {
        break missingId;
      }

      id = R.id.tvTaskHelper;
      TextView tvTaskHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHelper == null) {
        break missingId;
      }

      id = R.id.tvHelperDesc;
      TextView tvHelperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperDesc == null) {
        break missingId;
      }

      id = R.id.llTaskAddFollower;
      LinearLayout llTaskAddFollower = ViewBindings.findChildViewById(rootView, id);
      if (llTaskAddFollower == null) {
        break missingId;
      }

      id = R.id.tvTaskFollower;
      TextView tvTaskFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFollower == null) {
        break missingId;
      }

      id = R.id.tvTaskFollowerDesc;
      TextView tvTaskFollowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFollowerDesc == null) {
        break missingId;
      }

      id = R.id.llGroupSource;
      LinearLayout llGroupSource = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSource == null) {
        break missingId;
      }

      id = R.id.tvGroupSourceName;
      TextView tvGroupSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSourceName == null) {
        break missingId;
      }

      // ivGroupSourceCancel is the only ImageView in the layout; a view of another type under this
      // id fails the cast here.
      id = R.id.ivGroupSourceCancel;
      ImageView ivGroupSourceCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupSourceCancel == null) {
        break missingId;
      }

      // The flow layout is found like any other child; this step checks only that it exists and
      // has the right type, not what it holds.
      id = R.id.flAddMore;
      TagFlowLayout flAddMore = ViewBindings.findChildViewById(rootView, id);
      if (flAddMore == null) {
        break missingId;
      }

      id = R.id.vTaskCreateTitle;
      // Found first as a plain View, because only its presence matters here; the typed access
      // comes from the binding built on the next line.
      View vTaskCreateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vTaskCreateTitleView == null) {
        break missingId;
      }
      // The view is not kept itself; only the binding wrapping it is passed on and stored in
      // vTaskCreateTitle.
      TitleBarCommonBinding vTaskCreateTitle = TitleBarCommonBinding.bind(vTaskCreateTitleView);

      // The cast requires the layout root to be a RelativeLayout and runs only after every lookup
      // has passed.
      return new FragmentTaskCreateBinding((RelativeLayout) rootView, etTaskContent, llTaskDesc, etTaskDesc, vAttachmentLayout, llSelectExecutorMember, tvExecutor, llDeadLineTime, tvDeadLineTime, llPriority, tvPriority, llRemind, tvRemind, llSecretTask, tvSecretTaskDesc, llTaskAddHelper, tvTaskHelper, tvHelperDesc, llTaskAddFollower, tvTaskFollower, tvTaskFollowerDesc, llGroupSource, tvGroupSourceName, ivGroupSourceCancel, flAddMore, vTaskCreateTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // failed id, ending in id/llPriority in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
