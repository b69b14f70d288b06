/*
 * Provides a horizontal row that can be dragged left to reveal up to maxScrollDistance pixels
 * beyond its content, and that can also be tapped to pick its account. The owner forwards touch
 * events to handleTouchEvent together with the row's PayeeAccount. On down, any running animation
 * stops and the listener is told. On move, the row scrolls with the finger unless the move is
 * steep. On up, the Scroller snaps the row open or closed, and computeScroll applies each step
 * frame by frame. On up, the account is also returned to the host activity if tap-like moves
 * outnumber steep ones.
 */
package com.bridetor.nxybank.app.payee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

/**
 * 抽屉控件
 */
public class SlideView extends LinearLayout {
    /* 上下文 */
    private Context context;

    /* 内容 */
    private LinearLayout contentLayout;

    /* 滚动器 */
    private Scroller scroller;

    /* 滑动监听器 */
    private PayeeItemActionListener listener;

    /**
     * Starts as 150 in dp and is converted to pixels in initView; at density 2.0 it becomes 300.
     */
    private int maxScrollDistance = 150;

    /**
     * 上次触摸位置
     */
    private int lastX = 0;

    /**
     * lastX and lastY are overwritten at the end of every event, so each move delta is measured
     * from the previous event of any kind.
     */
    private int lastY = 0;

    /**
     * 确定是否可以滑动移动的距离
     */
    private int moveCount = 0;
    /**
     * 确定是否处于有效区域划动
     */
    private int verticalMoveCount = 0;

