/*
 * Draws a colored corner ribbon in one of four corners of a square view, with its text rotated 45
 * degrees along the diagonal. Attributes are read once in the constructor. onDraw reapplies color,
 * size and boldness to the two paints on every draw, rebuilds the shared path for the chosen
 * corner, and hands the rotated text to one of two helpers. With cornerFixed the whole corner
 * triangle is filled; otherwise a diagonal band just wide enough for one line of text plus offsets
 * is filled. onMeasure sizes the view as a square from the text width.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.velvovex.neonlightingtextphoto.R;

public class LabelView extends View {
    // display string.
    public String text;
    /**
     * When true, the text is upper-cased at draw time; the stored text keeps its case.
     */
    private boolean allCaps;
    // text color and background color.
    public int fillColor;
    private int textColor;
    private float textSize;
    private boolean boldText;
    // corner size.
    private float cornerSize;
    // text offset from the corner edge.
    private float textOffset;
    /**
     * Chooses between the filled triangle (true) and the diagonal band (false), and also picks the
     * default corner size in the constructor.
     */
    private boolean cornerFixed;
    // corner gravity.
    private int cornerGravity;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every draw; each corner branch resets it before adding points.
     */
    private Path path = new Path();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        text = typedArray.getString(R.styleable.LabelView_labelText);
        textColor = typedArray.getColor(R.styleable.LabelView_labelTextColor, Color.parseColor("#ffffff"));
        // The default is 11sp rounded to the nearest pixel: with scaledDensity 3, 33 + 0.5
        // truncates to 33.
        textSize = typedArray.getDimension(R.styleable.LabelView_labelTextSize, (int) (getResources().getDisplayMetrics().scaledDensity * 11.0f + 0.5f));
        boldText = typedArray.getBoolean(R.styleable.LabelView_labelBold, true);
        allCaps = typedArray.getBoolean(R.styleable.LabelView_labelAllCaps, true);
        cornerFixed = typedArray.getBoolean(R.styleable.LabelView_labelCornerFixed, false);
        fillColor = typedArray.getColor(R.styleable.LabelView_labelFillColor, Color.parseColor("#FF4081"));
        // Relies on cornerFixed having been read on the line above; the default is 30dp for the
        // triangle and 40dp for the band.
        cornerSize = typedArray.getDimension(R.styleable.LabelView_labelCornerSize, cornerFixed ? dpToPx(30) : dpToPx(40));
        textOffset = typedArray.getDimension(R.styleable.LabelView_labelTextOffset, dpToPx(3.5f));
        // onDraw compares this with exact equality, so only LEFT|TOP, RIGHT|TOP, LEFT|BOTTOM and
        // RIGHT|BOTTOM draw anything.
        cornerGravity = typedArray.getInt(R.styleable.LabelView_labelGravity, Gravity.LEFT | Gravity.TOP);
        typedArray.recycle();

        // Centered alignment makes the x passed to drawText the horizontal middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: density 2.625 and 3.5dp give
     * 9.1875 + 0.5, truncated to 9.
     */
    private int dpToPx(float dp) {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Rotates about the view center and centers the text vertically on that center. It then moves
     * the text by half the band width so it sits in the middle of the band. Save and restore keep
     * the rotation from affecting later drawing. Example: textOffset 9 and textHeight 30 give dy
     * of 24, negative when rtl.
     */
    private void drawLabelTextOffset(int edge, float angle, Canvas canvas, float textHeight, boolean rtl) {
        canvas.save();
        canvas.rotate(angle, edge / 2f, edge / 2f);
        float dy = rtl ? -(2 * textOffset + textHeight) / 2 : (2 * textOffset + textHeight) / 2;
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs are centered on edge / 2.
        float baseline = edge / 2 - (textPaint.descent() + textPaint.ascent()) / 2 + dy;
        // With no padding the x is edge / 2; padding moves it to the center of the usable width.
        canvas.drawText(allCaps ? text.toUpperCase() : text, getPaddingLeft() + (edge - getPaddingLeft() - getPaddingRight()) / 2, baseline, textPaint);
        canvas.restore();
    }

    private void drawLabelText(int edge, float angle, Canvas canvas, boolean rtl) {
        canvas.save();
        canvas.rotate(angle, edge / 2f, edge / 2f);
        // Integer division: an edge of 120 gives a shift of 30, a quarter of the side, which
        // places the text inside the triangle rather than on the diagonal.
        float dy = rtl ? -edge / 4 : edge / 4;
        float baseline = edge / 2 - (textPaint.descent() + textPaint.ascent()) / 2 + dy;
        canvas.drawText(allCaps ? text.toUpperCase() : text, getPaddingLeft() + (edge - getPaddingLeft() - getPaddingRight()) / 2, baseline, textPaint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Height is used as the side length; onMeasure always sets width equal to height.
        int edge = getHeight();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(boldText);
        // fillColor is public, so a new value takes effect on the next draw.
        fillPaint.setColor(fillColor);
        // This is the full line height, because ascent is negative: ascent -28 and descent 7 give
        // 35.
        float textHeight = textPaint.descent() - textPaint.ascent();
        if (cornerFixed) {
            if (cornerGravity == (Gravity.LEFT | Gravity.TOP)) {
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, edge);
                path.lineTo(edge, 0);
                path.close();
                canvas.drawPath(path,fillPaint);
                // Together with the rotation, the rtl flag sets which side of the view center the
                // text is shifted to; the two top corners pass true and the two bottom corners
                // false.
                drawLabelText(edge,-45,canvas,true);
            } else if (cornerGravity == (Gravity.RIGHT | Gravity.TOP)) {
                path.reset();
                path.moveTo(edge, 0);
                path.lineTo(0, 0);
                path.lineTo(edge, edge);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelText(edge,45,canvas,true);
            } else if (cornerGravity == (Gravity.LEFT | Gravity.BOTTOM)) {
                path.reset();
                path.moveTo(0, edge);
                path.lineTo(0, 0);
                path.lineTo(edge, edge);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelText(edge,45,canvas,false);
            } else if (cornerGravity == (Gravity.RIGHT | Gravity.BOTTOM)) {
                path.reset();
                path.moveTo(edge, edge);
                path.lineTo(0, edge);
                path.lineTo(edge, 0);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelText(edge,-45,canvas,false);
            }
        } else {
            // The band width is measured perpendicular to the diagonal and converted by sqrt 2 to
            // its length along each edge. Example: textOffset 9 and textHeight 30 give 48 times
            // 1.414, about 67.9 pixels.
            double r = (2 * textOffset + textHeight) * Math.sqrt(2);
            if (cornerGravity == (Gravity.LEFT | Gravity.TOP)) {
                path.reset();
                // The band lies between the anti-diagonal from (0, edge) to (edge, 0) and a
                // parallel line that meets both axes at edge - r.
                path.moveTo(0, (float) (edge - r));
                path.lineTo(0, edge);
                path.lineTo(edge, 0);
                path.lineTo((float) (edge - r), 0);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelTextOffset(edge,-45,canvas,textHeight,true);
            } else if (cornerGravity == (Gravity.RIGHT | Gravity.TOP)) {
                path.reset();
                // Here the band runs along the main diagonal from (0, 0) to (edge, edge), on its
                // top-right side.
                path.moveTo(0, 0);
                path.lineTo((float) r, 0);
                path.lineTo(edge, (float) (edge - r));
                path.lineTo(edge, edge);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelTextOffset(edge,45,canvas,textHeight,true);
            } else if (cornerGravity == (Gravity.LEFT | Gravity.BOTTOM)) {
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, (float) r);
                path.lineTo((float) (edge - r), edge);
                path.lineTo(edge, edge);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelTextOffset(edge,45,canvas,textHeight,false);
            } else if (cornerGravity == (Gravity.RIGHT | Gravity.BOTTOM)) {
                path.reset();
                path.moveTo(0, edge);
                path.lineTo((float) r, edge);
                path.lineTo(edge, (float) r);
                path.lineTo(edge, 0);
                path.close();
                canvas.drawPath(path,fillPaint);
                drawLabelTextOffset(edge,-45,canvas,textHeight,false);
            }
        }
    }

    /**
     * The height spec is ignored and the view is always square. Unless the width is exact, it is
     * the padded text width times sqrt 2, capped by an AT_MOST limit and then raised to at least
     * cornerSize, so that floor can exceed the limit. Example: text 60 pixels wide with no padding
     * gives 84; with cornerSize 105 the result is 105.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int border = getPaddingLeft() + getPaddingRight();
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            // Concatenation turns a null text into "null", so measuring does not throw.
            int len = (int) textPaint.measureText("" + text);
            int r = (int) ((border + len) * Math.sqrt(2));
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(r, widthSize);
            } else {
                width = r;
            }
            width = Math.max((int) cornerSize, width);
        }
        setMeasuredDimension(width, width);
    }
}
