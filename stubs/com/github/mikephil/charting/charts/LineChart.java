// Stand-in for com.github.PhilJay:MPAndroidChart (charts.LineChart), which no served registry has:
// a View that keeps its LineData, axes, limit lines and legend, and draws the lines plainly on a
// Canvas inside a visible X window (setVisibleXRange / moveViewToX). No touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {
    private LineData mData;
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mScaleEnabled = true;
    private boolean mDrawGridBackground = false;

    private float mMinVisibleXRange = 0f;
    private float mMaxVisibleXRange = Float.NaN;
    /** Requested lowest visible x; NaN until moveViewToX is called. */
    private float mViewX = Float.NaN;
    private float mVisibleLow = 0f, mVisibleHigh = 0f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setData(LineData data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /** Recomputes the data bounds and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        computeVisibleX();
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mMinVisibleXRange = minXRange;
        mMaxVisibleXRange = maxXRange;
        computeVisibleX();
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mMaxVisibleXRange = maxXRange;
        computeVisibleX();
        invalidate();
    }

    /** Width of the x window currently shown. */
    public float getVisibleXRange() {
        computeVisibleX();
        return mVisibleHigh - mVisibleLow;
    }

    /** Scrolls so the window starts at xValue, as far as the data allows. */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        computeVisibleX();
        invalidate();
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private void computeVisibleX() {
        float lo = 0f, hi = 1f;
        if (hasEntries()) {
            lo = mData.getXMin();
            hi = mData.getXMax();
        }
        float width = hi - lo;
        if (width < mMinVisibleXRange) {
            width = mMinVisibleXRange;
        }
        if (!Float.isNaN(mMaxVisibleXRange) && mMaxVisibleXRange > 0 && width > mMaxVisibleXRange) {
            width = mMaxVisibleXRange;
        }
        if (width <= 0) {
            width = 1f;
        }
        float start = Float.isNaN(mViewX) ? lo : mViewX;
        start = Math.max(lo, Math.min(start, Math.max(lo, hi - width)));
        mVisibleLow = start;
        mVisibleHigh = start + width;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The y bounds of an axis over the visible entries, or the fixed ones it was given. */
    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                if (!set.isVisible() || set.getAxisDependency() != axis.getAxisDependency()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() < mVisibleLow || e.getX() > mVisibleHigh) {
                        continue;
                    }
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        float span = Math.abs(max - min);
        if (span == 0f) {
            span = Math.max(1f, Math.abs(max));
        }
        if (!axis.isAxisMinCustom()) {
            min -= span * 0.1f;
        }
        if (!axis.isAxisMaxCustom()) {
            max += span * 0.1f;
        }
        if (axis.isAxisMinCustom()) {
            min = axis.getAxisMinimum();
        }
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private float xPx(float x) {
        return mContent.left + (x - mVisibleLow) / (mVisibleHigh - mVisibleLow) * mContent.width();
    }

    private float yPx(float y, float[] range) {
        return mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    private boolean showsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeVisibleX();
        float[] left = yRange(mAxisLeft);
        float[] right = yRange(mAxisRight);

        float labelWidth = dp(36);
        float legendHeight = mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0
                ? dp(mLegend.getTextSize()) + dp(8) : 0f;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float xLabelHeight = dp(mXAxis.getTextSize()) + dp(4);
        mContent.set(getPaddingLeft() + (showsLabels(mAxisLeft) ? labelWidth : dp(8)),
                getPaddingTop() + (xLabels && xTop ? xLabelHeight : dp(8)),
                getWidth() - getPaddingRight() - (showsLabels(mAxisRight) ? labelWidth : dp(8)),
                getHeight() - getPaddingBottom() - legendHeight - (xLabels && xBottom ? xLabelHeight : dp(8)));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawGrid(canvas, left);
        drawLimitLines(canvas, left, right, true);
        drawData(canvas, left, right);
        drawLimitLines(canvas, left, right, false);
        drawAxisLabels(canvas, left, right, xTop, xBottom);
        drawLegend(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), mContent.right, mContent.bottom - dp(4), mTextPaint);
        }
    }

    private void drawGrid(Canvas canvas, float[] left) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.LTGRAY);
        YAxis gridAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        if (gridAxis.isEnabled() && gridAxis.isDrawGridLinesEnabled()) {
            int n = gridAxis.getLabelCount();
            for (int i = 0; i < n; i++) {
                float y = mContent.bottom - i * mContent.height() / (n - 1);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            int n = mXAxis.getLabelCount();
            for (int i = 0; i < n; i++) {
                float x = mContent.left + i * mContent.width() / (n - 1);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, float[] left, float[] right, boolean behindData) {
        drawLimitLines(canvas, mAxisLeft, left, behindData);
        drawLimitLines(canvas, mAxisRight, right, behindData);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float[] range, boolean behindData) {
        if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
            return;
        }
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = yPx(line.getLimit(), range);
            if (y < mContent.top || y > mContent.bottom) {
                continue;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            if (line.getLabel().isEmpty()) {
                continue;
            }
            mTextPaint.setColor(line.getTextColor());
            mTextPaint.setTextSize(dp(line.getTextSize()));
            LimitLine.LimitLabelPosition pos = line.getLabelPosition();
            boolean rightSide = pos == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
            mTextPaint.setTextAlign(rightSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float tx = rightSide ? mContent.right - dp(4) : mContent.left + dp(4);
            float ty = top ? y - dp(line.getLineWidth()) - dp(2) : y + dp(line.getTextSize()) + dp(2);
            canvas.drawText(line.getLabel(), tx, ty, mTextPaint);
        }
    }

    private void drawData(Canvas canvas, float[] left, float[] right) {
        if (mData == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(mContent);
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
            mPath.reset();
            float prevX = 0f, prevY = 0f;
            boolean first = true;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX());
                float y = yPx(e.getY(), range);
                if (first) {
                    mPath.moveTo(x, y);
                    first = false;
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    mPath.lineTo(x, prevY);
                    mPath.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                        || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    mPath.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(mPath, mPaint);

            if (set.isDrawCirclesEnabled() || set.isDrawValuesEnabled()) {
                mTextPaint.setColor(mData.getValueTextColor());
                mTextPaint.setTextSize(dp(9));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() < mVisibleLow || e.getX() > mVisibleHigh) {
                        continue;
                    }
                    float x = xPx(e.getX());
                    float y = yPx(e.getY(), range);
                    if (set.isDrawCirclesEnabled()) {
                        mPaint.setStyle(Paint.Style.FILL);
                        canvas.drawCircle(x, y, dp(3), mPaint);
                    }
                    if (set.isDrawValuesEnabled()) {
                        canvas.drawText(mFormat.format(e.getY()), x, y - dp(5), mTextPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    private void drawAxisLabels(Canvas canvas, float[] left, float[] right, boolean xTop, boolean xBottom) {
        drawYLabels(canvas, mAxisLeft, left, mContent.left - dp(4), Paint.Align.RIGHT);
        drawYLabels(canvas, mAxisRight, right, mContent.right + dp(4), Paint.Align.LEFT);
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        int n = mXAxis.getLabelCount();
        for (int i = 0; i < n; i++) {
            float value = mVisibleLow + i * (mVisibleHigh - mVisibleLow) / (n - 1);
            float x = mContent.left + i * mContent.width() / (n - 1);
            Paint.Align align = Paint.Align.CENTER;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                if (i == 0) {
                    align = Paint.Align.LEFT;
                } else if (i == n - 1) {
                    align = Paint.Align.RIGHT;
                }
            }
            mTextPaint.setTextAlign(align);
            String text = mFormat.format(value);
            if (xBottom) {
                canvas.drawText(text, x, mContent.bottom + dp(mXAxis.getTextSize()) + dp(2), mTextPaint);
            }
            if (xTop) {
                canvas.drawText(text, x, mContent.top - dp(4), mTextPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] range, float x, Paint.Align align) {
        if (!showsLabels(axis)) {
            return;
        }
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(align);
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            float value = range[0] + i * (range[1] - range[0]) / (n - 1);
            float y = mContent.bottom - i * mContent.height() / (n - 1);
            canvas.drawText(mFormat.format(value), x, y + dp(axis.getTextSize()) / 3f, mTextPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData == null || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        float x = mContent.left;
        float y = getHeight() - getPaddingBottom() - dp(4);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null) {
                continue;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            float form = size * 0.6f;
            float cy = y - size / 3f;
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, cy, form / 2f, mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(dp(3));
                canvas.drawLine(x, cy, x + form, cy, mPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            }
            x += form + dp(4);
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + dp(12);
        }
    }
}
