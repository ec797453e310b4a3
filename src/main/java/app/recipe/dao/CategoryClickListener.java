/*
 * Click handler for one category row: it reports the category string at its stored position to the
 * adapter's CategoryCallback.
 */
package app.recipe.dao;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onCategoryClick(adapter.categories.get(position));

    }
}
