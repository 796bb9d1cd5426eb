/*
 * A horizontal strip that scrolls a row of child views across itself, with an optional edge fade
 * drawn the same way as in FadeLinearLayout. Items go through addItem into a single inflated
 * LinearLayout, and their widths plus margins are summed into contentWidth. startScroll moves that
 * whole layout with a linear TranslateAnimation whose distance and duration come from contentWidth
 * and the view width, and reports the end through MarqueeListener. run() is a frame-stepped path:
 * once posted, it shifts the layout's scroll position 2 pixels per frame, counts loops and reposts
 * itself. stopScroll cancels both paths, and touch input is refused throughout.
 */
package com.cw.platform.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.cw.platform.core.util.ResourceUtils;

/**
 * 支持横向滚动的视图（水平滚动）
 * 说明：可添加任意多个子视图一起滚动
 */
public class MarqueeView extends HorizontalScrollView implements Runnable {

    private Context context;
    /**
     * startScroll passes repeatCount - 1 to the animation, so 0 gives -1, which is
     * Animation.INFINITE. run() stops only when this is above 0.
     */
    private int repeatCount = 0; // 滚动次数
    /**
     * Must be non-zero, because startScroll and run() both divide by it.
     */
    private int scrollSpeed = 300; // 滚动速度（像素/秒）
    /**
     * startScroll treats any value other than LEFT_TO_RIGHT as right-to-left.
     */
    private int scrollDirection = LEFT_TO_RIGHT; // 滚动方向（1从左至右，2从右至左）
    private int viewMargin = 20; // 每段消息间隔（像素）
    private LinearLayout contentLayout; // 内容主视图
    private MarqueeListener listener; // 滚动完成监听接口
    private static final int FRAME_DELAY_MS = 16; // 滚动任务处理延时（毫秒）

    public static final int LEFT_TO_RIGHT = 0x1;
    public static final int RIGHT_TO_LEFT = 0x2;

    // 已添加子项的总宽度
    private int contentWidth;
    /**
     * The scroll x that run() hands to contentLayout.scrollTo. startScroll seeds it with
     * contentWidth for left to right, or -getWidth() otherwise.
     */
    private int scrollOffset;
    /**
     * Passes completed by run(). startScroll resets it to 0.
     */
    private int loopCount;
    // 以下为渐变处理相关变量声明
    public static final int TOP = 0x1;
    public static final int BOTTOM = 0x2;
    public static final int START = 0x4;
    public static final int END = 0x8;

    private static final int[] gradientColors = {Color.WHITE, Color.TRANSPARENT};
    private Paint fadePaint, edgePaint;

    /**
     * Width minus horizontal padding, filled in by the task posted in initPaints. It is 0 until
     * that task runs.
     */
    private float viewportWidth;    // 视口宽度（像素）

    private int viewWidth, viewHeight;
    private int direction = START | END; // 渐变方向，默认左右两个方向
    /**
     * Also subtracted from the viewport in getMarqueeContentWidth.
     */
    private int fadeLength = 40;  // 设置渐变矩形高度（像素）
    private boolean fadingEnabled;

