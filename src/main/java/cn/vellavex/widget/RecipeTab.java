/*
 * A TabLayout tab that keeps the position it was built with and supplies its own view. Each
 * getCustomView call inflates a fresh recipe_tab_day layout with the application context and
 * copies the tab's current text into tab_text.
 */
package cn.vellavex.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vellavex.root.app.RootAppImpl;

import com.fanchu.recipe.R;
import com.google.android.material.tabs.TabLayout;

public class RecipeTab extends TabLayout.Tab{
    private int position;

    public RecipeTab(int position) {
        this.position = position;
    }

    @Override
    public View getCustomView(){
        View view = LayoutInflater.from(RootAppImpl.getContext()).inflate(R.layout.recipe_tab_day, null);
        TextView tabText = view.findViewById(R.id.tab_text);

        tabText.setText(getText());
        return view;
    }

    @Override
    public int getPosition() {
        return position;
    }

}
