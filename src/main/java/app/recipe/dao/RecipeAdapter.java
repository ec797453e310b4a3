/*
 * Main recipe list. For each id it reads the total time with a hand-built query on the Recipe
 * table, then fetches the name and image URL through RecipeDao. It fills the row with time text,
 * name and image. A click goes through RecipeClickListener to the RecipeCallback that the
 * constructing context must implement.
 */
package app.recipe.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.Glide;
import com.symeren.fooddairy.R;
import com.symeren.fooddairy.database.MainDatabase;

import java.util.ArrayList;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {

    public ArrayList<Integer> recipeIds;
    public RecipeCallback callback;
    public Context context;

    public MainDatabase database;


    public RecipeAdapter(ArrayList<Integer> recipeIds, Context context) {
        this.recipeIds = recipeIds;
        // Throws ClassCastException here if the context does not implement RecipeCallback.
        this.callback = (RecipeCallback) context;
        this.context = context;
    }

    @NonNull
    @Override
    public RecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_recipe_main, parent, false);

        return new RecipeViewHolder(view);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onBindViewHolder(@NonNull RecipeViewHolder holder, int position) {


        database = MainDatabase.getInstance(context);

        // Total time of the recipe, 0 when no row is found
        RecipeDao_Impl recipeDao = (RecipeDao_Impl) database.getRecipeDao();
        Integer recipeId = recipeIds.get(position);
        // A statement borrowed from Room's pool with one bound argument. The finally block returns
        // it with release().
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select TotalTimeInMins from Recipe where receipeId = ? ", 1);
        // A null id binds SQL NULL, which matches no row, so the time falls back to 0.
        if (recipeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, recipeId);
        }
        Cursor cursor = recipeDao.__db.query(statement);
        int totalTimeInMins;
        try {
            // moveToFirst is false when no row matches, and then the time becomes 0 instead of a
            // value read from the cursor.
            totalTimeInMins = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
        // For example, 45 stored minutes shows as "45 min", and a recipe that is not found shows
        // "0 min".
        holder.time.setText(totalTimeInMins + " min");
        holder.name.setText(database.getRecipeDao().getRecipeName(recipeIds.get(position)));
        String imageUrl = database.getRecipeDao().getImageUrl(recipeIds.get(position));
        // Null and empty URLs show no_recipe_image. Otherwise Glide shows smile_loding while
        // loading and error on failure.
        if (imageUrl == null || imageUrl.isEmpty()) {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.no_recipe_image));
        } else {
            Glide.with(context).load(imageUrl).placeholder(R.drawable.smile_loding).error(R.drawable.error).into(holder.image);
        }

        // The position captured here decides which id a click on this row reports.
        holder.itemView.setOnClickListener(new RecipeClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return recipeIds.size();
    }

    /**
     * Finds the image, time and name views once per inflated row, so each bind reuses them.
     */
    public static class RecipeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView time;
        public TextView name;

        public RecipeViewHolder(@NonNull View view) {
            super(view);

            image = view.findViewById(R.id.rv_list_image);
            time = view.findViewById(R.id.rv_list_time);
            name = view.findViewById(R.id.rv_list_name);
        }
    }

    public interface RecipeCallback {
        void onRecipeClick(int recipeId);
    }
}
