/*
 * Click handler for one DietAdapter row: on tap it passes the id at its stored position to the
 * adapter's listener, unboxing it, so a null id throws.
 */
package app.recipe.dao;

import android.view.View;

public class DietClickListener implements View.OnClickListener{
    public final int position;
    public final DietAdapter adapter;

    public DietClickListener(DietAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.select(adapter.ids.get(position));
    }
}
