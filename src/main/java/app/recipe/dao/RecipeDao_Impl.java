/*
 * Maps Recipe objects to and from the Recipe table through Room. The constructor builds two
 * statement adapters that share the database handle: one inserts a whole row and one updates a
 * whole row by id. insert and update each run their adapter inside a transaction of their own.
 * Every read method follows the same steps: acquire a query, bind its argument, run it, read the
 * cursor, then close the cursor and release the query in finally. The id lookups share queryIds
 * for that last part. Column positions in both SQL strings must stay in step with their bind
 * methods, while getRecipe finds its columns by name.
 */
package app.recipe.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the Recipe table. Every quoted column name here, including `receipeId`,
 * must match the table exactly. getRecipe throws IllegalArgumentException when one is missing.
 */
public final class RecipeDao_Impl implements RecipeDao {
  /**
   * Shared by both adapters, every query and both transaction methods. All database access in this
   * class goes through it.
   */
  public final RoomDatabase __db;

  /**
   * Created once per DAO, so every insert call goes through this same adapter and its SQL.
   */
  public final EntityInsertionAdapter<Recipe> __insertionAdapterOfRecipe;

  /**
   * handle binds a Recipe to the UPDATE below and runs it for the row with that id.
   */
  public final EntityDeletionOrUpdateAdapter<Recipe> __updateAdapterOfRecipe;

