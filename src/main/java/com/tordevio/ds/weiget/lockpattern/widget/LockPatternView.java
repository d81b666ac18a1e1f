/*
 * Turns touch drags on a 3x3 pad into an ordered list of Cell positions. onTouchEvent feeds each
 * touch point to detectAndAddHit, which finds the cell under the point, adds any skipped middle
 * cell, and records cells both in the pattern list and in the selected grid. The listener hears
 * onPatternStart at the first hit and onPatternComplete on finger lift. The drawn pattern stays on
 * screen until setPattern(DEFAULT), a delayed clear, a cancel or the next touch-down resets it.
 * onDraw reads the same list, grid and display mode to paint rings, dots and the connecting path.
 */
package com.tordevio.ds.weiget.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flb.zj.yifa.R;
import com.tordevio.ds.weiget.geometry.util.GeometryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pad. A drag links the cells it passes (a cell skipped over on a straight line is
 * linked too); the listener gets the linked cells when the finger is lifted.
 */
public class LockPatternView extends View {

    /**
     * ERROR only changes the colour used for selected cells and the path; the pattern itself is
     * kept.
     */
    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    /**
     * One cell of the pad. There is one instance per position, so lists of cells compare equal
     * when they hold the same positions in the same order. toString is what the gesture password
     * is made from, so it must stay as it is.
     */
    public static class Cell {
        /**
         * All nine instances are built once in the static block, and of() hands out these shared
         * objects.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Returns the shared instance; a row or column outside 0..2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /**
     * Cells in the order they were linked; the selected grid mirrors it, so a cell never appears
     * twice.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] selected = new boolean[3][3];
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    /**
     * True from the first hit until the finger lifts or the pad is cleared; while true, onDraw
     * extends the path to the finger.
     */
    private boolean inProgress;
    /**
     * Last touch position, kept for the trailing line that onDraw draws.
     */
    private float touchX;
    private float touchY;
    private OnPatternListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * A single shared Runnable, so removeCallbacks in clearPatternDelayed and cancelPendingClear
     * can find and drop a pending clear.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * DEFAULT clears the pad for a new drawing; ERROR shows the drawn pattern in red.
     */
    public void setPattern(DisplayMode mode) {
        // DEFAULT goes through clearPattern, which also empties the list and selection; other
        // modes only recolour what is already drawn.
        if (mode == DisplayMode.DEFAULT) {
            clearPattern();
        } else {
            displayMode = mode;
            invalidate();
        }
    }

    public void clearPatternDelayed(long delay) {
        // Dropping any pending clear first means only the latest delay counts.
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delay);
    }

    public void cancelPendingClear() {
        removeCallbacks(clearRunnable);
    }

    private void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                selected[i][j] = false;
            }
        }
        displayMode = DisplayMode.DEFAULT;
        inProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as given; an unspecified height follows the width, and the height
        // never exceeds the width.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        setMeasuredDimension(width, Math.min(width, height));
    }

    private float cellSize() {
        // Cells are square, so the shorter side sets their size.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int column) {
        // Example: a 300x360 view gives 100px cells; the 300px grid has no horizontal offset, so
        // column 1 has its centre at x = 150.
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * column + cellSize() / 2;
    }

    private float centerY(int row) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * row + cellSize() / 2;
    }

    private Cell hitCell(float x, float y) {
        // A radius of 0.35 cells means neighbouring hit circles (0.7 across, centres 1 cell apart)
        // never overlap, so at most one cell matches a point.
        float radius = cellSize() * 0.35f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (GeometryUtil.isInsideCircle(x, y, radius, centerX(j), centerY(i), 0)) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        selected[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
    }

    /**
     * Adds the cell under the point, and first the cell between it and the last one when the
     * move jumped over it in a straight line.
     */
    private Cell detectAndAddHit(float x, float y) {
        Cell cell = hitCell(x, y);
        // Points between cells and cells already linked add nothing, which keeps each cell in the
        // pattern at most once.
        if (cell == null || selected[cell.getRow()][cell.getColumn()]) {
            return null;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dColumn = cell.getColumn() - last.getColumn();
            // Only moves of 0 or 2 in each direction have a cell exactly between the two cells.
            // Example: (0,0) to (2,2) gives dRow=2, dColumn=2 and middle (1,1); (0,0) to (0,2)
            // gives middle (0,1); (0,0) to (1,2) has dRow=1, so nothing is added.
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
                // A middle cell that is already linked is simply passed over, as in the (0,1) of
                // 0,1 then 2,1 then 0,2 then 2,2... only once per cell.
                if (!selected[middle.getRow()][middle.getColumn()]) {
                    addCell(middle);
                }
            }
        }
        addCell(cell);
        return cell;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad does not consume touches, so the parent receives them.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts from an empty pad, which also clears an ERROR pattern that
                // is still shown.
                clearPattern();
                if (detectAndAddHit(touchX, touchY) != null) {
                    startPattern();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are tested first, in order, so a fast swipe does not
                // skip cells that lay between two delivered events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    if (detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i)) != null && !inProgress) {
                        startPattern();
                    }
                }
                if (detectAndAddHit(touchX, touchY) != null && !inProgress) {
                    startPattern();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A lift with no linked cell does nothing. Otherwise the listener gets a copy, so
                // clearing the pad later does not empty the caller's list.
                if (!pattern.isEmpty()) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onPatternComplete(new ArrayList<>(pattern));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void startPattern() {
        inProgress = true;
        // Stops scrolling parents from taking over the drag once a pattern has begun.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
            listener.onPatternStart();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int normalColor = getResources().getColor(R.color.grey_a5a5a5);
        // The colour for linked cells and the path follows the display mode; unlinked cells are
        // always grey.
        int activeColor = getResources().getColor(displayMode == DisplayMode.ERROR ? R.color.red_f4333c : R.color.a_blue);
        float size = cellSize();

        paint.setStrokeWidth(size * 0.04f);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(selected[i][j] ? activeColor : normalColor);
                canvas.drawCircle(centerX(j), centerY(i), size * 0.3f, paint);
                if (selected[i][j]) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(j), centerY(i), size * 0.1f, paint);
                }
            }
        }

        if (pattern.isEmpty()) {
            return;
        }
        path.reset();
        for (int k = 0; k < pattern.size(); k++) {
            Cell cell = pattern.get(k);
            if (k == 0) {
                path.moveTo(centerX(cell.getColumn()), centerY(cell.getRow()));
            } else {
                path.lineTo(centerX(cell.getColumn()), centerY(cell.getRow()));
            }
        }
        // The trailing segment to the finger is drawn only while dragging, so a finished pattern
        // ends at its last cell.
        if (inProgress) {
            path.lineTo(touchX, touchY);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(activeColor);
        canvas.drawPath(path, paint);
    }
}
