/*
 * Starts the launcher and checks the home screen: the channel grid count, the weather text and
 * icon, the banner's dots and caption, and a banner height of half the screen width. The banner
 * size must hold even when the server is gone before the banner loads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import tsou.activity.zwlijiang.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.config.StaticConstant;
import tsou.view.OtherView;
import tsou.widget.ADLayout;

public class AppStartTest extends RunningApp {

	@Test
	public void startShowsChannelsBannerAndWeather() throws Exception {
		AppStart app = startApp();
		assertEquals(3, grid(app).getAdapter().getCount());
		assertEquals("18℃\nLijiang", ((TextView) app.findViewById(R.id.main_weather_text)).getText().toString());
		assertNotNull(((ImageView) app.findViewById(R.id.main_weather_img)).getDrawable());

		final ADLayout ad = (ADLayout) app.findViewById(R.id.ad);
		// The banner fills in after start-up, so the looper is pumped until there is one dot per
		// banner item; two items give two dots.
		waitUntil(() -> ((ViewGroup) ad.getADPointLayout()).getChildCount() == 2);
		assertEquals("Spring festival in the Old Town", ((TextView) ad.getChildAt(1)).getText().toString());
		assertEquals(StaticConstant.sWidth / 2, ad.getLayoutParams().height);
	}

	@Test
	public void bannerWithoutServerKeepsItsSize() throws Exception {
		AppStart app = startApp();
		// With the server stopped every banner request fails, so the size typeAD sets must hold
		// with no dots added.
		server.stop();
		OtherView view = new OtherView(app);
		final ADLayout ad = (ADLayout) view.getView().findViewById(R.id.ad);
		view.typeAD();
		waitUntil(() -> ad.getLayoutParams().height == StaticConstant.sWidth / 2);
		assertEquals(StaticConstant.sWidth, ad.getLayoutParams().width);
		assertEquals(0, ((ViewGroup) ad.getADPointLayout()).getChildCount());
	}
}
