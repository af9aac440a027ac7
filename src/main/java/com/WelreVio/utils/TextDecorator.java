package com.WelreVio.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds styled text for a TextView in a chain: decorate(textView, content), then any of
 * underline, makeTextClickable and setTextColor, each applied to every occurrence of the given
 * parts of the content, and finally build() to put the text into the view. Parts that do not occur
 * in the content are skipped.
 */
public class TextDecorator {

    private final TextView textView;
    private final String content;
    private final SpannableString decoratedContent;
    private boolean hasClickableText;

    private TextDecorator(TextView textView, String content) {
        this.textView = textView;
        this.content = content;
        this.decoratedContent = new SpannableString(content);
    }

    public static TextDecorator decorate(TextView textView, String content) {
        return new TextDecorator(textView, content);
    }

    public TextDecorator underline(String... texts) {
        for (String text : texts) {
            int index = content.indexOf(text);
            while (text.length() > 0 && index >= 0) {
                decoratedContent.setSpan(new UnderlineSpan(), index, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = content.indexOf(text, index + text.length());
            }
        }
        return this;
    }

    /**
     * A tap on one of the parts calls the listener with the view and the tapped part.
     * With underlineText the clickable parts are also drawn underlined.
     */
    public TextDecorator makeTextClickable(final OnTextClickListener listener, final boolean underlineText, String... texts) {
        for (final String text : texts) {
            int index = content.indexOf(text);
            while (text.length() > 0 && index >= 0) {
                decoratedContent.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (listener != null)
                            listener.onClick(view, text);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // False only leaves the underline out here; an underline() span still
                        // draws one.
                        if (underlineText)
                            ds.setUnderlineText(true);
                    }
                }, index, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasClickableText = true;
                index = content.indexOf(text, index + text.length());
            }
        }
        return this;
    }

    public TextDecorator setTextColor(@ColorRes int color, String... texts) {
        int colorValue = ContextCompat.getColor(textView.getContext(), color);
        for (String text : texts) {
            int index = content.indexOf(text);
            while (text.length() > 0 && index >= 0) {
                decoratedContent.setSpan(new ForegroundColorSpan(colorValue), index, index + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = content.indexOf(text, index + text.length());
            }
        }
        return this;
    }

    public void build() {
        textView.setText(decoratedContent);
        // Clickable spans only receive taps through a movement method.
        if (hasClickableText)
            textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnTextClickListener {
        void onClick(View view, String text);
    }
}
