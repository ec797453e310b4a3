package com.symeren.fooddairy.database;

import android.content.Context;

import b.s.e;

import app.recipe.dao.RecipeDao;

public abstract class MainDatabase extends e {

    public static final Object LOCK = new Object();
    public static MainDatabase instance;


    public static MainDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized(LOCK) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    e.a_2 builder = new e.a_2<>(appContext, MainDatabase.class, "MainDatabase");
                    builder.f = true;
                    instance = (MainDatabase) builder.a();
                }
            }
        }
        return instance;
    }


    public abstract RecipeDao getRecipeDao();


}
