/*
 * The body of a message's pop-up menu: a row of reaction emojis (the user's recent ones first; the
 * arrow expands the full set) when reactions are offered, and the grid of menu entries. It tells
 * its owner which entry or emoji was picked, when the emoji set expands or collapses, and its
 * measured size once laid out.
 */
package com.selnotro.atwork.modules.chat.component.recyclerView;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.databinding.ChatSelectDialogRecyclerViewBinding;
import com.selnotro.atwork.databinding.ItemChatSelectDialogBinding;
import com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity;
import com.selnotro.atwork.modules.chat.component.chat.extension.ChatDetail4MessageActionExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds two or three lists that take turns on screen. When expanded, the full emoji grid replaces
 * the menu grid, while the recent-emoji row stays as it is.
 */
public class SelectDialogRecyclerView extends FrameLayout {

    /**
     * Called only from setExpanded, after each tap on the arrow, with the new state. The initial
     * state set in the constructor is not reported.
     */
    public interface onExpandListener {
        void onExpand(boolean expand);
    }

    /**
     * Both callbacks are skipped while no listener is set. The listener is read at tap time, so
     * setting it after construction still takes effect.
     */
    public interface OnDialogItemClickListener {
        void onItemSelect(ConversationMenuEntity item);

        void onEmojiSelected(String reactionEmoji);
    }

    /**
     * Fired from the layout-change listener in the constructor, only when the width or height
     * changed.
     */
    public interface ViewInfoListener {
        /**
         * The menu's width and height.
         */
        void onViewInfo(Pair<Integer, Integer> info);
    }

    /**
     * The reactions offered when the user has picked none yet.
     */
    private static final List<String> DEFAULT_EMOJIS = Arrays.asList("👍", "❤️", "😂", "😮", "😢", "🙏", "👏", "🎉", "🔥", "✅", "👌", "😊");

    /**
     * The menu grid has five entries per row; for example, 7 entries lay out as rows of 5 and 2.
     */
    private static final int MENU_COLUMNS = 5;
    /**
     * Sets both the length of the recent row and the column count of the expanded grid. With the
     * twelve defaults, the grid shows two rows of six.
     */
    private static final int RECENT_COUNT = 6;

    private final ChatSelectDialogRecyclerViewBinding mBinding;
    private final onExpandListener mExpandListener;
    /**
     * The view's own copy of the entries, refilled by refreshView and read by mMenuAdapter.
     */
    private final List<ConversationMenuEntity> mItems = new ArrayList<>();
    private OnDialogItemClickListener mOnDialogItemClickListener;
    private ViewInfoListener mViewInfoListener;
    /**
     * True while the full emoji grid is shown and the menu grid is hidden. It only changes through
     * showExpanded.
     */
    private boolean mExpanded;

