/*
 * Lets the user drag this frame inside its parent while taps still work. onInterceptTouchEvent
 * leaves a touch to the children until the finger passes the touch slop, then takes the gesture;
 * onTouchEvent moves the view by the finger's raw-coordinate steps and clamps it to the parent's
 * bounds. A touch that never passes the slop and reaches onTouchEvent ends as performClick. Both
 * handlers share the down point, last point and dragging flag, reset by startTouch on each down.
 */
package com.solrinor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A floating view the user can drag around inside its parent; a tap still reaches the child. */
public class DragFloatView extends FrameLayout {

    /**
     * Distance in pixels the finger must move from the down point, on either axis, before a touch
     * counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Set once a gesture passes the slop and cleared on up, cancel and the next down; both
     * handlers read it.
     */
    private boolean dragging;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Never intercepts the down, so a child can take it and still get a tap.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beyondSlop(ev)) {
                    dragging = true;
                }
                // Returning true takes the rest of the gesture from the child, which then gets a
                // cancel instead of an up, so a drag never clicks it.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Consumes the down so the following moves and the up come here when no child took
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beyondSlop(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // Raw screen coordinates keep the step independent of the view's own movement;
                    // the first step after the slop covers the whole way from the down point.
                    moveBy(ev.getRawX() - lastX, ev.getRawY() - lastY);
                    lastX = ev.getRawX();
                    lastY = ev.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // An up without a drag is a tap on the frame itself.
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        lastX = downX;
        lastY = downY;
        dragging = false;
    }

    private boolean beyondSlop(MotionEvent ev) {
        // Example: with a slop of 24 px, moving 20 px right and 30 px down counts as a drag,
        // because the vertical distance alone exceeds it.
        return Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    private void moveBy(float dx, float dy) {
        float x = getX() + dx;
        float y = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Keeps the view inside the parent: with a 1080 px wide parent and a 200 px wide view,
            // x stays between 0 and 880; a view wider than its parent is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
