/*
 * Layout that slides its second child sideways between 0 and 60% of its own width as the user
 * drags horizontally, and reports progress, open and close to a listener. It needs at least two
 * children and a listener set before any drag.
 */
package com.lormevan.ke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DragLayout extends FrameLayout {
    public interface DragListener {
        void onOpen();

        void onClose();

        void onDrag(float percent);
    }

    private DragListener dragListener;
    private float downX, downOffset;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private float range() {
        return getWidth() * 0.6f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downOffset = getChildAt(1).getTranslationX();
        }
        // Takes over only after horizontal movement of more than 16 pixels, so taps and small
        // moves still reach children. The down position is recorded here because onTouchEvent may
        // never see the down event.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Offset from where the drag began, clamped to the range. E.g. width 500 gives range 300;
        // a start of 0 and a move of +120 gives 120, while a move of +400 clamps to 300.
        float offset = Math.max(0, Math.min(range(), downOffset + event.getX() - downX));
        if (event.getAction() == MotionEvent.ACTION_MOVE) drag(offset);
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release past half the range snaps open, otherwise closed; with range 300, an
            // offset of 160 opens and 140 closes.
            if (offset > range() / 2) open();
            else close();
        }
        return true;
    }

    private void drag(float offset) {
        getChildAt(1).setTranslationX(offset);
        // The reported percent runs from 0 to 1.
        dragListener.onDrag(offset / range());
    }

    public void open() {
        drag(range());
        dragListener.onOpen();
    }

    public void close() {
        drag(0);
        dragListener.onClose();
    }
}
