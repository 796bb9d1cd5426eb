/*
 * A TextView that always reports itself as focused and passes only focus and window-focus gains on
 * to TextView, so TextView behaviour that depends on focus, such as marquee ellipsizing, keeps
 * running after focus moves elsewhere.
 */
package com.cw.platform.core.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    /**
     * 当前类构造参数
     */
    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * 当前类构造参数
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当前类构造参数
     */
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 处理焦点改变事件处理方法
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses are swallowed, so TextView never runs its focus-loss handling. Gains still
        // pass through.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * TextView 窗口焦点改变事件处理
     *
     * @param hasWindowFocus 是否存在焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * @return 返回当前TextView 焦点事件
     */
    @Override
    public boolean isFocused() {
        // Reports focus at all times, whatever the real focus state is.
        return true;
    }

}
