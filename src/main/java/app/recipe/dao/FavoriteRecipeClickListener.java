/*
 * Click handler for one favourite row: it passes the recipe id at its stored position to the
 * adapter's FavoriteRecipeCallback.
 */
package app.recipe.dao;

import android.view.View;

public class FavoriteRecipeClickListener implements View.OnClickListener {

    public final FavoriteRecipeAdapter adapter;
    public final int position;

    public FavoriteRecipeClickListener(FavoriteRecipeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onFavoriteRecipeClick(adapter.recipeIds.get(position));

    }
}
