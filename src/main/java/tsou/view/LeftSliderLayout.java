/*
 * Frame layout whose first child is the menu. The panel given by init is shifted right by the
 * menu's width to open and back to 0 to close. Every change is reported to the listener, which
 * also decides whether touches are taken from the children.
 */
package tsou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the slide-out menu under a panel; opening moves the panel aside so the menu shows.
 */
public class LeftSliderLayout extends FrameLayout {

	public interface OnLeftSliderLayoutStateListener {
		void OnLeftSliderLayoutStateChanged(boolean bIsOpen);

		/** Whether the layout takes the touch from its children. */
		boolean OnLeftSliderLayoutInterceptTouch(MotionEvent e);
	}

	private View mPanel;
	private boolean mIsOpen;
	private OnLeftSliderLayoutStateListener mListener;

	public LeftSliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLeftSliderLayoutListener(OnLeftSliderLayoutStateListener listener) {
		mListener = listener;
	}

	/** Takes the panel that opening moves aside. */
	public void init(View panel) {
		mPanel = panel;
	}

	public boolean isOpen() {
		return mIsOpen;
	}

	/**
	 * The first child's width must be set in pixels; match_parent and wrap_content are negative
	 * constants and would shift the panel left.
	 */
	public void open() {
		// The menu is the first child; the panel moves by its width
		setOpen(true, getChildAt(0).getLayoutParams().width);
	}

	public void close() {
		setOpen(false, 0);
	}

	/**
	 * init must have been called first, since mPanel starts null. The listener hears every call,
	 * even one that leaves the state unchanged.
	 */
	private void setOpen(boolean open, int offset) {
		mPanel.setTranslationX(offset);
		mIsOpen = open;
		if (mListener != null) {
			mListener.OnLeftSliderLayoutStateChanged(open);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Without a listener, touches always go to the children.
		return mListener != null && mListener.OnLeftSliderLayoutInterceptTouch(ev);
	}
}
