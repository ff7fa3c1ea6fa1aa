/*
 * Builds a horizontal row holding an inflated widget with a two-column grid fed by a single
 * CarteCookResp given at construction. The constructors chain to the four-argument one, which
 * stores the data before inflating, so the grid is filled in the same pass; a null response hides
 * the row instead.
 */
package cn.evmemex.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evmemex.recipe.adapter.HotCarteAdapter;
import cn.vellavex.net.http.retrofit.promote.CarteCookResp;
import cn.vellavex.root.adapter.AbsRecycleAdapter;
import cn.vellavex.root.app.RootApp;
import cn.vellavex.util.SizeTransUtil;
import cn.vellavex.widget.decoration.HorizontalDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotTypeView extends LinearLayout {

    private static final String TAG = "CarteTypeView";
    private int mChilderenSize = 0;
    private RecyclerView revData;
    private Context context;
    private LinearLayout rootView;
    private TextView tvTitle;
    private HotCarteAdapter adapter;

    private CarteCookResp mData;
    private List<CarteCookResp> child = new ArrayList<>();

    public HotTypeView(Context context, CarteCookResp mData) {
        this(context, null, mData);
    }

    public HotTypeView(Context context, AttributeSet attrs, CarteCookResp mData) {
        this(context, attrs, 0, mData);
    }


    public HotTypeView(Context context, AttributeSet attrs, int defStyleAttr, CarteCookResp mData) {
        super(context, attrs, defStyleAttr);

        // Set before initView because initView decides visibility and adapter content from it.
        this.mData = mData;
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater flater = LayoutInflater.from(context);
        // A null root leaves the XML root's layout params unapplied, which is why params are built
        // or overridden below.
        rootView = (LinearLayout) flater.inflate(R.layout.widget_hot_type_view, null);

        Log.d(TAG, "initViews()----rootView = " + rootView);

        // Whatever the inflated params were, the content ends up filling the width and wrapping
        // its height.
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
        // Item spacing is given as 5.5 dp and converted to pixels for this device's density before
        // the decoration uses it.
        revData.addItemDecoration(new HorizontalDecoration(SizeTransUtil.dip2px(context, 5.5f)));
        revData.setLayoutManager(new GridLayoutManager(RootApp.appContext, 2));

        adapter = new HotCarteAdapter(context);
        revData.setAdapter(adapter);
        // The whole response object is handed to the adapter as its data; with null the row is set
        // GONE so it takes no layout space.
        if (mData != null) {
            setVisibility(View.VISIBLE);
            adapter.addData(mData);
        } else {
            setVisibility(View.GONE);
        }

        adapter.setOnItemClickListener(new AbsRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
    }
}
