/*
 * Helpers shared by the tests and the start command: a Recipe with every field set, closing and
 * clearing the database singleton, and reads of the UI that first let the main looper run, so
 * posted work such as adapter updates, image loads and dialogs has happened.
 */
package com.symeren.fooddairy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.dao.Recipe;

import com.symeren.fooddairy.database.MainDatabase;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests and the start command share: recipes, the reset of the database singleton, and
 * reading lists, images and dialogs as they are shown.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static Recipe recipe(int id, String name, String diet, String course, String imageUrl, int minutes, boolean favourite) {
        Recipe recipe = new Recipe();
        recipe.setReceipeId(id);
        recipe.setRecipeName(name);
        recipe.setDiet(diet);
        recipe.setCourse(course);
        recipe.setImageUrl(imageUrl);
        recipe.setTotalTimeInMins(minutes);
        // Text fields come from the name, e.g. "Masala Dal" gives "Masala Dal ingredients".
        recipe.setIngredients(name + " ingredients");
        recipe.setInstructions(name + " instructions");
        recipe.setFavourite(favourite);
        return recipe;
    }

    /** Robolectric keeps static fields between tests but gives each test a new data folder. */
    public static void closeDatabase() {
        if (MainDatabase.instance != null) {
            MainDatabase.instance.close();
            // Clearing the field makes the next getInstance open a new database instead of reusing
            // one from an old data folder.
            MainDatabase.instance = null;
        }
    }

    /** The row view at position, after the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Height is left unspecified so the list grows to hold every row and each position gets a
        // holder; with a bounded height, rows below it would have none and
        // findViewHolderForAdapterPosition would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable an image view shows once the image loader is done with it (a few seconds at most). */
    public static int image(ImageView view) throws InterruptedException {
        int shown = 0;
        // Up to 100 tries 50 ms apart, about 5 seconds; if the loading drawable never goes, it is
        // what is returned.
        for (int tries = 0; tries < 100; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(view.getDrawable()).getCreatedFromResId();
            if (shown != R.drawable.smile_loding) {
                break;
            }
            Thread.sleep(50);
        }
        return shown;
    }

    /** The dialog the last tap opened. */
    public static AlertDialog openedDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
