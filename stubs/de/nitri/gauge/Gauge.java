// Stand-in for com.github.Pygmalion69:Gauge (de.nitri.gauge.Gauge), which no served registry has:
// a round dial View with nicks from minValue to maxValue, a needle at the current value and a lower
// text, drawn plainly on a Canvas. Only the members the app calls.
package de.nitri.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private int totalNicks = 120;
    private float valuePerNick = 1f;
    private float value = 0f;
    private String lowerText = "";

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Gauge(Context context) {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.DKGRAY);
        nickPaint.setColor(Color.GRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setLowerText(String lowerText) {
        this.lowerText = lowerText == null ? "" : lowerText;
        invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setTotalNicks(int totalNicks) {
        this.totalNicks = totalNicks;
        invalidate();
    }

    public void setValuePerNick(float valuePerNick) {
        this.valuePerNick = valuePerNick;
        invalidate();
    }

    /** Degrees per nick; the dial is a full circle of totalNicks nicks. */
    private float degreesPerNick() {
        return 360f / (totalNicks > 0 ? totalNicks : 120);
    }

    private float nickCount() {
        float perNick = valuePerNick != 0 ? valuePerNick : 1f;
        return Math.max(0f, (maxValue - minValue) / perNick);
    }

    /** Angle in degrees, clockwise from 12 o'clock; the scale is centred so its gap is at the bottom. */
    private float angleOf(float v) {
        float perNick = valuePerNick != 0 ? valuePerNick : 1f;
        float clamped = Math.max(minValue, Math.min(maxValue, v));
        float start = -nickCount() * degreesPerNick() / 2f;
        return start + (clamped - minValue) / perNick * degreesPerNick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f * 0.95f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;

        rimPaint.setStrokeWidth(radius * 0.03f);
        canvas.drawCircle(cx, cy, radius, rimPaint);

        int nicks = (int) Math.floor(nickCount());
        float start = -nickCount() * degreesPerNick() / 2f;
        int step = Math.max(1, nicks / 60);
        for (int i = 0; i <= nicks; i += step) {
            boolean major = i % (5 * step) == 0;
            nickPaint.setStrokeWidth(radius * (major ? 0.02f : 0.01f));
            double a = Math.toRadians(start + i * degreesPerNick());
            float outer = radius * 0.92f;
            float inner = radius * (major ? 0.80f : 0.86f);
            canvas.drawLine(cx + (float) (Math.sin(a) * inner), cy - (float) (Math.cos(a) * inner),
                    cx + (float) (Math.sin(a) * outer), cy - (float) (Math.cos(a) * outer), nickPaint);
        }

        double needle = Math.toRadians(angleOf(value));
        needlePaint.setStrokeWidth(radius * 0.03f);
        float len = radius * 0.78f;
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(needle) * len), cy - (float) (Math.cos(needle) * len), needlePaint);
        canvas.drawCircle(cx, cy, radius * 0.05f, needlePaint);

        textPaint.setTextSize(radius * 0.14f);
        canvas.drawText(lowerText, cx, cy + radius * 0.5f, textPaint);
    }
}