  /**
   * Building the adapters only sets up their SQL and binding rules. Nothing touches the database
   * until insert or update is called.
   */
  public RecipeDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfRecipe = new EntityInsertionAdapter<Recipe>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Recipe left at id 0 is inserted without an
        // explicit key value. OR ABORT makes a constraint conflict fail the statement and throw
        // instead of replacing a row.
        return "INSERT OR ABORT INTO `Recipe`(`receipeId`,`RecipeName`,`TranslatedRecipeName`,`Ingredients`,`TranslatedIngredients`,`PrepTimeInMins`,`CookTimeInMins`,`TotalTimeInMins`,`Servings`,`Cuisine`,`Course`,`Diet`,`Instructions`,`TranslatedInstructions`,`URL`,`imageUrl`,`webImageUrl`,`favourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Recipe value) {
        // Bind positions follow the column list above, 1 to 18. Adding or reordering a column
        // means changing both together. Null text is bound as NULL, not as an empty string.
        statement.bindLong(1, value.getReceipeId());
        if (value.getRecipeName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRecipeName());
        }
        if (value.getTranslatedRecipeName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTranslatedRecipeName());
        }
        if (value.getIngredients() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIngredients());
        }
        if (value.getTranslatedIngredients() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTranslatedIngredients());
        }
        // The four counts have no null branch, unlike the text columns, and each is bound as a
        // whole number.
        statement.bindLong(6, value.getPrepTimeInMins());
        statement.bindLong(7, value.getCookTimeInMins());
        statement.bindLong(8, value.getTotalTimeInMins());
        statement.bindLong(9, value.getServings());
        if (value.getCuisine() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCuisine());
        }
        if (value.getCourse() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCourse());
        }
        if (value.getDiet() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDiet());
        }
        if (value.getInstructions() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getInstructions());
        }
        if (value.getTranslatedInstructions() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getTranslatedInstructions());
        }
        if (value.getURL() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getURL());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getImageUrl());
        }
        if (value.getWebImageUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getWebImageUrl());
        }
        final int _tmp;
        // favourite is stored as 1 or 0. getRecipe reads any non-zero value back as true.
        _tmp = value.isFavourite() ? 1 : 0;
        statement.bindLong(18, _tmp);
      }
    };
    // Rows are matched by id only. Every other column is overwritten from the Recipe, so a text
    // field that is null in the Recipe becomes NULL in the row.
    this.__updateAdapterOfRecipe = new EntityDeletionOrUpdateAdapter<Recipe>(database) {
      @Override
      public String createQuery() {
        // The id is both set and matched. A Recipe with id 7 binds 7 at positions 1 and 19, so the
        // row keeps its key. When no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `Recipe` SET `receipeId` = ?,`RecipeName` = ?,`TranslatedRecipeName` = ?,`Ingredients` = ?,`TranslatedIngredients` = ?,`PrepTimeInMins` = ?,`CookTimeInMins` = ?,`TotalTimeInMins` = ?,`Servings` = ?,`Cuisine` = ?,`Course` = ?,`Diet` = ?,`Instructions` = ?,`TranslatedInstructions` = ?,`URL` = ?,`imageUrl` = ?,`webImageUrl` = ?,`favourite` = ? WHERE `receipeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Recipe value) {
        // Positions 1 to 18 mirror the insert bind exactly. A column change has to be made in both
        // bind methods and in both SQL strings.
        statement.bindLong(1, value.getReceipeId());
        if (value.getRecipeName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRecipeName());
        }
        if (value.getTranslatedRecipeName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTranslatedRecipeName());
        }
        if (value.getIngredients() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIngredients());
        }
        if (value.getTranslatedIngredients() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTranslatedIngredients());
        }
        statement.bindLong(6, value.getPrepTimeInMins());
        statement.bindLong(7, value.getCookTimeInMins());
        statement.bindLong(8, value.getTotalTimeInMins());
        statement.bindLong(9, value.getServings());
        if (value.getCuisine() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCuisine());
        }
        if (value.getCourse() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCourse());
        }
        if (value.getDiet() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDiet());
        }
        if (value.getInstructions() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getInstructions());
        }
        if (value.getTranslatedInstructions() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getTranslatedInstructions());
        }
        if (value.getURL() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getURL());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getImageUrl());
        }
        if (value.getWebImageUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getWebImageUrl());
        }
        final int _tmp;
        // Same 1 or 0 encoding as the insert, so getFavouriteIds finds rows written by either
        // path.
        _tmp = value.isFavourite() ? 1 : 0;
        statement.bindLong(18, _tmp);
        // The WHERE id must stay the last bind, after the 18 SET values.
        statement.bindLong(19, value.getReceipeId());
      }
    };
  }

  /**
   * A failure while binding or executing releases the shared statement and is rethrown unchanged.
   */
  @Override
  public void insert(Recipe recipe) {
    // Each call opens its own transaction around a single statement.
    __db.beginTransaction();
    try {
      // The new row id is discarded, so callers never learn an id assigned for 0.
      __insertionAdapterOfRecipe.insert(recipe);
      // mark the transaction as successful
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. After a rethrown failure the success mark above is skipped, because it
      // is reached only when execution did not throw.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction shape as insert. If the update throws, the success mark is skipped and
   * endTransaction rolls the change back.
   */
  @Override
  public void update(Recipe recipe) {
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so updating a missing id returns normally.
      __updateAdapterOfRecipe.handle(recipe);
      // mark the transaction as successful
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first matching row as a Recipe, or null when no row has recipeId.
   */
  @Override
  public Recipe getRecipe(int recipeId) {
    // Reads every column of the row, so getRecipe below must resolve each one by name.
    final String _sql = "Select * From Recipe where receipeId = ?";
    // The second argument is the number of ? placeholders that the query binds, here the single
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recipeId);
    // The query runs outside any transaction. The finally block below must close this cursor on
    // every path.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved before moving the cursor, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfReceipeId = _cursor.getColumnIndexOrThrow("receipeId");
      final int _cursorIndexOfRecipeName = _cursor.getColumnIndexOrThrow("RecipeName");
      final int _cursorIndexOfTranslatedRecipeName = _cursor.getColumnIndexOrThrow("TranslatedRecipeName");
      final int _cursorIndexOfIngredients = _cursor.getColumnIndexOrThrow("Ingredients");
      final int _cursorIndexOfTranslatedIngredients = _cursor.getColumnIndexOrThrow("TranslatedIngredients");
      final int _cursorIndexOfPrepTimeInMins = _cursor.getColumnIndexOrThrow("PrepTimeInMins");
      final int _cursorIndexOfCookTimeInMins = _cursor.getColumnIndexOrThrow("CookTimeInMins");
      final int _cursorIndexOfTotalTimeInMins = _cursor.getColumnIndexOrThrow("TotalTimeInMins");
      final int _cursorIndexOfServings = _cursor.getColumnIndexOrThrow("Servings");
      final int _cursorIndexOfCuisine = _cursor.getColumnIndexOrThrow("Cuisine");
      final int _cursorIndexOfCourse = _cursor.getColumnIndexOrThrow("Course");
      final int _cursorIndexOfDiet = _cursor.getColumnIndexOrThrow("Diet");
      final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("Instructions");
      final int _cursorIndexOfTranslatedInstructions = _cursor.getColumnIndexOrThrow("TranslatedInstructions");
      final int _cursorIndexOfURL = _cursor.getColumnIndexOrThrow("URL");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
      final int _cursorIndexOfWebImageUrl = _cursor.getColumnIndexOrThrow("webImageUrl");
      final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
      final Recipe _result;
      // Only the first row is read, and any further rows are ignored. An empty result takes the
      // else branch and gives null.
      if (_cursor.moveToFirst()) {
        _result = new Recipe();
        _result.setReceipeId(_cursor.getInt(_cursorIndexOfReceipeId));
        _result.setRecipeName(_cursor.getString(_cursorIndexOfRecipeName));
        _result.setTranslatedRecipeName(_cursor.getString(_cursorIndexOfTranslatedRecipeName));
        _result.setIngredients(_cursor.getString(_cursorIndexOfIngredients));
        _result.setTranslatedIngredients(_cursor.getString(_cursorIndexOfTranslatedIngredients));
        _result.setPrepTimeInMins(_cursor.getInt(_cursorIndexOfPrepTimeInMins));
        _result.setCookTimeInMins(_cursor.getInt(_cursorIndexOfCookTimeInMins));
        _result.setTotalTimeInMins(_cursor.getInt(_cursorIndexOfTotalTimeInMins));
        _result.setServings(_cursor.getInt(_cursorIndexOfServings));
        _result.setCuisine(_cursor.getString(_cursorIndexOfCuisine));
        _result.setCourse(_cursor.getString(_cursorIndexOfCourse));
        _result.setDiet(_cursor.getString(_cursorIndexOfDiet));
        _result.setInstructions(_cursor.getString(_cursorIndexOfInstructions));
        _result.setTranslatedInstructions(_cursor.getString(_cursorIndexOfTranslatedInstructions));
        _result.setURL(_cursor.getString(_cursorIndexOfURL));
        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setWebImageUrl(_cursor.getString(_cursorIndexOfWebImageUrl));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _result.setFavourite(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so a throwing getter or setter does not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns imageUrl of the matching recipe, or null when no row matches. A stored NULL also comes
   * back as null, so callers cannot tell the two apart.
   */
  @Override
  public String getImageUrl(Integer recipeId) {
    final String _sql = "Select imageUrl From Recipe where receipeId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and `receipeId = NULL` is never true in SQL, so the call returns
    // null without matching a row.
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, recipeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is imageUrl, the only column this query selects.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as getImageUrl: null for no match or for a NULL name.
   */
  @Override
  public String getRecipeName(Integer recipeId) {
    final String _sql = "Select RecipeName from Recipe where receipeId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getImageUrl, a null id matches no row and the method returns null.
    if (recipeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, recipeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One entry per distinct Course, in no guaranteed order since there is no ORDER BY. Recipes
   * without a Course add a single null element. An empty table gives an empty list, never null.
   */
  @Override
  public List<String> getCourses() {
    // The query binds no arguments, hence the 0 passed to acquire.
    final String _sql = "Select DISTINCT Course from Recipe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front. With recipes on Lunch, Dinner and Dinner, it is 2 and
      // the list gets two entries.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. On an empty
      // result it is false at once and the list stays empty.
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rules as getCourses, applied to Diet.
   */
  @Override
  public List<String> getDiets() {
    final String _sql = "Select DISTINCT Diet from Recipe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized and filled exactly as in getCourses. Vegetarian, Vegetarian and Vegan rows give a
      // list of 2.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Ids of the recipes marked favourite.
   */
  @Override
  public List<Integer> getFavouriteIds() {
    // Only rows holding exactly 1 match. Both bind methods write only 1 or 0, so for rows written
    // here this agrees with getRecipe's non-zero test.
    final String _sql = "Select receipeId from Recipe where favourite = 1";
    return queryIds(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * Ids of the recipes of this Diet. A null diet binds NULL and matches nothing.
   */
  @Override
  public List<Integer> getIdsByDiet(String diet) {
    final String _sql = "Select receipeId from Recipe where Diet = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (diet == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, diet);
    }
    // queryIds runs the statement and releases it, so it must not be used again after this call.
    return queryIds(_statement);
  }

  /**
   * Same rules as getIdsByDiet, applied to Course.
   */
  @Override
  public List<Integer> getIdsByCourse(String course) {
    final String _sql = "Select receipeId from Recipe where Course = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (course == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, course);
    }
    // Released by queryIds in the same way as in getIdsByDiet.
    return queryIds(_statement);
  }

  /**
   * Runs a one-column id query and collects column 0 as Integers in cursor order. The cursor is
   * closed and the statement released in finally, even when reading throws. Each statement passed
   * in is therefore used only once.
   */
  private List<Integer> queryIds(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is receipeId, the only column that every caller selects.
        _result.add(_cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
