/*
 * Renders a document-center item shared in chat as a right-side chat item, with pin and reaction
 * support. refreshItemView stores the DocChatMessage, lets the pin and reaction presenters update
 * their views, and then setDocData fills the name, path or size, and icon. Every tap first asks
 * the docs-center repository for the current access level of the item. That level decides between
 * online editing in a WebViewActivity, preview through the item click listener, opening the
 * containing directory, or a no-permission toast. The request builders and intent parameters are
 * all derived from the fields of the bound message.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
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

public class RightDocChatItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {
    /**
     * Set by refreshItemView; every click handler and builder below reads its identity fields.
     */
    private DocChatMessage mDocChatMessage;
    private Activity mActivity;
    private View mVRoot;

    private ImageView mIvAvatar;
    private ChatSendStatusView mChatSendStatusView;
    private ImageView mIvSelect;
    private MessageSourceView mSourceView;

    private View mLlDocLinkContent;
    private ImageView mIvFileType;
    private TextView mTvFileName;
    private TextView mTvFilePath;
    private TextView mTvOpenDir;
    private TextView mTvEditOnline;
    private View mDocInfoView;

    private View mDiver;
    private View mDocFunctionView;
    private ImageView mPortraitView;
    private PinChatView mPinChatView;

    private View mItemRootView;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;
    private ReactionMessageView mMessageReactionView;
    /**
     * Stays null until setFlowItemClicked is called; showReactionMessageItemClicked checks for
     * that.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    /**
     * findView runs before registerListener so the listeners have views to attach to. The
     * presenters are created last and receive this view.
     */
    public RightDocChatItemView(Activity activity) {
        super(activity);
        mActivity = activity;

        findView();
        registerListener();

        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }


    @Override
    protected ImageView getSelectView() {
        return mIvSelect;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return mSourceView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mDocChatMessage;
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // A long press on the info area reports docLongClick only outside select mode. Returning
        // false in select mode leaves the event unconsumed.
        mDocInfoView.setOnLongClickListener(v1 -> {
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

                return;
            }

            // The access level is fetched anew on each tap from the result of
            // getCurrentItemAclAsync, so permission changes since binding are respected.
            DocRoleResp.Result aclResult = getCurrentDocAcl();
            int acl = aclResult.getAcl();

            // An access level of 0 stops every action with the no-permission toast before any
            // capability checks run.
            if (acl == 0) {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
                return;
            }

            // Editing wins when the level allows it and the file name is supported for online
            // preview. Otherwise viewing rights fall back to preview, and a level with neither
            // gets the toast.
            if (CommonUtilKt.canEditItem(acl) && CommonUtilKt.isSupportPreviewOnline(mDocChatMessage.getName())) {
                try {
                    editOnline();
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is only printed, and nothing is opened.
                    e.printStackTrace();
                }
            } else if (CommonUtilKt.canViewItem(acl)) {
                preview();
            } else {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
            }
        });

        mTvOpenDir.setOnClickListener(v -> {
            DocRoleResp.Result aclResult = getCurrentDocAcl();
            int acl = aclResult.getAcl();

            if (acl == 0) {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
                return;
            }

            // Mirrors setDocData: a "forward_copy" share labels this button as preview, so it
            // previews, still subject to viewing rights.
            if ("forward_copy".equalsIgnoreCase(mDocChatMessage.getShareType())) {
                if (CommonUtilKt.canViewItem(acl)) {
                    preview();
                } else {
                    AtworkToast.showResToast(R.string.doc_ops_no_auth);
                }
            } else {
                // Otherwise the directory screen opens; the first flag is true when the item has
                // no parentId, the same case makeDocIntentParams treats as root-level.
                DocDirActivity.Companion.startActivity(mActivity, makeDocIntentParams(), (TextUtils.isEmpty(mDocChatMessage.getParentId())), false, true);
            }
        });

        // Unlike the info-area tap, this button has no preview fallback; it either edits online or
        // shows the toast.
        mTvEditOnline.setOnClickListener(v -> {
            DocRoleResp.Result aclResult = getCurrentDocAcl();
            int acl = aclResult.getAcl();

            if (acl == 0) {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
                return;
            }

            if (CommonUtilKt.canEditItem(acl) && CommonUtilKt.isSupportPreviewOnline(mDocChatMessage.getName())) {
                try {
                    editOnline();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                AtworkToast.showResToast(R.string.doc_ops_no_auth);
                return;
            }
        });

        // The long press is consumed without action outside select mode, so it does not reach
        // other long-click handling.
        mLlDocLinkContent.setOnLongClickListener(view -> {
            return !mSelectMode;
        });
    }


    private void findView() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as parent, so the layout hangs directly under this view.
        View root = inflater.inflate(R.layout.chat_right_doc_mesasge, RightDocChatItemView.this);

        mVRoot = root.findViewById(R.id.rl_root);
        mIvAvatar = root.findViewById(R.id.chat_right_image_avatar);
        mChatSendStatusView = root.findViewById(R.id.chat_right_image_status);
        mIvSelect = root.findViewById(R.id.right_sticker_select);
        mSourceView = root.findViewById(R.id.message_srouce_from);

        mLlDocLinkContent = root.findViewById(R.id.ll_chat_doc_link_content);
        // The file subviews are looked up inside the link-content container rather than the whole
        // root.
        mTvFileName = mLlDocLinkContent.findViewById(R.id.tv_file_name);
        mIvFileType = mLlDocLinkContent.findViewById(R.id.iv_doc_file_type);
        mTvFilePath = mLlDocLinkContent.findViewById(R.id.tv_file_path);
        mTvOpenDir = mLlDocLinkContent.findViewById(R.id.tv_open_dir);
        mTvEditOnline = mLlDocLinkContent.findViewById(R.id.tv_edit_online);
        mDocInfoView = mLlDocLinkContent.findViewById(R.id.view_doc_info);
        mDiver = mLlDocLinkContent.findViewById(R.id.line_diver);

        mDocFunctionView = root.findViewById(R.id.doc_function_view);
        mPortraitView = root.findViewById(R.id.iv_portrait);
        mPinChatView = root.findViewById(R.id.view_pin);
        mItemRootView = root.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = root.findViewById(R.id.vMessageReaction);
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // Reaction "more" goes through the long-click listener and is skipped while none is set.
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mDocChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage postMessage, ReactionMessageClient reactionMessageClient, String equipmentId) {
        if (null != mFlowItemClickListener) {
            mFlowItemClickListener.showReactionMessageItemClicked(postMessage, reactionMessageClient, equipmentId);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        mFlowItemClickListener = flowItemClickListener;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);
        // The cast comes before the presenters and setDocData because setDocData reads
        // mDocChatMessage.
        mDocChatMessage = (DocChatMessage) message;

        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        messageReactionViewRefreshUIPresenter.refreshItemView(message);

        setDocData();
    }

    /**
     * The second line depends on share type: for "forward_copy" it shows the formatted size and a
     * preview label, otherwise the name path and an open-directory label. Folders get the folder
     * icon, and files get one picked by extension.
     */
    private void setDocData() {
        //名称
        mTvFileName.setText(mDocChatMessage.getName());

        //路径
        if ("forward_copy".equalsIgnoreCase(mDocChatMessage.getShareType())) {
            mTvFilePath.setText(FileUtil.formatFromSize(mDocChatMessage.getSize()));
            mTvOpenDir.setText(getContext().getString(R.string.preview));

        } else {
            mTvFilePath.setText(mDocChatMessage.getNamePath());
            mTvOpenDir.setText(getContext().getString(R.string.doc_open_dir));
        }

        //图标
        if (mDocChatMessage.isDir()) {
            mIvFileType.setImageResource(R.mipmap.icon_doc_folder);
        } else {
            mIvFileType.setImageResource(FileMediaTypeUtil.getFileTypeByExtension(FileData.getFileExtension(mDocChatMessage.getName())));
        }

        //底部是否显示
        mDocFunctionView.setVisibility(View.GONE);
    }

    @Override
    protected View getContentRootView() {
        // Prefers the full item root and falls back to the link-content container when that id is
        // absent.
        return mItemRootView != null ? mItemRootView : mLlDocLinkContent;
    }

    /**
     * Builds an "edit" request with the URL-encoded name, for example "a b.docx" becomes
     * "a+b.docx", plus its extension. It asks the repository for an edit id and file id, then
     * derives a download URL from them. It opens the resulting edit URL in a WebViewActivity with
     * sharing off.
     */
    private void editOnline() throws UnsupportedEncodingException {

        DocCommonReq.Builder req = makeDocRequest()
                .ops("edit")
                .fileName(URLEncoder.encode(mDocChatMessage.getName(), "UTF-8"))
                .fileType(FileData.getFileExtension(mDocChatMessage.getName()));

        DocEditResp.Result onlineEditId = RepositoryManager.Companion.getInstance().getCommonRepository().getOnlyOfficeEditIdAsync(req.build());

        if (TextUtils.isEmpty(onlineEditId.getFileId()) || TextUtils.isEmpty(onlineEditId.getId())) {
            CommonUtilKt.toastMessage(BaseApplicationLike.getResourceString(R.string.doc_ops_no_auth));
            return;
        }

        String downloadUrl = DocsCenterUrlConstantManager.Companion.getInstance().getOnlyOfficeDownloadUrl(req.build(),
                onlineEditId.getId(), onlineEditId.getFileId());

        // The download URL is stored on the builder before the second build, so the request behind
        // the edit URL carries it.
        req.downloadUrl(downloadUrl);

        String docOnlineEditUrl = DocsCenterUrlConstantManager.Companion.getInstance().getDocOnlineEditUrl(req.build(), onlineEditId.getFileId());

        WebViewControlAction action = WebViewControlAction
                .newAction().setUrl(docOnlineEditUrl)
                .setNeedShare(false)
                .setTitle(BaseApplicationLike.getResourceString(R.string.docs_center));

        Intent intent = WebViewActivity.getIntent(mActivity, action);
        mActivity.startActivity(intent);
    }

    private void preview() {
        // Preview is delegated to mChatItemClickListener with the bound message.
        mChatItemClickListener.docPreviewClick(mDocChatMessage);
    }

    private DocRoleResp.Result getCurrentDocAcl() {
        DocCommonReq.Builder builder = makeDocRequest();

        return RepositoryManager.Companion.getInstance().getCommonRepository().getCurrentItemAclAsync(builder.build());
    }

    /**
     * A fresh builder is returned on each call, so ops and file fields added by editOnline never
     * affect the access-level request.
     */
    private DocCommonReq.Builder makeDocRequest() {
        return new DocCommonReq.Builder(mActivity)
                .volumeId(mDocChatMessage.getVolumeId())
                .volumeType(mDocChatMessage.getVolumeType())
                .ownerCode(mDocChatMessage.getOwnerCode())
                .parentId(mDocChatMessage.getParentId())
                .itemId(mDocChatMessage.getId());
    }

    private VolumeInfo getVolumeInfo() {
        VolumeInfo volumeInfo = new VolumeInfo();
        return volumeInfo;
    }

    private DocIntentParams makeDocIntentParams() {
        String displayName;
        // For a root-level item, with no parentId, the display name is the second "/" segment of
        // the name path; for example "/Team/Report.docx" splits into "", "Team", "Report.docx" and
        // yields "Team". A path without "/" gives an empty name. Items with a parent use their own
        // name.
        if (TextUtils.isEmpty(mDocChatMessage.getParentId())) {
            if (!mDocChatMessage.getNamePath().contains("/")) {
                displayName = "";
            } else {
                displayName = mDocChatMessage.getNamePath().split("/")[1];
            }
        } else {
            displayName = mDocChatMessage.getName();
        }

        DocIntentParams docIntentParams = new DocIntentParams();
        docIntentParams.setVolumeId(mDocChatMessage.getVolumeId());
        docIntentParams.setVolumeType(mDocChatMessage.getVolumeType());
        docIntentParams.setOwnerCode(mDocChatMessage.getOwnerCode());
        docIntentParams.setParentId(mDocChatMessage.getParentId());
        docIntentParams.setItemId(mDocChatMessage.getId());
        docIntentParams.setDisplayName(displayName);
        return docIntentParams;
    }

    /**
     * Copies the message's identity and metadata into a Doc, where isDir selects docType
     * "directory" or "file".
     */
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
}
