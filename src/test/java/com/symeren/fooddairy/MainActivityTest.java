/*
 * Drives MainActivity under Robolectric against three stored recipes and checks what its lists
 * show and what taps do. Before each test, storeRecipes adds Dal (Vegetarian, Lunch, favourite, a
 * file image URL), Curry (Non Vegeterian, Dinner, no image URL) and Paneer (Vegetarian, Snack,
 * empty image URL). closeDatabase runs after each test. The private helpers read a list row, a
 * text view's text, the drawable an image view shows and an adapter's item count, and tiles
 * combines them for each tile.
 */
package com.symeren.fooddairy;

import static com.symeren.fooddairy.TestSupport.recipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.dao.DietAdapter;
import app.recipe.dao.RecipeAdapter;
import app.recipe.dao.RecipeDao;

import com.symeren.fooddairy.database.MainDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RecipeDao dao;

    @Before
    public void storeRecipes() {
        dao = MainDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecipeDao();
        // Dal is the only favourite, so the favourites list starts with one row.
        dao.insert(recipe(1, "Dal", "Vegetarian", "Lunch", "file:///no/dal.png", 45, true));
        dao.insert(recipe(2, "Curry", "Non Vegeterian", "Dinner", null, 60, false));
        // An empty image URL, unlike Curry's null one, is not swapped for the placeholder on
        // tiles. The Snack check below relies on this.
        dao.insert(recipe(3, "Paneer", "Vegetarian", "Snack", "", 30, false));
    }

    @After
    public void closeDatabase() {
        TestSupport.closeDatabase();
    }

    private static MainActivity start() {
        // setup takes the activity through creation and layout, so its lists have rows to read.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View row(MainActivity activity, int listId, int position) {
        return TestSupport.row(activity.findViewById(listId), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) throws InterruptedException {
        return TestSupport.image(row.findViewById(id));
    }

    private static int count(MainActivity activity, int listId) {
        // Counts adapter items rather than laid-out rows, so rows off screen are included.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Each tile's text with the resource id of the drawable it shows. */
    private static Map<String, Integer> tiles(MainActivity activity, int listId) throws InterruptedException {
        // Keyed by tile text, so two tiles with the same text would keep only the last image.
        Map<String, Integer> tiles = new HashMap<>();
        for (int position = 0; position < count(activity, listId); position++) {
            View tile = row(activity, listId, position);
            tiles.put(text(tile, R.id.diet_type), image(tile, R.id.diet_image));
        }
        return tiles;
    }

    @Test
    public void dietRowsHoldTheirDietsRecipesAndOpenThem() {
        MainActivity activity = start();
        // Two diets are stored, Vegetarian and Non Vegeterian, so there are two rows.
        assertEquals(2, count(activity, R.id.category_list));
        for (int position = 0; position < 2; position++) {
            View row = row(activity, R.id.category_list, position);
            RecyclerView inner = row.findViewById(R.id.inner_rv);
            // A sorted copy is used, because the adapter's order is not what is being checked.
            ArrayList<Integer> ids = new ArrayList<>(((DietAdapter) inner.getAdapter()).ids);
            ids.sort(null);
            // Vegetarian holds recipes 1 and 3, and the other diet holds only 2.
            List<Integer> expected = text(row, R.id.rv_name).equals("Vegetarian") ? Arrays.asList(1, 3) : Arrays.asList(2);
            assertEquals(expected, ids);

            // Tapping the row goes through onCategoryClick to select with "Diet", which refills
            // the recipe list with that diet's ids.
            row.performClick();
            assertEquals(expected.size(), count(activity, R.id.recipe_list));

            // The first tile of the inner list opens its recipe, and the dialog title must equal
            // the tile's text.
            View tile = TestSupport.row(inner, 0);
            tile.performClick();
            assertEquals(text(tile, R.id.diet_type), TestSupport.title(TestSupport.openedDialog()));
        }
    }

    @Test
    public void aDietRowShowsAtMostTwentyRecipes() {
        // Adds 25 Vegan recipes, ids 10 to 34, which is more than the cap of 20 per row.
        for (int id = 10; id < 35; id++) {
            dao.insert(recipe(id, "Salad " + id, "Vegan", "Lunch", null, 5, false));
        }
        MainActivity activity = start();
        // Three diets now exist. Rows are searched by name because their order is not fixed.
        for (int position = 0; position < 3; position++) {
            View row = row(activity, R.id.category_list, position);
            if (text(row, R.id.rv_name).equals("Vegan")) {
                assertEquals(20, ((RecyclerView) row.findViewById(R.id.inner_rv)).getAdapter().getItemCount());
                return;
            }
        }
        throw new AssertionError("no Vegan row");
    }

    @Test
    public void courseAndDietTilesShowAnImageAndListTheirRecipes() throws InterruptedException {
        MainActivity activity = start();
        Map<String, Integer> courses = tiles(activity, R.id.course_list);
        // Dal's file URL fails to load, so Lunch shows the error drawable. Curry has no URL, so
        // Dinner shows the placeholder.
        assertEquals(R.drawable.error, (int) courses.get("Lunch"));
        assertEquals(R.drawable.no_recipe_image, (int) courses.get("Dinner"));
        // only a null URL falls back; an empty one goes to the image loader, which fails on it
        assertEquals(R.drawable.error, (int) courses.get("Snack"));
        Map<String, Integer> diets = tiles(activity, R.id.diet_list);
        // Both Vegetarian recipes fail to load their image, so that tile shows the error drawable
        // whichever recipe it uses.
        assertEquals(R.drawable.error, (int) diets.get("Vegetarian"));
        assertEquals(R.drawable.no_recipe_image, (int) diets.get("Non Vegeterian"));

        // Only the Lunch tile is clicked. After that, recipe_list must hold just Dal's id 1.
        for (int position = 0; position < 3; position++) {
            View tile = row(activity, R.id.course_list, position);
            if (text(tile, R.id.diet_type).equals("Lunch")) {
                tile.performClick();
            }
        }
        assertEquals(Arrays.asList(1), ((RecipeAdapter) ((RecyclerView) activity.findViewById(R.id.recipe_list)).getAdapter()).recipeIds);
    }

    @Test
    public void recipeListRowsOpenTheirRecipe() throws InterruptedException {
        MainActivity activity = start();
        // Called directly, as a course tile would, to list the one Snack recipe, Paneer.
        activity.select("Course", "Snack");
        View recipe = row(activity, R.id.recipe_list, 0);
        // Paneer's total time of 30 is shown with a " min" suffix.
        assertEquals("30 min", text(recipe, R.id.rv_list_time));
        assertEquals("Paneer", text(recipe, R.id.rv_list_name));
        // In this row the empty image URL shows the placeholder, unlike the error drawable on the
        // Snack course tile.
        assertEquals(R.drawable.no_recipe_image, image(recipe, R.id.rv_list_image));
        recipe.performClick();
        AlertDialog dialog = TestSupport.openedDialog();
        assertEquals("Paneer", TestSupport.title(dialog));
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Matches the message showRecipe builds: total time, ingredients and instructions,
        // separated by blank lines.
        assertEquals("30 min\n\nPaneer ingredients\n\nPaneer instructions", message);
    }

    @Test
    public void unknownRecipeShowsAnEmptyRowAndOpensNothing() throws InterruptedException {
        MainActivity activity = start();
        ((RecyclerView) activity.findViewById(R.id.recipe_list)).setAdapter(new RecipeAdapter(new ArrayList<>(Arrays.asList(99)), activity));
        View recipe = row(activity, R.id.recipe_list, 0);
        assertEquals("0 min", text(recipe, R.id.rv_list_time));
        assertEquals("", text(recipe, R.id.rv_list_name));
        assertEquals(R.drawable.no_recipe_image, image(recipe, R.id.rv_list_image));
        recipe.performClick();
        // showRecipe returns early on the null recipe, so no dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouriteButtonMovesARecipeInAndOutOfFavourites() throws InterruptedException {
        MainActivity activity = start();
        // Only Dal starts as a favourite.
        assertEquals(1, count(activity, R.id.favorite_list));
        View favourite = row(activity, R.id.favorite_list, 0);
        assertEquals("Dal", text(favourite, R.id.fav_recipe_name));
        assertEquals(R.drawable.error, image(favourite, R.id.fav_recipe_image));
        favourite.performClick();
        AlertDialog dialog = TestSupport.openedDialog();
        assertEquals("Dal", TestSupport.title(dialog));
        // The positive button flips the mark, updates the row and rebuilds the favourites list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work queued by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(activity, R.id.favorite_list));
        assertFalse(dao.getRecipe(1).isFavourite());

        // select with an int opens Curry directly, as a tile tap would.
        activity.select(2);
        dialog = TestSupport.openedDialog();
        // Curry is not a favourite, so the button offers to add it.
        assertEquals("Add to favourites", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dao.getRecipe(2).isFavourite());
        // The favourites list was rebuilt, and Curry is now its only entry.
        favourite = row(activity, R.id.favorite_list, 0);
        assertEquals("Curry", text(favourite, R.id.fav_recipe_name));
        assertEquals(R.drawable.no_recipe_image, image(favourite, R.id.fav_recipe_image));
    }
}
