/*
 * Ties the views of R.layout.fragment_task_detail to typed, final fields so callers reach each one
 * without repeated lookups. Both inflate overloads lead into bind. bind looks up every required
 * child by id in a fixed order, wraps the title bar view in its own TitleBarCommonBinding, and
 * passes all results to the private constructor. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource, so a binding that is returned always
 * has every field set. getRoot returns the RelativeLayout that bind received.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.CustomSpanTextView;
import com.selnotro.atwork.modules.task.component.ViewPagerForScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds references only. The fields are fixed once the constructor runs, so each inflated copy of
 * the layout needs its own binding.
 */
public final class FragmentTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSecret;

  @NonNull
  public final ImageView ivExpireGo;

  @NonNull
  public final ImageView ivFileArrow;

  @NonNull
  public final ImageView ivFileCover;

  @NonNull
  public final ImageView ivPriorityGo;

  @NonNull
  public final ImageView ivRemindGo;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final ImageView ivSecretAlert;

  @NonNull
  public final ImageView ivSecretGo;

  @NonNull
  public final LinearLayout llAssigner;

  @NonNull
  public final LinearLayout llAssignerFuncTask;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExecutor;

  @NonNull
  public final LinearLayout llExpire;

  @NonNull
  public final LinearLayout llFinishTask;

  @NonNull
  public final LinearLayout llFollower;

  @NonNull
  public final LinearLayout llGroupSource;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayout llPriority;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llSecret;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tlTaskLayout;

  @NonNull
  public final TextView tvAddDeadline;

  @NonNull
  public final TextView tvAssigner;

  @NonNull
  public final TextView tvAssignerFunc;

  @NonNull
  public final CustomSpanTextView tvContent;

  @NonNull
  public final TextView tvExecutor;

  @NonNull
  public final TextView tvExecutorCompleteStatus;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeFlag;

  @NonNull
  public final TextView tvFileContent;

  @NonNull
  public final TextView tvFileGoLook;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSecret;

  /**
   * Declared as an EditText, so the text it shows can be edited in place, and getText returns an
   * Editable rather than a plain CharSequence.
   */
  @NonNull
  public final EditText tvTitle;

  /**
   * Holds the nested binding built from the title bar view, not the view itself, so children of
   * the title bar are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTaskDetailTitle;

  @NonNull
  public final ViewPagerForScrollView vpTaskContentView;

  private FragmentTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecret, @NonNull ImageView ivExpireGo,
      @NonNull ImageView ivFileArrow, @NonNull ImageView ivFileCover, @NonNull ImageView ivPriorityGo,
      @NonNull ImageView ivRemindGo, @NonNull ImageView ivSecret, @NonNull ImageView ivSecretAlert,
      @NonNull ImageView ivSecretGo, @NonNull LinearLayout llAssigner,
      @NonNull LinearLayout llAssignerFuncTask, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llExecutor, @NonNull LinearLayout llExpire,
      @NonNull LinearLayout llFinishTask, @NonNull LinearLayout llFollower,
      @NonNull LinearLayout llGroupSource, @NonNull LinearLayout llHelper,
      @NonNull LinearLayout llPriority, @NonNull LinearLayout llRemind,
      @NonNull LinearLayout llSecret, @NonNull ScrollView scrollView, @NonNull TabLayout tlTaskLayout,
      @NonNull TextView tvAddDeadline, @NonNull TextView tvAssigner,
      @NonNull TextView tvAssignerFunc, @NonNull CustomSpanTextView tvContent,
      @NonNull TextView tvExecutor, @NonNull TextView tvExecutorCompleteStatus,
      @NonNull TextView tvExpireTime, @NonNull TextView tvExpireTimeFlag,
      @NonNull TextView tvFileContent, @NonNull TextView tvFileGoLook, @NonNull TextView tvFinish,
      @NonNull TextView tvFollower, @NonNull TextView tvGroupName, @NonNull TextView tvHelper,
      @NonNull TextView tvPriority, @NonNull TextView tvRemind, @NonNull TextView tvSecret,
      @NonNull EditText tvTitle, @NonNull TitleBarCommonBinding vTaskDetailTitle,
      @NonNull ViewPagerForScrollView vpTaskContentView) {
    // Plain reference assignments with no checks. The binding shares the live view objects with
    // the hierarchy, so changes made through a field show on screen at once.
    this.rootView = rootView;
    this.clSecret = clSecret;
    this.ivExpireGo = ivExpireGo;
    this.ivFileArrow = ivFileArrow;
    this.ivFileCover = ivFileCover;
    this.ivPriorityGo = ivPriorityGo;
    this.ivRemindGo = ivRemindGo;
    this.ivSecret = ivSecret;
    this.ivSecretAlert = ivSecretAlert;
    this.ivSecretGo = ivSecretGo;
    this.llAssigner = llAssigner;
    this.llAssignerFuncTask = llAssignerFuncTask;
    this.llAttachment = llAttachment;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llExecutor = llExecutor;
    this.llExpire = llExpire;
    this.llFinishTask = llFinishTask;
    this.llFollower = llFollower;
    this.llGroupSource = llGroupSource;
    this.llHelper = llHelper;
    this.llPriority = llPriority;
    this.llRemind = llRemind;
    this.llSecret = llSecret;
    this.scrollView = scrollView;
    this.tlTaskLayout = tlTaskLayout;
    this.tvAddDeadline = tvAddDeadline;
    this.tvAssigner = tvAssigner;
    this.tvAssignerFunc = tvAssignerFunc;
    this.tvContent = tvContent;
    this.tvExecutor = tvExecutor;
    this.tvExecutorCompleteStatus = tvExecutorCompleteStatus;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeFlag = tvExpireTimeFlag;
    this.tvFileContent = tvFileContent;
    this.tvFileGoLook = tvFileGoLook;
    this.tvFinish = tvFinish;
    this.tvFollower = tvFollower;
    this.tvGroupName = tvGroupName;
    this.tvHelper = tvHelper;
    this.tvPriority = tvPriority;
    this.tvRemind = tvRemind;
    this.tvSecret = tvSecret;
    this.tvTitle = tvTitle;
    this.vTaskDetailTitle = vTaskDetailTitle;
    this.vpTaskContentView = vpTaskContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, the view that was passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes have nothing to build
   * LayoutParams from, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent, which is the view bind needs. A non-null parent is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is attached before bind runs, so if bind then throws, the
    // view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. rootView must be a RelativeLayout that
   * contains every id looked up below; otherwise a NullPointerException or ClassCastException
   * follows.
   */
  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Every null check breaks out of this labeled block to the throw below it. The block exits
    // normally only through the return at its end, so any code reached after the block means a
    // lookup failed.
    missingId: {
      // Lookups run in this fixed order, and the first null decides the error. For example, if
      // both ivFileArrow and tvTitle are absent, the message names ivFileArrow's resource, because
      // the break happens there and tvTitle is never searched.
      id = R.id.cl_secret;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // the id. The generic result is cast on assignment, so a view of the wrong class under this
      // id causes a ClassCastException here rather than a null.
      ConstraintLayout clSecret = ViewBindings.findChildViewById(rootView, id);
      if (clSecret == null) {
        break missingId;
      }

      id = R.id.ivExpireGo;
      ImageView ivExpireGo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpireGo == null) {
        break missingId;
      }

      id = R.id.ivFileArrow;
      ImageView ivFileArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFileArrow == null) {
        break missingId;
      }

      id = R.id.ivFileCover;
      ImageView ivFileCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFileCover == null) {
        break missingId;
      }

      id = R.id.ivPriorityGo;
      ImageView ivPriorityGo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriorityGo == null) {
        break missingId;
      }

      id = R.id.ivRemindGo;
      ImageView ivRemindGo = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindGo == null) {
        break missingId;
      }

      id = R.id.ivSecret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.ivSecretAlert;
      ImageView ivSecretAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretAlert == null) {
        break missingId;
      }

      id = R.id.ivSecretGo;
      ImageView ivSecretGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretGo == null) {
        break missingId;
      }

      id = R.id.llAssigner;
      LinearLayout llAssigner = ViewBindings.findChildViewById(rootView, id);
      if (llAssigner == null) {
        break missingId;
      }

      id = R.id.llAssignerFuncTask;
      LinearLayout llAssignerFuncTask = ViewBindings.findChildViewById(rootView, id);
      if (llAssignerFuncTask == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      // The resource name here uses underscores while the field is camel case, as with cl_secret
      // for clSecret. Search the layout for ll_bottom, not llBottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llExecutor;
      LinearLayout llExecutor = ViewBindings.findChildViewById(rootView, id);
      if (llExecutor == null) {
        break missingId;
      }

      id = R.id.llExpire;
      LinearLayout llExpire = ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      id = R.id.llFinishTask;
      LinearLayout llFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (llFinishTask == null) {
        break missingId;
      }

      id = R.id.llFollower;
      LinearLayout llFollower = ViewBindings.findChildViewById(rootView, id);
      if (llFollower == null) {
        break missingId;
      }

      id = R.id.llGroupSource;
      LinearLayout llGroupSource = ViewBindings.findChildViewById(rootView, id);
      if (llGroupSource == null) {
        break missingId;
      }

      id = R.id.llHelper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.llPriority;
      LinearLayout llPriority = ViewBindings.findChildViewById(rootView, id);
      if (llPriority == null) {
        break missingId;
      }

      id = R.id.llRemind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.llSecret;
      LinearLayout llSecret = ViewBindings.findChildViewById(rootView, id);
      if (llSecret == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tlTaskLayout;
      TabLayout tlTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTaskLayout == null) {
        break missingId;
      }

      id = R.id.tvAddDeadline;
      TextView tvAddDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeadline == null) {
        break missingId;
      }

      id = R.id.tvAssigner;
      TextView tvAssigner = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigner == null) {
        break missingId;
      }

      id = R.id.tvAssignerFunc;
      TextView tvAssignerFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignerFunc == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomSpanTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExecutor;
      TextView tvExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutor == null) {
        break missingId;
      }

      id = R.id.tvExecutorCompleteStatus;
      TextView tvExecutorCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutorCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvExpireTimeFlag;
      TextView tvExpireTimeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTimeFlag == null) {
        break missingId;
      }

      id = R.id.tvFileContent;
      TextView tvFileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFileContent == null) {
        break missingId;
      }

      id = R.id.tvFileGoLook;
      TextView tvFileGoLook = ViewBindings.findChildViewById(rootView, id);
      if (tvFileGoLook == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvSecret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTaskDetailTitle;
      // Looked up as a plain View because its children are bound by TitleBarCommonBinding, not by
      // this class.
      View vTaskDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskDetailTitle == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the title bar view before vpTaskContentView is
      // searched, so a problem inside the title bar surfaces first. Nothing here catches what it
      // throws, so it propagates out of this method unchanged.
      TitleBarCommonBinding binding_vTaskDetailTitle = TitleBarCommonBinding.bind(vTaskDetailTitle);

      id = R.id.vpTaskContentView;
      ViewPagerForScrollView vpTaskContentView = ViewBindings.findChildViewById(rootView, id);
      if (vpTaskContentView == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all lookups succeed. A root of another class
      // therefore fails with a ClassCastException only when every child is present.
      return new FragmentTaskDetailBinding((RelativeLayout) rootView, clSecret, ivExpireGo,
          ivFileArrow, ivFileCover, ivPriorityGo, ivRemindGo, ivSecret, ivSecretAlert, ivSecretGo,
          llAssigner, llAssignerFuncTask, llAttachment, llBottom, llContent, llExecutor, llExpire,
          llFinishTask, llFollower, llGroupSource, llHelper, llPriority, llRemind, llSecret,
          scrollView, tlTaskLayout, tvAddDeadline, tvAssigner, tvAssignerFunc, tvContent,
          tvExecutor, tvExecutorCompleteStatus, tvExpireTime, tvExpireTimeFlag, tvFileContent,
          tvFileGoLook, tvFinish, tvFollower, tvGroupName, tvHelper, tvPriority, tvRemind, tvSecret,
          tvTitle, binding_vTaskDetailTitle, vpTaskContentView);
    }
    // At this point id still holds the lookup that failed. getResourceName turns it into the
    // package:type/entry form, so a missing tvTitle yields a name whose entry is tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks the absent required view, and the resource name is appended to
    // make clear which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
