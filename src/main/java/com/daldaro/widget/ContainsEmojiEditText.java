/*
 * EditText that undoes any edit which leaves a UTF-16 unit outside an allowed set. Before each
 * change, the watcher records the current text. After the change, if containsEmoji finds a
 * rejected unit, the watcher shows a toast, puts the recorded text back and moves the cursor to
 * the end. The resetText flag marks the nested change caused by that restore, so it is neither
 * recorded nor checked again.
 */
package com.daldaro.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

public class ContainsEmojiEditText extends EditText {

    private String inputAfterText;
    private int cursorPos;
    /**
     * True only between the restoring setText and its own onTextChanged callback, which clears it.
     */
    private boolean resetText;

    private Context mContext;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initEditText();
    }

    private void initEditText() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int i2) {
                if (!resetText) {
                    cursorPos = getSelectionEnd();
                    inputAfterText = charSequence.toString();
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!resetText) {
                    if (ContainsEmojiEditText.containsEmoji(charSequence.toString())) {
                        // Must be set before setText, because setText fires this watcher
                        // synchronously; the nested onTextChanged sees the flag, skips the check
                        // and clears it.
                        resetText = true;
                        Toast.makeText(mContext, "不支持输入Emoji表情符号!", Toast.LENGTH_SHORT).show();
                        ContainsEmojiEditText.this.setText(inputAfterText);
                        CharSequence text = ContainsEmojiEditText.this.getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // The cursor goes to the end of the restored text, not back to its
                            // position before the edit.
                            Selection.setSelection(spanText, text.length());
                        }
                    }


                } else {
                    resetText = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /*
     * 检测是否有emoji字符
     * @return 含有时返回true
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }

        return false;
    }

    /*
     * 判断是否为非Emoji的普通字符
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for allowed units: NUL, tab, line feed, carriage return, 0x20-0xD7FF and
        // 0xE000-0xFFFD. Other control codes and 0xFFFE/0xFFFF are rejected as well.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    /**
     * 检测字符串是否为单个emoji表情字符
     */
    private static boolean isContainsEmoji(String str) {
        // 能匹配则该字符是Emoji表情
        return Pattern.matches("[\u24c2]|[\u00a9]|[\u00ae]|[\u203c]|[\u2049]|[\u2100-\u21ff]|[\u2300-\u23ff]|[\u2500-\u25ff]|[\u2b00-\u2bff]|[\u2900-\u297f]|[\u3200-\u32ff]" +
                "|[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27bf]|[\u3030]|[\u303d]", str);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

}
