/*
 * Lets the user reorder a list by dragging its rows, for an adapter that is a
 * DraggableItemAdapter. A drag starts on a long press (or on touch, when long press is off) of a
 * row the adapter allows; the row moves one place at a time within its allowed range, and the
 * adapter moves its data at each step and hears when the drag starts and ends.
 */
package com.velbevan.workplus.ui.component.recyclerview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the drag settings and one drag's from and to positions; the touch listener from
 * attachRecyclerView and DragCallback share the touch point and the adapter, and canStartDrag
 * refuses every row until createWrappedAdapter has set that adapter.
 */
public class RecyclerViewDragDropManager {

    private boolean mInitiateOnLongPress = true;

    /**
     * When both start flags are false, a drag starts at once on ACTION_DOWN; with long press off
     * and this flag on, ItemTouchHelper's own long press starts it (see isLongPressDragEnabled).
     */
    private boolean mInitiateOnMove = true;

    /**
     * In milliseconds, as passed to postDelayed; 0 or less leaves the long press to
     * ItemTouchHelper.
     */
    private int mLongPressTimeout;

    /**
     * Used for the rotation animation when a drag starts and, when positive, for every
     * ItemTouchHelper animation (see getAnimationDuration).
     */
    private int mDragStartItemAnimationDuration;

    private float mDraggingItemRotation;

    private DraggableItemAdapter<RecyclerView.ViewHolder> mDraggableAdapter;

    /**
     * The last ACTION_DOWN point in list coordinates; canStartDrag turns it into a point inside
     * the row.
     */
    private int mTouchX;

    private int mTouchY;

    /**
     * Set when a drag starts and reset to NO_POSITION after onItemDragFinished, so clearView
     * reports each drag once; mDragToPosition follows the row's last accepted move.
     */
    private int mDragFromPosition = RecyclerView.NO_POSITION;

    private int mDragToPosition = RecyclerView.NO_POSITION;

    public void setInitiateOnLongPress(boolean initiateOnLongPress) {
        mInitiateOnLongPress = initiateOnLongPress;
    }

    public void setInitiateOnMove(boolean initiateOnMove) {
        mInitiateOnMove = initiateOnMove;
    }

    public void setLongPressTimeout(int longPressTimeout) {
        mLongPressTimeout = longPressTimeout;
    }

    public void setDragStartItemAnimationDuration(int duration) {
        mDragStartItemAnimationDuration = duration;
    }

    public void setDraggingItemRotation(float rotation) {
        mDraggingItemRotation = rotation;
    }

