/*
 * Click handler for one recipe row: it passes the id at its stored position to the adapter's
 * RecipeCallback.
 */
package app.recipe.dao;

import android.view.View;

public class RecipeClickListener implements View.OnClickListener {

    public final RecipeAdapter adapter;
    public final int position;

    public RecipeClickListener(RecipeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onRecipeClick(adapter.recipeIds.get(position));

    }
}
