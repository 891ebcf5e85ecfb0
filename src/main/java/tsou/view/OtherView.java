/*
 * Builds a home screen with a bottom tab bar, a slide-out left menu, a weather badge, an ad banner
 * and a grid of channel logos. initView inflates the layout, caches every child view into fields,
 * sizes panels from the screen dimensions and starts the weather load; it must run before
 * onDataAttached, which reads adLayout and llItem. When channel data arrives, onDataAttached
 * starts the ad load and appends a three-column grid whose cells open a channel's list activity on
 * tap. Tab clicks close the slider if it is open, then launch an activity; tabs that need a user
 * are sent to LoadOrRegister when no user id is stored.
 */
package tsou.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zwlijiang.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.WeatherJsonBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.DimensionUtility;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.WeatherUtil;
import tsou.lib.view.BaseView;
import tsou.lib.view.MetroView;
import tsou.widget.ADLayout;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

public class OtherView extends BaseView implements View.OnClickListener,LeftSliderLayout.OnLeftSliderLayoutStateListener{

	/**
	 * Tab buttons; this view handles every click on them in onClick.
	 */
	private RadioButton home,search,personal,comment,more;
	
	private View main_menu_bar;
	
	private LinearLayout ll_group;

    private LinearLayout llItem;

	/**
	 * Slide-out panel that each tab click closes first when it is open.
	 */
	private LeftSliderLayout main_slider_layout;
	private Button btn_menu_open;
	/**
	 * Filled by the most recent onDataAttached call.
	 */
	private List<ChannelBean> channelList;
	private String type;

