package app.recipe.dao;

import androidx.room.Dao;

/**
 * Declares no queries; callers cast the instance to RecipeDao_Impl.
 */
@Dao
public interface RecipeDao {
}
