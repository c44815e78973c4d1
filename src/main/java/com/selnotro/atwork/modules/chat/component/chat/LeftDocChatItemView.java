/*
 * Renders an incoming document-center link message as a left-side chat bubble and turns taps on it
 * into document actions. refreshItemView stores the DocChatMessage, and setDocData fills in the
 * name, the path or size, and a type icon. On a tap, every action first asks the document
 * repository for the current access level on that item. It then chooses online editing in a web
 * view, preview through the item-click listener, or opening the containing folder, and shows a
 * no-permission toast when the level allows none of these. Reaction taps and pin state are passed
 * on through the reaction listener and the two presenters.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.infrastructure.model.file.FileData;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage;
import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.doc_center.DocDirActivity;
import com.prirator.api.DocsCenterUrlConstantManager;
import com.prirator.api.request.DocCommonReq;
import com.prirator.api.request.DocIntentParams;
import com.prirator.api.resp.DocEditResp;
import com.prirator.api.resp.DocRoleResp;
import com.prirator.model.Doc;
import com.prirator.model.VolumeInfo;
import com.prirator.repository.RepositoryManager;
import com.prirator.utli.CommonUtilKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;

import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil;

public class LeftDocChatItemView extends LeftBasicUserChatItemView implements IPinChatView, IReactionMessageView,
        HasReactionStickerClickListener {


    private Activity mActivity;
    private ImageView mAvatarView;

    private TextView mTvName;

    private TextView mTvSubTitle;
    private TextView mTvInfo;

    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private ImageView mSelectView;
    private LinearLayout mLlTags;


    private View mLlDocLinkContent;

    private TextView mTvFileName;
    private ImageView mIvFileType;
    private TextView mTvFilePath;

    private View mDocFunctionView;
    private TextView mTvOpenDir;
    private DocChatMessage mDocChatMessage;

    private PinChatView mPinChatView;

    private View mItemRootView;

    private View mVRoot;
    private TextView mTvEditOnline;
    private View mDocInfoView;
    private View mDiver;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;

    private ReactionMessageView mMessageReactionView;

    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    public LeftDocChatItemView(Activity activity) {
        super(activity);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mActivity = activity;
        // initView has to run before registerListener, which attaches listeners to views that
        // initView looks up.
        initView(activity);

        registerListener();
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.chat_left_doc_link_message, this);

        mVRoot = v.findViewById(R.id.rl_root);
        mAvatarView = (ImageView) v.findViewById(R.id.chat_left_text_avatar);

        mTvName = (TextView) v.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = (TextView) v.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = v.findViewById(R.id.tv_left_user_info);

        mLlDocLinkContent = v.findViewById(R.id.ll_chat_doc_link_content);
        // The file name, type icon, path and action buttons are looked up inside the link content
        // rather than in the whole layout.
        mTvFileName = (TextView) mLlDocLinkContent.findViewById(R.id.tv_file_name);
        mIvFileType = (ImageView) mLlDocLinkContent.findViewById(R.id.iv_doc_file_type);
        mTvFilePath = (TextView) mLlDocLinkContent.findViewById(R.id.tv_file_path);

        mTvOpenDir = (TextView) mLlDocLinkContent.findViewById(R.id.tv_open_dir);
        mDocInfoView = mLlDocLinkContent.findViewById(R.id.view_doc_info);
        mTvEditOnline = (TextView) mLlDocLinkContent.findViewById(R.id.tv_edit_online);
        mDiver = mLlDocLinkContent.findViewById(R.id.line_diver);

        mDocFunctionView = v.findViewById(R.id.doc_function_view);

        //多选框
        mSelectView = v.findViewById(R.id.left_text_select);
        mLlTags = (LinearLayout) v.findViewById(R.id.ll_tags);

        mSelectView.setVisibility(View.GONE);

        mPortraitView = v.findViewById(R.id.iv_portrait);
        mEmblemView = v.findViewById(R.id.iv_emblem);

        // This can be null when the layout lacks the id, and getContentRootView then falls back to
        // the link content.
        mItemRootView = v.findViewById(R.id.chat_right_root_layout);

        mPinChatView = v.findViewById(R.id.view_pin);
        mMessageReactionView = v.findViewById(R.id.vMessageReaction);
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getSubTitleView() {
        return mTvSubTitle;
    }

    @Override
    protected TextView getInfoView() {
        return mTvInfo;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mDocChatMessage;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // A long press on the info area and a long press on the whole link content both report the
        // doc and the anchor view. Each consumes the event only outside select mode.
        mDocInfoView.setOnLongClickListener(v -> {
            if (!mSelectMode) {
                mChatItemLongClickListener.docLongClick(mDocChatMessage, getAnchorView());
                return true;
            }
            return false;
        });

        mDocInfoView.setOnClickListener(v -> {
            if (mSelectMode) {
                mDocChatMessage.select = !mDocChatMessage.select;
                select(mDocChatMessage.select);
            } else {
                // The level comes straight back from getCurrentDocAcl, so the handler waits for
                // the repository's answer before it decides anything.
                int accessAcl = getCurrentDocAcl().getAcl();

                // A level of 0 ends the tap with the no-permission toast before any other check
                // runs.
                if (accessAcl == 0) {
                    AtworkToast.showResToast(R.string.doc_ops_no_auth);
                    return;
                }
                // Editing takes priority over preview. An item the level allows editing, whose
                // name passes isSupportPreviewOnline, goes to editOnline. Otherwise a viewable
                // item is previewed, and anything else gets the no-permission toast.
                if (CommonUtilKt.canEditItem(accessAcl) && CommonUtilKt.isSupportPreviewOnline(mDocChatMessage.getName())) {
                    try {
                        editOnline();
                    } catch (UnsupportedEncodingException e) {
                        // The exception can come only from URLEncoder when the charset is unknown.
                        // Every Java platform must support UTF-8, so this branch only logs.
                        e.printStackTrace();
                    }
                } else if (CommonUtilKt.canViewItem(accessAcl)) {
                    preview();
                } else {
                    AtworkToast.showResToast(R.string.doc_ops_no_auth);
                }
            }
        });

        mTvOpenDir.setOnClickListener(v -> {
            int accessAcl = getCurrentDocAcl().getAcl();
            if (accessAcl == 0) {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
                return;
            }
            // For forward_copy shares, setDocData labels this button as preview and it acts as
            // one. Other shares open the folder in DocDirActivity, which receives true for a
            // root-level item whose parentId is empty.
            if ("forward_copy".equalsIgnoreCase(mDocChatMessage.getShareType())) {
                if (CommonUtilKt.canViewItem(accessAcl)) {
                    preview();
                } else {
                    AtworkToast.showResToast(R.string.doc_ops_no_auth);
                }
            } else {
                DocDirActivity.Companion.startActivity(mActivity, makeDocIntentParams(),
                        TextUtils.isEmpty(mDocChatMessage.getParentId()), false, true);
            }
        });

        mTvEditOnline.setOnClickListener(v -> {
            int accessAcl = getCurrentDocAcl().getAcl();
            if (accessAcl == 0) {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
                return;
            }
            // This follows the same rule as a tap on the info area but has no preview fallback:
            // anything that cannot be edited online gets the no-permission toast.
            if (CommonUtilKt.canEditItem(accessAcl) && CommonUtilKt.isSupportPreviewOnline(mDocChatMessage.getName())) {
                try {
                    editOnline();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
            }
        });

        mLlDocLinkContent.setOnLongClickListener(v -> {
            if (!mSelectMode) {
                mChatItemLongClickListener.docLongClick(mDocChatMessage, getAnchorView());
                return true;
            }

            return false;
        });
    }

    @Override
    public void refreshItemView(ChatPostMessage msg) {
        super.refreshItemView(msg);
        // The message is stored before setDocData, which reads every field from it. A message that
        // is not a DocChatMessage fails this cast with ClassCastException.
        mDocChatMessage = (DocChatMessage) msg;
        mPinChatViewRefreshUIPresenter.refreshItemView(msg);
        messageReactionViewRefreshUIPresenter.refreshItemView(msg);

        setDocData();
    }

    @Override
    protected View getContentRootView() {
        if (null != mItemRootView) {
            return mItemRootView;
        }
        // The outer item layout is preferred when the layout has one, otherwise the link content
        // is used.
        return mLlDocLinkContent;
    }


    private void setDocData() {

        mTvFileName.setText(mDocChatMessage.getName());
        // The second text line and the button label follow the share type. forward_copy shows the
        // formatted size and a preview label, and other types show the item's path and an
        // open-folder label.
        if ("forward_copy".equalsIgnoreCase(mDocChatMessage.getShareType())) {
            mTvFilePath.setText(FileUtil.formatFromSize(mDocChatMessage.getSize()));
            mTvOpenDir.setText(getContext().getString(R.string.preview));
        } else {
            mTvFilePath.setText(mDocChatMessage.getNamePath());
            mTvOpenDir.setText(getContext().getString(R.string.doc_open_dir));
        }
        if (mDocChatMessage.isDir()) {
            mIvFileType.setImageResource(R.mipmap.icon_doc_folder);
        } else {
            // Files get an icon chosen by the extension of their name, and folders get a fixed
            // folder icon.
            String fileType = FileData.getFileExtension(mDocChatMessage.getName());
            int resId = FileMediaTypeUtil.getFileTypeByExtension(fileType);
            mIvFileType.setImageResource(resId);
        }
        // The function row is hidden on every bind.
        mDocFunctionView.setVisibility(View.GONE);
    }

    private void editOnline() throws UnsupportedEncodingException {
        // The operation, the URL-encoded name and its extension are set on one builder that is
        // built twice below. The name is encoded as UTF-8 so it can go into a URL.
        DocCommonReq.Builder requestBuilder = makeDocRequest()
                .ops("edit")
                .fileName(URLEncoder.encode(mDocChatMessage.getName(), "UTF-8"))
                .fileType(FileData.getFileExtension(mDocChatMessage.getName()));

        // The result is used at once, so this call must return the repository's answer before
        // editOnline continues.
        DocEditResp.Result result = RepositoryManager.Companion.getInstance().getCommonRepository().getOnlyOfficeEditIdAsync(requestBuilder.build());
        // Both ids are needed to build the download and edit URLs. If either is empty the user
        // gets the no-permission toast and nothing opens.
        if (TextUtils.isEmpty(result.getFileId()) || TextUtils.isEmpty(result.getId())) {
            CommonUtilKt.toastMessage(BaseApplicationLike.getResourceString(R.string.doc_ops_no_auth));
            return;
        }
        // downloadUrl is set on the builder before the second build, so the request passed to
        // getDocOnlineEditUrl already carries the download address.
        requestBuilder.downloadUrl(DocsCenterUrlConstantManager.Companion.getInstance().getOnlyOfficeDownloadUrl(requestBuilder.build(), result.getId(), result.getFileId()));
        String url = DocsCenterUrlConstantManager.Companion.getInstance().getDocOnlineEditUrl(requestBuilder.build(), result.getFileId());

        // The editor opens in WebViewActivity with sharing turned off and the docs center string
        // as its title.
        WebViewControlAction action = WebViewControlAction.newAction()
                .setUrl(url)
                .setNeedShare(false).setTitle(BaseApplicationLike.getResourceString(R.string.docs_center));

        Intent i = WebViewActivity.getIntent(mActivity, action);
        mActivity.startActivity(i);
    }

    private void preview() {
        // The preview itself is left to the item-click listener inherited from the base class.
        mChatItemClickListener.docPreviewClick(mDocChatMessage);
    }

    private DocRoleResp.Result getCurrentDocAcl() {
        // The request is built from the message's volume, owner, parent and item ids. Each click
        // asks again, so this view never keeps a level between taps.
        return RepositoryManager.Companion.getInstance().getCommonRepository().getCurrentItemAclAsync(makeDocRequest().build());
    }

    /**
     * An unbuilt builder is returned so that callers such as editOnline can add fields before
     * calling build.
     */
    private DocCommonReq.Builder makeDocRequest() {
        DocCommonReq.Builder requestBuilder = new DocCommonReq.Builder(mActivity)
                .volumeId(mDocChatMessage.getVolumeId())
                .volumeType(mDocChatMessage.getVolumeType())
                .ownerCode(mDocChatMessage.getOwnerCode())
                .parentId(mDocChatMessage.getParentId())
                .itemId(mDocChatMessage.getId());
        return requestBuilder;
    }

    private VolumeInfo getVolumeInfo() {
        VolumeInfo volume = new VolumeInfo();
        return volume;
    }

    private DocIntentParams makeDocIntentParams() {
        // For a root-level item the name comes from the path. For example, "/Team/Reports" splits
        // into "", "Team" and "Reports", so the name is "Team". A path without a slash gives an
        // empty name, and an item with a parent uses its own name.
        String navName = TextUtils.isEmpty(mDocChatMessage.getParentId()) ?
                (mDocChatMessage.getNamePath().contains("/") ? mDocChatMessage.getNamePath().split("/")[1] : "")
                : mDocChatMessage.getName();
        DocIntentParams params = new DocIntentParams();
        params.setVolumeId(mDocChatMessage.getVolumeId());
        params.setVolumeType(mDocChatMessage.getVolumeType());
        params.setOwnerCode(mDocChatMessage.getOwnerCode());
        params.setParentId(mDocChatMessage.getParentId());
        params.setItemId(mDocChatMessage.getId());
        params.setDisplayName(navName);
        return params;
    }

    private Doc makeDoc() {
        Doc doc = new Doc();
        doc.setDocId(mDocChatMessage.getId());
        doc.setDocDisplayName(mDocChatMessage.getName());
        doc.setVolumeId(mDocChatMessage.getVolumeId());
        doc.setVolumeType(mDocChatMessage.getVolumeType());
        doc.setOwnerCode(mDocChatMessage.getOwnerCode());
        doc.setFileType(mDocChatMessage.getItemType());
        doc.setDocType(mDocChatMessage.isDir() ? "directory" : "file");
        doc.setSize(mDocChatMessage.getSize());
        doc.setNamePath(mDocChatMessage.getNamePath());
        return doc;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // Nothing happens when no long-click listener is set.
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mDocChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient reactionMessage, String avatar) {
        // Reaction item taps are passed on only after setFlowItemClicked has supplied a listener.
        if(mFlowItemClickListener !=null){
            mFlowItemClickListener.showReactionMessageItemClicked(message,reactionMessage,avatar);
        }

    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClicked) {
        this.mFlowItemClickListener = flowItemClicked;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    public View vItemSubView() {
        return null;
    }
}