    /**
     * 当前View构造参数
     */
    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // 初始化渐隐效果所需的画笔等对象
        initPaints();
    }

    /**
     * 当前View构造参数
     */
    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * 当前View构造参数
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Besides the paints, this inflates cw_marquee_view and adds it as this view's only child.
     * HorizontalScrollView accepts a single direct child, so items must go through addItem into
     * contentLayout.
     */
    void initPaints() {
        // 渐变遮罩画笔
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint.setStyle(Paint.Style.FILL);
        // 无透明区域画笔
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // 使用 DST_OUT 模式，使渐变透明区域影响背景
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        edgePaint.setColor(gradientColors[0]);
        // 设置渐变着色器
        fadePaint.setShader(new LinearGradient(0, 0, 0, fadeLength, gradientColors, null, Shader.TileMode.CLAMP));
        contentLayout = (LinearLayout) ResourceUtils.inflateLayout(context, "cw_marquee_view", null);
        addView(contentLayout);
        post(new Runnable() {
            public void run() {
                viewportWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        });
    }

    /**
     * 当View大小确定后进行处理
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size is recorded only while fading is on, so setEnableFading(true) has to come before
        // the size pass, or viewWidth and viewHeight stay 0 and the fade layer has no area.
        if (!fadingEnabled) return; // 未开启渐隐时不记录尺寸
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // With fading off, children draw directly, with no offscreen layer.
        if (!fadingEnabled) return super.drawChild(canvas, child, drawingTime);
        int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        boolean more = super.drawChild(canvas, child, drawingTime);
        final int width = getWidth();
        final int height = getHeight();
        if ((direction & TOP) != 0) { // 绘制顶部渐变
            int areaSc = canvas.save();
            final int topPadding = getPaddingTop();
            if (topPadding > 0) { // 绘制顶部 Padding 区域为白色
                canvas.drawRect(0, 0, width, topPadding, edgePaint);
                canvas.translate(0, topPadding);
            }
            canvas.drawRect(0, 0, width, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        if ((direction & BOTTOM) != 0) { // 绘制底部渐变
            int areaSc = canvas.save();
            final int bottomPadding = getPaddingBottom();
            canvas.rotate(180, width >> 1, height >> 1);
            if (bottomPadding > 0) {  // 绘制底部 Padding 区域为白色
                canvas.drawRect(0, 0, width, bottomPadding, edgePaint);
                canvas.translate(0, bottomPadding);
            }
            canvas.drawRect(0, 0, width, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        // Same (viewHeight - viewWidth) >> 1 centring offset as in FadeLinearLayout, so the
        // rotated side strips span the view's full height.
        int shiftPx = viewHeight - viewWidth >> 1; // 旋转后宽高差的一半
        if ((direction & START) != 0) { // 绘制左侧渐变
            int areaSc = canvas.save();
            final int startPadding = getPaddingLeft();
            canvas.rotate(270, width >> 1, height >> 1);
            canvas.translate(0, shiftPx - 1); // 向上偏移，补全剩余高度
            if (startPadding > 0) { // 绘制左侧 Padding 区域为白色
                canvas.drawRect(-shiftPx, 0, width + shiftPx, startPadding, edgePaint);
                canvas.translate(0, startPadding); // 向右偏移：左侧 Padding，用于渐变
            }
            canvas.drawRect(-shiftPx, 0, width + shiftPx, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        if ((direction & END) != 0) { // 绘制右侧渐变
            int areaSc = canvas.save();
            final int endPadding = getPaddingRight();
            canvas.rotate(90, width >> 1, height >> 1);
            canvas.translate(0, shiftPx - 1); // 向上偏移，补全剩余高度
            if (endPadding > 0) { // 绘制右侧 padding 区域为白色
                canvas.drawRect(-shiftPx, 0, width + shiftPx, endPadding, edgePaint);
                canvas.translate(0, endPadding); // 向右偏移：右侧 Padding，用于渐变
            }
            canvas.drawRect(-shiftPx, 0, width + shiftPx, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        // 恢复图层
        canvas.restoreToCount(sc);
        return more;
    }

    /**
     * 获取Marquee 内容宽度
     */
    public float getMarqueeContentWidth() {
        // For a 600 pixel view with 20 pixels of padding on each side, this gives 560 - 40 = 520.
        return viewportWidth - fadeLength;
    }

    /**
     * 添加子项
     */
    public void addItem(View child) {
        // Each item gets viewMargin on its left only, and the same amount is added to
        // contentWidth. For example, items 200 and 150 pixels wide with a margin of 20 give
        // contentWidth 390.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(viewMargin, 0, 0, 0);
        child.setLayoutParams(params);
        contentLayout.addView(child);
        // UNSPECIFIED gives the child's natural width. The margin is fixed per call, so
        // setViewMargin must come before addItem.
        child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        contentWidth += child.getMeasuredWidth() + viewMargin;
    }

    /**
     * 启动滚动
     */
    public void startScroll() {
        // Resets the loop count and cancels any posted run() frame first. The animation moves
        // contentLayout from -contentWidth to the view width when direction is LEFT_TO_RIGHT, or
        // from the view width to -contentWidth otherwise. The content thus enters wholly from one
        // side and leaves wholly past the other, a distance of contentWidth plus the width.
        loopCount = 0;
        removeCallbacks(this);
        // 设置初始滚动位置
        scrollOffset = scrollDirection == LEFT_TO_RIGHT ? contentWidth : -getWidth();
        // 使用 TranslateAnimation 方式创建滚动动画（水平移动）
        TranslateAnimation translateAnimation = new TranslateAnimation(
                scrollDirection == LEFT_TO_RIGHT ? -contentWidth : getWidth(),
                scrollDirection == LEFT_TO_RIGHT ? getWidth() : -contentWidth,
                0, 0);
        // 根据总宽度计算动画持续时间
        int totalWidth = contentWidth + getWidth();
        // Duration is travel distance over speed. contentWidth 900 and a 600 px view at 300 px/s
        // give 1500 * 1000 / 300 = 5000 ms.
        translateAnimation.setDuration(totalWidth * 1000L / scrollSpeed); // 动画持续时间
        translateAnimation.setInterpolator(new LinearInterpolator()); // 设置线性插值器
        // The animation counts extra runs, hence the -1. repeatCount 3 plays three passes.
        translateAnimation.setRepeatCount(repeatCount - 1); // 设置动画重复次数
        translateAnimation.setRepeatMode(Animation.RESTART); // 设置动画重复模式
        // After the last pass the layout stays at its end position, fully past the far edge.
        translateAnimation.setFillAfter(true); // 动画完成后保持在最后位置
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Called after the final repeat.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onScrollFinished(); // 回调滚动完成事件
                }
            }
        });
        // 启动动画
        contentLayout.startAnimation(translateAnimation);
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // Removes the posted run() task and the animation started by startScroll.
        removeCallbacks(this);
        contentLayout.clearAnimation();
    }

    /**
     * 设置每段消息之间的间隔（以像素为单位）
     */
    public void setViewMargin(int margin) {
        viewMargin = margin;
    }

    /**
     * 设置滚动速度
     */
    public void setScrollSpeed(int speed) {
        scrollSpeed = speed;
    }

    /**
     * 设置滚动方向
     */
    public void setScrollDirection(int direction) {
        scrollDirection = direction;
    }

    /**
     * Read by the next startScroll and by run() on each frame.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * 设置滚动完成监听
     */
    public void setListener(MarqueeListener listener) {
        this.listener = listener;
    }

    public void setEnableFading(boolean fadingEnabled) {
        this.fadingEnabled = fadingEnabled;
    }

    /**
     * Each frame scrolls to scrollOffset and then steps it by 2. Left to right counts down from
     * contentWidth until -scrollOffset reaches contentWidth, for example 390 down to -390 in 390
     * frames, then jumps back and counts a loop. Right to left counts up from -getWidth() to
     * contentWidth. Any other direction value moves nothing but still reposts.
     */
    @Override
    public void run() {
        switch (scrollDirection) {
            case LEFT_TO_RIGHT: {
                contentLayout.scrollTo(scrollOffset, 0);
                scrollOffset -= 2;
                if (-scrollOffset >= contentWidth) {
                    contentLayout.scrollTo(contentWidth, 0);
                    scrollOffset = contentWidth;
                    loopCount++;
                }
                break;
            }
            case RIGHT_TO_LEFT: {
                contentLayout.scrollTo(scrollOffset, 0);
                scrollOffset += 2;
                if (scrollOffset >= contentWidth) {
                    contentLayout.scrollTo(-getWidth(), 0);
                    scrollOffset = -getWidth();
                    loopCount++;
                }
                break;
            }
        }
        // Once repeatCount loops are done, the listener is told and no further frame is posted.
        // With repeatCount 0 or below it keeps reposting until stopScroll.
        if (repeatCount > 0 && loopCount >= repeatCount) {
            if (listener != null) {
                listener.onScrollFinished();
            }
        } else {
            postDelayed(this, FRAME_DELAY_MS / scrollSpeed);
        }
    }

    /**
     * 屏蔽触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch is refused, so the strip cannot be dragged and the event goes back to the
        // parent.
        return false;
    }

    /**
     * 滚动数据完成监听
     */
    public static interface MarqueeListener {
        /**
         * 滚动完成执行方法
         */
        public void onScrollFinished();
    }
}
