/*
 * A bottom navigation widget: a horizontal LinearLayout that inflates a layout holding a
 * ViewPager2, a tab bar and a divider, and ties tab taps to pager pages. Settings come first from
 * XML attributes in the constructor, then from chained setters that return this, and only take
 * effect when build() is called. build() checks that titles, normal icons and selected icons have
 * equal sizes, rebuilds the adapter and page callback, inflates one tab per title, and selects tab
 * 0. Afterwards the pager's onPageSelected and each tab's click listener both lead to selectPage,
 * which recolours text and swaps icons from the shared per-tab lists.
 */
package cn.vellavex.widget.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cn.evmemex.recipe.R;
import cn.vellavex.util.SizeTransUtil;

import com.bumptech.glide.Glide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class HiBottomBar extends LinearLayout {

    private static final String TAG = "HiBottomBars";
    /**
     * Vertical margin in dp, passed through SizeTransUtil.dip2px and subtracted from the item
     * height when a configured item height would reach the bar height.
     */
    private static int DEFAULT_V_MARGIN = 4;

    private Context context;
    private FragmentActivity fragmentActivity;
    private Fragment fragment;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private float navHeight;
    private int navBgResId;
    private int deviderColor;
    private float deviderHeight;
    private boolean showDevider = false;
    /**
     * 底部文字距离IconView的顶部距离，实际值
     */
    private float tabTextTop;
    private float tabTextSize;
    private int normalTextColor;
    private int selectTextColor;
    //Tab IconView距离上方距离
    private float tabIconTop;
    //Icon显示尺寸
    private float iconSize;
    //Icon显示尺寸，没有设置iconSiz时有效
    private float iconDefaultHeight;
    private float navBottomVmarigin;
    private float navBottomHmarigin;
    private float navBottomItemWidth;
    private float navBottomItemHeight;
    private int navBottomItemBgResId;
    private boolean navBottomItemHasBg = false;

    private boolean canScroll = false;
    private boolean hasPadding = true;
    /**
     * Holds one of the NavigationMode values; the XML attribute viewMode overrides it, and the
     * typeMode setter overrides both.
     */
    private int typeMode = NavigationMode.MODE_NORMAL;
    /**
     * ViewPager2的适配器,每一页的布局文件由其Fragment来添加
     */
    private HiPageAdapter viewPagerAdapter;
    /**
     * 基类的Fragment队列,与Adapter中的数据集同步
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OnNavClickListener onNavClickListener;
    private RelativeLayout rootView;
    private ViewPager2 viewPager;
    private LinearLayout navigationBar;
    /**
     * -1 means no limit was configured, so the pager keeps its own default instead of receiving
     * setOffscreenPageLimit.
     */
    private int offscreenPageLimit = -1;

    private View deviderView;
    //Nav 标题
    private List<String> titleItems = new ArrayList<>();
    //Nav未选中时的图标列表
    private List<Object> normalIconItems = new ArrayList<>();
    //Nav选中时的图标列表
    private List<Object> selectIconItems = new ArrayList<>();
    //标题个数
    private int tabCount = 0;
    /**
     * 设备窗口宽
     */
    private int phoneWindowWidth = 0;
    /**
     * Item子View的ImageView存储
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Item子View的TestView存储
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Tab队列
     */
    private List<View> tabList = new ArrayList<>();

    /**
     * Applied to every tab icon in initDefaultTextIconView; no setter changes it.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

    public HiBottomBar(Context context) {
        this(context, null);
        Log.d(TAG, "HiBottomBar()-1");
    }

    public HiBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Log.d(TAG, "HiBottomBar()-2");
    }

    /**
     * The one- and two-argument constructors delegate here, so attributes are always read before
     * the layout is inflated, and context is set before any dp-converting setter can run.
     */
    public HiBottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.d(TAG, "HiBottomBar()--3");
        //自定义View的属性获取
        initTypeArrays(context, attrs, defStyle);
        initViews(context);
    }

    private void initTypeArrays(Context context, AttributeSet attrs, int defStyle) {
        Log.d(TAG, "initTypeArrays()----start");
        // Dimension defaults are converted from dp, so a bar without attributes is 49dp high with
        // 12dp text, and its divider is hidden even though it has a 0.5dp height and a colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BottomBarNavigation, defStyle, 0);
        navHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_viewHeight, SizeTransUtil.dip2px(context, 49));
        navBgResId = typedArray.getResourceId(R.styleable.BottomBarNavigation_bnv_viewBackground, 0);
        deviderColor = typedArray.getColor(R.styleable.BottomBarNavigation_bnv_dividerLineColor, Color.parseColor("#EEEEEE"));
        //默认隐藏
        deviderHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_dividerHeight, SizeTransUtil.dip2px(context, 0.5f));
        showDevider = typedArray.getBoolean(R.styleable.BottomBarNavigation_bnv_showDivider, false);
        tabTextTop = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_textTop, SizeTransUtil.dip2px(context, 3));
        tabTextSize = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_textSize, SizeTransUtil.dip2px(context, 12));
        normalTextColor = typedArray.getColor(R.styleable.BottomBarNavigation_bnv_textColorNormal, Color.parseColor("#666666"));
        selectTextColor = typedArray.getColor(R.styleable.BottomBarNavigation_bnv_textColorSelect, Color.parseColor("#333333"));
        tabIconTop = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_iconTop, 0);
        iconSize = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_iconSize, 0);
        iconDefaultHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_iconDefaultHeight, 0);
        canScroll = typedArray.getBoolean(R.styleable.BottomBarNavigation_bnv_canScroll, false);
        navBottomItemBgResId = typedArray.getResourceId(R.styleable.BottomBarNavigation_bnv_itemBg, 0);
        //默认无背景，有背景的话默认宽度有限制作用
        navBottomItemHasBg = typedArray.getBoolean(R.styleable.BottomBarNavigation_bnv_itemHasBg, false);
        navBottomItemHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_itemHeight, 0);
        navBottomVmarigin = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_itemVMargin, 0);
        navBottomHmarigin = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_itemHMargin, 0);
        navBottomItemWidth = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_bnv_itemWidth, 0);
        /**
         * 模式：0默认，常规，带Icon和title
         * 1 只显示titleText
         * 2 只显示Icon
         */
        typeMode = typedArray.getInt(R.styleable.BottomBarNavigation_bnv_viewMode, typeMode);
        // The TypedArray must be recycled after every value has been copied into fields; reading
        // from it afterwards is not allowed.
        typedArray.recycle();
        Log.d(TAG, "initTypeArrays()----end");
    }


    /**
     * 加在布局文件
     */
    private void initViews(Context context) {
        Log.d(TAG, "initViews()----start");
        this.context = context;
        this.setOrientation(HORIZONTAL);
        phoneWindowWidth = getPhoneWindowWidth(context);
        // The inflated root is attached to this layout only by addView below, so the pager, tab
        // bar and divider are all looked up on it first.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(com.fanchu.recipe.R.layout.nav_bottom_bar, null);
        Log.d(TAG, "initViews()----rootView = " + rootView);
        viewPager = rootView.findViewById(com.fanchu.recipe.R.id.nav_bottom_viewpager2);
        navigationBar = rootView.findViewById(com.fanchu.recipe.R.id.nav_bottom_bar);
        deviderView = rootView.findViewById(com.fanchu.recipe.R.id.nav_bottom_devider);
        /**
         * 标记不做处理移除
         */
        deviderView.setTag(-100);
        navigationBar.setTag(-100);
        // Both tagged views get -100 so that removeNavigationAllView, which removes only children
        // with a null tag, leaves them in place.
        addView(rootView);
        Log.d(TAG, "initViews()----end");
    }

    private int getPhoneWindowWidth(Context context) {
        return SizeTransUtil.getScreenWidth(context.getApplicationContext());
    }

    /**
     * To build the bottom navigation ui
     */
    public void build() {
        // All setter values are applied only here, so setters called after build() have no visible
        // effect until build() runs again.
        Log.d(TAG, "build()");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) navigationBar.getLayoutParams();
        layoutParams.height = (int) navHeight;
        navigationBar.setLayoutParams(layoutParams);
        navigationBar.setBackgroundResource(navBgResId);
        deviderView.setVisibility(showDevider ? VISIBLE : GONE);
        RelativeLayout.LayoutParams deviderLayoutParams = (RelativeLayout.LayoutParams) deviderView.getLayoutParams();
        deviderLayoutParams.height = (int) deviderHeight;
        deviderView.setBackgroundColor(deviderColor);
        deviderView.setLayoutParams(deviderLayoutParams);
        buildDefaultNavigation();
    }

    /**
     * 底部导航属性条件判断
     * 遍历填充底部导航
     */
    private void buildDefaultNavigation() {
        Log.d(TAG, "buildDefaultNavigation: ");
        // A size mismatch between the three lists aborts the build after logging, leaving any
        // previously built tabs and adapter untouched.
        if (titleItems.size() != normalIconItems.size() || titleItems.size() != selectIconItems.size()) {
            LogUtil.d("\u8bf7\u4f20\u5165\u76f8\u540c\u6570\u91cf\u7684Tab\u6587\u5b57\u96c6\u5408\u3001\u672a\u9009\u4e2d\u56fe\u6807\u96c6\u5408\u3001\u9009\u4e2d\u56fe\u6807\u96c6\u5408");
            return;
        }
        tabCount = titleItems.size();
        // Clearing the view lists before initTab matters because tabs are looked up by index;
        // stale entries from a previous build would shift every position.
        removeNavigationAllView();
        initFragmentViewPagerAdapter();
        initTab();
    }

    /**
     * 移除底部导航所有View
     */
    private void removeNavigationAllView() {
        Log.d(TAG, "removeNavigationAllView()");
        ViewGroup viewGroup = (ViewGroup) navigationBar.getParent();
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (viewGroup.getChildAt(i) != null && viewGroup.getChildAt(i).getTag() == null) {
                    viewGroup.removeViewAt(i);
                }
            }
        }
        imageViewList.clear();
        textViewList.clear();
        tabList.clear();
        navigationBar.removeAllViews();
    }

    /**
     * 初始化Fragment页面和apdater，都是必须；
     */
    private void initFragmentViewPagerAdapter() {
        Log.d(TAG, "initFragmentViewPagerAdapter()");
        // An activity host takes precedence over a fragment host when both were set.
        if (fragmentActivity != null) {
            viewPagerAdapter = new HiPageAdapter(fragmentActivity, fragmentList);
        } else if (fragment != null) {
            viewPagerAdapter = new HiPageAdapter(fragment, fragmentList);
        }
        // Paging is horizontal, and swiping between pages works only if canScroll is true;
        // otherwise pages change only through tabs or swithToIndexPage.
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //是否可滑动
        viewPager.setUserInputEnabled(canScroll);
        // A value of 0 or any other number besides -1 is passed straight to ViewPager2.
        if (offscreenPageLimit != -1) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        /**
         * 注册回调，更新底部导航Icon
         */
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Log.d(TAG, "onPageScrolled(), position = " + position + " ; positionOffset = " + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d(TAG, "onPageSelected(), position = " + position);
                selectPage(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Log.d(TAG, "onPageScrollStateChanged() , state = " + state);
            }
        };
        // Each build replaces the previous build's callback with a new one, which is the one
        // onRelease unregisters.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Bottom padding equals bar height plus divider height, for example 49dp plus 0.5dp, so
        // page content lays out above the bar rather than under it.
        if (hasPadding) {
            if (viewPager != null) {
                viewPager.setPadding(0, 0, 0, (int) (navHeight + deviderHeight));
            }
        }
    }

    /**
     * 初始化每一个底部导航Tab,包括大小、点击监听器等
     */
    private void initTab() {
        LogUtil.d("tabCount = " + tabCount);
        // Each tab is added to navigationBar in index order, which keeps child i, tabList entry i
        // and the view id equal to position i.
        for (int i = 0; i < tabCount; i++) {
            initDefaultTextIconView(i);
        }
        /**
         * 初始值默认选中第一个
         */
        selectPage(0, false);
    }

    /**
     * 初始化底部导航Tab的Icon和文字
     */
    private void initDefaultTextIconView(int position) {
        // Every tab is inflated fresh from the item layout; only its icon and title views are read
        // and reconfigured.
        View tabView = View.inflate(context, com.fanchu.recipe.R.layout.nav_bottom_bar_item, null);
        /**
         * Item Tab宽度布局
         */
        LayoutParams itemLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // With item backgrounds, the configured item width and height are used and centred with
        // margins; without them, tabs simply split the screen width.
        if (navBottomItemHasBg) {
            itemLayoutParams.width = (int) navBottomItemWidth;
            itemLayoutParams.height = (int) navHeight;
            /**
             * 配置的item宽度满足不了屏幕宽度，动态计算item宽度间距
             */
            if (tabCount * navBottomItemWidth >= phoneWindowWidth) {
                // Items that would not fit are shrunk to an equal share instead, for example 5
                // items of 240px on a 1080px screen become 216px each with no extra left margin.
                itemLayoutParams.width = SizeTransUtil.getScreenWidth(getContext()) / tabCount;
            } else {
                // Spare width is spread over tabCount + 1 gaps and given as each item's left
                // margin, for example (1080 - 4 × 200) / 5 = 56px.
                int h_margin = (int) ((phoneWindowWidth - navBottomItemWidth * tabCount) / (tabCount + 1));
                itemLayoutParams.leftMargin = h_margin;
                LogUtil.d("h_margin = " + h_margin);
            }
            /**
             * item高度兼容处理，不超过bar的高度
             */
            if (navBottomItemHeight >= navHeight) {
                // An item as tall as the bar or taller is clamped to the bar height minus the
                // divider and the 4dp default margin; a zero item height leaves the bar height.
                itemLayoutParams.height = (int) (navHeight - deviderHeight) - SizeTransUtil.dip2px(context, DEFAULT_V_MARGIN);
            } else if (navBottomItemHeight > 0) {
                itemLayoutParams.height = (int) navBottomItemHeight;
            }
            itemLayoutParams.topMargin = (int) navBottomVmarigin;
            itemLayoutParams.bottomMargin = (int) navBottomVmarigin;
            // The horizontal margin is added to the computed left gap, while the right margin gets
            // only the horizontal margin.
            itemLayoutParams.leftMargin += (int) navBottomHmarigin;
            itemLayoutParams.rightMargin = (int) navBottomHmarigin;
        } else {
            // For example 1080px over 4 tabs gives 270px each, using integer division, so a few
            // pixels may remain unused.
            itemLayoutParams.width = SizeTransUtil.getScreenWidth(getContext()) / tabCount;
            itemLayoutParams.height = (int) navHeight;
        }
        LogUtil.d("phoneWindowWidth = " + phoneWindowWidth + " ; navBottomItemWidth =" + navBottomItemWidth);
        LogUtil.d("navBottomItemWidth = " + navBottomItemWidth + " ; itemView =" + tabView);
        tabView.setLayoutParams(itemLayoutParams);
        // The id doubles as the page index: the click listener passes it to setCurrentItem and
        // setSelectedItemUIMode matches it against the selected position.
        tabView.setId(position);
        /**
         * Item中Title视图处理
         */
        TextView text = tabView.findViewById(com.fanchu.recipe.R.id.nav_bottom_title);
        // tabTextSize already holds pixels, so the text size unit must be PX to avoid scaling it a
        // second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        text.setText(titleItems.get(position));
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        /**
         * 初始化Icon视图
         */
        ImageView iconView = tabView.findViewById(com.fanchu.recipe.R.id.nav_bottom_icon);
        LayoutParams iconParams = (LayoutParams) iconView.getLayoutParams();
        iconView.setScaleType(scaleType);
        iconParams.width = LayoutParams.WRAP_CONTENT;
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Icon height precedence: iconSize first, then iconDefaultHeight, then WRAP_CONTENT when
        // both are 0.
        if (this.iconSize == 0) {
            if (iconDefaultHeight == 0) {
                iconParams.height = LayoutParams.WRAP_CONTENT;
            } else {
                iconParams.height = (int) iconDefaultHeight;
            }
        } else {
            iconParams.height = (int) this.iconSize;
        }
        /**
         * 初始化底部导航的模式，全部，只显示title、只显示Icon
         * Gone表示不显示占用的空间废弃
         * invisible不显示有View占用控件，且废弃
         */
        if (typeMode == NavigationMode.MODE_ONLY_TEXT) {
            // GONE removes the icon's space entirely, so the text's top margin alone sets its
            // offset from the top of the tab.
            iconView.setVisibility(GONE);
            textLayoutParams.topMargin = (int) tabTextTop;
        } else if (typeMode == NavigationMode.MODE_ONLY_ICON) {
            text.setVisibility(GONE);
            iconParams.topMargin = (int) tabIconTop;
        } else {
            iconParams.topMargin = (int) tabIconTop;
            textLayoutParams.topMargin = (int) tabTextTop;
        }
        LogUtil.d("iconParams.topMargin = " + iconParams.topMargin + " ; textParams.topMargin =" + textLayoutParams.topMargin);
        iconView.setLayoutParams(iconParams);
        text.setLayoutParams(textLayoutParams);
        /**
         * 设置文字顶部对齐
         */
        text.setGravity(Gravity.TOP);
        /**
         * 底部导航的点击事件
         */
        tabView.setOnClickListener(view -> {
            // A listener returning true consumes the tap and the page does not change; false, or
            // no listener, jumps to the page without animation.
            if (onNavClickListener != null) {
                if (onNavClickListener.onNavbClick(view, view.getId())) {
                    /**
                     * 拦截后点击不处理
                     */
                    return;
                } else {
                    viewPager.setCurrentItem(view.getId(), false);
                }
            } else {
                viewPager.setCurrentItem(view.getId(), false);
            }
        });
        // These three lists are appended in the same order as the views, so index i in each refers
        // to the same tab.
        imageViewList.add(iconView);
        textViewList.add(text);
        tabList.add(tabView);
        navigationBar.addView(tabView);
    }

    /**
     * 设置选中背景和无背景
     *
     * @param position
     */
    private void setSelectedItemUIMode(int position) {
        if (navigationBar != null) {
            int childCount = navigationBar.getChildCount();
            View child;
            int bgResId;
            for (int i = 0; i < childCount; i++) {
                child = navigationBar.getChildAt(i);
                // The selected tab gets the configured item background, or the white colour
                // resource when none is set; every other tab has its background cleared, whether
                // or not navBottomItemHasBg is set.
                if (child != null && child.getId() == position) {
                    bgResId = navBottomItemBgResId == 0 ? cn.vellavex.ttlib.R.color.white : navBottomItemBgResId;
                    child.setBackgroundResource(bgResId);
                } else {
                    child.setBackground(null);
                }
            }
        }
    }

    /**
     * Called both from the pager's onPageSelected and from initTab, so icons and colours follow
     * the page whether it changed by tap, swipe or swithToIndexPage.
     */
    private void selectPage(int position, boolean anim) {
        Log.d(TAG, "selectPage(), position = " + position);
        /**
         * 初始化更新默认选中的Tab数据,0 ~ tabCount的下标
         */
        for (int i = 0; i < tabCount; i++) {
            // Every tab is visited, not only the old and new selection, so one call fully resets
            // the selection state.
            initTabSelectStatus(position, i);
        }
        setSelectedItemUIMode(position);
    }

    /**
     * 根据当前状态加载Icon和字体颜色
     *
     * @param position
     * @param innerPosition
     */
    private void initTabSelectStatus(int position, int innerPosition) {
        // Icon entries may be Integer drawable resources, set directly, or String sources loaded
        // through Glide; entries of any other type leave the current image as it is.
        if (position == innerPosition) {
            if (selectIconItems.get(innerPosition) instanceof Integer) {
                imageViewList.get(innerPosition).setImageResource((int) selectIconItems.get(innerPosition));
            } else if (selectIconItems.get(innerPosition) instanceof String) {
                Glide.with(context).load(selectIconItems.get(innerPosition)).into(imageViewList.get(innerPosition));
            }
            textViewList.get(innerPosition).setTextColor(selectTextColor);
        } else {
            if (normalIconItems.get(innerPosition) instanceof Integer) {
                imageViewList.get(innerPosition).setImageResource((int) normalIconItems.get(innerPosition));
            } else if (normalIconItems.get(innerPosition) instanceof String) {
                Glide.with(context).load(normalIconItems.get(innerPosition)).into(imageViewList.get(innerPosition));
            }
            textViewList.get(innerPosition).setTextColor(normalTextColor);
        }
    }

    /**
     * 配置FragmentActivity
     *
     * @param activity
     * @return
     */
    public HiBottomBar fragmentActivity(FragmentActivity activity) {
        // Stored only; the adapter is created from it during build().
        this.fragmentActivity = activity;
        return this;
    }

    public HiBottomBar fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * 配置底部导航条出高度
     *
     * @param height
     * @return
     */
    public HiBottomBar navHeight(float height) {
        // Height is given in dp and stored in pixels, overriding any XML bnv_viewHeight.
        this.navHeight = SizeTransUtil.dip2px(context, height);
        return this;
    }

    public HiBottomBar fragmentList(List<Fragment> fragmentList) {
        // The list is kept by reference and handed to the adapter at build(), so its order must
        // match titles and icons.
        this.fragmentList = fragmentList;
        return this;
    }

    /**
     * Nsv未选中图标
     *
     * @param itemStrings
     * @return
     */
    public HiBottomBar normalIcons(List<Object> itemStrings) {
        this.normalIconItems = itemStrings;
        return this;
    }

    /**
     * Nsv选中图标
     *
     * @param itemStrings
     * @return
     */
    public HiBottomBar selectIcons(List<Object> itemStrings) {
        this.selectIconItems = itemStrings;
        return this;
    }

    /**
     * 配置导航栏背景
     *
     * @param bgResId
     * @return
     */
    public HiBottomBar navBgResId(int bgResId) {
        this.navBgResId = bgResId;
        return this;
    }

    public HiBottomBar deviderColor(int color) {
        this.deviderColor = color;
        return this;
    }

    public HiBottomBar deviderHeight(float height) {
        this.deviderHeight = SizeTransUtil.dip2px(context, height);
        return this;
    }

    public HiBottomBar isShowDevider(boolean show) {
        this.showDevider = show;
        return this;
    }

    public HiBottomBar deviderView(View deviderView) {
        // Replaces the divider reference that build() styles; the replacement keeps no -100 tag
        // and must have RelativeLayout.LayoutParams for build() to work.
        this.deviderView = deviderView;
        return this;
    }

    public HiBottomBar navBottomItemHeight(float height) {
        this.navBottomItemHeight = SizeTransUtil.dip2px(context, height);
        return this;
    }

    public HiBottomBar navBottomItemWidth(float width) {
        this.navBottomItemWidth = SizeTransUtil.dip2px(context, width);
        return this;
    }

    public HiBottomBar navBottomItemBgResId(int bgResId) {
        this.navBottomItemBgResId = bgResId;
        return this;
    }

    public HiBottomBar navBottomItemHasBg(boolean hasBg) {
        this.navBottomItemHasBg = hasBg;
        return this;
    }

    public HiBottomBar navBottomVmarigin(float vmargin) {
        this.navBottomVmarigin = SizeTransUtil.dip2px(context, vmargin);
        return this;
    }

    public HiBottomBar navBottomHmarigin(float hmarigin) {
        this.navBottomHmarigin = SizeTransUtil.dip2px(context, hmarigin);
        return this;
    }

    /**
     * tab标签图标距离底部导航栏的顶部距离
     *
     * @param iconTop
     * @return
     */
    public HiBottomBar tabIconTop(float iconTop) {
        this.tabIconTop = SizeTransUtil.dip2px(context, iconTop);
        return this;
    }

    /**
     * 配置图标显示尺寸
     *
     * @param iconSize
     * @return
     */
    public HiBottomBar iconSize(float iconSize) {
        this.iconSize = SizeTransUtil.dip2px(context, iconSize);
        return this;
    }

    /**
     * 配置Icon没有初始化尺寸的默认高
     *
     * @param iconDefaultHeight
     * @return
     */
    public HiBottomBar iconDefaultHeight(float iconDefaultHeight) {
        this.iconDefaultHeight = SizeTransUtil.dip2px(context, iconDefaultHeight);
        return this;
    }

    /**
     * 底导航的标题集合
     *
     * @param titles
     * @return
     */
    public HiBottomBar titles(List<String> titles) {
        this.titleItems = titles;
        return this;
    }

    public HiBottomBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public HiBottomBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /**
     * 底部导航栏置顶部的距离配置、不是IconSize的顶部配置
     *
     * @param textTop
     * @return
     */
    public HiBottomBar tabTextTop(float textTop) {
        this.tabTextTop = SizeTransUtil.dip2px(context, textTop);
        return this;
    }

    public HiBottomBar tabTextSize(float textSize) {
        this.tabTextSize = SizeTransUtil.dip2px(context, textSize);
        return this;
    }

    public HiBottomBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public HiBottomBar hasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    public HiBottomBar typeMode(int mode) {
        this.typeMode = mode;
        return this;
    }

    public HiBottomBar offscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
        return this;
    }

    public HiBottomBar setOnNavClickListener(OnNavClickListener onNavClickListener) {
        this.onNavClickListener = onNavClickListener;
        return this;
    }

    public void swithToIndexPage(int index) {
        // Unlike a tab tap, this scrolls with animation, and the resulting onPageSelected updates
        // the tab selection.
        viewPager.setCurrentItem(index, true);
    }

    /**
     * 外部接口调用，回收释放监听器
     */
    public void onRelease() {
        // This detaches the callback of the most recent build, the only one registered. Tabs stop
        // following the pager after it.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }

    /**
     * Returning true from onNavbClick stops the bar from switching pages for that tap.
     */
    public interface OnNavClickListener {
        boolean onNavbClick(View v, int position);
    }

    /**
     * SOURCE retention means these values are checked only by lint at compile time; at runtime
     * typeMode is a plain int and any other value falls through to the icon-and-text branch.
     */
    @IntDef({NavigationMode.MODE_NORMAL, NavigationMode.MODE_ONLY_TEXT, NavigationMode.MODE_ONLY_ICON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationMode {
        /**
         * 既有tab 文字和 icon
         */
        int MODE_NORMAL = 0;
        /**
         * 只显示tab text
         */
        int MODE_ONLY_TEXT = 1;
        /**
         * 只显示tab icon
         */
        int MODE_ONLY_ICON = 2;
    }
}
