/*
 * Displays an image from the server's upload folder through the shared ImageLoader, which AppStart
 * must have initialised. setImageURL takes just the file name, as held in a bean's logo.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import tsou.lib.config.TsouConfig;

/**
 * An ImageView that shows an image of the server's upload folder.
 */
public class XImageView extends ImageView {

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String logo) {
		ImageLoader.getInstance().displayImage(TsouConfig.SERVER_URL + "upload/" + logo, this);
	}
}
