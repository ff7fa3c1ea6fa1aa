/*
 * Builds a horizontal row for one recipe category group from a CateResp: a title, an icon chosen
 * by the group's display name, and a four-column grid of its sub-categories. The constructors
 * chain down to the four-argument one, which stores the data and then inflates and fills the
 * layout in one pass. When a group has no children the row hides itself, and tapping a grid cell
 * opens CarteTypeActivity for that child's type and name.
 */
package cn.evmemex.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.activity.CarteTypeActivity;
import cn.evmemex.recipe.adapter.IconAllCarteAdapter;
import cn.vellavex.net.http.retrofit.promote.CateResp;
import cn.vellavex.root.adapter.AbsRecycleAdapter;
import cn.vellavex.root.app.RootApp;

import java.util.ArrayList;
import java.util.List;

public class CarteTypeView extends LinearLayout {

    private static final String TAG = "CarteTypeView";
    private int mChilderenSize = 0;
    private RecyclerView revData;
    private Context context;
    private LinearLayout rootView;
    private TextView tvTitle;
    private ImageView carte_icon;
    private IconAllCarteAdapter adapter;

    private CateResp mData;
    /**
     * Starts as an empty list so the click handler can index it even when no data was given; it is
     * replaced by the group's own child list when present.
     */
    private List<CateResp> child = new ArrayList<>();

    public CarteTypeView(Context context, CateResp mData) {
        this(context, null, mData);
    }

    public CarteTypeView(Context context, AttributeSet attrs, CateResp mData) {
        this(context, attrs, 0, mData);
    }


    public CarteTypeView(Context context, AttributeSet attrs, int defStyleAttr, CateResp mData) {
        super(context, attrs, defStyleAttr);

        // Must be assigned before initView, which reads mData to fill the title, icon and grid.
        this.mData = mData;
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater flater = LayoutInflater.from(context);
        // Inflating with a null root leaves the XML root's layout params unapplied, so params are
        // built or overridden below before addView; either way the content fills the width and
        // wraps its height.
        rootView = (LinearLayout) flater.inflate(R.layout.widget_carte_type_view, null);

        Log.d(TAG, "initViews()----rootView = " + rootView);

        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        if (rootParams == null) {
            rootParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            rootParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            rootParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        addView(rootView, rootParams);

        tvTitle = rootView.findViewById(R.id.tv_title);
        revData = rootView.findViewById(R.id.rcv_data);
        carte_icon = rootView.findViewById(R.id.carte_icon);

        // Four columns per row, with the application context rather than the view's given to the
        // layout manager.
        revData.setLayoutManager(new GridLayoutManager(RootApp.appContext, 4));
        revData.hasFixedSize();

        adapter = new IconAllCarteAdapter(context);
        revData.setAdapter(adapter);
        // With null data the adapter stays empty and visibility is left at its default.
        if (mData != null) {
            tvTitle.setText(mData.getShow_name());

            child = mData.getChild();

            // Several names share an icon and any unknown name falls back to the hot-category
            // icon; getShow_name must not be null here, since switching on a null String throws
            // NullPointerException.
            switch (mData.getShow_name()) {
                case "热门分类":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_hot);
                    break;
                case "烹饪方法":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_cs);
                    break;
                case "食材辅料":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_fc);
                    break;
                case "饮品":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_tp);
                    break;
                case "甜品":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_tp);
                    break;
                case "人群":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_ts);
                    break;
                case "烘焙":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_hb);
                    break;
                case "菜式":
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_cs);
                    break;
                default:
                    carte_icon.setImageResource(R.mipmap.icon_fenlei_hot);
                    break;
            }

            // An absent or empty child list sets the row GONE so it takes no space; otherwise the
            // children become the grid items in list order.
            if (child != null && child.size() > 0) {
                setVisibility(View.VISIBLE);
                adapter.addData(child);
            } else {
                setVisibility(View.GONE);
            }
        }
        adapter.setOnItemClickListener(new AbsRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The click position indexes child directly, which works because the adapter was
                // given this same list in the same order.
                CateResp cateResp = child.get(position);
                if (cateResp != null) {
                    Log.d(TAG, "onItemClick() ， cateResp = " + cateResp);
                    CarteTypeActivity.start(context, cateResp.getType(), cateResp.getShow_name());
                }
            }
        });
    }
}
