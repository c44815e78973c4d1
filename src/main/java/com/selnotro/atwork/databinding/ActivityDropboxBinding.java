/*
 * Collects the thirty-one views of the activity_dropbox layout into final fields, so screen code
 * can reach its buttons, layouts, pager and custom SwitchView without id lookups. An instance
 * comes only from bind, either directly or through the inflate methods, which inflate
 * activity_dropbox and then call bind. bind searches the tree for each child in one fixed order,
 * wraps the pager_tag child in a ComponentDroboxPagerTapTopBinding, and calls the private
 * constructor only when every view is found. The fields are never reassigned, so an instance stays
 * tied to the one tree it was built from; inflating again gives a new tree and a new binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.dropbox.component.SwitchView;

/**
 * Implements ViewBinding only through getRoot; all other access goes through the public final
 * fields.
 */
public final class ActivityDropboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final RelativeLayout dropboxBottomLayout;

  @NonNull
  public final FrameLayout dropboxLayout;

  @NonNull
  public final ViewPager dropboxViewPager;

  @NonNull
  public final TextView fileSelectedSize;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final FrameLayout flLeftest;

  @NonNull
  public final FrameLayout flRightest;

  @NonNull
  public final LinearLayout fragmentPagerLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView moveBtn;

  @NonNull
  public final LinearLayout moveModeBottomLayout;

  @NonNull
  public final TextView moveToBtn;

  @NonNull
  public final TextView myFileBtn;

  @NonNull
  public final TextView newFolderBtn;

  @NonNull
  public final TextView orgFileBtn;

  @NonNull
  public final LinearLayout orgSwitchLayout;

  /**
   * A nested binding for the pager_tag subtree; the views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ComponentDroboxPagerTapTopBinding pagerTag;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final RelativeLayout selectFileStatisticsLayout;

  @NonNull
  public final LinearLayout selectModeBottomLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView subTitleName;

  @NonNull
  public final SwitchView switchDropbox;

  @NonNull
  public final RelativeLayout switchRlLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView uploadBtn;

  /**
   * Only bind calls this, after every lookup succeeded; the parameters follow the ids in
   * alphabetical order and bind passes them in the same order, and since many of them share the
   * type TextView, swapping two arguments would still compile while wiring the wrong views.
   */
  private ActivityDropboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView cancelBtn, @NonNull TextView delBtn, @NonNull TextView doneBtn,
      @NonNull RelativeLayout dropboxBottomLayout, @NonNull FrameLayout dropboxLayout,
      @NonNull ViewPager dropboxViewPager, @NonNull TextView fileSelectedSize,
      @NonNull ImageView filterBtn, @NonNull FrameLayout flLeftest,
      @NonNull FrameLayout flRightest, @NonNull LinearLayout fragmentPagerLayout,
      @NonNull LinearLayout iconLayout, @NonNull TextView moveBtn,
      @NonNull LinearLayout moveModeBottomLayout, @NonNull TextView moveToBtn,
      @NonNull TextView myFileBtn, @NonNull TextView newFolderBtn, @NonNull TextView orgFileBtn,
      @NonNull LinearLayout orgSwitchLayout, @NonNull ComponentDroboxPagerTapTopBinding pagerTag,
      @NonNull ImageView searchBtn, @NonNull RelativeLayout selectFileStatisticsLayout,
      @NonNull LinearLayout selectModeBottomLayout, @NonNull Button sendBtn,
      @NonNull TextView subTitleName, @NonNull SwitchView switchDropbox,
      @NonNull RelativeLayout switchRlLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleName, @NonNull ImageView uploadBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.delBtn = delBtn;
    this.doneBtn = doneBtn;
    this.dropboxBottomLayout = dropboxBottomLayout;
    this.dropboxLayout = dropboxLayout;
    this.dropboxViewPager = dropboxViewPager;
    this.fileSelectedSize = fileSelectedSize;
    this.filterBtn = filterBtn;
    this.flLeftest = flLeftest;
    this.flRightest = flRightest;
    this.fragmentPagerLayout = fragmentPagerLayout;
    this.iconLayout = iconLayout;
    this.moveBtn = moveBtn;
    this.moveModeBottomLayout = moveModeBottomLayout;
    this.moveToBtn = moveToBtn;
    this.myFileBtn = myFileBtn;
    this.newFolderBtn = newFolderBtn;
    this.orgFileBtn = orgFileBtn;
    this.orgSwitchLayout = orgSwitchLayout;
    this.pagerTag = pagerTag;
    this.searchBtn = searchBtn;
    this.selectFileStatisticsLayout = selectFileStatisticsLayout;
    this.selectModeBottomLayout = selectModeBottomLayout;
    this.sendBtn = sendBtn;
    this.subTitleName = subTitleName;
    this.switchDropbox = switchDropbox;
    this.switchRlLayout = switchRlLayout;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.uploadBtn = uploadBtn;
  }

  /**
   * Returns the same RelativeLayout that bind received, which the inflate path has already added
   * to the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent and the caller must attach it.
   */
  @NonNull
  public static ActivityDropboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added with addView afterwards; a
   * given parent still shapes the root's layout parameters, and attachToParent true with a null
   * parent fails at addView before bind runs.
   */
  @NonNull
  public static ActivityDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dropbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView for its id, and the first absent one in this order ends
   * the search: a layout missing both back_btn and upload_btn reports back_btn. Only presence and
   * type are checked, never visibility or position.
   */
  @NonNull
  public static ActivityDropboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns an unchecked generic type, so an element with this id that is
      // not an ImageView makes this assignment throw ClassCastException instead of reaching the
      // missing-view message.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.del_btn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.dropbox_bottom_layout;
      RelativeLayout dropboxBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropboxBottomLayout == null) {
        break missingId;
      }

      id = R.id.dropbox_layout;
      FrameLayout dropboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropboxLayout == null) {
        break missingId;
      }

      id = R.id.dropbox_view_pager;
      ViewPager dropboxViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dropboxViewPager == null) {
        break missingId;
      }

      id = R.id.file_selected_size;
      TextView fileSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSelectedSize == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
        break missingId;
      }

      id = R.id.fl_rightest;
      FrameLayout flRightest = ViewBindings.findChildViewById(rootView, id);
      if (flRightest == null) {
        break missingId;
      }

      id = R.id.fragment_pager_layout;
      LinearLayout fragmentPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPagerLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.move_btn;
      TextView moveBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveBtn == null) {
        break missingId;
      }

      id = R.id.move_mode_bottom_layout;
      LinearLayout moveModeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveModeBottomLayout == null) {
        break missingId;
      }

      id = R.id.move_to_btn;
      TextView moveToBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveToBtn == null) {
        break missingId;
      }

      id = R.id.my_file_btn;
      TextView myFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (myFileBtn == null) {
        break missingId;
      }

      id = R.id.new_folder_btn;
      TextView newFolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (newFolderBtn == null) {
        break missingId;
      }

      id = R.id.org_file_btn;
      TextView orgFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (orgFileBtn == null) {
        break missingId;
      }

      id = R.id.org_switch_layout;
      LinearLayout orgSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchLayout == null) {
        break missingId;
      }

      id = R.id.pager_tag;
      // pager_tag is fetched as a plain View because it is handed to the nested binding rather
      // than stored directly.
      View pagerTag = ViewBindings.findChildViewById(rootView, id);
      if (pagerTag == null) {
        break missingId;
      }
      // The nested bind runs immediately, so missing views inside the pager_tag subtree are
      // reported by that binding before any of the lookups below run.
      ComponentDroboxPagerTapTopBinding binding_pagerTag = ComponentDroboxPagerTapTopBinding.bind(pagerTag);

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.select_file_statistics_layout;
      RelativeLayout selectFileStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFileStatisticsLayout == null) {
        break missingId;
      }

      id = R.id.select_mode_bottom_layout;
      LinearLayout selectModeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectModeBottomLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // Unlike the other views whose names end in Btn, send_btn is looked up as a Button, so the
      // layout element must be a Button or a subclass of it.
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sub_title_name;
      TextView subTitleName = ViewBindings.findChildViewById(rootView, id);
      if (subTitleName == null) {
        break missingId;
      }

      id = R.id.switch_dropbox;
      // SwitchView comes from this module's dropbox component package; the found element must be
      // that class or a subclass for the assignment to succeed.
      SwitchView switchDropbox = ViewBindings.findChildViewById(rootView, id);
      if (switchDropbox == null) {
        break missingId;
      }

      id = R.id.switch_rl_layout;
      RelativeLayout switchRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchRlLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      ImageView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the root cast requires the layout's
      // top element to be a RelativeLayout.
      return new ActivityDropboxBinding((RelativeLayout) rootView, backBtn, cancelBtn, delBtn,
          doneBtn, dropboxBottomLayout, dropboxLayout, dropboxViewPager, fileSelectedSize,
          filterBtn, flLeftest, flRightest, fragmentPagerLayout, iconLayout, moveBtn,
          moveModeBottomLayout, moveToBtn, myFileBtn, newFolderBtn, orgFileBtn, orgSwitchLayout,
          binding_pagerTag, searchBtn, selectFileStatisticsLayout, selectModeBottomLayout, sendBtn,
          subTitleName, switchDropbox, switchRlLayout, titleLayout, titleName, uploadBtn);
    }
    // getResourceName converts the failed id to its package:type/entry form, for example a name
    // ending in id/upload_btn when that view is absent; it throws Resources.NotFoundException if
    // the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
