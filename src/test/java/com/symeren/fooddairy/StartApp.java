/*
 * Walks the app as a user would inside one Robolectric test and prints what each screen shows,
 * asserting nothing. It stores four recipes, taps Login and answers the recorded sign-in request
 * with an account holding an ID token. Then it builds the main activity from the intent the login
 * screen started and prints its four lists by laying out each row and walking its views with
 * describe. Last, it taps the first course tile, prints the recipe list that fills, and taps the
 * first recipe to print the dialog that opens.
 */
package com.symeren.fooddairy;

import static com.symeren.fooddairy.TestSupport.recipe;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.dao.RecipeDao;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.symeren.fooddairy.database.MainDatabase;
import com.symeren.fooddairy.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): runs the app under Robolectric as a user does, from the login screen
 * through the sign-in stand-ins to the main screen, and prints what it shows. Run only by name:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        // Recipes are stored before any activity is built, so they are already in the database
        // when the main screen is set up.
        RecipeDao dao = MainDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecipeDao();
        // The four rows vary the image address (a file that does not exist, null, empty), the diet
        // and the course, and only the first is a favourite.
        dao.insert(recipe(1, "Masala Dal", "Vegetarian", "Lunch", "file:///nowhere/dal.png", 45, true));
        dao.insert(recipe(2, "Chicken Curry", "Non Vegeterian", "Dinner", null, 60, false));
        dao.insert(recipe(3, "Paneer Tikka", "Vegetarian", "Snack", "", 30, false));
        dao.insert(recipe(4, "Egg Bhurji", "Eggetarian", "Lunch", null, 20, false));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login).performClick();
        // The sign-in intent is only recorded, not run; its extras show what the login screen
        // asked for.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        System.out.println("Login tapped: sign-in asked for client " + request.getStringExtra("serverClientId"));
        // the host's part: the user picks an account and the sign-in answer carries its ID token
        shadowOf(login).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("start-id-token")));
        // Runs what the answer posted to the main thread, so the main screen has been started
        // before its intent is read below.
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        print(main, "Diet rows", R.id.category_list);
        print(main, "Course tiles", R.id.course_list);
        print(main, "Diet tiles", R.id.diet_list);
        print(main, "Favourites", R.id.favorite_list);

        // Each row() call lays the list out again, so this tile has a view even though nothing
        // else drew it.
        View lunch = TestSupport.row(main.findViewById(R.id.course_list), 0);
        System.out.println("Tapping course " + ((TextView) lunch.findViewById(R.id.diet_type)).getText());
        lunch.performClick();
        print(main, "Recipe list", R.id.recipe_list);

        TestSupport.row(main.findViewById(R.id.recipe_list), 0).performClick();
        AlertDialog dialog = TestSupport.openedDialog();
        System.out.println("Opened recipe: " + TestSupport.title(dialog));
        System.out.println(((TextView) dialog.findViewById(android.R.id.message)).getText());
        System.out.println("[" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
    }

    private static void print(MainActivity main, String title, int listId) throws InterruptedException {
        RecyclerView list = main.findViewById(listId);
        System.out.println(title + ":");
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            System.out.println("  " + describe(TestSupport.row(list, position)));
        }
    }

    /** The texts and images a row shows, with an inner list's rows in brackets. */
    private static String describe(View view) throws InterruptedException {
        // A Button is a TextView too, so buttons print their label here.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        if (view instanceof ImageView) {
            // image() waits for the loader, so a row prints the drawable it settles on, not the
            // loading one.
            return "(" + view.getResources().getResourceEntryName(TestSupport.image((ImageView) view)) + ") ";
        }
        StringBuilder shown = new StringBuilder();
        // Checked before ViewGroup because a RecyclerView's children are only its laid-out rows;
        // walking the adapter gives every row, e.g. two inner rows print as [ a ] [ b ].
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                shown.append("[ ").append(describe(TestSupport.row(list, position))).append("] ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        // Any other view, such as a plain View or an empty group, adds nothing.
        return shown.toString();
    }
}
