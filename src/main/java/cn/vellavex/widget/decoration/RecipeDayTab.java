/*
 * A tab view for a day picker, whose label text and text colour are set from outside. The
 * constructor inflates the recipe_tab_day layout into the view itself, which is why tabText exists
 * as soon as construction finishes.
 */
package cn.vellavex.widget.decoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fanchu.recipe.R;

public class RecipeDayTab extends LinearLayout {

    private TextView tabText;
    private ImageView tabFlag;
    private int position = 0;
    public RecipeDayTab(Context context,int position) {
        super(context);
        this.position = position;
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated layout as a child. The lookup therefore
        // finds tab_text inside this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recipe_tab_day,this);
        tabText = view.findViewById(R.id.tab_text);
    }


    public void setText(String value){
        tabText.setText(value);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection changes only the label colour, choosing between two colour resources, and
        // nothing else about the tab.
        int textColor = selected ? cn.vellavex.ttlib.R.color.white:R.color.e2e2e2;
        tabText.setTextColor(ContextCompat.getColor(getContext(),textColor));
    }
}
