package com.symeren.fooddairy.database;

import android.content.Context;

import b.s.f;

import app.recipe.dao.RecipeDao;
import app.recipe.dao.RecipeDaoImpl;

import java.util.Objects;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  public static final int DEFAULT_CODE = 0;
  public volatile RecipeDao _recipeDao;

  @Override
  public b.u.a.c_2 d(b.s.a_2 configuration) {
    final f _openCallback = new f(configuration, new f.a_2(1) {
      @Override
      public void a(b.u.a.b_2 _db) {
        ((b.u.a.f.a_2) _db).d.execSQL("CREATE TABLE IF NOT EXISTS `Recipe` (`receipeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RecipeName` TEXT, `TranslatedRecipeName` TEXT, `Ingredients` TEXT, `TranslatedIngredients` TEXT, `PrepTimeInMins` INTEGER NOT NULL, `CookTimeInMins` INTEGER NOT NULL, `TotalTimeInMins` INTEGER NOT NULL, `Servings` INTEGER NOT NULL, `Cuisine` TEXT, `Course` TEXT, `Diet` TEXT, `Instructions` TEXT, `TranslatedInstructions` TEXT, `URL` TEXT, `imageUrl` TEXT, `webImageUrl` TEXT, `favourite` INTEGER NOT NULL)");
        ((b.u.a.f.a_2) _db).d.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.u.a.f.a_2) _db).d.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f31278bf7fd27398c7fd2b0123cdb4ce\")");
      }

    }, "f31278bf7fd27398c7fd2b0123cdb4ce", "a5d6928b7c89429cf9b2c1248ba412c2");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    Objects.requireNonNull((b.u.a.f.c_2) configuration.a);
    return new b.u.a.f.b_2(_context, _name, _openCallback);
  }

  @Override
  public b.s.d_2 c() {
    return new b.s.d_2(this, "Recipe");
  }

  @Override
  public RecipeDao getRecipeDao() {
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDaoImpl(this);
        }
        return _recipeDao;
      }
    }
  }
}