    public SelectDialogRecyclerView(Context context, boolean showReactionEmoji, boolean showReactionEmojiDirectly, onExpandListener expandListener) {
        super(context);
        mExpandListener = expandListener;
        // Passing true attaches the inflated layout to this FrameLayout, so no addView is needed.
        mBinding = ChatSelectDialogRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.selectRecyclerView.setLayoutManager(new GridLayoutManager(context, MENU_COLUMNS));
        // mMenuAdapter is declared further down but is a field initialiser. Java runs field
        // initialisers before the constructor body, so the adapter is already set here.
        mBinding.selectRecyclerView.setAdapter(mMenuAdapter);

        mBinding.vRecentEmoji.setVisibility(showReactionEmoji ? View.VISIBLE : View.GONE);
        if (showReactionEmoji) {
            List<String> emojis = ChatDetail4MessageActionExtKt.getRecentEmojiList(DEFAULT_EMOJIS);
            // Math.min copes with short lists: with 4 emojis it takes subList(0, 4). The copy into
            // a new ArrayList keeps the row independent of the full list, since subList is only a
            // view of it.
            List<String> recent = new ArrayList<>(emojis.subList(0, Math.min(RECENT_COUNT, emojis.size())));
            mBinding.rvRecentEmoji.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mBinding.rvRecentEmoji.setAdapter(emojiAdapter(context, recent));
            // Shows every emoji, RECENT_COUNT per row.
            mBinding.rvExpandedEmoji.setLayoutManager(new GridLayoutManager(context, RECENT_COUNT));
            mBinding.rvExpandedEmoji.setAdapter(emojiAdapter(context, emojis));
            // Taps go through setExpanded, so unlike the initial call below they also notify
            // mExpandListener.
            mBinding.ivEmojiExpand.setOnClickListener(v -> setExpanded(!mExpanded));
            showExpanded(showReactionEmojiDirectly); // the pop-up is not built yet: no one to tell
        } else {
            // Without reactions, the arrow gets no click handler and mExpanded stays false.
            mBinding.rvExpandedEmoji.setVisibility(View.GONE);
        }

        // Compares the new and old size, so a relayout at the same size sends nothing. The first
        // layout from 0×0 to, for example, 300×200 sends (300, 200). A ViewInfoListener set after
        // that only hears about later size changes.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (null != mViewInfoListener && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
                mViewInfoListener.onViewInfo(new Pair<>(right - left, bottom - top));
            }
        });
    }

    /**
     * Each adapter keeps the list it was built from. A tap at position p reports emojis.get(p)
     * from that same list, so the recent row and the full grid report correctly even though their
     * orders differ.
     */
    private ChatPopEmojiAdapter emojiAdapter(Context context, List<String> emojis) {
        ChatPopEmojiAdapter adapter = new ChatPopEmojiAdapter(context, emojis);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (null != mOnDialogItemClickListener) {
                mOnDialogItemClickListener.onEmojiSelected(emojis.get(position));
            }
        });
        return adapter;
    }

    /**
     * Swaps the two grids so exactly one of them is visible, without telling anyone. The
     * constructor uses it directly for that reason.
     */
    private void showExpanded(boolean expanded) {
        mExpanded = expanded;
        mBinding.rvExpandedEmoji.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mBinding.selectRecyclerView.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    /**
     * The path for user toggles: update the grids first, then report the new state.
     */
    private void setExpanded(boolean expanded) {
        showExpanded(expanded);
        if (null != mExpandListener) {
            mExpandListener.onExpand(expanded);
        }
    }

    /**
     * Replaces all entries and rebinds every row with notifyDataSetChanged. An empty list leaves
     * an empty grid; a null list makes addAll throw after mItems has already been cleared.
     */
    public void refreshView(List<ConversationMenuEntity> items) {
        mItems.clear();
        mItems.addAll(items);
        mMenuAdapter.notifyDataSetChanged();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        mOnDialogItemClickListener = listener;
    }

    public void setViewInfoListener(ViewInfoListener listener) {
        mViewInfoListener = listener;
    }

    /**
     * An inner anonymous adapter, so it reads the outer view's mItems and click listener directly.
     */
    private final RecyclerView.Adapter<MenuHolder> mMenuAdapter = new RecyclerView.Adapter<MenuHolder>() {
        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(ItemChatSelectDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            ConversationMenuEntity item = mItems.get(position);
            holder.binding.dialogItem.setText(item.getContent());
            // Every entry shows only its text; the icon is hidden on each bind because holders are
            // reused.
            holder.binding.ivDialogItem.setVisibility(View.GONE);
            // Set again on every bind, so a recycled holder reports the item now bound to it and
            // not the one it showed before.
            holder.itemView.setOnClickListener(v -> {
                if (null != mOnDialogItemClickListener) {
                    mOnDialogItemClickListener.onItemSelect(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    /**
     * Keeps the row's binding, so onBindViewHolder reaches its text and icon without lookups.
     */
    private static final class MenuHolder extends RecyclerView.ViewHolder {
        final ItemChatSelectDialogBinding binding;

        MenuHolder(ItemChatSelectDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
