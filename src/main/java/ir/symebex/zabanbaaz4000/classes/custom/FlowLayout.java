/*
 * Lays out children left to right in rows, starting a new row when the next child would not fit
 * the width. onMeasure and onLayout both call breakLines, so the rows used for sizing match the
 * rows placed; rows are separated by lineSpacing, children in a row by itemSpacing, and each row
 * is aligned by the horizontal part of gravity. Children carry FlowLayout.LayoutParams, whose
 * margins count in every width and height.
 */
package ir.symebex.zabanbaaz4000.classes.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ir.symebex.zabanbaaz4000.R;

//چیدمان فرزندها پشت سر هم و رفتن به خط بعد در صورت کمبود جا
public class FlowLayout extends ViewGroup {

    /**
     * Only the horizontal bits are used, after START and END are resolved for the layout
     * direction.
     */
    private int gravity;
    private int itemSpacing;
    private int lineSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        gravity = a.getInt(R.styleable.FlowLayout_android_gravity, Gravity.START);
        itemSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        a.recycle();
    }

    //تقسیم فرزندها به خط ها بر اساس عرض موجود
    private List<List<View>> breakLines(int availableWidth) {
        // Greedy packing over visible children: with 100 available and itemSpacing 10, widths 40,
        // 40 and 30 give rows [40, 40] (90 wide) and [30], since 90 + 10 + 30 exceeds 100. A child
        // wider than the space still gets a row of its own, because a break needs a non-empty row.
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = widthWithMargins(child);
            if (!line.isEmpty() && lineWidth + itemSpacing + childWidth > availableWidth) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth += (line.isEmpty() ? 0 : itemSpacing) + childWidth;
            line.add(child);
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    private static int widthWithMargins(View child) {
        // The cast holds because checkLayoutParams and the generateLayoutParams overrides give
        // every child a FlowLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int heightWithMargins(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private int lineWidth(List<View> line) {
        // Spacing only between neighbours: three children 30 wide with spacing 10 give 110. Rows
        // from breakLines are never empty, so the n - 1 term never goes negative.
        int width = itemSpacing * (line.size() - 1);
        for (View child : line) {
            width += widthWithMargins(child);
        }
        return width;
    }

    private static int lineHeight(List<View> line) {
        int height = 0;
        for (View child : line) {
            // A row is as tall as its tallest child, margins included.
            height = Math.max(height, heightWithMargins(child));
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        // Children are measured against the full spec; measureChildWithMargins subtracts this
        // layout's padding and the child's margins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // With no width limit every child fits on one row.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - padH;
        int width = 0;
        int height = 0;
        List<List<View>> lines = breakLines(available);
        for (List<View> line : lines) {
            width = Math.max(width, lineWidth(line));
            height += lineHeight(line);
        }
        // Spacing goes only between rows; with no visible children the content height is 0.
        if (lines.size() > 1) {
            height += lineSpacing * (lines.size() - 1);
        }
        // resolveSize applies the parent's limit: the widest row plus padding, capped by an
        // AT_MOST size or replaced by an EXACTLY one.
        setMeasuredDimension(resolveSize(width + padH, widthMeasureSpec), resolveSize(height + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are broken again from the final width, which can differ from the measured one when
        // the parent imposed a size.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // START resolves to RIGHT in right-to-left layouts, so the default gravity right-aligns
        // rows there.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int top = getPaddingTop();
        for (List<View> line : breakLines(available)) {
            // Leftover width positions the row: with 100 available and a row 70 wide, center gives
            // x = 15 and RIGHT gives 30.
            int free = available - lineWidth(line);
            int x;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x = free / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x = free;
            } else {
                x = 0;
            }
            x += getPaddingLeft();
            //در حالت راست به چپ اولین فرزند در سمت راست خط قرار می گیرد
            for (int i = 0; i < line.size(); i++) {
                // Positions still advance left to right, but in RTL children are taken from the
                // row's end, so the first child sits rightmost.
                View child = line.get(rtl ? line.size() - 1 - i : i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = x + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                x += widthWithMargins(child) + itemSpacing;
            }
            top += lineHeight(line) + lineSpacing;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps margins when the source params already have them.
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
