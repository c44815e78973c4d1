/*
 * What the chat input bar and the voice panel ask their screen to do: switch panels, record and
 * send voice, send or set text, and open the input's extra features.
 */
package com.selnotro.atwork.modules.chat.inter;

import android.widget.EditText;

public interface ChatDetailInputListener {

    /**
     * The screen's text box, for helpers that write into it; screens without one keep the default.
     */
    default EditText getInputView() {
        return null;
    }

    void moreFunctionShow();

    void moreFunctionHidden();

    void voiceShow();

    void emoticonsShow();

    void inputShow();

    /**
     * Whether the record view may take the touch.
     */
    boolean getRecordViewStatus();

    void openSelectPhoto();

    void clickLeftConnerFunView();

    void clearCurrentText();

    void inputBotCommandSlash();

    void inputBotCommandClear();

    void showTranslateDetail(String translatedText);

    /**
     * The system took the microphone away (a call came in).
     */
    void onSystemCancel();

    void recordReadyCancel();

    void record();

    void recordEnd(boolean isCancel);

    void recordCancel();

    void recordKill();

    void recordNotCancel();

    void sendText(String textContent);

    void sendCurrentText();

    void inputAt();

    void voiceMode();

    boolean shouldForcedShowSend();

    void setInputText(String text);

    void handleForcedSend();

    void onEditTextEmpty();

    void showDiscussionNote(boolean isSync);

    void showRichText();

    void showChatTranslatePagerView();

    void showWritingLanguageSelect();

    void showChatAI();

    void onTyping();
}
