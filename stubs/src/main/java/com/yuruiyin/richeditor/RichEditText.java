/*
 * Stand-in for the rich-editor fork's RichEditText (com.yuruiyin.richeditor, not served by a
 * registry): an EditText whose paragraphs are text blocks with inline styles (bold, italic,
 * strike-through, five text colours) or image blocks ("[image]" shown as the image). Typed text
 * takes the lit styles and the current colour; getContent() hands the paragraphs back as blocks.
 * Only the members the app calls.
 */
package com.yuruiyin.richeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.model.RichTextConstant;
import com.yuruiyin.richeditor.model.StyleBtnVm;
import com.yuruiyin.richeditor.span.BoldStyleSpan;
import com.yuruiyin.richeditor.span.CustomForegroundColorBlackSpan;
import com.yuruiyin.richeditor.span.CustomForegroundColorBlueSpan;
import com.yuruiyin.richeditor.span.CustomForegroundColorGraySpan;
import com.yuruiyin.richeditor.span.CustomForegroundColorGreenSpan;
import com.yuruiyin.richeditor.span.CustomForegroundColorRedSpan;
import com.yuruiyin.richeditor.span.ItalicStyleSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RichEditText extends AppCompatEditText {

    public interface TextChangeAndColorListener {
        void onTextChangedContent(CharSequence s, int start, int before, int count);

        void hadDelAllChar();

        void hasEditTextContent(boolean hasContent);

        void textColorChange(int position);

        void richTypeChange(Map<String, StyleBtnVm> styleBtnVmMap);

        void richTypeChangeSingle(StyleBtnVm styleBtnVm);

        void handleDeleteKey();
    }

    /** Told once an image block stands in the text. */
    public interface BlockImageInsertListener {
        void onInserted(BlockImageSpanVm blockImageSpanVm);
    }

    static final String BLOCK_NORMAL_TEXT = "block_normal_text";
    static final String IMAGE_PLACEHOLDER = "[image]";
    static final String BOLD = "bold";
    static final String ITALIC = "italic";
    static final String STRIKE_THROUGH = "strike_through";

    private final Map<String, StyleBtnVm> styleBtnVmList = new LinkedHashMap<>();
    private final RichUtils richUtils = new RichUtils(this);
    private TextChangeAndColorListener listener;
    private int foregroundColorPos = 0;
    private boolean textChanging;
    private boolean insertingStyledText;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            private int lengthBefore;
            private int insertStart = -1;
            private int insertEnd = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textChanging = true;
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0 && !insertingStyledText) {
                    insertStart = start;
                    insertEnd = start + count;
                } else {
                    insertStart = -1;
                }
                if (listener != null) {
                    listener.onTextChangedContent(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (insertStart >= 0 && insertEnd <= s.length()) {
                    applyCurrentStyles(s, insertStart, insertEnd);
                }
                insertStart = -1;
                textChanging = false;
                if (listener != null) {
                    listener.hasEditTextContent(s.length() > 0);
                    if (s.length() == 0 && lengthBefore > 0) {
                        listener.hadDelAllChar();
                    }
                }
            }
        });
    }

    public void setTextChangeAndColorListener(TextChangeAndColorListener listener) {
        this.listener = listener;
    }

    TextChangeAndColorListener getListener() {
        return listener;
    }

    public Map<String, StyleBtnVm> getStyleBtnVmList() {
        return styleBtnVmList;
    }

    public RichUtils getRichUtils() {
        return richUtils;
    }

    public void initStyleButton(StyleBtnVm styleBtnVm) {
        styleBtnVmList.put(styleBtnVm.getType(), styleBtnVm);
        richUtils.showIcon(styleBtnVm);
        if (styleBtnVm.getClickedView() != null) {
            styleBtnVm.getClickedView().setOnClickListener(v -> richUtils.toggleStyleFromClickBtn(styleBtnVm.getType()));
        }
    }

    public void initStyleForegroundColors(List<StyleBtnVm> foregroundColorVms) {
        for (StyleBtnVm vm : foregroundColorVms) {
            vm.setLight(vm.getForegroundColorPos() == foregroundColorPos);
            styleBtnVmList.put(vm.getType(), vm);
        }
    }

    /** The colour (toolbar position: black, blue, red, grey, green) that text typed from now on takes. */
    public void modifyForegroundTextColor(int position) {
        foregroundColorPos = position;
        for (StyleBtnVm vm : styleBtnVmList.values()) {
            if (vm.getForegroundColorPos() >= 0) {
                vm.setLight(vm.getForegroundColorPos() == position);
            }
        }
    }

    /** Lights exactly the font styles named (bold, italic, strike_through) for the text typed next. */
    public void modifyFontStyle(List<String> styles) {
        for (String type : new String[]{BOLD, ITALIC, STRIKE_THROUGH}) {
            StyleBtnVm vm = styleBtnVmList.get(type);
            if (vm != null) {
                vm.setLight(styles.contains(type));
                richUtils.showIcon(vm);
            }
        }
    }

    /** Inserts a mention's text at start, or after the line break that follows an image block. */
    public void insertCallMember(String text, int start) {
        Editable editable = getEditableText();
        int pos = Math.max(0, Math.min(start, editable.length()));
        if (pos >= IMAGE_PLACEHOLDER.length() && IMAGE_PLACEHOLDER.equals(editable.subSequence(pos - IMAGE_PLACEHOLDER.length(), pos).toString())) {
            if (pos == editable.length()) {
                editable.insert(pos, "\n");
            }
            pos++;
        }
        editable.insert(pos, text);
    }

    /** Inserts a text block (its text and inline styles) at the cursor as a paragraph of its own. */
    public void insertBlockText(RichEditorBlock block) {
        String text = block.getText() == null ? "" : block.getText();
        SpannableString paragraph = new SpannableString(text + "\n");
        if (block.getInlineStyleEntityList() != null) {
            for (RichEditorBlock.InlineStyleEntity entity : block.getInlineStyleEntityList()) {
                int start = Math.max(0, entity.getOffset());
                int end = Math.min(text.length(), entity.getOffset() + entity.getLength());
                Object span = newSpan(entity.getInlineType());
                if (span != null && start < end) {
                    paragraph.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        insertStyled(paragraph);
    }

    /** Inserts an image block at the cursor, on a line of its own, shown as the bitmap (or a plain box until it loads). */
    public void insertBlockImage(String realImagePath, String imageUrl, BlockImageSpanVm blockImageSpanVm, Bitmap bitmap, BlockImageInsertListener insertListener) {
        int width = blockImageSpanVm.getWidth() > 0 ? blockImageSpanVm.getWidth() : 200;
        int height = blockImageSpanVm.getMaxHeight() > 0 ? blockImageSpanVm.getMaxHeight() : width / 2;
        Drawable drawable = null != bitmap ? new BitmapDrawable(getResources(), bitmap) : new ColorDrawable(0xFFE0E0E0);
        drawable.setBounds(0, 0, width, height);
        Editable editable = getEditableText();
        int pos = getSelectionStart() < 0 ? editable.length() : getSelectionStart();
        if (pos > 0 && editable.charAt(pos - 1) != '\n') {
            insertingStyledText = true;
            editable.insert(pos, "\n");
            insertingStyledText = false;
            pos++;
        }
        setSelection(pos);
        SpannableString block = new SpannableString(IMAGE_PLACEHOLDER + "\n");
        block.setSpan(new BlockImageSpan(drawable, blockImageSpanVm, realImagePath, imageUrl), 0, IMAGE_PLACEHOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        insertStyled(block);
        if (insertListener != null) {
            insertListener.onInserted(blockImageSpanVm);
        }
    }

    private void insertStyled(CharSequence text) {
        Editable editable = getEditableText();
        int pos = getSelectionStart() < 0 ? editable.length() : getSelectionStart();
        insertingStyledText = true;
        editable.insert(pos, text);
        insertingStyledText = false;
        setSelection(Math.min(pos + text.length(), editable.length()));
    }

    /** The paragraphs as blocks: image blocks by their object's type, the rest as text with their inline styles. */
    public List<RichEditorBlock> getContent() {
        List<RichEditorBlock> blocks = new ArrayList<>();
        Editable editable = getEditableText();
        String all = editable.toString();
        int lineStart = 0;
        while (true) {
            int newLine = all.indexOf('\n', lineStart);
            int lineEnd = newLine < 0 ? all.length() : newLine;
            RichEditorBlock block = new RichEditorBlock();
            BlockImageSpan image = null;
            for (BlockImageSpan span : editable.getSpans(lineStart, lineEnd, BlockImageSpan.class)) {
                if (editable.getSpanStart(span) >= lineStart && editable.getSpanStart(span) < lineEnd) {
                    image = span;
                }
            }
            if (null != image && null != image.vm.getSpanObject()) {
                block.setBlockType(image.vm.getSpanObject().getType());
                block.setBlockImageSpanObtainObject(image.vm.getSpanObject());
            } else {
                block.setBlockType(BLOCK_NORMAL_TEXT);
                block.setText(all.substring(lineStart, lineEnd));
                List<RichEditorBlock.InlineStyleEntity> entities = new ArrayList<>();
                for (CharacterStyle span : editable.getSpans(lineStart, lineEnd, CharacterStyle.class)) {
                    String type = typeOf(span);
                    int start = Math.max(lineStart, editable.getSpanStart(span));
                    int end = Math.min(lineEnd, editable.getSpanEnd(span));
                    if (null != type && start < end) {
                        RichEditorBlock.InlineStyleEntity entity = new RichEditorBlock.InlineStyleEntity();
                        entity.setInlineType(type);
                        entity.setOffset(start - lineStart);
                        entity.setLength(end - start);
                        entities.add(entity);
                    }
                }
                block.setInlineStyleEntityList(entities);
            }
            blocks.add(block);
            if (newLine < 0) {
                break;
            }
            lineStart = newLine + 1;
        }
        return blocks;
    }

    public void clearContent() {
        getEditableText().clear();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (null == listener || textChanging || selStart != selEnd || selStart <= 0 || null == getEditableText()) {
            return;
        }
        // the styles and colour of the character before the cursor become the lit ones
        Editable editable = getEditableText();
        Map<String, StyleBtnVm> changed = new LinkedHashMap<>();
        int colorPos = -1;
        List<String> types = new ArrayList<>();
        for (CharacterStyle span : editable.getSpans(selStart - 1, selStart, CharacterStyle.class)) {
            if (editable.getSpanStart(span) <= selStart - 1 && editable.getSpanEnd(span) >= selStart) {
                String type = typeOf(span);
                if (null != type) {
                    types.add(type);
                    int pos = RichTextConstant.foregroundColorRichTypes.indexOf(type);
                    if (pos >= 0) {
                        colorPos = pos;
                    }
                }
            }
        }
        for (String type : new String[]{BOLD, ITALIC, STRIKE_THROUGH}) {
            StyleBtnVm vm = styleBtnVmList.get(type);
            if (null != vm && vm.isLight() != types.contains(type)) {
                vm.setLight(types.contains(type));
                richUtils.showIcon(vm);
                changed.put(type, vm);
            }
        }
        if (!changed.isEmpty()) {
            listener.richTypeChange(changed);
        }
        if (colorPos >= 0 && colorPos != foregroundColorPos) {
            modifyForegroundTextColor(colorPos);
            listener.textColorChange(colorPos);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && null != listener) {
            listener.handleDeleteKey();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (null == connection) {
            return null;
        }
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && null != listener) {
                    listener.handleDeleteKey();
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    private void applyCurrentStyles(Editable editable, int start, int end) {
        for (String type : new String[]{BOLD, ITALIC, STRIKE_THROUGH}) {
            StyleBtnVm vm = styleBtnVmList.get(type);
            if (null != vm && vm.isLight()) {
                editable.setSpan(newSpan(type), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // text that brings its own colour keeps it
        for (CharacterStyle span : editable.getSpans(start, end, CharacterStyle.class)) {
            String type = typeOf(span);
            if (null != type && RichTextConstant.foregroundColorRichTypes.contains(type)
                    && editable.getSpanStart(span) >= start && editable.getSpanEnd(span) <= end) {
                return;
            }
        }
        if (foregroundColorPos >= 0 && foregroundColorPos < RichTextConstant.foregroundColorRichTypes.size()) {
            editable.setSpan(newSpan(RichTextConstant.foregroundColorRichTypes.get(foregroundColorPos)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    static Object newSpan(String type) {
        if (null == type) {
            return null;
        }
        Integer color = RichTextConstant.foregroundColors.get(type);
        switch (type) {
            case BOLD:
                return new BoldStyleSpan();
            case ITALIC:
                return new ItalicStyleSpan();
            case STRIKE_THROUGH:
                return new StrikethroughSpan();
            case "foreground_color_black":
                return new CustomForegroundColorBlackSpan(color);
            case "foreground_color_blue":
                return new CustomForegroundColorBlueSpan(color);
            case "foreground_color_red":
                return new CustomForegroundColorRedSpan(color);
            case "foreground_color_gray":
                return new CustomForegroundColorGraySpan(color);
            case "foreground_color_green":
                return new CustomForegroundColorGreenSpan(color);
            default:
                return null;
        }
    }

    static String typeOf(Object span) {
        if (span instanceof BoldStyleSpan) return BOLD;
        if (span instanceof ItalicStyleSpan) return ITALIC;
        if (span instanceof StrikethroughSpan) return STRIKE_THROUGH;
        if (span instanceof CustomForegroundColorBlackSpan) return "foreground_color_black";
        if (span instanceof CustomForegroundColorBlueSpan) return "foreground_color_blue";
        if (span instanceof CustomForegroundColorRedSpan) return "foreground_color_red";
        if (span instanceof CustomForegroundColorGraySpan) return "foreground_color_gray";
        if (span instanceof CustomForegroundColorGreenSpan) return "foreground_color_green";
        return null;
    }

    /** An image block's span: shows the image and keeps the block it stands for. */
    static class BlockImageSpan extends ImageSpan {
        final BlockImageSpanVm vm;
        final String realImagePath;
        final String imageUrl;

        BlockImageSpan(Drawable drawable, BlockImageSpanVm vm, String realImagePath, String imageUrl) {
            super(drawable);
            this.vm = vm;
            this.realImagePath = realImagePath;
            this.imageUrl = imageUrl;
        }
    }
}