    /**
     * The adapter to give the list: the same adapter, its drag callbacks now wired in.
     */
    @SuppressWarnings("unchecked")
    public RecyclerView.Adapter<?> createWrappedAdapter(RecyclerView.Adapter<?> adapter) {
        if (!(adapter instanceof DraggableItemAdapter)) {
            throw new IllegalArgumentException("adapter does not implement DraggableItemAdapter");
        }
        mDraggableAdapter = (DraggableItemAdapter<RecyclerView.ViewHolder>) adapter;
        return adapter;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attachRecyclerView(RecyclerView recyclerView) {
        // The helper moves the row itself; the touch listener below only decides when to call
        // startDrag, for this manager's own long press or for the start-at-once case.
        ItemTouchHelper helper = new ItemTouchHelper(new DragCallback());
        helper.attachToRecyclerView(recyclerView);
        // Moving farther than the system touch slop before the timeout ends counts as a scroll,
        // not a long press.
        int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            private Runnable mPendingDrag;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchX = (int) e.getX();
                        mTouchY = (int) e.getY();
                        // A down on empty space, or on a row the adapter refuses, sets no pending
                        // drag.
                        View child = rv.findChildViewUnder(e.getX(), e.getY());
                        RecyclerView.ViewHolder holder = null == child ? null : rv.getChildViewHolder(child);
                        if (null == holder || !canStartDrag(holder)) {
                            break;
                        }
                        if (!mInitiateOnLongPress && !mInitiateOnMove) {
                            helper.startDrag(holder);
                        } else if (mInitiateOnLongPress && 0 < mLongPressTimeout) {
                            // The row under the finger is captured now and dragged when the
                            // timeout ends, unless the gesture moves or ends first.
                            mPendingDrag = () -> helper.startDrag(holder);
                            rv.postDelayed(mPendingDrag, mLongPressTimeout);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: with a slop of 16 px, a move 20 px from the down point on
                        // either axis cancels the wait; 10 px on both keeps it.
                        if (touchSlop < Math.abs(e.getX() - mTouchX) || touchSlop < Math.abs(e.getY() - mTouchY)) {
                            cancelPendingDrag(rv);
                        }
                        break;
                    // Up, cancel and any other action end the gesture, so a waiting drag is
                    // dropped.
                    default:
                        cancelPendingDrag(rv);
                        break;
                }
                // Never intercepts, so the list and ItemTouchHelper keep getting every event.
                return false;
            }

            private void cancelPendingDrag(RecyclerView rv) {
                if (null != mPendingDrag) {
                    rv.removeCallbacks(mPendingDrag);
                    mPendingDrag = null;
                }
            }
        });
    }

    private boolean canStartDrag(RecyclerView.ViewHolder holder) {
        // A row with no current adapter position (NO_POSITION) never starts a drag.
        int position = holder.getBindingAdapterPosition();
        if (null == mDraggableAdapter || RecyclerView.NO_POSITION == position) {
            return false;
        }
        // x and y are relative to the row's top-left: a down at (120, 540) on a row whose view
        // starts at (0, 500) passes (120, 40).
        return mDraggableAdapter.onCheckCanStartDrag(holder, position, mTouchX - holder.itemView.getLeft(), mTouchY - holder.itemView.getTop());
    }

    private static void setDragFlags(RecyclerView.ViewHolder holder, int flags) {
        if (holder instanceof DraggableItemViewHolder) {
            ((DraggableItemViewHolder) holder).setDragStateFlags(flags);
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (!canStartDrag(viewHolder)) {
                return 0;
            }
            // All four directions are allowed, so rows of a grid can move sideways; the swipe
            // flags stay 0.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        /**
         * ItemTouchHelper's own long press (the system's timeout) is used only when no timeout of
         * this manager's is set.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            // Long press on: true only with a timeout of 0 or less. Long press off: true only with
            // mInitiateOnMove, the case in which nothing is started on ACTION_DOWN.
            return mInitiateOnLongPress ? 0 >= mLongPressTimeout : mInitiateOnMove;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            // Either row can lack a position while the list is changing; refusing leaves the data
            // unchanged.
            if (RecyclerView.NO_POSITION == from || RecyclerView.NO_POSITION == to) {
                return false;
            }
            // A null range allows every position; otherwise both the range and onCheckCanDrop must
            // accept the target. Example: a range of 2..5 refuses a move from 3 to 6.
            ItemDraggableRange range = mDraggableAdapter.onGetItemDraggableRange(viewHolder, from);
            if ((null != range && !range.checkInRange(to)) || !mDraggableAdapter.onCheckCanDrop(from, to)) {
                return false;
            }
            // The data moves first and the list is told after, so the adapter's data and the
            // list's positions agree for the next onMove.
            mDraggableAdapter.onMoveItem(from, to);
            if (null != recyclerView.getAdapter()) {
                recyclerView.getAdapter().notifyItemMoved(from, to);
            }
            // Only accepted moves change the end position reported when the drag finishes.
            mDragToPosition = to;
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && null != viewHolder) {
                // Start and end begin equal, so a drag with no accepted move finishes with from
                // equal to to.
                mDragFromPosition = viewHolder.getBindingAdapterPosition();
                mDragToPosition = mDragFromPosition;
                setDragFlags(viewHolder, DraggableItemState.STATE_FLAG_DRAGGING | DraggableItemState.STATE_FLAG_IS_ACTIVE);
                // Tilts the lifted row; clearView cancels this animation and sets the rotation
                // back to 0.
                viewHolder.itemView.animate().rotation(mDraggingItemRotation).setDuration(mDragStartItemAnimationDuration).start();
                mDraggableAdapter.onItemDragStarted(mDragFromPosition);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // The start animation is cancelled first, so it cannot turn the row again after the
            // rotation is reset.
            viewHolder.itemView.animate().cancel();
            viewHolder.itemView.setRotation(0f);
            setDragFlags(viewHolder, 0);
            // Guards against a second clearView for the same drag.
            if (RecyclerView.NO_POSITION != mDragFromPosition) {
                mDraggableAdapter.onItemDragFinished(mDragFromPosition, mDragToPosition, true);
                mDragFromPosition = RecyclerView.NO_POSITION;
            }
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // A positive start duration also sets the drop and return animations; otherwise the
            // helper's defaults stay.
            return 0 < mDragStartItemAnimationDuration ? mDragStartItemAnimationDuration : super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }
    }
}
