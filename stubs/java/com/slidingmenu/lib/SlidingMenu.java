/*
 * STAND-IN for com.slidingmenu.lib.SlidingMenu, the SlidingMenu library (an Android library
 * project that no Maven registry serves). Written for this project from the app's calls; not the
 * library's code.
 *
 * A FrameLayout that holds the menu view behind the content. showMenu() slides the content aside
 * (animated) by the menu's width to uncover the menu; a tap on the part of the content still in
 * view slides it back. With a touch mode other than TOUCHMODE_NONE the content can also be dragged
 * open from anywhere (FULLSCREEN) or from the edge on the menu's side (MARGIN); drags that begin
 * on a view given to addIgnoredView are left to that view. The shadow drawable is drawn along the
 * content's edge, and the menu fades in by the fade degree as it opens.
 */
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends FrameLayout {

    /** The menu is on the left; the content slides right. */
    public static final int LEFT = 0;
    /** The menu is on the right; the content slides left. */
    public static final int RIGHT = 1;
    /** Menus on both sides; this stand-in holds one menu, placed on the left. */
    public static final int LEFT_RIGHT = 2;

    /** A drag that opens the menu must start at the content's edge on the menu's side. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** A drag anywhere on the content opens the menu. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** Only showMenu() opens the menu. */
    public static final int TOUCHMODE_NONE = 2;

    /** attachToActivity: wrap the whole window, title and action bar included. */
    public static final int SLIDING_WINDOW = 0;
    /** attachToActivity: wrap only the activity's content view. */
    public static final int SLIDING_CONTENT = 1;

    private static final int ANIMATION_MS = 250;
    private static final int MARGIN_DP = 48;

    private final FrameLayout menuFrame;
    private final FrameLayout contentFrame;
    private final List<View> ignoredViews = new ArrayList<View>();

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindWidth = -1;
    private int behindOffset = 0;
    private int shadowWidth;
    private Drawable shadow;
    private float fadeDegree;

    /** How far the content is slid aside, 0 (closed) to menuWidth() (open). */
    private float openOffset;
    private boolean menuShowing;
    private ValueAnimator animator;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartOffset;
    private boolean dragging;
    private boolean tapToClose;
    private boolean downInDragArea;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        menuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(INVISIBLE);
        setWillNotDraw(false);
    }

    /** LEFT, RIGHT or LEFT_RIGHT. */
    public void setMode(int mode) {
        if (mode != LEFT && mode != RIGHT && mode != LEFT_RIGHT) {
            throw new IllegalArgumentException("mode must be LEFT, RIGHT or LEFT_RIGHT");
        }
        this.mode = mode;
        requestLayout();
    }

    /** TOUCHMODE_MARGIN, TOUCHMODE_FULLSCREEN or TOUCHMODE_NONE, for drags on the content. */
    public void setTouchModeAbove(int touchMode) {
        if (touchMode != TOUCHMODE_MARGIN && touchMode != TOUCHMODE_FULLSCREEN
                && touchMode != TOUCHMODE_NONE) {
            throw new IllegalArgumentException("unknown touch mode " + touchMode);
        }
        this.touchModeAbove = touchMode;
    }

    /** The shadow's width, from a dimension resource. */
    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    /** The drawable drawn as the content's shadow, from a drawable resource. */
    public void setShadowDrawable(int resId) {
        shadow = getContext().getDrawable(resId);
        invalidate();
    }

    /**
     * How much of the content stays in view when the menu is open, from a dimension resource. The
     * menu's width becomes this view's width less this offset (until setBehindWidth is called).
     */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        behindWidth = -1;
        requestLayout();
    }

    /** The menu's width in pixels. */
    public void setBehindWidth(int width) {
        behindWidth = width;
        requestLayout();
    }

    /** How much the menu is dimmed when closed, 0 (never) to 1 (fully transparent). */
    public void setFadeDegree(float degree) {
        if (degree < 0f || degree > 1f) {
            throw new IllegalArgumentException("fade degree must be between 0 and 1");
        }
        fadeDegree = degree;
        applyOffset();
    }

    /**
     * Puts this view into the activity's window, holding what the activity shows as the content.
     * Call it after the activity's setContentView.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (getParent() != null) {
            throw new IllegalStateException("SlidingMenu is already attached");
        }
        ViewGroup host;
        if (slideStyle == SLIDING_WINDOW) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        } else if (slideStyle == SLIDING_CONTENT) {
            host = (ViewGroup) activity.findViewById(android.R.id.content);
        } else {
            throw new IllegalArgumentException("slideStyle must be SLIDING_WINDOW or SLIDING_CONTENT");
        }
        List<View> children = new ArrayList<View>();
        for (int i = 0; i < host.getChildCount(); i++) {
            children.add(host.getChildAt(i));
        }
        host.removeAllViews();
        for (View child : children) {
            contentFrame.addView(child);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The menu, inflated from a layout resource. */
    public void setMenu(int layoutResId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutResId, menuFrame, false));
    }

    /** The menu view. */
    public void setMenu(View menu) {
        menuFrame.removeAllViews();
        if (menu != null) {
            menuFrame.addView(menu);
        }
    }

    /** Drags that begin on this view are left to it and never move the menu. */
    public void addIgnoredView(View view) {
        if (view != null && !ignoredViews.contains(view)) {
            ignoredViews.add(view);
        }
    }

    /** Slides the content aside to show the menu. */
    public void showMenu() {
        menuShowing = true;
        animateTo(menuWidth());
    }

    private void showContent() {
        menuShowing = false;
        animateTo(0);
    }

    // ---- layout and drawing ----

    private boolean menuOnRight() {
        return mode == RIGHT;
    }

    private int menuWidth() {
        int width = getWidth();
        int w = behindWidth > 0 ? behindWidth : width - behindOffset;
        if (width > 0) {
            w = Math.min(w, width);
        }
        return Math.max(w, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int menu = behindWidth > 0 ? Math.min(behindWidth, width)
                : Math.max(width - behindOffset, 0);
        contentFrame.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        menuFrame.measure(MeasureSpec.makeMeasureSpec(menu, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        contentFrame.layout(0, 0, width, height);
        int menu = menuFrame.getMeasuredWidth();
        if (menuOnRight()) {
            menuFrame.layout(width - menu, 0, width, height);
        } else {
            menuFrame.layout(0, 0, menu, height);
        }
        openOffset = menuShowing ? menu : Math.min(openOffset, menu);
        applyOffset();
    }

    private void applyOffset() {
        contentFrame.setTranslationX(menuOnRight() ? -openOffset : openOffset);
        int menu = menuWidth();
        float fraction = menu == 0 ? 0f : openOffset / menu;
        menuFrame.setVisibility(openOffset > 0 ? VISIBLE : INVISIBLE);
        menuFrame.setAlpha(1f - fadeDegree * (1f - fraction));
        invalidate();
    }

    private void animateTo(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (getWidth() == 0) {
            // Not laid out yet: onLayout places it from menuShowing.
            openOffset = target;
            applyOffset();
            return;
        }
        animator = ValueAnimator.ofFloat(openOffset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                openOffset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow == null || shadowWidth <= 0 || openOffset <= 0) {
            return;
        }
        int height = getHeight();
        if (menuOnRight()) {
            int edge = (int) (getWidth() - openOffset);
            shadow.setBounds(edge, 0, edge + shadowWidth, height);
        } else {
            int edge = (int) openOffset;
            shadow.setBounds(edge - shadowWidth, 0, edge, height);
        }
        shadow.draw(canvas);
    }

    // ---- touch ----

    private boolean onContent(float x) {
        float left = contentFrame.getTranslationX();
        return x >= left && x < left + getWidth();
    }

    private boolean onIgnoredView(MotionEvent event) {
        Rect rect = new Rect();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        for (View view : ignoredViews) {
            if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains(rawX, rawY)) {
                return true;
            }
        }
        return false;
    }

    private boolean mayStartDrag(MotionEvent event) {
        if (touchModeAbove == TOUCHMODE_NONE || onIgnoredView(event)) {
            return false;
        }
        if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
        return menuOnRight() ? event.getX() >= getWidth() - margin : event.getX() <= margin;
    }

    /** The drag distance towards opening (positive) for a move from downX to x. */
    private float openingDistance(float x) {
        return menuOnRight() ? downX - x : x - downX;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
            tapToClose = menuShowing && onContent(downX);
            downInDragArea = !menuShowing && mayStartDrag(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // While the menu is open, a touch on the content in view only closes it.
            return tapToClose;
        }
        if (action == MotionEvent.ACTION_MOVE && downInDragArea && !dragging) {
            float dx = openingDistance(event.getX());
            float dy = Math.abs(event.getY() - downY);
            if (dx > touchSlop && dx > dy) {
                startDrag(event.getX());
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the touch closes the menu, or when no child took it.
                return tapToClose || downInDragArea;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = openingDistance(event.getX());
                    if (tapToClose && -dx > touchSlop) {
                        // A drag on the open content towards closing follows the finger.
                        tapToClose = false;
                        startDrag(event.getX());
                    } else if (downInDragArea && dx > touchSlop) {
                        startDrag(event.getX());
                    }
                }
                if (dragging) {
                    float offset = dragStartOffset + openingDistance(event.getX());
                    openOffset = Math.max(0, Math.min(offset, menuWidth()));
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (openOffset > menuWidth() / 2f) {
                        showMenu();
                    } else {
                        showContent();
                    }
                } else if (tapToClose && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    showContent();
                }
                tapToClose = false;
                downInDragArea = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(float x) {
        downX = x;
        dragging = true;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        dragStartOffset = openOffset;
    }
}
