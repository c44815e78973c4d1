/*
 * Shows a text in which every occurrence of given keywords is colored and clickable, optionally
 * cut to one width with a trailing openText link. toggleEllipsize keeps the content, keywords,
 * color and width in fields. updateView then picks full, ellipsized or unchanged text, and
 * setSpecifiedTextsColor builds the spans. Taps on spans reach TextClick, which reports them
 * through mListener with mPosition. isClickContent is shared between a span tap and the view-level
 * click listener that TextClick installs.
 */
package com.selnotro.atwork.modules.task.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.selnotro.atwork.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpanTextView extends TextView {

	/**
	 * Both callbacks receive mPosition from the latest setSpecifiedTextsColor call; clickContent
	 * gets a tapped span's text, clickNoCallContent the whole shown text.
	 */
	public interface onCallClickListener {
		void clickNoCallContent(String content, int position);
		void clickContent(String content, int position);
	}

	private int mPosition = 0;

	String content = "";

	ArrayList<String> mSpecifiedTexts;

    public onCallClickListener mListener;

	int color;

	String openText = "[更多]";

	String closeText = "[收起]";

	String allText = "[全文]";

	/**
	 * Set by a tap on the openText or closeText span so the following view-level click skips
	 * clickNoCallContent; that click resets it to false.
	 */
	boolean isClickContent = false;


	float availableTextWidth = 0.0f;

	int lineCount = 0;

	int contentLenght = 0;

	public CustomSpanTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		openText = "["+context.getString(R.string.more)+"]";
	}

	public CustomSpanTextView(Context context) {
		this(context, null);
		openText = "["+context.getString(R.string.more)+"]";
	}

	/**
	 * The one-argument constructor also runs through here, so both get the asset typeface; the
	 * three-argument constructor called directly keeps the default typeface.
	 */
	public CustomSpanTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		openText = "["+context.getString(R.string.more)+"]";
		Typeface dinPro = Typeface.createFromAsset(getResources().getAssets(), "skin-theme/default/theme/BMWGroup_Cond_Regular.ttf");
		setTypeface(dinPro);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setSpecifiedTextsColor(final String text, ArrayList<String> specifiedTexts, final int color,
			int position, boolean showMore, String moreText) {

		mPosition = position;
		List<List<Integer>> positionLists = new ArrayList<>();
		List<Integer> keysForwordLenghts = new ArrayList<>();

		// 记录所有关键字的坐标位置
		List<Integer> positions;
		// Finds non-overlapping occurrences of each keyword: after a hit the search resumes at
		// fromIndex, just past it, and indexes into the shorter textTemp are shifted back by
		// fromIndex. Example: text "a@b c@b", keyword "@b": hit at 1, fromIndex 3, textTemp " c@b"
		// hits at 2, giving 5; fromIndex 7 leaves an empty tail and the loop ends. Each keyword
		// must be non-empty, since fromIndex advances by its length.
		for (int i = 0; i < specifiedTexts.size(); i++) {
			positions = new ArrayList<>();
			String textTemp = text;
			int currentIndex = 0;
			int keyForwordLenght = specifiedTexts.get(i).length();
			int fromIndex = 0;
			do {
				currentIndex = textTemp.indexOf(specifiedTexts.get(i));
				if (currentIndex != -1) {
					currentIndex = currentIndex + fromIndex;
					positions.add(currentIndex);
					fromIndex = currentIndex + keyForwordLenght;
					textTemp = text.substring(fromIndex);
				}

			} while (currentIndex != -1);

			positionLists.add(positions);
			keysForwordLenghts.add(keyForwordLenght);
		}
		SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

		// 设置标记
		for (int i = 0; i < positionLists.size(); i++) {
			// positionLists and keysForwordLenghts share index i, so each start is paired with its
			// own keyword length; every hit gets a color span and a TextClick over the same range.
			for (Integer listPosition : positionLists.get(i)) {

				ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
				spannableString.setSpan(colorSpan, listPosition,
						listPosition + keysForwordLenghts.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                setMovementMethod(LinkMovementMethod.getInstance());
                spannableString.setSpan(new TextClick(), listPosition,
                        listPosition + keysForwordLenghts.get(i),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		// The more link is taken to be the suffix of text, so the last moreText.length()
		// characters become the link; an empty moreText adds nothing.
		if(showMore && moreText.length()>0){
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
			spannableString.setSpan(colorSpan, spannableString.length() - moreText.length(),
					spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			setMovementMethod(LinkMovementMethod.getInstance());
			spannableString.setSpan(new TextClick(), spannableString.length() - moreText.length(),
					spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		setText(spannableString);
	}

	public void setCallClickListener(onCallClickListener l) {
        mListener = l;
    }

	public void toggleEllipsize(Context context, String content, int color, ArrayList<String> mentions
			,int position,float availableTextWidth, int lineCount, int contentLenght) {

		mSpecifiedTexts = mentions;
		this.color = color;
		this.content = content;
		this.availableTextWidth = availableTextWidth;
		this.lineCount = lineCount;
		this.contentLenght = contentLenght;

		updateView(content, mentions, position, availableTextWidth, lineCount, contentLenght);

	}

	private void updateView(String content, ArrayList<String> mentions, int position, float availableTextWidth
						,int lineCount, int contentLenght) {
		TextPaint textPaint = getPaint();

		if(position == -1){
			setSpecifiedTextsColor(this.content, mentions, color, position, true, "");
		}else {
			// TextUtils.ellipsize fits content into availableTextWidth pixels of the current paint
			// and ends it with an ellipsis, so a shorter result means it was cut. Example: 40
			// characters cut to 19 plus the ellipsis become those 20 characters followed by
			// openText, whose characters then form the link.
			CharSequence ellStr = TextUtils.ellipsize(content, textPaint, availableTextWidth, TextUtils.TruncateAt.END);
			if (ellStr.length() < content.length()) {
				setSpecifiedTextsColor((ellStr+openText).toString(), mentions, color, position, true, openText);
			} else {
				setSpecifiedTextsColor(content, mentions, color, position, false, "");
			}
		}
	}


	private class TextClick extends ClickableSpan{
        @Override
        public void onClick(View widget) {
            // The span's own range in the shown text tells which span was tapped, compared below
            // with openText, closeText and allText.
            Spanned s = (Spanned) ((TextView) widget).getText();
            int start = s.getSpanStart(this);
            int end = s.getSpanEnd(this);
            Log.d("test", "onClick [" + s.subSequence(start,end) + "]");

			//点击关键字以外的区域时回调
			((TextView) widget).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This listener exists only once some span has been tapped; it reports the
					// full shown text unless the preceding span tap was on openText or closeText.
					if (mListener != null && !isClickContent) {
						mListener.clickNoCallContent(s.toString(),mPosition);
					}

					isClickContent = false;
				}
			});

			// Only openText and closeText set isClickContent; allText and keyword taps leave it
			// unchanged.
			if(s.subSequence(start,end).toString().equals(openText)){
				isClickContent = true;
				if (mListener != null) {
					mListener.clickContent(s.subSequence(start,end).toString(),mPosition);
				}
			}else if(s.subSequence(start,end).toString().equals(closeText)){
				isClickContent = true;

				if (mListener != null) {
					mListener.clickContent(s.subSequence(start,end).toString(),mPosition);
				}

				//关闭, 更新view
				updateView(content, mSpecifiedTexts, mPosition, availableTextWidth, lineCount, contentLenght);
			}else if(s.subSequence(start,end).toString().equals(allText)){
				if (mListener != null) {
					mListener.clickContent(s.subSequence(start,end).toString(),mPosition);
				}
			}else{
				// Any other span is a keyword, reported with every "@" removed.
				if (mListener != null) {
					mListener.clickContent(s.subSequence(start,end).toString().replace("@","")
							,mPosition);
				}
			}
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super leaves out the default link underline; every TextClick span draws
            // in this fixed color.
            ds.setColor(Color.parseColor("#3366FF"));
        }
    }

}
