/*
 * Input of the 6-digit pay password: digits only, drawn as dots in six boxes instead of text.
 * Once the sixth digit is typed, the listener gets the password.
 */
package com.selnotro.atwork.modules.wallet.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PayPsdInputView extends AppCompatEditText {

    /**
     * The length filter, the done check and both drawing loops all read this, so changing it
     * changes how many boxes are drawn and after how many digits the listener fires.
     */
    public static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordInputDoneListener {
        void onPasswordInputDone(String password);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordInputDoneListener mOnPasswordInputDoneListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A number keyboard in its password variation, so only digits are offered.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past six characters is dropped, so the text never grows beyond PASSWORD_LENGTH and
        // at most six dots are drawn.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // The background is drawn outside onDraw, so making it transparent leaves only the boxes
        // and dots that onDraw paints.
        setTextColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every change, deletions included, so the number of dots follows the
                // typed length.
                invalidate();
                // Fires each time the text reaches six, so deleting the sixth digit and typing it
                // again calls the listener a second time.
                if (PASSWORD_LENGTH == s.length() && null != mOnPasswordInputDoneListener) {
                    mOnPasswordInputDoneListener.onPasswordInputDone(s.toString());
                }
            }
        });
    }

    public void setOnPasswordInputDoneListener(OnPasswordInputDoneListener onPasswordInputDoneListener) {
        this.mOnPasswordInputDoneListener = onPasswordInputDoneListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 300px wide view gives 50px boxes, and the five dividers are drawn at x =
        // 50, 100, 150, 200 and 250.
        float boxWidth = getWidth() / (float) PASSWORD_LENGTH;
        float height = getHeight();
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2f);
        // The outline is inset by 1px so that half of the 2px stroke is not cut off at the view's
        // edges.
        canvas.drawRect(1f, 1f, getWidth() - 1f, height - 1f, mPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0f, boxWidth * i, height, mPaint);
        }
        int typed = null == getText() ? 0 : getText().length();
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < typed; i++) {
            // One dot is drawn per typed digit, centred in its box, with a radius of an eighth of
            // the box's smaller side: a 50x60 box gives a radius of 6.25.
            canvas.drawCircle(boxWidth * i + boxWidth / 2f, height / 2f, Math.min(boxWidth, height) / 8f, mPaint);
        }
    }
}
