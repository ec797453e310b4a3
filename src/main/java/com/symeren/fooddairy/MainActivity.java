/*
 * Builds the home screen from the recipe database and sends every selection back through the DAO.
 * onCreate reads the diets and courses once and fills the diet rows, course tiles and diet tiles,
 * then shows the favourites and an empty recipe list. Picking a diet or a course replaces the
 * recipe list's adapter with the matching ids. Picking any recipe fetches it and opens a dialog
 * whose button flips its favourite mark, writes the row back and rebuilds the favourites.
 */
package com.symeren.fooddairy;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.dao.CategoryAdapter;
import app.recipe.dao.CourseAdapter;
import app.recipe.dao.DietAdapter;
import app.recipe.dao.FavoriteRecipeAdapter;
import app.recipe.dao.Recipe;
import app.recipe.dao.RecipeAdapter;
import app.recipe.dao.RecipeDao;

import com.symeren.fooddairy.database.MainDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: diet rows, course and diet tiles, favourites and the recipe list of the last
 * selection. Every tap on a recipe opens it.
 */
public class MainActivity extends AppCompatActivity implements CategoryAdapter.CategoryCallback,
        DietAdapter.DietSelectListener, CourseAdapter.CourseSelectListener, RecipeAdapter.RecipeCallback,
        FavoriteRecipeAdapter.FavoriteRecipeCallback {

    /**
     * Set in onCreate, and every other method reads through it, so none of them may run before
     * onCreate.
     */
    public RecipeDao recipeDao;
    /**
     * Kept in a field so showFavorites can swap its adapter after a favourite changes.
     */
    public RecyclerView favoriteList;
    public RecyclerView recipeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recipeDao = MainDatabase.getInstance(this).getRecipeDao();
        // Read once and used for both the diet rows and the diet tiles, and each adapter gets its
        // own copy of the list.
        List<String> diets = recipeDao.getDiets();
        RecyclerView categoryList = findViewById(R.id.category_list);
        categoryList.setAdapter(new CategoryAdapter(new ArrayList<>(diets), this));
        RecyclerView courseList = findViewById(R.id.course_list);
        courseList.setAdapter(new CourseAdapter(new ArrayList<>(recipeDao.getCourses()), this, "Course"));
        RecyclerView dietList = findViewById(R.id.diet_list);
        dietList.setAdapter(new CourseAdapter(new ArrayList<>(diets), this, "Diet"));
        favoriteList = findViewById(R.id.favorite_list);
        // Needs both recipeDao and favoriteList, which are set above.
        showFavorites();
        recipeList = findViewById(R.id.recipe_list);
        // Starts empty. select fills it once a diet or course is picked.
        recipeList.setAdapter(new RecipeAdapter(new ArrayList<>(), this));
    }

    /**
     * Builds a new adapter from a fresh id list on each call instead of changing the old one.
     */
    public void showFavorites() {
        favoriteList.setAdapter(new FavoriteRecipeAdapter(new ArrayList<>(recipeDao.getFavouriteIds()), this));
    }

    @Override
    public void onCategoryClick(String category) {
        select("Diet", category);
    }

    /**
     * Lists the recipes of a diet (type "Diet") or, for any other type, of a course.
     */
    @Override
    public void select(String type, String value) {
        List<Integer> ids = type.equals("Diet") ? recipeDao.getIdsByDiet(value) : recipeDao.getIdsByCourse(value);
        // Replaces the whole list. A value with no recipes leaves an empty list.
        recipeList.setAdapter(new RecipeAdapter(new ArrayList<>(ids), this));
    }

    @Override
    public void select(int id) {
        showRecipe(id);
    }

    @Override
    public void onRecipeClick(int recipeId) {
        showRecipe(recipeId);
    }

    @Override
    public void onFavoriteRecipeClick(int recipeId) {
        showRecipe(recipeId);
    }

    /**
     * Opens the recipe in a dialog whose one button turns its favourite mark on or off. An unknown
     * id opens nothing.
     */
    public void showRecipe(int id) {
        // The row is read again on every open, so the dialog shows the favourite state as stored.
        Recipe recipe = recipeDao.getRecipe(id);
        if (recipe == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(recipe.getRecipeName())
                .setMessage(recipe.getTotalTimeInMins() + " min\n\n" + recipe.getIngredients() + "\n\n" + recipe.getInstructions())
                .setPositiveButton(recipe.isFavourite() ? "Remove from favourites" : "Add to favourites", (dialog, which) -> {
                    // Flips the mark on the Recipe the dialog was built from. update then writes
                    // all of its columns back, and showFavorites rebuilds the list so the change
                    // shows at once.
                    recipe.setFavourite(!recipe.isFavourite());
                    recipeDao.update(recipe);
                    showFavorites();
                })
                .show();
    }
}