    /**
     * Both constructors store the context and run the same setup.
     */
    public SlideView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * UI初始化
     */
    private void initView() {
        scroller = new Scroller(context);
        setOrientation(LinearLayout.HORIZONTAL);
        // The inflated layout must contain view_content as a LinearLayout, because contentLayout
        // takes it and setContentView adds to it.
        View.inflate(context,Layout.payee_slide_view_merge, this);

        contentLayout = (LinearLayout) findViewById(ResourceIds.view_content);
        maxScrollDistance = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, maxScrollDistance, getResources()
                        .getDisplayMetrics()));
    }

    /**
     * 收缩按钮
     */
    public void shrink() {

        // Only an open row animates back to 0; calling this on a closed row starts nothing.
        Log.d("SlideView", "shrink");
        int scrollX = getScrollX();

        // 收缩
        if (scrollX != 0) {
            Log.d("SlideView", "shrink-001");
            smoothScrollTo(0, 0);
        }
    }

    /**
     * 滚动动作
     * 
     * @param destX
     *            横向目标位置
     * @param destY
     *            未使用
     */
    void smoothScrollTo(int destX, int destY) {
        // destY is ignored, and vertical scroll always stays at 0.
        Log.d("SlideView", "smoothScrollTo");
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // The duration is 3 ms per pixel of travel, so closing from 300 px takes 900 ms.
        // invalidate causes computeScroll to run the animation.
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    /**
     * 事件处理
     */
    public void handleTouchEvent(MotionEvent ev, final PayeeAccount detail,
            Context context) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // This is read before the event is handled, so the up decision uses the scroll position
        // reached before this up event.
        int scrollX = getScrollX();

        Log.d("SlideView", "x=" + x + "  y=" + y);
        switch (ev.getAction()) {

        case MotionEvent.ACTION_DOWN:
            Log.d("SlideView", "MotionEvent.ACTION_DOWN");

            // 确定是否可以滑动移动的距离
            moveCount = 0;

            // 确定是否垂直移动的距离大于滑动
            verticalMoveCount = 0;
            /*
             * 停止滚动
             */
            if (!scroller.isFinished()) {
                Log.d("SlideView", "MotionEvent.ACTION_DOWN-001");
                scroller.abortAnimation();
            }

            /*
             * 监听滑动
             */
            if (null != listener) {
                Log.d("SlideView", "MotionEvent.ACTION_DOWN-002");
                // Code 1 is sent on down; up later sends 0 for closed or 2 for open.
                listener.onAction(this, 1);
            }

            break;

        case MotionEvent.ACTION_MOVE:
            int deltaX = x - lastX;
            int deltaY = y - lastY;
            Log.d("SlideView", "MotionEvent.ACTION_MOVE");
            Log.e("testuser", "-------------------------Math.abs(deltaX) ： "
                    + Math.abs(deltaX));
            Log.e("testuser",
                    "-------------------------Math.abs(deltaY) * TAN ： "
                            + (Math.abs(deltaY) * 2));
            // A steep move neither scrolls nor snaps. With dx=3 and dy=2, 3 < 4 and the gap is 1,
            // so moveCount grows. With dx=1 and dy=5, the gap is 9, so verticalMoveCount grows.
            if (Math.abs(deltaX) < (Math.abs(deltaY) * 2)/* TAN */) {
                Log.d("SlideView", "MotionEvent.ACTION_MOVE-001");
                Log.e("testuser", "-------------------------MOVE-001");
                if (Math.abs(Math.abs(deltaX) - Math.abs(deltaY) * 2) >= 4)
                    verticalMoveCount++;
                else
                    moveCount++;
                break;
            } else if (Math.abs(deltaX) == (Math.abs(deltaY) * 2)) {
                Log.e("testuser", "-------------------------MOVE-003");
                moveCount++;
            }
            // A leftward drag has negative dx, so the scroll grows: scrollX 100 with dx -40
            // becomes 140. The result is then clamped to the range 0 to maxScrollDistance.
            int toScrollX = scrollX - deltaX;

            if (deltaX != 0) {
                Log.d("SlideView", "MotionEvent.ACTION_MOVE-002");
                if (toScrollX < 0) {
                    toScrollX = 0;
                } else if (toScrollX > maxScrollDistance) {
                    Log.d("SlideView", "MotionEvent.ACTION_MOVE-003");
                    toScrollX = maxScrollDistance;
                }
                this.scrollTo(toScrollX, 0);
            }
            break;

        case MotionEvent.ACTION_UP:
            Log.d("SlideView", "MotionEvent.ACTION_UP");
            int newScrollX = 0;
            // The row opens only when past 75% of the maximum. With a maximum of 300, scrollX 226
            // opens it and 225 closes it.
            if (scrollX - maxScrollDistance * 0.75 > 0) {
                Log.d("SlideView", "MotionEvent.ACTION_UP-001");
                newScrollX = maxScrollDistance;
            }

            smoothScrollTo(newScrollX, 0);

            /*
             * 监听滑动动作
             */
            if (null != listener) {
                Log.d("SlideView", "MotionEvent.ACTION_UP-002");
                listener.onAction(this,
                        (newScrollX == 0) ? 0 : 2);
            }
            // This runs however the row snapped. A plain tap or a purely horizontal drag leaves
            // both counters at 0 and passes this check.
            if (moveCount >= verticalMoveCount) {
                moveCount = 0;

                verticalMoveCount = 0;
                Intent intent = ((Activity) context).getIntent();
                // The context must be an Activity. The account is returned only when that activity
                // was started with extras, and the activity then finishes with RESULT_OK.
                if (intent.getExtras() != null) {
                    intent.getStringExtra("recAccountOpenBank");
                    intent.putExtra("recAccount", detail.recAccount.toString());
                    intent.putExtra("recAccountName", detail.recAccountName.toString());
                    intent.putExtra("recAccountCurrency", detail.recAccountCurrency.toString());
                    intent.putExtra("recAccountOpenBank", detail.recAccountOpenBank.toString());
                    intent.putExtra("recAlias", detail.recAlias.toString());
                    intent.putExtra("recBankType", detail.recBankType.toString());
                    // recBankType is first copied from the account and then replaced with "3" when
                    // unionBankNo matches any entry of either resource array.
                    for (int i = 0; i < getResources().getStringArray(
                            IdRes.KHKHXinYongSheBankNo).length; i++) {
                        if (detail.unionBankNo.toString()
                                .equals(getResources().getStringArray(
                                        IdRes.KHKHXinYongSheBankNo)[i])) {
                            intent.putExtra("recBankType", "3");
                        }
                    }
                    for (int i = 0; i < getResources().getStringArray(
                            IdRes.KHKHNongShangHangBankNo).length; i++) {
                        if (detail.unionBankNo.toString()
                                .equals(getResources().getStringArray(
                                        IdRes.KHKHNongShangHangBankNo)[i])) {
                            intent.putExtra("recBankType", "3");
                        }
                    }
                    // Every field of detail is converted with toString, so each field must be
                    // non-null for the result to be built.
                    intent.putExtra("unionBankNo", detail.unionBankNo.toString());
                    intent.putExtra("accCorpFlag", detail.accCorpFlag.toString());

                    ((Activity) context).setResult(((Activity) context).RESULT_OK, intent);
                    ((Activity) context).finish();
                }

            }

            break;

        default:
            break;
        }

        lastX = x;
        lastY = y;
    }

    @Override
    public void computeScroll() {
        Log.d("SlideView", "computeScroll");
        // Runs during drawing. While the Scroller is active, it moves to the interpolated position
        // and posts another invalidate until the animation ends.
        if (scroller.computeScrollOffset()) {
            Log.d("SlideView", "computeScroll-001");
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public void setContentView(View view) {
        // Views are added inside contentLayout rather than to the row itself, so they scroll with
        // the row.
        contentLayout.addView(view);
    }

    public void setButtonText(CharSequence text) {

    }

    /**
     * 滑动监听器
     * 
     * @param onSlideListener
     *            监听器
     */
    public void setOnSlideListener(PayeeItemActionListener onSlideListener) {
        // The listener may stay null; every call to it is guarded.
        listener = onSlideListener;
    }
}
