/*
 * Launches the home screen and waits until the channel grid and banner gallery show every image.
 * It then prints the weather, the cell count and the first two banner titles, draws the window's
 * decor view into a bitmap and writes that bitmap as a PNG. Native graphics mode makes the drawing
 * produce real pixels.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import tsou.activity.zwlijiang.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.bean.ADBean;
import tsou.widget.ADLayout;

/**
 * The start: runs the launcher against stubs/'s sample content, prints what the home screen shows
 * and saves a picture of it to target/start.png. Run with mvn -B test -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends RunningApp {

	@Test
	public void start() throws Exception {
		AppStart app = startApp();
		final GridView grid = grid(app);
		final Gallery banner = (Gallery) ((ADLayout) app.findViewById(R.id.ad)).getChildAt(0);
		// The adapter is checked first because getItem below needs it. Waiting for loaded on both
		// views keeps the picture from catching blank cells.
		waitUntil(() -> banner.getAdapter() != null && loaded(grid) && loaded(banner));

		System.out.println("Weather: " + ((TextView) app.findViewById(R.id.main_weather_text)).getText());
		System.out.println("Channel cells: " + grid.getChildCount());
		for (int i = 0; i < 2; i++) {
			System.out.println("Banner: " + ((ADBean) banner.getAdapter().getItem(i)).getTitle());
		}

		View screen = app.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, since FileOutputStream does not create folders.
		try (OutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Whether the view group shows children and each has its image. */
	private static boolean loaded(android.view.ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View cell = group.getChildAt(i);
			// Gallery children are ImageViews themselves, while grid cells hold theirs under
			// item_image.
			ImageView image = cell instanceof ImageView ? (ImageView) cell : (ImageView) cell.findViewById(R.id.item_image);
			if (image.getDrawable() == null) {
				return false;
			}
		}
		// An empty group counts as not loaded, so the wait goes on until cells appear.
		return group.getChildCount() > 0;
	}
}
