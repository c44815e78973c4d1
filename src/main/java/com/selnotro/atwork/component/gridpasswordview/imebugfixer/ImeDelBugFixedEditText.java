/*
 * An EditText that reports every press of the delete key, also from input methods that delete
 * through the input connection instead of sending a key event, and also when the text is empty.
 */
package com.selnotro.atwork.component.gridpasswordview.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ImeDelBugFixedEditText extends AppCompatEditText {

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }

    /**
     * While this is null, detected deletes reach no one.
     */
    private OnDelKeyEventListener mDelKeyEventListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        mDelKeyEventListener = delKeyEventListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // When the superclass offers no connection, there is nothing to wrap and the keyboard gets
        // none.
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (null == target) {
            return null;
        }
        // The wrapper passes every input method call on to target. The two overrides only add a
        // notification before forwarding.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the key-down half counts, so a press sending down and up notifies once.
                if (KeyEvent.ACTION_DOWN == event.getAction() && KeyEvent.KEYCODE_DEL == event.getKeyCode()) {
                    notifyDelete();
                }
                // The wrapped connection still performs the delete, so the notification comes in
                // addition to the edit, not instead of it.
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Input methods that delete through the connection ask to remove one character
                // before the cursor and none after. That request is treated as a delete key press,
                // even on empty text.
                if (1 == beforeLength && 0 == afterLength) {
                    notifyDelete();
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    /**
     * This does nothing when no listener is set.
     */
    private void notifyDelete() {
        if (null != mDelKeyEventListener) {
            mDelKeyEventListener.onDeleteClick();
        }
    }
}
