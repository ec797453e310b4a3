/*
 * Lists favourite recipes by id. Each bind asks RecipeDao for that id's name and image URL. It
 * then shows the name and loads the image with Glide, or shows a fixed drawable when the URL is
 * null or empty. A click goes through FavoriteRecipeClickListener, which passes the row's recipe
 * id to the FavoriteRecipeCallback that the constructing context must implement.
 */
package app.recipe.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symeren.fooddairy.R;
import com.symeren.fooddairy.database.MainDatabase;

import java.util.ArrayList;

public class FavoriteRecipeAdapter extends RecyclerView.Adapter<FavoriteRecipeAdapter.FavoriteRecipeViewHolder> {

    /**
     * Ids in display order. The item count equals this list's size, and position i shows
     * recipeIds.get(i).
     */
    public ArrayList<Integer> recipeIds;
    public FavoriteRecipeCallback callback;
    public Context context;


    public MainDatabase database;


    public FavoriteRecipeAdapter(ArrayList<Integer> recipeIds, Context context) {
        this.recipeIds = recipeIds;
        // Throws ClassCastException here if the context does not implement FavoriteRecipeCallback.
        this.callback = (FavoriteRecipeCallback) context;
        this.context = context;
    }

    @NonNull
    @Override
    public FavoriteRecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_rv_favorite_recipe, parent, false);

        return new FavoriteRecipeViewHolder(view);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onBindViewHolder(@NonNull FavoriteRecipeViewHolder holder, int position) {


        database = MainDatabase.getInstance(context);


        // Each bind makes two separate DAO lookups with the same id: this one for the name and the
        // next for the image URL.
        holder.name.setText(database.getRecipeDao().getRecipeName(recipeIds.get(position)));

        String imageUrl = database.getRecipeDao().getImageUrl(recipeIds.get(position));
        // Null and empty URLs both skip Glide. Otherwise Glide shows smile_loding while loading
        // and error if the load fails.
        if (imageUrl == null || imageUrl.isEmpty()) {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.no_recipe_image));
        } else {
            Glide.with(context).load(imageUrl).placeholder(R.drawable.smile_loding).error(R.drawable.error).into(holder.image);
        }

        // The position captured here decides which id a click on this row reports.
        holder.itemView.setOnClickListener(new FavoriteRecipeClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return recipeIds.size();
    }

    public static class FavoriteRecipeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;

        public FavoriteRecipeViewHolder(@NonNull View view) {
            super(view);

            image = view.findViewById(R.id.fav_recipe_image);
            name = view.findViewById(R.id.fav_recipe_name);
        }
    }

    public interface FavoriteRecipeCallback {
        void onFavoriteRecipeClick(int recipeId);
    }
}
