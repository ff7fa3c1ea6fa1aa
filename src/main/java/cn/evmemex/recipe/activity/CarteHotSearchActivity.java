/*
 * Shows a dish search screen with two label groups: hot keywords from the server (or a fallback
 * list) and the cook-type search history stored in a LitePal table. initData asks for the hot keys
 * once, while onResume reloads the history each time the screen comes back, so keys saved just
 * before opening results appear on return. Tapping a label or the search button sets key, saves it
 * in the history through addSearchHistory, then opens CarteSearchResultActivity with it. A text
 * watcher keeps key in step with the edit box and shows the search button only while the trimmed
 * text is not empty.
 */
package cn.evmemex.recipe.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evmemex.recipe.R;
import cn.evmemex.recipe.bean.SearchHistoryModel;
import cn.vellavex.net.http.base.BaseModel;
import cn.vellavex.net.http.observer.BaseObserver;
import cn.vellavex.net.http.retrofit.method.RetrofitMethod;
import cn.vellavex.net.http.retrofit.req.HotReq;
import cn.vellavex.root.ac.CommonActivity;
import cn.vellavex.root.app.RootAppImpl;
import cn.vellavex.util.T;

import com.donkingliang.labels.LabelsView;

import java.util.List;

import org.litepal.LitePal;

public class CarteHotSearchActivity extends CommonActivity {

    private static final String TAG = "HotSearchActivity";

    private TextView iv_back;

    private TextView tv_clear;

    private TextView tv_search;

    private EditText etv_key;

    private LinearLayout rootSearch;

    private LinearLayout rootHot;

    private View empty_root;

    private TextView empty_tv_name;

    private LabelsView labelsview_search;

    private LabelsView labelsview_hot;

    /**
     * The keyword to search. Label clicks write it, and the text watcher then replaces it with the
     * trimmed edit text. gotoSearchResultActivity and addSearchHistory read it.
     */
    private String key;

    /**
     * Labels shown in the hot group: either the server list or RootAppImpl.mHotKeys.
     */
    private List<String> hotSearchList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_clear = findViewById(R.id.tv_clear);
        tv_search = findViewById(R.id.tv_search);
        etv_key = findViewById(R.id.etv_key);
        rootSearch = findViewById(R.id.ll_search);
        rootHot = findViewById(R.id.ll_hot);
        empty_root = findViewById(R.id.empty_root);
        empty_tv_name = findViewById(R.id.empty_tv_name);
        empty_tv_name.setText("暂无搜索内容");
        labelsview_search = findViewById(R.id.labelsview_search);
        labelsview_hot = findViewById(R.id.labelsview_hot);

        // The search button and hot group start hidden. The text watcher and initHotKeys show them
        // once there is text or there are keys.
        tv_search.setVisibility(View.GONE);
        rootHot.setVisibility(View.GONE);
        empty_root.setVisibility(View.GONE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        syncHot();
    }

