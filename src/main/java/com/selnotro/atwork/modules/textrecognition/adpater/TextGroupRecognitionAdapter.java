/*
 * Lists groups of recognized text as rows, each row a FlowLayout of tags whose background follows
 * each TextRecognitionEntity's selected flag. A tap or long press toggles one tag and reports to
 * TextRecognitionListener. Drag selection comes from outside through selectRangeChange, with the
 * touched start and end rows and the touch point. That call hit-tests tags using the FlowLayouts
 * recorded per position during binding, and it keeps gesture fields across calls, so resetFlag
 * must run before a new drag starts. Every change to selection flags is followed by
 * notifyItemChanged so the affected row is rebound.
 */
package com.selnotro.atwork.modules.textrecognition.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.richtext.TextRecognitionEntity;
import com.selnotro.atwork.infrastructure.utils.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class TextGroupRecognitionAdapter extends RecyclerView.Adapter<TextGroupRecognitionAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * The outer list holds rows by adapter position and the inner list holds tags in display
     * order, so tag indexes match the FlowLayout's child indexes.
     */
    private final ArrayList<ArrayList<TextRecognitionEntity>> items;
    public TextRecognitionListener mListener;
    /**
     * Maps a row position to its bound FlowLayout; refreshed each time a position is bound and
     * read by updateSelect for hit testing.
     */
    public HashMap<Integer, FlowLayout> flowViewMaps = new HashMap<>();
    /**
     * 16 dp wide and wrap-content high; given to tags whose text is a single space, so the gap
     * shows at a fixed width.
     */
    LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

    public TextGroupRecognitionAdapter(Context context, ArrayList<ArrayList<TextRecognitionEntity>> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_group_text_recognition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((FlowLayout) holder.itemView).removeAllViews();
        ArrayList<TextRecognitionEntity> item = items.get(position);
        flowViewMaps.put(position, holder.flTextRecognition);
        for (int j = 0; j < item.size(); j++) {
            TextRecognitionEntity value = item.get(j);
            View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.item_text_recognition_tag, null);
            TextView textView = view.findViewById(R.id.textView);
            textView.setText(value.getText());
            if (value.getText().equals(" ")) {
                textView.setLayoutParams(emptyParams);
            }
            if (value.isSelected()) {
                //被选中的情况
                textView.setBackgroundResource(R.drawable.item_text_recognition_select);
            } else {
                textView.setBackgroundResource(R.drawable.item_text_recognition_normal);
            }
            textView.setOnClickListener(v -> {
                value.setSelected(!value.isSelected());
                // The flag has just been flipped, so the listener receives the value it had before
                // the tap.
                mListener.onClick(position, !value.isSelected());
                notifyItemChanged(position);
            });
            // Same toggle and report as a tap; returning false leaves the long press unconsumed.
            textView.setOnLongClickListener(v -> {
                value.setSelected(!value.isSelected());
                mListener.onLongClick(position, !value.isSelected());
                notifyItemChanged(position);
                return false;
            });
            holder.itemView.setOnClickListener(v -> {
                //这个执行顺序在textView之后  点tag无法点穿外层的itemView
                mListener.onItemSpaceClick();
            });
            ((FlowLayout) holder.itemView).addView(view);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Drag state shared across selectRangeChange calls: lastEnd is the last end row, isOneFlag
     * marks that the drag has left its start row, isScrollUpInit records whether that first move
     * went to a higher row index, scrollUp is true after the latest move to a higher index, and
     * startJ is the tag hit in the start row.
     */
    int lastEnd = 0;
    boolean isOneFlag = false;
    boolean isScrollUpInit = false;
    boolean scrollUp = true;
    boolean diffStartEnd = false;
    int startJ = -1;
    int recordUpLastIndex = -1;
    int recordDownLastIndex = -1;

    /**
     * Entry point for drag selection: start is the row where the drag began, end the row now under
     * the finger, select the value to apply, and xDown, yDown the current touch point. A start
     * below 0 or an end past the last row is ignored.
     */
    public void selectRangeChange(int start, int end, boolean select, float xDown, float yDown) {

        if (start < 0 || end >= this.items.size()) {
            return;
        }
        updateSelect(start, end, select, xDown, yDown);
    }

    /**
     * Row-internal drag state: touchStartJ is the anchor tag and lastRightStart and lastLeftStart
     * the furthest tags reached on each side of it. The top and bottom fields remember the last
     * row reached in each vertical direction, so that row can be undone when the drag turns.
     */
    boolean isTouch = false;
    int touchStartJ = -1;
    int lastRightStart = 0;
    int lastLeftStart = 0;
    boolean isReachRightIndex = false;
    boolean isReachLeftIndex = false;
    boolean isReachTopIndex = false;
    boolean isReachBottomIndex = false;
    int lastBottomStart = -1;
    int lastTopStart = -1;

    /**
     * When both rows are the same, only that row's tags are hit-tested and only the tag under the
     * point changes; otherwise startNotEqEnd handles the move.
     */
    private void updateSelect(int start, int end, boolean select, float xDown, float yDown) {
        if (start == end) {
            //起点和结束点是同一行的情况
            FlowLayout flowLayout = flowViewMaps.get(start);
            if (flowLayout != null) {
                int childCount = flowLayout.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View child = flowLayout.getChildAt(j);
                    float translationX = child.getTranslationX();
                    float left = child.getLeft() + translationX;
                    float right = child.getRight() + translationX;
                    // x is checked against the child's bounds inside the FlowLayout plus its
                    // translation, while y adds the FlowLayout's own y, so yDown must be in the
                    // parent's coordinates. For example, a FlowLayout y of 200, child y of 10 and
                    // height of 40 give a band from 210 to 250.
                    float top = flowLayout.getY() + child.getY();
                    float bottom = flowLayout.getY() + child.getY() + child.getHeight();
                    if (!(xDown >= left && xDown <= right && yDown >= top && yDown <= bottom)) {
                        continue;
                    }
                    TextRecognitionEntity value = items.get(start).get(j);

                    // Until the drag first leaves its row, startJ follows the latest hit tag;
                    // startNotEqEnd later fills the start row from it.
                    if (!isOneFlag) {
                        startJ = j;
                    }
                    // The first tag hit in the gesture becomes the anchor and always gets select;
                    // other tags in the row are handled relative to it by leftAndRightSlide.
                    if (!isTouch) {
                        isTouch = true;
                        touchStartJ = j;
                    }
                    if (touchStartJ == j) {
                        value.setSelected(select);
                        lastRightStart = j;
                        lastLeftStart = j;
                    } else {
                        leftAndRightSlide(j, value, select, start);
                    }
                    notifyItemChanged(start);
                }
            }
            // Once the drag has crossed rows, returning to a single row repaints that whole row
            // for the last vertical direction.
            if (diffStartEnd) {
                diffStartAndEnd(end, select);
            }
            // lastEnd is recorded here only before the first row change; after that startNotEqEnd
            // updates it.
            if (!isOneFlag) {
                lastEnd = end;
            }
            return;
        }
        startNotEqEnd(end, start, select);
    }

    /**
     * Runs when the drag spans two rows. The first such call fixes isScrollUpInit (true when end
     * is past lastEnd) and fills the start row from the anchor. Each call where end differs from
     * lastEnd then repaints the whole end row and undoes the row last reached in the opposite
     * direction.
     */
    private void startNotEqEnd(int end, int start, boolean select) {
        if (!isOneFlag) {
            isOneFlag = true;
            if (end > lastEnd) {
                //if向下滑动
                isScrollUpInit = true;
            }
            ArrayList<TextRecognitionEntity> item = items.get(start);
            // Example with six tags and startJ 2: a first move to a higher row sets tags 2 to 5,
            // any other first move sets tags 0 and 1; while startJ is still -1 the second loop
            // does nothing.
            if (isScrollUpInit && startJ != -1) {
                for (int u = startJ; u < item.size(); u++) {
                    TextRecognitionEntity entity = item.get(u);
                    entity.setSelected(select);
                }
            } else {
                for (int u = 0; u < startJ; u++) {
                    TextRecognitionEntity entity = item.get(u);
                    entity.setSelected(select);
                }
            }
            notifyItemChanged(start);
        }
        // On a move to a higher row, the new row gets select if the first move also went to a
        // higher row, and the inverse otherwise. The row last reached while moving the other way
        // gets the same value.
        if (end > lastEnd) {
            //向下滑动
            scrollUp = true;
            diffStartEnd = true;
            ArrayList<TextRecognitionEntity> item = items.get(end);
            for (int m = 0; m < item.size(); m++) {
                TextRecognitionEntity entity = item.get(m);
                if (isScrollUpInit) {
                    entity.setSelected(select);
                } else {
                    entity.setSelected(!select);
                }
                notifyItemChanged(end);
            }
            lastEnd = end;
            isReachBottomIndex = true;
            lastBottomStart = end;
            if (isReachTopIndex && lastTopStart != -1) {
                isReachTopIndex = false;
                ArrayList<TextRecognitionEntity> topItem = items.get(lastTopStart);
                for (int n = 0; n < topItem.size(); n++) {
                    TextRecognitionEntity entity = topItem.get(n);
                    if (isScrollUpInit) {
                        entity.setSelected(select);
                    } else {
                        entity.setSelected(!select);
                    }
                    notifyItemChanged(lastTopStart);
                    lastTopStart = -1;
                }
            }
        } else if (lastEnd > end) {
            //if向上滑动
            scrollUp = false;
            diffStartEnd = true;
            ArrayList<TextRecognitionEntity> item = items.get(end);
            for (int m = 0; m < item.size(); m++) {
                TextRecognitionEntity entity = item.get(m);
                if (isScrollUpInit) {
                    entity.setSelected(!select);
                } else {
                    entity.setSelected(select);
                }
                notifyItemChanged(end);
            }
            lastEnd = end;
            isReachTopIndex = true;
            lastTopStart = end;
            if (isReachBottomIndex && lastBottomStart != -1) {
                isReachBottomIndex = false;
                ArrayList<TextRecognitionEntity> bottomItem = items.get(lastBottomStart);
                for (int n = 0; n < bottomItem.size(); n++) {
                    TextRecognitionEntity entity = bottomItem.get(n);
                    if (isScrollUpInit) {
                        entity.setSelected(!select);
                    } else {
                        entity.setSelected(select);
                    }
                    notifyItemChanged(lastBottomStart);
                    lastBottomStart = -1;
                }
            }
        }
    }

    /**
     * Tracks how far the finger has gone on each side of touchStartJ. Example: with anchor 3, a
     * move to 5 sets tag 5 to select and lastRightStart to 5. Moving back to 4 then sets tags 5
     * and 4 to the inverse and lastRightStart to 4. A hit equal to the recorded index changes
     * nothing.
     */
    private void leftAndRightSlide(int j, TextRecognitionEntity value, boolean select, int start) {
        if (j > touchStartJ) {
            //左右滑
            if (j > lastRightStart) {
                //向右滑动
                lastRightStart = j;
                value.setSelected(select);
                isReachRightIndex = true;
            } else if (j < lastRightStart) {
                if (isReachRightIndex) {
                    isReachRightIndex = false;
                    TextRecognitionEntity textRecognitionEntity = items.get(start).get(lastRightStart);
                    textRecognitionEntity.setSelected(!select);
                }
                //(右)向左滑动
                lastRightStart = j;
                value.setSelected(!select);
            }
        } else {
            // Left of the anchor mirrors the right side, using lastLeftStart and isReachLeftIndex.
            if (j < lastLeftStart) {
                //向左滑动
                lastLeftStart = j;
                value.setSelected(select);
                isReachLeftIndex = true;
            } else if (j > lastLeftStart) {
                if (isReachLeftIndex) {
                    isReachLeftIndex = false;
                    TextRecognitionEntity textRecognitionEntity = items.get(start).get(lastLeftStart);
                    textRecognitionEntity.setSelected(!select);
                }
                //(左)向右滑动
                lastLeftStart = j;
                value.setSelected(!select);
            }
        }
    }

    /**
     * Applies to the end row the same row-wide value startNotEqEnd would give for the direction in
     * scrollUp, so re-entering a row keeps it consistent with the drag.
     */
    private void diffStartAndEnd(int end, boolean select) {
        ArrayList<TextRecognitionEntity> item = items.get(end);
        if (scrollUp) {
            //if向下滑动
            for (TextRecognitionEntity entity : item) {
                if (isScrollUpInit) {
                    entity.setSelected(select);
                } else {
                    entity.setSelected(!select);
                }
                notifyItemChanged(end);
            }
        } else {
            //if向上滑动
            for (TextRecognitionEntity entity : item) {
                if (isScrollUpInit) {
                    entity.setSelected(!select);
                } else {
                    entity.setSelected(select);
                }
                notifyItemChanged(end);
            }
        }
    }

    /**
     * Returns every gesture field to its declared initial value; otherwise a new drag would reuse
     * the previous anchor, direction and reached rows.
     */
    public void resetFlag() {
        lastEnd = 0;
        isOneFlag = false;
        isScrollUpInit = false;
        scrollUp = true;
        diffStartEnd = false;
        startJ = -1;
        recordUpLastIndex = -1;
        recordDownLastIndex = -1;
        isTouch = false;
        touchStartJ = -1;
        lastRightStart = 0;
        lastLeftStart = 0;
        isReachRightIndex = false;
        isReachLeftIndex = false;
        isReachTopIndex = false;
        isReachBottomIndex = false;
        lastBottomStart = -1;
        lastTopStart = -1;
    }


    protected static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found by id; onBindViewHolder records it in flowViewMaps under the bound position.
         */
        private final FlowLayout flTextRecognition;

        public ViewHolder(View itemView) {
            super(itemView);
            flTextRecognition = (FlowLayout) itemView.findViewById(R.id.view_group_text_recognition);
        }
    }

    public void setTextCognitionListener(TextRecognitionListener listener) {
        this.mListener = listener;
    }

    /**
     * The select argument of onClick and onLongClick is the tag's state before the toggle;
     * onItemSpaceClick reports taps on the row outside any tag.
     */
    public interface TextRecognitionListener {
        void onClick(int position, boolean select);

        void onLongClick(int position, boolean select);

        void onItemSpaceClick();
    }
}