	public OtherView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.other_view, null);
		// The weather and ad views are looked up here because the asynchronous callbacks started
		// later write into these fields.
		mHomeWeatherLayout = (RelativeLayout) mContainer.findViewById(R.id.homeWeatherLayout);
		mWeatherText = (TextView) mContainer.findViewById(R.id.main_weather_text);
		mWeatherImage = (ImageView) mContainer.findViewById(R.id.main_weather_img);
		
		main_menu_bar = mContainer.findViewById(R.id.main_menu_bar);
		ll_group = (LinearLayout) mContainer.findViewById(R.id.ll_group);
		llItem=(LinearLayout) mContainer.findViewById(R.id.llItem);
		main_slider_layout = (LeftSliderLayout) mContainer.findViewById(R.id.main_slider_layout);
		adLayout = (ADLayout) mContainer.findViewById(R.id.ad);
		
		home = (RadioButton) mContainer.findViewById(R.id.home);
		search = (RadioButton) mContainer.findViewById(R.id.search);
		personal = (RadioButton) mContainer.findViewById(R.id.personal);
		comment = (RadioButton) mContainer.findViewById(R.id.comment);
		more = (RadioButton) mContainer.findViewById(R.id.more);
		btn_menu_open = (Button) mContainer.findViewById(R.id.btn_menu_open);

        home.setOnClickListener(this);
        search.setOnClickListener(this);
        personal.setOnClickListener(this);
        comment.setOnClickListener(this);
        more.setOnClickListener(this);

		btn_menu_open.setOnClickListener(this);
		main_slider_layout.setOnLeftSliderLayoutListener(this);

		// The menu group is two-thirds of the screen wide and the full screen high, e.g. 1080 px
		// wide gives 720 px.
		ViewGroup.LayoutParams lp = ll_group.getLayoutParams();
		lp.width = StaticConstant.sWidth * 2 / 3;
		lp.height = StaticConstant.sHeight;
		ll_group.setLayoutParams(lp);

        // Home keeps its own params object. Personal, comment, search and more are all handed the
        // single params object of more, so those four end up sharing one LayoutParams instance.
        setLayoutParams(home, home.getLayoutParams());
        setLayoutParams(personal, more.getLayoutParams());
        setLayoutParams(comment, more.getLayoutParams());
        setLayoutParams(search, more.getLayoutParams());
        setLayoutParams(more, more.getLayoutParams());
		// Started last, after mWeatherText and mWeatherImage exist, because the callback writes
		// into them.
		loadNewWeatherInfo();
	}

	@Override
	public void onClick(View v) {
		// Each tab case closes an open slider and re-checks home before navigating.
		switch (v.getId()) {

            case R.id.home:
                if (main_slider_layout.isOpen()) {
                    home.setChecked(true);
                    main_slider_layout.close();
                }
                startActivity(new Intent(mContext,MainHomeActivity.class));
                break;

            case R.id.personal:
                if (main_slider_layout.isOpen()) {
                    home.setChecked(true);
                    main_slider_layout.close();
                }
                // Personal and comment require a stored user id. Without one, LoadOrRegister is
                // started for result with request code 0 and the TASK_SPECIAL_PERSONAL task.
                if (isUserLogin()) {
                    Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                    intent.putExtra("ExtraHasBack", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoadOrRegister.class)
                            .putExtra("Extra", LoadOrRegister.TASK_SPECIAL_PERSONAL)
                            .putExtra("ExtraHasBack", true);
                    startActivityForResult(intent, 0);
                }
                break;

            case R.id.comment:
                if (main_slider_layout.isOpen()) {
                    home.setChecked(true);
                    main_slider_layout.close();
                }
                if (isUserLogin()) {
                    // Opens the comment list for ID_0 with an empty string argument and the "my
                    // comment" title as the heading.
                    Intent intent = new Skip(mContext).getListIntent(TypeConstant.COMMENT, TypeConstant.ID_0, "", mContext.getString(R.string.my_comment));
                    intent.putExtra("ExtraHasBack", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoadOrRegister.class)
                            .putExtra("Extra", LoadOrRegister.TASK_SPECIAL_PERSONAL)
                            .putExtra("ExtraHasBack", true);
                    startActivityForResult(intent, 0);
                }
                break;

            case R.id.search:
                if (main_slider_layout.isOpen()) {
                    home.setChecked(true);
                    main_slider_layout.close();
                }
                startActivity(new Intent(mContext, MainSearchActivity.class).putExtra("ExtraHasBack", true));
                break;

            case R.id.more:
                if (main_slider_layout.isOpen()) {
                    home.setChecked(true);
                    main_slider_layout.close();
                }
                startActivity(new Intent(mContext,MainSettingActivity.class));
                break;

            case R.id.btn_menu_open:
                    // The slider is initialised with the menu bar on every press, then toggled
                    // between open and closed.
                    main_slider_layout.init(main_menu_bar);

                    home.setSelected(true);
                    if (main_slider_layout.isOpen()) {
                        main_slider_layout.close();
                    } else {
                        main_slider_layout.open();
                    }
                    break;
		}
		// Runs after every click, including ids that match no case.
		super.onClick(v);
	}

	/**
	 * Returns false only when userId equals the empty string. isUserLogin below uses
	 * HelpClass.isEmpty instead.
	 */
	public boolean hasUserId() 
	{
		if(AppShareData.userId.equals(""))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	protected boolean isUserLogin() {
		return !HelpClass.isEmpty( AppShareData.userId);
	}
	
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		// The list is cast unchecked to channels, and the result message becomes the type string
		// given to the grid adapter.
		channelList = (List<ChannelBean>) result.list;
		type=result.msg;
		typeAD();
		// Each call appends another grid to llItem, since typeGrid never removes earlier ones.
		typeGrid(type,channelList);
	}


	
	/**
	 * Binds channel logos into three-per-row cells that open the channel's list activity.
	 */
	public class GridAdapter<T extends ChannelBean> extends TsouAdapter<T> {
		private LayoutInflater inflater;

		public GridAdapter(Context context, List<T> ds) {
			super(context, ds);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView viewHolder;
			if (convertView == null)
			{
				viewHolder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				viewHolder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				ViewGroup.LayoutParams lp = viewHolder.imageView.getLayoutParams();
				// The height keeps a 120:128 ratio to the width, with integer division applied
				// left to right. With sWidth 1080: 1080/3 = 360, 360*128 = 46080, 46080/120 = 384,
				// giving a 360x384 cell.
				lp.height = StaticConstant.sWidth / 3 * 128 / 120;
				lp.width = StaticConstant.sWidth / 3;
				viewHolder.imageView.setLayoutParams(lp);
				
				convertView.setTag(viewHolder);
			}else
				viewHolder = (HolderView) convertView.getTag();
			
			// Runs on every bind, so a recycled cell always shows the logo for its new position.
			viewHolder.imageView.setImageURL(getItem(position).getLogo());
			
			// A new listener is attached on each bind so the captured position matches the item
			// now shown.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ChannelBean bean = getItem(position);
					new Skip(mContext).skipToListActivity(bean);
				}
			});

			return convertView;
		}

	}
	
	/**
	 * Same binding as GridAdapter, with cells sized for four columns.
	 */
	public class FourColumnGridAdapter<T extends ChannelBean> extends TsouAdapter<T> {
		private LayoutInflater inflater;

		public FourColumnGridAdapter(Context context, List<T> ds) {
			super(context, ds);
			inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView viewHolder;
			if (convertView == null)
			{
				viewHolder = new HolderView();
				convertView = View.inflate(mContext, R.layout.multi_item, null);
				viewHolder.imageView = (XImageView) convertView.findViewById(R.id.item_image);
				ViewGroup.LayoutParams lp = viewHolder.imageView.getLayoutParams();
				// With a 1080x1920 screen this gives 1080/4 - 7 = 263 wide and 1920/8 = 240 high.
				lp.width = StaticConstant.sWidth / 4-7;
				lp.height = StaticConstant.sHeight / 8;
				viewHolder.imageView.setLayoutParams(lp);
				
				convertView.setTag(viewHolder);
			}else
				viewHolder = (HolderView) convertView.getTag();
			viewHolder.imageView.setImageURL(getItem(position).getLogo());

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChannelBean bean = getItem(position);
					new Skip(mContext).skipToListActivity(bean);
				}
			});
			return convertView;
		}
	}

	/**
	 * Stored as the view tag so recycled cells skip findViewById.
	 */
	class HolderView 
	{
		XImageView imageView;
		TextView tvView1,tvView2;
		LinearLayout bg_box;
	}

	/**
	 * Slider open and close changes are ignored.
	 */
	@Override
	public void OnLeftSliderLayoutStateChanged(boolean bIsOpen) {
	}

	/**
	 * Returns false for every touch event.
	 */
	@Override
	public boolean OnLeftSliderLayoutInterceptTouch(MotionEvent e) {
		return false;
	}
	
	private void typeGrid(String type, List<ChannelBean> list)
	{
	    // A fresh container is inflated on each call and added to llItem.
	    View view = View.inflate(mContext, R.layout.multi_recommend_item, null);
        MyGridView gvGroup = (MyGridView) view.findViewById(R.id.gv_normal);
        // A BitmapDrawable with no bitmap draws nothing, so pressed cells show no selector
        // highlight.
        gvGroup.setSelector(new BitmapDrawable(mContext.getResources()));
        gvGroup.setNumColumns(3);
        gvGroup.setHorizontalSpacing(1);//设置列间距
        // The type from the data result is set on the adapter, and the adapter returned by setType
        // is the one installed.
        gvGroup.setAdapter(new GridAdapter(getContext(), list).setType(type,""));
        llItem.addView(view);
	}
	
	private ADLayout adLayout;
	private RelativeLayout mHomeWeatherLayout;
	private TextView mWeatherText;
	private ImageView mWeatherImage;
	
	/**
	 * Returns adLayout at once, before the ad load has finished; all styling happens later in the
	 * callback.
	 */
	public View typeAD() throws Exception {
		mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType result, AsyncResult<ADBean> mResult, Async.LoadedFrom from) {
				// The banner is resized on every result, success or not, to full width and half
				// that height, e.g. 1080x540.
				ViewGroup.LayoutParams lp=adLayout.getLayoutParams();
				lp.width=StaticConstant.sWidth;
				lp.height=StaticConstant.sWidth*1/2;
				adLayout.setLayoutParams(lp);
				
				if (result == AsyncResult.ResultType.SUCCESS) {
					if(TsouConfig.AD_COMPATIBLE){
						if(!TsouConfig.AD_HAS_TITLE)adLayout.hideTitle();
						if(!TsouConfig.AD_HAS_POINTS)adLayout.hidePoint();
						
						if(TsouConfig.AD_NAV_ABLE)adLayout.openNavigator();
						
						// Casts to FrameLayout params, so the point indicator's parent must be a
						// FrameLayout.
						FrameLayout.LayoutParams adLayoutLP = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();
						adLayoutLP.gravity = TsouConfig.AD_POINTS_POSITION;
					}
					
					if(TsouConfig.AD_AUTO_SCROLL)
						adLayout.openAutoScroll();
				}
			}
		});
		return adLayout;
	}
	
	/**
	 * Wraps a copy of the list in a new AsyncResult as MetroView's data source and makes the
	 * resulting view fill its parent.
	 */
	public View typeMetro(List<ChannelBean> list)
	{
		MetroView mv = new MetroView(mContext);
		AsyncResult<? extends TsouBean> ar = new AsyncResult<TsouBean>();
	    ar.list = copyList(list);
		mv.setDataSource(ar);
		View mView = mv.getView();
		mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		return mView;
	}
	
	private void loadNewWeatherInfo(){
		WeatherUtil.loadNewWeatherInfo(mContext,new WeatherUtil.CallBack(){
			
			@Override
			public void back(WeatherJsonBean weatherJsonBean) {
				// Shows the temperature and the city on two lines.
				mWeatherText.setText(weatherJsonBean.getWeather0().getTemperature()+"\n"+ weatherJsonBean.getCity().getCity());
				// The weather logo string is used as the name of a raw resource, and its id is
				// turned into an android.resource URI for the image view.
				int resourceId = mContext.getResources().getIdentifier(weatherJsonBean.getWeather0().getLogo(), "raw", mContext.getPackageName());
				Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + resourceId);
				mWeatherImage.setImageURI(uri);
				// Width and height are both set to 28 dp converted to pixels, and invalidate makes
				// the image redraw.
				mWeatherImage.getLayoutParams().height = mWeatherImage.getLayoutParams().width = DimensionUtility.dip2px(mContext, 28);
				mWeatherImage.invalidate();
			}
		});
	}

    /**
     * Sizes a tab as 326 by 156 scaled by AppStart.scaleRate, truncated to int, e.g. a rate of 0.5
     * gives 163 by 78. The passed params object itself is modified.
     */
    private void setLayoutParams(View view, ViewGroup.LayoutParams lp) {
            lp.width = (int) (AppStart.scaleRate * 326);
            lp.height = (int) (AppStart.scaleRate * 156);
            view.setLayoutParams(lp);
    }
}
