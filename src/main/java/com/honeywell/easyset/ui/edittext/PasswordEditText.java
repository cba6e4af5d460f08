/*
 * A numeric field of four characters, drawn as a bordered box split into four cells with one
 * filled dot per entered character. The text itself is never drawn, because onDraw never calls
 * super. The constructor sets defaults, limits the length to four, then overrides sizes and colors
 * with styled attributes. onDraw recomputes cellWidth from the current width on every frame and
 * uses it to place both the dividers and the dots.
 */
package com.honeywell.easyset.ui.edittext;

import res.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {
  public final Paint paint;
  public int cellWidth;
  public int borderColor;
  public int borderWidth;
  public int cornerRadius;
  public int lineColor;
  public int dotColor;
  public int dotRadius;
  public int dividerWidth;

  public PasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.borderColor = Color.parseColor("#D36F6F6F");
    this.borderWidth = 1;
    this.cornerRadius = 0;
    this.lineColor = Color.parseColor("#D36F6F6F");
    this.dividerWidth = 1;
    this.dotColor =  Color.parseColor("#D36F6F6F");
    this.dotRadius = 4;
    // The limit of 4 matches the four cells hard-coded in onDraw, so changing one without the
    // other misaligns the dots.
    InputFilter[] inputFiles = {new InputFilter.LengthFilter(4)};
    this.setFilters(inputFiles);
    // Removing the background leaves only the shapes drawn in onDraw.
    this.setBackground(null);
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setDither(true);
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ResourceIds.passwordEditText);
    // A missing attribute falls back to the field default, converted from dp to pixels. At a
    // density of 2.0, a dividerWidth of 1 becomes 2 px and a dotRadius of 4 becomes 8 px.
    this.dividerWidth = (int)styledAttributes.getDimension(4, (float)((int)TypedValue.applyDimension(1, (float)this.dividerWidth, this.getResources().getDisplayMetrics())));
    this.dotRadius = (int)styledAttributes.getDimension(7, (float)((int)TypedValue.applyDimension(1, (float)this.dotRadius, this.getResources().getDisplayMetrics())));
    this.borderWidth = (int)styledAttributes.getDimension(2, (float)((int)TypedValue.applyDimension(1, (float)this.borderWidth, this.getResources().getDisplayMetrics())));
    // Without the attribute the radius is 0 px, which makes onDraw use square corners.
    this.cornerRadius = (int)styledAttributes.getDimension(1, (float)0);
    this.borderColor = (int)styledAttributes.getColor(0, this.borderColor);
    this.lineColor = (int)styledAttributes.getColor(3, this.lineColor);
    // The fallback is the already resolved lineColor, not the dotColor default set above.
    this.dotColor = (int)styledAttributes.getColor(5, this.lineColor);
    styledAttributes.recycle();
    // Input type 2 is the plain number class.
    this.setInputType(2);
    this.setCursorVisible(false);
    this.setLongClickable(false);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Borders are not subtracted here. With a width of 400 and a dividerWidth of 1, (400 - 3) / 4
    // gives 99 by integer division.
    this.cellWidth = (this.getWidth() - this.dividerWidth * (4 - 1)) / 4;
    this.paint.setColor(this.borderColor);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth((float)this.borderWidth);
    // The rectangle is inset by borderWidth on every side.
    RectF box = new RectF((float)this.borderWidth, (float)this.borderWidth, (float)(this.getWidth() - this.borderWidth), (float)(this.getHeight() - this.borderWidth));
    if (this.cornerRadius == 0) {
      canvas.drawRect(box, this.paint);
    } else {
      canvas.drawRoundRect(box, (float)this.cornerRadius, (float)this.cornerRadius, this.paint);
    }

    this.paint.setStrokeWidth((float)this.dividerWidth);
    this.paint.setColor(this.lineColor);

    for(int divider = 1; divider < 4; ++divider) {
      // Divider k is placed at cellWidth*k + dividerWidth*k + borderWidth. With 99, 1 and 1 the
      // dividers fall at x = 101, 201 and 301.
      float startX = (float)(this.cellWidth * divider + this.dividerWidth * divider + this.borderWidth);
      canvas.drawLine(startX, (float)this.borderWidth, startX, (float)(this.getHeight() - this.borderWidth), this.paint);
    }

    int passwordLength = this.getText().length();
    this.paint.setColor(this.dotColor);
    this.paint.setStyle(Paint.Style.FILL);

    for(int index = 0; index < passwordLength; ++index) {
      // Dot i is centered at cellWidth*i + i*dividerWidth + cellWidth/2 + borderWidth. With 99, 1
      // and 1, dot 0 sits at x = 50 and dot 1 at x = 150, both at half the view's height.
      int position = this.cellWidth * index + index * this.dividerWidth + this.cellWidth / 2 + this.borderWidth;
      float centerX = (float)position;
      position = this.getHeight() / 2;
      float centerY = (float)position;
      canvas.drawCircle(centerX, centerY, (float)this.dotRadius, this.paint);
    }

  }
}