    /**
     * Asks for at most 20 hot keys. Success and error both end in initHotKeys, and the error path
     * passes null so the fallback list is used.
     */
    private void syncHot() {
        HotReq req = new HotReq();
        req.setLimit(20);
        RetrofitMethod.hot(req, new BaseObserver<BaseModel<List<String>>>(this) {
            @Override
            public void onNext(BaseModel<List<String>> response) {
                super.onNext(response);
                List<String> data = response.getData();
                initHotKeys(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                initHotKeys(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Reloading here rather than in initView refreshes the history when the user comes back
        // from the result screen, where a new entry was saved before leaving.
        initSearchKeys();
    }

    private void initHotKeys(List<String> keys) {
        // Fall back to the app's default hot keys when the request returned nothing or failed
        if (keys == null || keys.size() == 0) {
            hotSearchList = RootAppImpl.mHotKeys;
        } else {
            hotSearchList = keys;
        }
        // If the fallback list is also null or empty, the whole hot group stays hidden and no
        // labels are bound.
        if (hotSearchList == null || hotSearchList.size() == 0) {
            rootHot.setVisibility(View.GONE);
            return;
        }
        rootHot.setVisibility(View.VISIBLE);
        labelsview_hot.setVisibility(View.VISIBLE);
        labelsview_hot.setLabelBackgroundResource(R.drawable.bg_home_page_search);
        labelsview_hot.setLabelTextColor(Color.parseColor("#333333"));
        labelsview_hot.setLabels(hotSearchList, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    private void initSearchKeys() {
        // Reads only cook-type rows, newest first by currentTime, so the latest search is the
        // first label.
        List<SearchHistoryModel> searchKeys = LitePal.where("type = ?", SearchHistoryModel.SEARCH_TYPE_COOK).order("currentTime desc").find(SearchHistoryModel.class);
        if (searchKeys.size() > 0) {
            rootSearch.setVisibility(View.VISIBLE);
            labelsview_search.setVisibility(View.VISIBLE);
            tv_clear.setVisibility(View.VISIBLE);
            empty_root.setVisibility(View.GONE);
            labelsview_search.setLabelBackgroundResource(R.drawable.bg_home_page_search);
            labelsview_search.setLabelTextColor(Color.parseColor("#333333"));
            labelsview_search.setLabels(searchKeys, new LabelsView.LabelTextProvider<SearchHistoryModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, SearchHistoryModel data) {
                    return data.getKey();
                }
            });
        } else {
            // With no history the labels are hidden and the empty placeholder text set in initView
            // is shown instead.
            empty_root.setVisibility(View.VISIBLE);
            labelsview_search.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        if (labelsview_hot != null) {
            labelsview_hot.setOnLabelClickListener((label, data, position) -> {
                key = (String) data + "";
                // setText also fires afterTextChanged, which overwrites key with the trimmed text
                // before the search starts. The selection puts the cursor at the end of key.
                etv_key.setText(key);
                etv_key.setSelection(key.length());
                gotoSearchResultActivity();
            });
        }
        if (labelsview_search != null) {
            labelsview_search.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Same flow as the hot labels, but the label value is a history row, so its
                    // stored key is used.
                    key = ((SearchHistoryModel) data).getKey() + "";
                    etv_key.setText(key);
                    etv_key.setSelection(key.length());
                    gotoSearchResultActivity();
                }
            });
        }
        tv_clear.setOnClickListener(view -> clearSearchData());
        tv_search.setOnClickListener(view -> gotoSearchResultActivity());
        etv_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of the trim, input made only of spaces leaves key empty. That hides the
                // search button and makes gotoSearchResultActivity show the prompt.
                key = editable.toString().trim();
                if (key.length() > 0) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Deletes every cook-type history row, then re-queries after the deletion and rebinds the
     * labels to the result. The placeholder shows and the clear button hides even when there was
     * nothing to delete.
     */
    private void clearSearchData() {

        List<SearchHistoryModel> historyModels = LitePal.where("type = ?", SearchHistoryModel.SEARCH_TYPE_COOK).order("currentTime desc").find(SearchHistoryModel.class);
        if (historyModels.size() > 0) {
            LitePal.deleteAll(SearchHistoryModel.class, "type = ?", SearchHistoryModel.SEARCH_TYPE_COOK);
            List<SearchHistoryModel> newHistories = LitePal.where("type = ?", SearchHistoryModel.SEARCH_TYPE_COOK).order("currentTime desc").find(SearchHistoryModel.class);
            labelsview_search.setLabels(newHistories, new LabelsView.LabelTextProvider<SearchHistoryModel>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, SearchHistoryModel data) {
                    return data.getKey();
                }
            });
        }
        empty_root.setVisibility(View.VISIBLE);
        labelsview_search.setVisibility(View.GONE);
        tv_clear.setVisibility(View.GONE);
    }

    /**
     * Keeps the history free of duplicates and capped. A row whose key equals key is deleted, so
     * the new save brings that key back as the newest entry. If the list then holds exactly
     * HISTORY_TOTAL rows, the oldest key is removed first. For example, if HISTORY_TOTAL were 10
     * and 10 stored keys all differed from key, the tenth entry of historyModels (the oldest)
     * would be deleted and the new key saved, leaving 10. The method returns the result of save().
     */
    private boolean addSearchHistory() {
        List<SearchHistoryModel> historyModels = LitePal.where("type = ?", SearchHistoryModel.SEARCH_TYPE_COOK).order("currentTime desc").find(SearchHistoryModel.class);
        if (historyModels.size() > 0) {
            for (int i = 0; i < historyModels.size(); i++) {
                if (historyModels.get(i).getKey().equals(key)) {
                    LitePal.deleteAll(SearchHistoryModel.class, "type=? and key=?", SearchHistoryModel.SEARCH_TYPE_COOK, historyModels.get(i).getKey());
                    break;
                }
            }
            List<SearchHistoryModel> finds = LitePal.where("type = ?", SearchHistoryModel.SEARCH_TYPE_COOK).order("currentTime desc").find(SearchHistoryModel.class);
            // The size check uses finds, taken after any duplicate removal, so a removed duplicate
            // keeps this branch from running. The key to drop comes from historyModels, whose last
            // entry is the oldest in descending currentTime order.
            if (finds.size() == SearchHistoryModel.HISTORY_TOTAL) {
                LitePal.deleteAll(SearchHistoryModel.class, "type=? and key=?", SearchHistoryModel.SEARCH_TYPE_COOK, historyModels.get(SearchHistoryModel.HISTORY_TOTAL - 1).getKey());
            }
        }

        SearchHistoryModel model = new SearchHistoryModel(SearchHistoryModel.SEARCH_TYPE_COOK, key, System.currentTimeMillis());
        return model.save();
    }

    private void gotoSearchResultActivity() {
        // A null or empty key stops here with a toast, so nothing is saved and no screen is
        // opened.
        if (TextUtils.isEmpty(key)) {
            T.s(mContext, "请输入菜名");
            return;
        }
        // The history is written before the result screen starts, so onResume picks up the new
        // entry on return. The boolean is only logged.
        boolean result = addSearchHistory();
        Log.d(TAG, "gotoSearchResultActivity(), result = " + result);
        CarteSearchResultActivity.start(mContext, key);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_search;
    }
}
