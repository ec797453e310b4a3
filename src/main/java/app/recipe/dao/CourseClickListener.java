/*
 * Click handler for one CourseAdapter row: on tap it passes the adapter's type and the label at
 * its stored position to the adapter's listener.
 */
package app.recipe.dao;

import android.view.View;

public class CourseClickListener implements View.OnClickListener{
    public final int position;
    public final CourseAdapter adapter;

    public CourseClickListener(CourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.select(adapter.type, adapter.items.get(position));
    }
}
