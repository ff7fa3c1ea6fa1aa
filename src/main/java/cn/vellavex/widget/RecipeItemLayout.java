/*
 * A vertical white list that shows meals as fixed-height rows, with the meal name on the left and
 * its amount on the right. setDatas stores the list and its size, builds one FrameLayout row with
 * two TextViews per entry, and then requests layout and a redraw. All rows share one LayoutParams
 * object, 36dp tall with a 5dp top margin, which init computes from the display density.
 */
package cn.vellavex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ly.recipe.response.RecipeDetail;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecipeItemLayout extends LinearLayout {
    private final static String TAG = "RecipeItemLayout";


    private Context context;

    private FragmentActivity activity;
    private int lineHeight;

    private int formulaSize = 0;
    private List<RecipeDetail.Meal> formulas = new LinkedList<>();
    private LinearLayout.LayoutParams lineItemParams;
    private List<FrameLayout> advContainers = new ArrayList<>();

    public RecipeItemLayout(Context context) {
        super(context);
        init(context);
    }


    public RecipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecipeItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The cast requires a FragmentActivity context. Any other context throws
        // ClassCastException here during construction.
        this.activity = (FragmentActivity) context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        lineHeight = dp2px(36);
        // This single LayoutParams instance is given to every row, so changing it later changes
        // all rows at once.
        lineItemParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, lineHeight);
        lineItemParams.topMargin = dp2px(5);


    }

    /**
     * Rows are added after any existing children and nothing is removed first, so a second call
     * adds another full set of rows.
     */
    public void setDatas(List<RecipeDetail.Meal> datas) {
        setFormulaDatas(datas);
        tryAddChildViews();
    }

    /**
     * A null list is replaced by an empty one with size 0. The list is kept by reference and
     * formulaSize is fixed at this point, so later changes to the caller's list do not change the
     * loop bounds.
     */
    private void setFormulaDatas(List<RecipeDetail.Meal> datas) {
        this.formulas = datas;
        if (formulas == null) {
            formulaSize = 0;
            this.formulas = new ArrayList<>();
        }else {
            formulaSize = datas.size();
        }
    }

    private void tryAddChildViews() {
        setOrientation(VERTICAL);
        // An empty or null list adds no rows and skips the layout request.
        if (formulaSize == 0 ) {
            return;
        }
        Log.d(TAG, "setDatas(), formulaSize = " + formulaSize);
        tryaddFormulaItemViews();
    }

    private void tryaddFormulaItemViews() {

        for (int i = 0; i < formulaSize; i++) {
            FrameLayout line = new FrameLayout(context);
            line.setLayoutParams(lineItemParams);
            addView(line);
            addColumItem(line, i);
        }
        updateUI();
    }


    /**
     * The name sits at the start, vertically centred, with a 16dp left margin. The amount sits at
     * the end, vertically centred, with a 15dp right margin. The text size 14 is in sp, the
     * default unit of setTextSize.
     */
    private void addColumItem(FrameLayout line, int index) {
        RecipeDetail.Meal recipe = formulas.get(index);
        FrameLayout.LayoutParams name_lpTitleTv = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        name_lpTitleTv.leftMargin = dp2px(16);
        name_lpTitleTv.gravity= Gravity.START | Gravity.CENTER_VERTICAL;
        TextView name_mTitleTv = new TextView(context);
        name_mTitleTv.setTextColor(Color.parseColor("#666666"));
        name_mTitleTv.setTextSize(14);
        name_mTitleTv.setText(recipe.getName());

        FrameLayout.LayoutParams amount_lpTitleTv = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        amount_lpTitleTv.gravity= Gravity.CENTER_HORIZONTAL ;
        amount_lpTitleTv.rightMargin = dp2px(15);
        // This assignment replaces the CENTER_HORIZONTAL set two lines above, so the amount is
        // aligned to the end.
        amount_lpTitleTv.gravity= Gravity.END | Gravity.CENTER_VERTICAL ;
        TextView amount_mTitleTv = new TextView(context);
        amount_mTitleTv.setTextColor(Color.parseColor("#666666"));
        amount_mTitleTv.setTextSize(14);
        amount_mTitleTv.setText(recipe.getAmount());


        line.addView(name_mTitleTv, name_lpTitleTv);
        line.addView(amount_mTitleTv,amount_lpTitleTv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure()");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.d(TAG, "onLayout()" + ",l = " + l + " , t = " + t + ", r = " + r + " , b = " + b);
    }

    private void updateUI() {
        requestLayout();
        invalidate();
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 5dp gives 7.5 + 0.5 = 8.0, cast to 8. At
     * density 2.75, 36dp gives 99.0 + 0.5, truncated to 99.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
