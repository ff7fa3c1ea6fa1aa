/*
 * Shows one recipe plan passed in as a RecipeType: the header, cycle days and target weight come
 * from that object, and its description is rendered as HTML with a six-line collapse toggle.
 * getBundleExtras copies the extra into fields that initView and loadRecipeDetail then read, so it
 * must run before them. loadRecipeDetail fetches the plan's day-by-day details by code. On
 * success, initRecipeDatas builds one tab title per day and initTabAndViewPager binds a pager page
 * and a custom tab to each, with curPos and prePos tracking the tab selection.
 */
package cn.evmemex.recipe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.adapter.RecipePageAdapter;
import cn.vellavex.root.ac.CommonActivity;
import cn.vellavex.util.ListUtil;
import cn.vellavex.widget.bar.Tt;
import cn.vellavex.widget.decoration.RecipeDayTab;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ly.recipe.base.RecipeModel;
import com.ly.recipe.mthods.RecipeHttp;
import com.ly.recipe.observer.RecipeObserver;
import com.ly.recipe.response.RecipeDetail;
import com.ly.recipe.response.RecipeType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName RecipeDetailActivity
 * @Description 职责：食谱的子内容
 **/

public class RecipeDetailActivity extends CommonActivity {


    // 基础资料参数
    private int recipeCode = -1;      // 食谱默认状态为-1
    private RecipeType recipeType;
    /**
     * title, target and cycle are copied from recipeType and shown as the header, the 斤 figure and
     * the 天 figure.
     */
    private String title;
    private String target;
    private String cycle;


    private static final String TAG = "RecipeDetailActivity";
    // 从食谱列表传来的参数
    public static void start(Context context, RecipeType recipeType){
        // The extra key "recipeType" must match the one getBundleExtras reads with
        // getSerializable, so RecipeType travels as a Serializable.
        Intent intent = new Intent(context,RecipeDetailActivity.class);
        intent.putExtra("recipeType",recipeType);
        context.startActivity(intent);
    }

    // 某个食谱一个周期内的食谱
    private TextView header,loss,day;       //顶部标题，目标斤数，天数
    private TextView tvContent,tvContorl;  //食谱内容,控制是否展开
    private ViewPager2 viewPager2;
    private TabLayout tabLayout;
    private RecipePageAdapter adapter;
    // 一周内对应数据源的容器
    private List<RecipeDetail> recipeDetails = null;
    /**
     * Filled in step with recipeDetails, so titles.get(n) labels page n.
     */
    private List<String> titles = null;

    // 当前与上次选中的 tab 位置
    private int curPos = 0;
    /**
     * prePos starts at 0, the page that setCurrentItem(0) shows first; onTabSelected compares
     * against it to skip re-selecting the page already shown.
     */
    private int prePos = 0;

