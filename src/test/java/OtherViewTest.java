/*
 * Drives the home screen's tabs, slide-out menu, channel grid, metro tiles and four-column cells
 * through clicks, and follows each started intent by building the target screen with Robolectric
 * to check what it shows. Tabs that need a user are checked with AppShareData.userId empty, where
 * they ask LoadOrRegister for a result, and with it set, where they open their screens directly.
 * The last test covers the sign-in screen that sets userId. Every test relies on RunningApp having
 * reset userId and started a fresh server before it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import tsou.activity.zwlijiang.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.MainContentActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainListActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.view.LeftSliderLayout;
import tsou.view.OtherView;

public class OtherViewTest extends RunningApp {

	/**
	 * Clicks the view with that id and returns the intent the click started, taken from
	 * Robolectric's queue of started activities. The queue gives null if nothing was started, so a
	 * caller's getComponent call would then throw.
	 */
	private static Intent press(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * A tab pressed while signed out must start LoadOrRegister for a result, with request code 0
	 * and TASK_SPECIAL_PERSONAL in the "Extra" extra. The default of -1 makes a missing extra fail
	 * the check.
	 */
	private static void assertSignInAsked(AppStart app, int tab) {
		app.findViewById(tab).performClick();
		ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(LoadOrRegister.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);
		assertEquals(LoadOrRegister.TASK_SPECIAL_PERSONAL, started.intent.getIntExtra("Extra", -1));
	}

	/**
	 * Checks which class the intent targets before building it, so a wrong target fails here with
	 * a plain message and not inside setup. Setup takes the activity through create, start and
	 * resume to visible.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static ListView list(MainListActivity screen) throws Exception {
		// The list is taken as the first child of the content frame, so the screen's whole content
		// view must be that ListView. Its adapter fills in after setup, so the looper is pumped
		// until at least one row exists.
		final ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		waitUntil(() -> list.getAdapter().getCount() > 0);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void tabsSignedOut() throws Exception {
		AppStart app = startApp();
		assertEquals(MainHomeActivity.class.getName(), press(app, R.id.home).getComponent().getClassName());
		// Search is the one tab whose screen is built here, to check that the launcher asked it to
		// show a back button through ExtraHasBack.
		assertTrue(open(MainSearchActivity.class, press(app, R.id.search)).getIntent().getBooleanExtra("ExtraHasBack", false));
		assertEquals(MainSettingActivity.class.getName(), press(app, R.id.more).getComponent().getClassName());
		assertSignInAsked(app, R.id.personal);
		assertSignInAsked(app, R.id.comment);
	}

	@Test
	public void tabsSignedInAndMyComments() throws Exception {
		// Set before the launch so the tabs see a signed-in user from the start; RunningApp clears
		// it again before the next test.
		AppShareData.userId = "ann";
		AppStart app = startApp();
		assertEquals(PersonalCenterActivity.class.getName(), press(app, R.id.personal).getComponent().getClassName());

		MainListActivity comments = open(MainListActivity.class, press(app, R.id.comment));
		assertEquals("My comments", comments.getTitle());
		ListView list = list(comments);
		assertEquals(2, list.getAdapter().getCount());
		// getView with a null convertView inflates a fresh row, so the row need not be on screen;
		// index 1 is the second of the two comments.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Go before the crowds.", text(row, R.id.myComments_style_comments));
		// Clicking the row starts the content screen for that comment, which is then built to
		// check its title and that its first content child shows the comment text.
		row.performClick();
		MainContentActivity content = open(MainContentActivity.class, shadowOf(comments).getNextStartedActivity());
		assertEquals("Cable car opens early", content.getTitle());
		assertEquals("Go before the crowds.", ((TextView) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}

	@Test
	public void menuSlidesOutAndTabPressClosesIt() throws Exception {
		AppStart app = startApp();
		LeftSliderLayout slider = (LeftSliderLayout) app.findViewById(R.id.main_slider_layout);
		View panel = app.findViewById(R.id.main_menu_bar);
		app.findViewById(R.id.btn_menu_open).performClick();
		assertTrue(slider.isOpen());
		// When open, the panel is shifted right by two thirds of the screen width, in integer
		// arithmetic. A width of 480 gives 480 * 2 / 3 = 320. The delta of 0 requires exact
		// equality.
		assertEquals(StaticConstant.sWidth * 2 / 3, panel.getTranslationX(), 0);
		app.findViewById(R.id.btn_menu_open).performClick();
		assertFalse(slider.isOpen());
		assertEquals(0, panel.getTranslationX(), 0);

		// The menu is reopened so the search press can be seen to close it. Search still starts
		// its screen, but the checked tab goes back to home.
		app.findViewById(R.id.btn_menu_open).performClick();
		assertEquals(MainSearchActivity.class.getName(), press(app, R.id.search).getComponent().getClassName());
		assertFalse(slider.isOpen());
		assertTrue(((RadioButton) app.findViewById(R.id.home)).isChecked());
		assertFalse(((RadioButton) app.findViewById(R.id.search)).isChecked());
	}

	@Test
	public void channelCellOpensItsList() throws Exception {
		AppStart app = startApp();
		// The cell made for channel 0 carries its own click handler, which starts the list screen
		// titled with that channel's name.
		grid(app).getAdapter().getView(0, null, grid(app)).performClick();
		MainListActivity screen = open(MainListActivity.class, shadowOf(app).getNextStartedActivity());
		assertEquals("Old Town", screen.getTitle());
		ListView list = list(screen);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Lanterns along the canals", text(row, R.id.news_item_title));
		assertEquals("The Old Town lights up for the festival.", text(row, R.id.news_item_time));
	}

	@Test
	public void metroTilesAndFourColumnCellsOpenTheirLists() throws Exception {
		AppStart app = startApp();
		List<ChannelBean> channels = new ArrayList<ChannelBean>();
		for (int i = 0; i < 3; i++) {
			// The three channels come from the home grid's adapter, so the metro tiles and
			// four-column cells are built from the same beans.
			channels.add((ChannelBean) grid(app).getAdapter().getItem(i));
		}
		OtherView view = new OtherView(app);
		// typeMetro makes one tile per channel. The wait is on the last tile's image, so the
		// images have loaded before a tile is clicked.
		final ViewGroup metro = (ViewGroup) view.typeMetro(channels);
		assertEquals(3, metro.getChildCount());
		waitUntil(() -> ((ImageView) metro.getChildAt(2)).getDrawable() != null);
		metro.getChildAt(1).performClick();
		assertEquals("Jade Dragon Snow Mountain", shadowOf(app).getNextStartedActivity().getStringExtra("title"));

		// FourColumnGridAdapter is an inner class, so it is created through an OtherView instance.
		// Its cells size the image to a quarter of the screen width less 7 and an eighth of the
		// height; 480 x 800 gives 113 x 100.
		View cell = view.new FourColumnGridAdapter<ChannelBean>(app, channels).getView(2, null, null);
		View image = cell.findViewById(R.id.item_image);
		assertEquals(StaticConstant.sWidth / 4 - 7, image.getLayoutParams().width);
		assertEquals(StaticConstant.sHeight / 8, image.getLayoutParams().height);
		cell.performClick();
		assertEquals("Lugu Lake", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
	}

	@Test
	public void signInNeedsAName() {
		// setupActivity builds the sign-in screen on its own. With the name field empty the button
		// keeps the screen open and leaves userId empty. Once a name is typed, the button stores
		// it, sets RESULT_OK and finishes.
		LoadOrRegister login = Robolectric.setupActivity(LoadOrRegister.class);
		login.findViewById(R.id.login_button).performClick();
		assertFalse(login.isFinishing());
		assertEquals("", AppShareData.userId);
		((EditText) login.findViewById(R.id.login_name)).setText("ann");
		login.findViewById(R.id.login_button).performClick();
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("ann", AppShareData.userId);
	}
}
