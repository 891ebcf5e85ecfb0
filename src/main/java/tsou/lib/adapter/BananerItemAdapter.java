package tsou.lib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tsou.lib.base.TsouAdapter;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.widget.XImageView;

/**
 * Endless banner gallery. Loaded bitmaps are kept in a map of soft references keyed by logo, so
 * the memory can be reclaimed under pressure.
 */
public class BananerItemAdapter extends TsouAdapter
{
    // Cache of loaded banner bitmaps, keyed by logo
    private Map<String, SoftReference<Bitmap>> data ;
    
    public BananerItemAdapter(Context context, List bannerInfos)
    {
        super(context);
        refresh(bannerInfos);
        data = new HashMap<String, SoftReference<Bitmap>>();
    }
    
    /**
     * The caller's map is used as is, not copied. Bitmaps cached here are seen by the caller, and
     * the caller's entries are seen here.
     */
    public BananerItemAdapter(Context context, List bannerInfos, Map<String, SoftReference<Bitmap>> bitmaps)
    {
        super(context);
        refresh(bannerInfos);
        data = bitmaps;
    }
    
    @Override
    public int getCount() {
        // Effectively endless, positions wrap around the data in getView. An empty list has no views
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
        {
        	convertView = new XImageView(mContext);
        	// The width is set to sWidth, and some APP_CID values
        	// override it. For example, with sWidth 720, APP_CID 1355 gives 540 x 360.
        	Gallery.LayoutParams params = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = StaticConstant.sWidth;
        	if(TsouConfig.APP_CID.equals("1355"))
        	{
        		params.width=StaticConstant.sWidth*3/4;
        		params.height=StaticConstant.sWidth*1/2;
        	}
        	if(TsouConfig.APP_CID.equals("1403"))
        	{
        		params.width=StaticConstant.sWidth;
        		params.height=StaticConstant.sWidth*1/2;
        	}
            convertView.setLayoutParams(params);
        }
        final XImageView imageView = (XImageView)convertView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        // Maps the huge position back onto the list. With 3 banners, position 7 shows index 1.
        int pos = position % mData.size();
        final String logo = getItem(pos).getLogo();
        final SoftReference<Bitmap> softReference = data.get(logo);
        // The soft reference may have been cleared by GC, or the bitmap recycled. Either case
        // falls through to the loader.
        if(softReference != null && softReference.get() != null && (! softReference.get()
				.isRecycled()))
		{
			// A recycled view may still be loading another banner, which would later replace this one
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageBitmap(softReference.get());
		}
        //data中没有要显示的图片，通过UIL去获取
        else
        {
            ImageLoader.getInstance().displayImage(TsouConfig.SERVER_URL + "upload/" + logo,
            		imageView, new SimpleImageLoadingListener(){

    					//下载完成后已经被显示到ImageView中了，这里只是将bitmap添到data中而已.
    					@Override
    					public void onLoadingComplete(String imageUri, View view,
    							Bitmap loadedImage) {
    						data.put(logo, new SoftReference<Bitmap>(loadedImage));
    					}
    	        	});
        }
        
        return convertView;
    }
}