    /**
     * false means collapsed; onTvContentClicked flips it after each tap, so the first tap expands.
     */
    private boolean isShowDes; // 简介展开与否
    private TabLayoutMediator mediator;
    private TextView use_food;      // 使用此瘦身计划

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // If the extra is missing, recipeCode stays -1 and loadRecipeDetail closes the screen.
        recipeType = (RecipeType) bundle.getSerializable("recipeType");
        if (recipeType!=null){
            recipeCode = recipeType.getCode();
            title = recipeType.getName();
            target = recipeType.getTarget();
            cycle = recipeType.getCycle();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recipeDetails = new ArrayList<>();
        titles = new ArrayList<>();
        header = findViewById(R.id.common_tv_header);
        loss = findViewById(R.id.loss);
        day = findViewById(R.id.day);

        tvContent = findViewById(R.id.tv_content);
        tvContorl = findViewById(R.id.tv_contorl);
        tabLayout = findViewById(R.id.tablayout);
        viewPager2 = findViewById(R.id.viewPager2);

        use_food = findViewById(R.id.use_food);
        use_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the state: only a tap while it reads "使用此食谱" switches it to
                // "使用中" and shows the toast, and later taps do nothing.
                if (use_food.getText().toString().equals("使用此食谱")) {
                    use_food.setText("使用中");
                    Toast.makeText(RecipeDetailActivity.this,"使用成功",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ui初始化表现
        header.setText(title);
        day.setText(cycle + "天");
        loss.setText(target + "斤");
        String des = recipeType.getDes();
        // An empty or null description shows the placeholder and hides the toggle; otherwise the
        // HTML is set first so that its laid-out line count can be checked.
        if (TextUtils.isEmpty(des)) {
            tvContent.setText("暂无简介");
            tvContorl.setVisibility(View.GONE);
        } else {
            setDesContent(des);
            // The toggle appears only for descriptions longer than six lines, the same height the
            // collapsed state uses in onTvContentClicked. The lines are counted once laid out.
            tvContent.post(() -> {
                if (tvContent.getLineCount() > 6) {
                    tvContorl.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void initData() {
        //1 请求api
        loadRecipeDetail();
    }

    private void loadRecipeDetail() {
        // -1 is the value left when no RecipeType arrived, so the screen shows a notice and
        // finishes without sending a request.
        if (recipeCode == -1){
            Tt.show(mContext,"参数异常，请换个菜谱再试！");
            finish();
            return;
        }
        RecipeHttp.recipeDetail(recipeCode,new RecipeObserver<RecipeModel<List<RecipeDetail>>>(this) {
            @Override
            public void onNext(RecipeModel<List<RecipeDetail>> data) {
                // The pager is built only when the response passes ListUtil.isOk and its list
                // passes ListUtil.isNoNull; each failing case only shows a toast, leaving the tabs
                // and pages empty.
                if (ListUtil.isOk(data)){
                    List<RecipeDetail> list = data.getData();
                    if (ListUtil.isNoNull(list)){
                        initRecipeDatas(list);
                        initTabAndViewPager();
                    }else {
                        Tt.show(mContext,"菜谱内容为空");
                    }
                }else {
                    Log.e(TAG, "onNext()， data = " + data);
                    Tt.show(mContext,"请求异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError(),请求错误 ：" + e.getMessage());
                Tt.show(mContext,"请求错误");
            }
        });
    }


    /**
     * Every page needs a title, because onConfigureTab reads titles.get(position) for each page of
     * recipeDetails. A day with an empty value is titled by its place in the list.
     */
    private void initRecipeDatas(List<RecipeDetail> d){
        //1 食谱
        recipeDetails = d;
        //2 tab title
        for(int i=0;i<recipeDetails.size();i++){
           RecipeDetail detail = d.get(i);
           String day = detail.getDay();
           if (!TextUtils.isEmpty(day)){
               // For example, day "3" gives "第3天", while an empty day at index 0 gives "第1天".
               titles.add(String.format("第%s天",day));
           } else {
               titles.add(String.format("第%s天",i + 1));
           }
        }
    }

    private void initTabAndViewPager(){
        // The adapter gets the same list the titles were built from, so pages and tabs line up by
        // index.
        adapter = new RecipePageAdapter(this,recipeDetails);
        viewPager2.setAdapter(adapter);
        viewPager2.setUserInputEnabled(false);   // 禁止手动滑动
        // -1 is ViewPager2's default offscreen limit, which leaves off-screen pages to the
        // RecyclerView's own caching.
        viewPager2.setOffscreenPageLimit(-1);

        // The two true flags make the mediator follow adapter changes and scroll smoothly when a
        // tab is tapped; each tab gets a RecipeDayTab labelled from titles.
        mediator = new TabLayoutMediator(tabLayout, viewPager2, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 自定义 tab 视图
                RecipeDayTab dayTab = new RecipeDayTab(mContext,position);
                dayTab.setText(titles.get(position));
                tab.setCustomView(dayTab);
            }
        });
        mediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                int i = tab.getPosition();
                curPos = i;
                RecipeDayTab dayTab = (RecipeDayTab) tab.getCustomView();
                // Selecting the position already held in prePos stops here. Otherwise the pager
                // moves to that day with animation and the tab view is marked selected, while
                // onTabUnselected clears the previous one.
                if (i == prePos){
                    return;
                }
                prePos = i;
                viewPager2.setCurrentItem(prePos,true);
                dayTab.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RecipeDayTab dayTab = (RecipeDayTab) tab.getCustomView();
                dayTab.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows the first day, which matches prePos starting at 0.
        viewPager2.setCurrentItem(0);
    }

    private void showVipDialog() {
        goVipPage();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.common_iv_left).setOnClickListener(v -> finish());
        tvContorl.setOnClickListener(v -> onTvContentClicked());
    }

    //--------------------内容简介逻辑---------------------------
    private void setDesContent(String des) {
        // FROM_HTML_MODE_COMPACT needs API 24; older devices use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(des, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(des));
        }
    }
    private void onTvContentClicked() {
        // Collapsing restores six lines ending in an ellipsis. Expanding drops the ellipsis and
        // calls setSingleLine(false) so the text can run past six lines.
        if (isShowDes) {
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvContent.setLines(6);
            tvContorl.setText("更多");
        } else {
            tvContent.setEllipsize(null);
            tvContent.setSingleLine(false);
            tvContorl.setText("收起");
        }
        isShowDes = !isShowDes;
    }
}
