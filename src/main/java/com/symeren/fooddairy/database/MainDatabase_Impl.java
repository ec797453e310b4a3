/*
 * Defines the schema of a single Recipe table plus Room's bookkeeping table, wires an open helper
 * that stores and checks an identity hash, tracks writes to Recipe for invalidation, and creates
 * one recipe DAO per database on first request.
 */
package com.symeren.fooddairy.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.recipe.dao.RecipeDao;
import app.recipe.dao.RecipeDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  public static final int DEFAULT_CODE = 0;
  public volatile RecipeDao _recipeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, and the two hash strings after it are what the open
    // helper compares with the hash stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Recipe` (`receipeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RecipeName` TEXT, `TranslatedRecipeName` TEXT, `Ingredients` TEXT, `TranslatedIngredients` TEXT, `PrepTimeInMins` INTEGER NOT NULL, `CookTimeInMins` INTEGER NOT NULL, `TotalTimeInMins` INTEGER NOT NULL, `Servings` INTEGER NOT NULL, `Cuisine` TEXT, `Course` TEXT, `Diet` TEXT, `Instructions` TEXT, `TranslatedInstructions` TEXT, `URL` TEXT, `imageUrl` TEXT, `webImageUrl` TEXT, `favourite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row, overwriting any earlier hash in that
        // fixed slot.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f31278bf7fd27398c7fd2b0123cdb4ce\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Recipe`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle and starts invalidation tracking on it, so observers of Recipe
        // hear about later writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

    }, "f31278bf7fd27398c7fd2b0123cdb4ce", "a5d6928b7c89429cf9b2c1248ba412c2");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only Recipe is observed, so any new table must be listed here to trigger invalidation.
    return new InvalidationTracker(this, "Recipe");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so if execSQL throws before setTransactionSuccessful,
      // endTransaction in finally rolls it back.
      beginTransaction();
      _db.execSQL("DELETE FROM `Recipe`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public RecipeDao getRecipeDao() {
    // Double-checked on this, and the volatile field makes a DAO published by one thread visible
    // to the others.
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDao_Impl(this);
        }
        return _recipeDao;
      }
    }
  }
}
