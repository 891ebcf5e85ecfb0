/*
 * Banner strip stacking a Gallery, a title bar along the bottom and a row of points at the bottom
 * right. setData fills the gallery through an adapter that repeats the banners, and starts near
 * the middle. Each selection maps its position back to a banner index to set the title and
 * highlight one point. The navigator buttons and the auto-scroll runnable both move the selection
 * by a step.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.lib.adapter.BananerItemAdapter;
import tsou.lib.bean.ADBean;

/**
 * The banner: an endless gallery of the banners, the current one's title and one point per banner.
 */
public class ADLayout extends FrameLayout implements AdapterView.OnItemSelectedListener {

	private static final int SCROLL_DELAY = 4000;

	private Gallery mGallery;
	private TextView mTitle;
	private LinearLayout mPoints;
	private List<ADBean> mData;

	/**
	 * Moves one banner on and reposts itself, so once started it runs every SCROLL_DELAY
	 * milliseconds.
	 */
	private Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			move(1);
			postDelayed(this, SCROLL_DELAY);
		}
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGallery = new Gallery(context);
		mGallery.setOnItemSelectedListener(this);
		addView(mGallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		// Alpha 0x88 over black, so the banner shows through the title bar.
		mTitle.setBackgroundColor(0x88000000);
		addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
	}

	public void setData(List<ADBean> data) {
		mData = data;
		// Old points are dropped so the row always has one point per banner.
		mPoints.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			// Points are 12 by 12 pixels with a 4-pixel margin on every side.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(12, 12);
			lp.setMargins(4, 4, 4, 4);
			mPoints.addView(new View(getContext()), lp);
		}
		mGallery.setAdapter(new BananerItemAdapter(getContext(), data));
		// Starts in the middle, at the first banner, so it can move both ways
		if (!data.isEmpty()) {
			// Worked numbers: MAX_VALUE / 2 is 1073741823. With 2 banners the remainder is 1,
			// giving 1073741822, whose index 1073741822 % 2 is 0. With 3 banners the remainder is
			// 0.
			mGallery.setSelection(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % data.size());
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions run far past the banner count, so the remainder gives the banner: position
		// 1073741823 with 2 banners is index 1.
		int current = position % mData.size();
		mTitle.setText(mData.get(current).getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			mPoints.getChildAt(i).setBackgroundColor(i == current ? Color.WHITE : Color.GRAY);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	private void move(int step) {
		// Steps from the current position; since the adapter repeats the banners, there is always
		// a neighbour either way.
		mGallery.setSelection(mGallery.getSelectedItemPosition() + step);
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	/**
	 * Shows buttons that move to the previous and the next banner.
	 */
	public void openNavigator() {
		addNavigator("<", -1, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		addNavigator(">", 1, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
	}

	private void addNavigator(String text, final int step, int gravity) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				move(step);
			}
		});
		addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
	}

	public View getADPointLayout() {
		return mPoints;
	}

	/**
	 * Moves to the next banner every few seconds.
	 */
	public void openAutoScroll() {
		// Cancels a pending run first, so calling this twice does not make it scroll twice as
		// often.
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_DELAY);
	}
}
