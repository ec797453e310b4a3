/*
 * Lazily builds one shared Room database named "MainDatabase" and hands out its recipe data-access
 * object.
 */
package com.symeren.fooddairy.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.recipe.dao.RecipeDao;

public abstract class MainDatabase extends RoomDatabase {

    public static final Object LOCK = new Object();
    public static volatile MainDatabase instance;


    public static MainDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized(LOCK) {
                // Checked again under LOCK so that two threads which both saw null at the outer
                // check build only one database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MainDatabase.class, "MainDatabase")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }


    public abstract RecipeDao getRecipeDao();


}
