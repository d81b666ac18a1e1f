/*
 * Mirrors a LockPatternView pattern as a static 3x3 preview. setIndicator marks the given cells in
 * a boolean grid and setDefaultIndicator clears it; both then invalidate so that onDraw repaints.
 * onDraw sizes square cells from the shorter side, centres the grid, and draws a marked cell as a
 * filled blue dot and any other cell as a grey ring.
 */
package com.tordevio.ds.weiget.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.flb.zj.yifa.R;

import java.util.List;

/**
 * Small 3x3 preview of a pattern: the cells of the pattern are filled.
 */
public class LockPatternIndicator extends View {

    private final boolean[][] selected = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        // Clearing first keeps cells from an earlier pattern from staying marked when the new one
        // is shorter.
        clearCells();
        for (LockPatternView.Cell cell : pattern) {
            selected[cell.getRow()][cell.getColumn()] = true;
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        clearCells();
        invalidate();
    }

    private void clearCells() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                selected[i][j] = false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 90x60 view gives 20px cells and a 60x60 grid, offset 15px from the left and 0
        // from the top.
        float cellSize = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cellSize * 3) / 2;
        float top = (getHeight() - cellSize * 3) / 2;
        paint.setStrokeWidth(cellSize * 0.08f);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                paint.setStyle(selected[i][j] ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(getResources().getColor(selected[i][j] ? R.color.a_blue : R.color.grey_a5a5a5));
                // Row i sets the y position and column j sets the x position, the same mapping
                // LockPatternView uses, so the preview matches the pad.
                canvas.drawCircle(left + cellSize * j + cellSize / 2, top + cellSize * i + cellSize / 2, cellSize * 0.3f, paint);
            }
        }
    }
}
