/*
 * Runs each list adapter on beans parsed from inline JSON inside a started app and checks the rows
 * it builds: texts, images, backgrounds and presses. Two static config values are changed during
 * the tests. They are put back after each one, since every test in the process shares them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import tsou.lib.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.MainContentActivity;
import tsou.lib.adapter.BananerItemAdapter;
import tsou.lib.adapter.CommentsAdapter;
import tsou.lib.adapter.MyCommentsAdapter;
import tsou.lib.adapter.NewsListAdapter;
import tsou.lib.adapter.SearchListAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.widget.ADLayout;

public class AdaptersTest extends RunningApp {

	/**
	 * The first comment has every field. The second has no title or type and an empty uid, to
	 * check rows with missing data.
	 */
	private static final String COMMENTS = "[{title:'T',content:'C',regtime:'R',type:'news',uid:'7'},{content:'D',regtime:'S',uid:''}]";

	@After
	public void resetConfig() {
		TsouConfig.APP_CID = "0";
		TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON = false;
	}

	/**
	 * Gson needs the parameterised List type; without it the elements would come back as maps
	 * instead of beans.
	 */
	private static <T> List<T> beans(Class<T> type, String json) {
		return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The Robolectric shadow records which resource a drawable was created from, so images can be
	 * compared by id.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void bannersWrapAroundAndAreCachedByLogo() throws Exception {
		AppStart app = startApp();
		List<ADBean> ads = beans(ADBean.class, "[{logo:'banner1.png'},{logo:'banner2.png'}]");
		// Keys are logos; a soft reference lets a bitmap be dropped under memory pressure.
		final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
		Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		cache.put("banner2.png", new SoftReference<Bitmap>(cached));
		BananerItemAdapter adapter = new BananerItemAdapter(app, ads, cache);
		// A non-empty list counts as Integer.MAX_VALUE rows so the banners repeat, and an empty
		// one gives 0. setData on an empty list must not fail.
		assertEquals(Integer.MAX_VALUE, adapter.getCount());
		assertEquals(0, new BananerItemAdapter(app, new ArrayList<ADBean>()).getCount());
		new ADLayout(app, null).setData(new ArrayList<ADBean>());

		// Position 3 with 2 banners is index 1, banner2.png, which is cached, so its bitmap is
		// shown at once.
		ImageView shown = (ImageView) adapter.getView(3, null, null);
		assertSame(cached, ((BitmapDrawable) shown.getDrawable()).getBitmap());
		// Position 4 is index 0, banner1.png, which is not cached. The adapter loads and stores it
		// in the background, and waitUntil waits for that.
		adapter.getView(4, null, null);
		waitUntil(() -> cache.containsKey("banner1.png"));
		assertEquals(StaticConstant.sWidth, adapter.getView(0, null, null).getLayoutParams().width);

		// With this APP_CID a banner is three quarters of the screen wide and half of it high: a
		// screen 720 pixels wide gives 540 by 360.
		TsouConfig.APP_CID = "1355";
		View sized = adapter.getView(0, null, null);
		assertEquals(StaticConstant.sWidth * 3 / 4, sized.getLayoutParams().width);
		assertEquals(StaticConstant.sWidth / 2, sized.getLayoutParams().height);
	}

	@Test
	public void commentRowsByTypeId() throws Exception {
		AppStart app = startApp();
		CommentsAdapter comments = new CommentsAdapter(app);
		MyCommentsAdapter myComments = new MyCommentsAdapter(app);
		// Both adapters, CommentsAdapter set to type COMMENT with id ID_0, build the same row.
		// That row has title, content and regtime, the mark1 image, and a press that opens
		// MainContentActivity.
		for (TsouAdapter<MyCommentsBean> adapter : new TsouAdapter[] { comments.setType(TypeConstant.COMMENT, TypeConstant.ID_0), myComments }) {
			adapter.refresh(beans(MyCommentsBean.class, COMMENTS));
			View row = adapter.getView(0, null, null);
			assertEquals("T C R", text(row, R.id.myComments_style_title) + " " + text(row, R.id.myComments_style_comments) + " " + text(row, R.id.myComments_style_date));
			assertEquals(R.drawable.mark1, resId(((ImageView) row.findViewById(R.id.myComments_style_img)).getDrawable()));
			row.performClick();
			assertEquals(MainContentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
		// With this APP_CID the comment row gets no press handler.
		TsouConfig.APP_CID = "205";
		assertFalse(comments.getView(0, null, null).hasOnClickListeners());

		// Any other id switches to a layout where the title slot holds content, the date slot
		// holds uid plus a fixed suffix, and the user slot holds regtime. An empty uid gives an
		// empty date.
		comments.setType(TypeConstant.COMMENT, "1");
		View row = comments.getView(0, null, null);
		assertEquals("C", text(row, R.id.mainmessage_list_item_title));
		assertEquals("7游客 ", text(row, R.id.mainmessage_list_item_date));
		assertEquals("R", text(row, R.id.mainmessage_list_item_userName));
		assertEquals("", text(comments.getView(1, null, null), R.id.mainmessage_list_item_date));
	}

	@Test
	public void newsRowsIconAndStripes() throws Exception {
		AppStart app = startApp();
		NewsListAdapter adapter = new NewsListAdapter(app);
		adapter.refresh(beans(NewsListBean.class, "[{title:'A',des:'a'},{title:'B',des:'b'}]"));
		// Type news is in LISTVIEW_HAS_ICON_TYPE_ARRAY and id 2 picks ICON_ARRAY[2], so the icon
		// shows. Row 0 gets the even background on llContent.
		adapter.setType(TypeConstant.NEWS, "2");
		View row = adapter.getView(0, null, null);
		assertEquals("A a", text(row, R.id.news_item_title) + " " + text(row, R.id.news_item_time));
		ImageView icon = (ImageView) row.findViewById(R.id.news_item_image);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertEquals(R.drawable.icon2, resId(icon.getDrawable()));
		assertEquals(R.drawable.list_even_bg, resId(row.findViewById(R.id.llContent).getBackground()));

		// Id 0 maps to -1 in ICON_ARRAY, and type other is not in the icon list; either one hides
		// the icon.
		adapter.setType(TypeConstant.NEWS, TypeConstant.ID_0);
		assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.news_item_image).getVisibility());
		adapter.setType("other", "2");
		assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.news_item_image).getVisibility());

		// When the background includes the icon, it goes on the whole row; row 1 gets the odd one.
		TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON = true;
		assertEquals(R.drawable.list_odd_bg, resId(adapter.getView(1, null, null).getBackground()));
	}

	@Test
	public void searchRowsByBeanKind() throws Exception {
		AppStart app = startApp();
		SearchListAdapter adapter = new SearchListAdapter(app);
		// One list mixes bean kinds, and each row's text is chosen by its bean's class.
		List<TsouBean> found = new ArrayList<TsouBean>(beans(NewsListBean.class, "[{title:'N',des:'n'}]"));
		found.addAll(beans(ImageListBean.class, "[{title:'I',tel:'123',address:'Old Town'},{title:'J',regtime:'2026-01-01'}]"));
		adapter.refresh(found);
		adapter.setType("other", "");
		assertEquals("N n", text(adapter.getView(0, null, null), R.id.news_item_title) + " " + text(adapter.getView(0, null, null), R.id.news_item_time));
		View image = adapter.getView(1, null, null);
		assertEquals("I", text(image, R.id.news_item_title));
		// An entry with tel and address shows both on two labelled lines; one with only regtime
		// shows regtime.
		assertEquals("电话: 123\n地址: Old Town", text(image, R.id.news_item_time));
		assertEquals("2026-01-01", text(adapter.getView(2, null, null), R.id.news_item_time));
	}
}
