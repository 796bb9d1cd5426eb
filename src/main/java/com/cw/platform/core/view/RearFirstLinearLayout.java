/*
 * A horizontal LinearLayout that measures its children a second time, from last to first, so
 * trailing children claim their width before the ones ahead of them. After the normal LinearLayout
 * pass, each visible child is measured with a limit of at most the inner width minus the widths
 * and margins of the visible children after it. The layout then takes the summed child widths,
 * margins and padding when that fits and the parent's mode is not EXACTLY, and the parent width
 * otherwise. Vertical layouts keep the plain LinearLayout result.
 */
package com.cw.platform.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 后方子View优先测量的线性布局
 */
public class RearFirstLinearLayout extends LinearLayout {

    /**
     * Rewritten on each horizontal onMeasure. Afterwards remainingSpace holds the inner width
     * minus every visible child's width and margins, and contentHeight holds the height of the
     * first visible child.
     */
    int remainingSpace, childEdge, leadingHeight, contentHeight;


    /**
     * 当前View构造参数
     */
    public RearFirstLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * 当前View构造参数
     */
    public RearFirstLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 仅处理水平方向需要计算内容处理
        if (!isHorizontal()) return;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With UNSPECIFIED, the bound becomes MEASURED_SIZE_MASK, the largest size a measured
        // dimension can carry, so the result always takes the totalWidth branch.
        int parentWidth = widthMode == MeasureSpec.UNSPECIFIED ? MEASURED_SIZE_MASK : MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        int childCount = getChildCount();
        // 将各个可变变量置于初始状态
        remainingSpace = contentHeight = childEdge = leadingHeight = 0;
        int availableWidth = parentWidth - getPaddingLeft() - getPaddingRight();
        int totalWidth = getPaddingLeft() + getPaddingRight();
        // 从最后一个子View开始倒序测量
        for (int i = childCount - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // 以剩余可用宽度为上限测量子View
            int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(availableWidth, 0), MeasureSpec.AT_MOST);
            // Height is UNSPECIFIED, so each child takes its natural height. The layout's own
            // height stays what super.onMeasure set.
            child.measure(widthSpec, MeasureSpec.UNSPECIFIED);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            totalWidth += lp.leftMargin + childWidth + lp.rightMargin;
            childEdge = calcChildEdge(i, childCount, parentWidth);
            // Take an inner width of 300 and children that want 80, 100 and 200 pixels, with no
            // margins. The last gets up to 300 and takes 200, the middle gets 100 and takes 100,
            // and the first gets at most 0.
            availableWidth = childEdge - childWidth - lp.leftMargin - lp.rightMargin;
            remainingSpace = availableWidth;
            // 记录内容高度
            contentHeight = leadingHeight + childHeight;
        }
        // 设置当前布局测量结果（动态wrap_content）
        if (totalWidth <= parentWidth && widthMode != MeasureSpec.EXACTLY) {
            // Reached when the summed child widths, margins and padding fit inside the parent and
            // it demands no exact width. Otherwise the parent's width is used.
            setMeasuredDimension(totalWidth, measuredHeight);
        } else {
            setMeasuredDimension(parentWidth, measuredHeight);
        }
    }

    /**
     * 是否为水平方向
     */
    private boolean isHorizontal() {
        return getOrientation() == HORIZONTAL;
    }


    /**
     * 计算指定子View可用的右边界（扣除其后各子View的宽度及边距）
     */
    public int calcChildEdge(int idx, int count, int parentWidth) {
        // Works recursively from idx to the last index, subtracting the measured width and margins
        // of each visible child after idx and skipping GONE ones. The last index returns the inner
        // width. Inside the reverse loop, those later children already carry their new
        // measurements.
        if (idx < count - 1) {
            View next = getChildAt(idx + 1);
            if (next.getVisibility() == GONE) return calcChildEdge(idx + 1, count, parentWidth);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) next.getLayoutParams();
            return calcChildEdge(idx + 1, count, parentWidth)
                    - next.getMeasuredWidth()
                    - lp.leftMargin - lp.rightMargin;
        } else {
            return parentWidth - getPaddingLeft() - getPaddingRight();
        }
    }


}
