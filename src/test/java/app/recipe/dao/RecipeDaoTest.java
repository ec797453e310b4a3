/*
 * Checks the DAO against the database from MainDatabase under Robolectric. The tests cover a round
 * trip of every field, null for unknown ids, distinct courses and diets, and how update and a
 * duplicate insert treat an existing row. openDatabase gets the DAO before each test and
 * closeDatabase runs after it. The counts asserted below assume each test starts with only the
 * rows it inserts.
 */
package app.recipe.dao;

import static com.symeren.fooddairy.TestSupport.recipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import com.symeren.fooddairy.TestSupport;
import com.symeren.fooddairy.database.MainDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class RecipeDaoTest {
    private RecipeDao dao;

    @Before
    public void openDatabase() {
        dao = MainDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecipeDao();
    }

    @After
    public void closeDatabase() {
        TestSupport.closeDatabase();
    }

    @Test
    public void insertedRecipeComesBackWithEveryField() {
        // TestSupport.recipe sets the id, name, diet, course, image URL, total time and favourite.
        // As the expected list shows, it also gives ingredients and instructions built from the
        // name. The setters below fill the rest, so every column holds a value of its own.
        Recipe stored = recipe(7, "Dal", "Vegetarian", "Lunch", "file:///dal.png", 45, true);
        stored.setTranslatedRecipeName("Dal T");
        stored.setTranslatedIngredients("ingredients T");
        stored.setPrepTimeInMins(10);
        stored.setCookTimeInMins(35);
        stored.setTranslatedInstructions("instructions T");
        stored.setURL("http://127.0.0.1/dal");
        stored.setServings(4);
        stored.setCuisine("Indian");
        stored.setWebImageUrl("http://127.0.0.1/dal.png");
        dao.insert(stored);

        Recipe read = dao.getRecipe(7);
        // Both lists follow the same order of getters, so a failure points to the field that did
        // not round-trip.
        assertEquals(Arrays.asList(7, "Dal", "Dal T", "Dal ingredients", "ingredients T", 10, 35, 45, "Dal instructions",
                        "instructions T", "http://127.0.0.1/dal", 4, "Indian", "Lunch", "Vegetarian", "file:///dal.png", true,
                        "http://127.0.0.1/dal.png"),
                Arrays.asList(read.getReceipeId(), read.getRecipeName(), read.getTranslatedRecipeName(), read.getIngredients(),
                        read.getTranslatedIngredients(), read.getPrepTimeInMins(), read.getCookTimeInMins(), read.getTotalTimeInMins(),
                        read.getInstructions(), read.getTranslatedInstructions(), read.getURL(), read.getServings(), read.getCuisine(),
                        read.getCourse(), read.getDiet(), read.getImageUrl(), read.isFavourite(), read.getWebImageUrl()));
        assertEquals("Dal", dao.getRecipeName(7));
        assertEquals("file:///dal.png", dao.getImageUrl(7));
    }

    @Test
    public void unknownIdGivesNull() {
        dao.insert(recipe(1, "Dal", "Vegetarian", "Lunch", "file:///dal.png", 45, false));
        // Row 1 exists, so these nulls come from a missing match and not from an empty table.
        assertNull(dao.getRecipe(2));
        assertNull(dao.getRecipeName(2));
        assertNull(dao.getImageUrl(2));
    }

    @Test
    public void coursesAndDietsAreDistinct() {
        dao.insert(recipe(1, "Dal", "Vegetarian", "Lunch", null, 45, false));
        dao.insert(recipe(2, "Paneer", "Vegetarian", "Dinner", null, 30, false));
        dao.insert(recipe(3, "Curry", "Non Vegeterian", "Dinner", null, 60, false));
        // Compared as sets because the queries have no ORDER BY. The size checks then rule out a
        // repeated Dinner or Vegetarian entry.
        assertEquals(new HashSet<>(Arrays.asList("Lunch", "Dinner")), new HashSet<>(dao.getCourses()));
        assertEquals(2, dao.getCourses().size());
        assertEquals(new HashSet<>(Arrays.asList("Vegetarian", "Non Vegeterian")), new HashSet<>(dao.getDiets()));
        assertEquals(2, dao.getDiets().size());
    }

    @Test
    public void updateKeepsTheKeyAndADuplicateInsertKeepsTheRow() {
        dao.insert(recipe(5, "Dal", "Vegetarian", "Lunch", null, 45, false));
        // Same id 5 with a different name, course and favourite, so the update has to change the
        // existing row.
        Recipe changed = recipe(5, "Dal tadka", "Vegetarian", "Dinner", null, 50, true);
        dao.update(changed);
        Recipe read = dao.getRecipe(5);
        assertEquals("Dal tadka", read.getRecipeName());
        assertEquals("Dinner", read.getCourse());
        assertTrue(read.isFavourite());

        // Inserting id 5 again fails on the key. The checks after it show that the stored row and
        // the diet list are unchanged.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(recipe(5, "Other", "Vegan", "Snack", null, 5, false)));
        assertEquals("Dal tadka", dao.getRecipeName(5));
        assertFalse(dao.getDiets().contains("Vegan"));
    }
}
