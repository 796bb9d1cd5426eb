/*
 * A LinearLayout that fades its children out toward selected edges by erasing them with a
 * gradient. Each child is drawn into its own offscreen layer. Then, for each edge whose bit is set
 * in direction, one strip is drawn with a DST_OUT gradient, which removes the child's pixels fully
 * at the edge and not at all fadeLength pixels in. The bottom, left and right edges reuse the same
 * top-down gradient by rotating the canvas about the view centre. The layer bounds come from
 * onSizeChanged, so the fade depends on a size pass having happened.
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
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可渐隐的线性布局
 * 说明：可设定上下左右方向的渐隐样式
 */
public class FadeLinearLayout extends LinearLayout {

    private Context context;

    /**
     * Bit flags combined with | into direction. Each set bit adds one faded edge in drawChild.
     */
    public static final int TOP = 0x1;
    public static final int BOTTOM = 0x2;
    public static final int START = 0x4;
    public static final int END = 0x8;

    private static final int[] gradientColors = {Color.WHITE, Color.TRANSPARENT};
    private Paint fadePaint, edgePaint;
    private int viewWidth, viewHeight;
    private int direction = START | END;
    /**
     * Read once by initPaints when the shader is built. It is also the depth of every fade strip
     * drawn in drawChild.
     */
    private int fadeLength = 80;  // 设置渐变矩形高度（像素）

    /**
     * 当前View构造参数
     */
    public FadeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // 初始化渐隐效果所需的画笔等对象
        initPaints();
    }

    /**
     * 当前View构造参数
     */
    public FadeLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * 当前View构造参数
     */
    public FadeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints() {
        // 渐变遮罩画笔
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint.setStyle(Paint.Style.FILL);
        // 无透明区域画笔
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // 使用 DST_OUT 模式，使渐变透明区域影响背景
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // edgePaint has no transfer mode, so the padding strips are painted over in opaque white
        // rather than erased.
        edgePaint.setColor(gradientColors[0]);
        // The gradient runs down the y axis from 0 to fadeLength, and CLAMP keeps it transparent
        // past that point. The shader is built once here with the current fadeLength.
        fadePaint.setShader(new LinearGradient(0, 0, 0, fadeLength, gradientColors, null, Shader.TileMode.CLAMP));
    }

    /**
     * 当View大小确定后进行处理
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These bound the offscreen layer and feed shiftPx. They stay 0 until the first size
        // change.
        viewWidth = w;
        viewHeight = h;
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The separate layer confines the DST_OUT erase to this child's pixels, leaving what the
        // parent has already drawn on the canvas untouched.
        int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        boolean more = super.drawChild(canvas, child, drawingTime);
        final int width = getWidth();
        final int height = getHeight();
        // 绘制顶部渐变
        if ((direction & TOP) != 0) {
            int areaSc = canvas.save();
            final int topPadding = getPaddingTop();
            if (topPadding > 0) { // 绘制顶部 Padding 区域为白色
                canvas.drawRect(0, 0, width, topPadding, edgePaint);
                canvas.translate(0, topPadding);
            }
            canvas.drawRect(0, 0, width, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        // 绘制底部渐变
        if ((direction & BOTTOM) != 0) {
            int areaSc = canvas.save();
            final int bottomPadding = getPaddingBottom();
            // A 180 degree turn about the centre maps the top strip onto the bottom edge, so the
            // same top-down gradient fades toward the bottom.
            canvas.rotate(180, width >> 1, height >> 1);
            if (bottomPadding > 0) {  // 绘制底部 Padding 区域为白色
                canvas.drawRect(0, 0, width, bottomPadding, edgePaint);
                canvas.translate(0, bottomPadding);
            }
            canvas.drawRect(0, 0, width, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        // 绘制左侧渐变
        int shiftPx = viewHeight - viewWidth >> 1; // 旋转后宽高差的一半
        if ((direction & START) != 0) {
            int areaSc = canvas.save();
            final int startPadding = getPaddingLeft();
            // A 270 degree clockwise turn brings the left edge to the top of the rotated canvas.
            // The 90 degree turn below brings the right edge there instead.
            canvas.rotate(270, width >> 1, height >> 1);
            canvas.translate(0, shiftPx - 1); // 向上偏移，补全剩余高度
            if (startPadding > 0) { // 绘制左侧 Padding 区域为白色
                canvas.drawRect(-shiftPx, 0, width + shiftPx, startPadding, edgePaint);
                canvas.translate(0, startPadding); // 向右偏移：左侧 Padding，用于渐变
            }
            canvas.drawRect(-shiftPx, 0, width + shiftPx, fadeLength, fadePaint);
            canvas.restoreToCount(areaSc);
        }
        // 绘制右侧渐变
        if ((direction & END) != 0) {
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

}
