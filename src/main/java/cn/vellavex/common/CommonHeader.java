/*
 * A title bar that inflates common_header_lyt into itself and configures a left icon, left text,
 * header text, right icon and right text from the CommonHeader XML attributes. Each constructor
 * chains to the four-argument one, which binds the child views and then calls init. In init, a
 * resource id or size of -1 marks an attribute as absent and hides the matching view.
 */
package cn.vellavex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanchu.recipe.R;

public class CommonHeader extends LinearLayout {
    private static final String TAG = "CommonHeader";
    private Context mContext = null;
    private ImageView mIvBack = null;
    private TextView mTvHeader = null;
    private ImageView mIvRight = null;
    private TextView mTvRight = null;
    private TextView mTvLeft = null;

    public CommonHeader(Context context) {
        this(context, null);
    }

    public CommonHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeader(Context context, AttributeSet attrs, int defStyles) {
        this(context, attrs, defStyles, 0);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21; inflating with
     * attachToRoot true puts the layout's views under this LinearLayout, where the findViewById
     * calls below find them.
     */
    public CommonHeader(Context context, AttributeSet attrs, int defStyles, int outDefaultStyles) {
        super(context, attrs, defStyles, outDefaultStyles);
        LayoutInflater.from(context).inflate(R.layout.common_header_lyt, this, true);
        mContext = context;
        mIvBack = findViewById(R.id.common_iv_left);
        mTvLeft = findViewById(R.id.common_tv_left);
        mTvHeader = findViewById(R.id.common_tv_header);
        mIvRight = findViewById(R.id.common_iv_right);
        mTvRight = findViewById(R.id.common_tv_right);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray tya = context.obtainStyledAttributes(attrs, cn.evmemex.recipe.R.styleable.CommonHeader);
        String header = tya.getString(cn.evmemex.recipe.R.styleable.CommonHeader_ch_headerText);
        int color = tya.getColor(cn.evmemex.recipe.R.styleable.CommonHeader_ch_headerColor, Color.BLACK);
        // The header size defaults to 18 dp already in pixels, e.g. 54 px at density 3.0, rather
        // than -1, so the header is shown unless ch_headerSize itself resolves to -1 px.
        int size = tya.getDimensionPixelOffset(cn.evmemex.recipe.R.styleable.CommonHeader_ch_headerSize, dip2px(context, 18));

        int ivRes = tya.getResourceId(cn.evmemex.recipe.R.styleable.CommonHeader_ch_headerLeftIcon, -1);
        String leftStr = tya.getString(cn.evmemex.recipe.R.styleable.CommonHeader_ch_leftText);
        int leftColor = tya.getColor(cn.evmemex.recipe.R.styleable.CommonHeader_ch_leftColor, Color.BLACK);
        // -1 marks the attribute as absent: a size that is set is converted to pixels, so 14sp at
        // a scaled density of 3.0 becomes 42 px.
        int leftSize = tya.getDimensionPixelOffset(cn.evmemex.recipe.R.styleable.CommonHeader_ch_leftSize, -1);

        String rightStr = tya.getString(cn.evmemex.recipe.R.styleable.CommonHeader_ch_rightText);
        int rightColor = tya.getColor(cn.evmemex.recipe.R.styleable.CommonHeader_ch_rightColor, Color.BLACK);
        int rightSize = tya.getDimensionPixelOffset(cn.evmemex.recipe.R.styleable.CommonHeader_ch_rightSize, -1);
        int rightI = tya.getResourceId(cn.evmemex.recipe.R.styleable.CommonHeader_ch_rightIcon, -1);
        Log.d(TAG, "init() ,header =" + header);
        Log.d(TAG, "init() ,color =" + color);
        Log.d(TAG, "init() ,size =" + size);
        Log.d(TAG, "init() ,leftStr =" + leftStr);
        Log.d(TAG, "init() ,leftColor =" + leftColor);
        Log.d(TAG, "init() ,leftSize =" + leftSize);
        Log.d(TAG, "init() ,rightStr =" + rightStr);
        Log.d(TAG, "init() ,rightColor =" + rightColor);
        Log.d(TAG, "init() ,rightSize =" + rightSize);
        // Every attribute is read before recycle(), because a TypedArray must not be used after it
        // is returned to the pool.
        tya.recycle();

        //左侧图片
        if (ivRes != -1) {
            mIvBack.setImageResource(ivRes);
        } else {
            mIvBack.setVisibility(View.GONE);
        }

        //standard info
        if (size != -1) {
            // A missing ch_headerText yields null, which TextView shows as empty text while the
            // header stays visible; the size is applied in px because the attribute was already
            // converted.
            mTvHeader.setText(header);
            mTvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mTvHeader.setTextColor(color);
            mTvHeader.setVisibility(VISIBLE);
        } else {
            mTvHeader.setVisibility(View.GONE);
        }

        //right imageview
        if (rightI != -1) {
            mIvRight.setImageResource(rightI);
            mIvRight.setVisibility(VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }

        //right
        if (rightSize != -1) {
            mTvRight.setVisibility(VISIBLE);
            mTvRight.setText(rightStr);
            mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
            mTvRight.setTextColor(rightColor);
        } else {
            mTvRight.setVisibility(View.GONE);
        }

        if (leftSize != -1) {
            mTvLeft.setVisibility(VISIBLE);
            mTvLeft.setText(leftStr);
            mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
            mTvLeft.setTextColor(leftColor);
        } else {
            mTvLeft.setVisibility(View.GONE);
        }

    }

    /**
     * Rounds dp to the nearest pixel for positive values, e.g. 18 dp at density 2.0 gives (int)(36
     * + 0.5) = 36 px.
     */
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
