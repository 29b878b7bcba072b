/*
 * A two-child side menu: the second child slides right through setTranslationX, between 0 and 60%
 * of the layout width, and uncovers the first child. onInterceptTouchEvent takes over horizontal
 * moves that pass the touch slop from the child views. onTouchEvent then follows the finger, and
 * on release animates to open if the offset is past half the range, or back to closed otherwise.
 * setMainLeft is the one place that clamps the offset and reports progress and open or close
 * changes to the listener.
 */
package com.renvoro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子View是菜单（在下面），第二个是主界面（在上面）。
 * 横向拖动主界面或调用open()/close()时主界面向右滑开或滑回。
 */
public class DragLayout extends FrameLayout {

	public interface DragListener {
		void onOpen();

		void onClose();

		void onDrag(float percent);
	}

	private static final float RANGE = 0.6f;// 主界面最多滑开宽度的60%
	private DragListener dragListener;
	private ValueAnimator animator;
	private final int touchSlop;
	private float downX, downY, startLeft;
	private boolean dragging;
	/**
	 * Tracks the last state reported, so onOpen and onClose fire once per change rather than on
	 * every frame at an edge.
	 */
	private boolean opened;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDragListener(DragListener listener) {
		this.dragListener = listener;
	}

	public void open() {
		slideTo(range());
	}

	public void close() {
		slideTo(0);
	}

	private View main() {
		return getChildAt(1);
	}

	private float range() {
		return getWidth() * RANGE;
	}

	private void slideTo(float left) {
		if (animator != null) {
			animator.cancel();
		}
		// The animation starts from the current offset, so a slide interrupted midway carries on
		// from where it stopped, over 250 ms.
		animator = ValueAnimator.ofFloat(main().getTranslationX(), left);
		animator.setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setMainLeft((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void setMainLeft(float left) {
		float range = range();
		// With a width of 1000 the range is 600, so a drag to 700 stays at 600 and -50 becomes 0.
		left = Math.max(0, Math.min(range, left));
		main().setTranslationX(left);
		// The range is 0 before layout, while the width is 0; skipping then avoids a 0/0 percent.
		if (dragListener == null || range == 0) {
			return;
		}
		dragListener.onDrag(left / range);
		if (left == range && !opened) {
			opened = true;
			dragListener.onOpen();
		} else if (left == 0 && opened) {
			opened = false;
			dragListener.onClose();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startLeft = main().getTranslationX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			// The move must pass the slop and be more horizontal than vertical, so vertical
			// scrolling in the children still works.
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			// This is reached when no child takes the down event; returning true keeps the later
			// events of the gesture coming here.
			startLeft = main().getTranslationX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// A running slide is stopped so the finger takes over from the current offset.
			if (animator != null) {
				animator.cancel();
			}
			dragging = true;
			setMainLeft(startLeft + ev.getX() - downX);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手时过半则滑开，否则滑回
			if (dragging && main().getTranslationX() > range() / 2) {
				open();
			} else if (dragging) {
				close();
			}
			dragging = false;
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}
}
