package app.recipe.dao;

import androidx.room.Dao;

import java.util.List;

/**
 * Queries on the Recipe table. RecipeDao_Impl implements them by hand, with the SQL of each.
 */
@Dao
public interface RecipeDao {
    void insert(Recipe recipe);

    void update(Recipe recipe);

    Recipe getRecipe(int recipeId);

    String getImageUrl(Integer recipeId);

    String getRecipeName(Integer recipeId);

    List<String> getCourses();

    List<String> getDiets();

    List<Integer> getFavouriteIds();

    List<Integer> getIdsByDiet(String diet);

    List<Integer> getIdsByCourse(String course);
}
