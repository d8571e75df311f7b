/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the current page.
 * setViewPager registers a listener whose onPageSelected stores the page and redraws. onMeasure
 * and onDraw both take the page count from the pager's adapter, so a view with no pager, or a
 * pager without an adapter, is measured from padding alone and draws nothing.
 */
package com.obnorio.spanishlistening.utils.custom_page_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is filled white, the
 * others are translucent.
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    /**
     * Index of the filled dot, set by the listener and by setViewPager; it is not checked against
     * the count, so a value past the last page fills no dot.
     */
    private int currentPage = 0;

    private final ViewPager.OnPageChangeListener pageListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    invalidate();
                }
            };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius and gap are given in dp and turned into pixels: at density 2 the radius is 8 px
        // and the gap 16 px.
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
        pagePaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
        selectedPaint.setColor(Color.WHITE);
    }

    /**
     * Call after the pager has its adapter; the dots follow the pager's page from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops its page changes from moving these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            currentPage = viewPager.getCurrentItem();
        }
        // The new pager may have a different page count, so the size is measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private int getCount() {
        return viewPager != null && viewPager.getAdapter() != null
                ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 3 pages, radius 8 and gap 16 with no padding give 3*16 + 2*16 = 80 px; the max
        // keeps a count of zero from subtracting a gap.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * 2 * radius + Math.max(0, count - 1) * gap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float dotsWidth = count * 2 * radius + (count - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row in the padded area; x is the first dot's centre, hence the added radius.
        // Example: width 100, dots 80, no padding gives x = 10 + 8 = 18.
        float x = getPaddingLeft() + (contentWidth - dotsWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? selectedPaint : pagePaint);
            x += 2 * radius + gap;
        }
    }
}
