/*
 * Shows a list of diet or course labels, each with an image taken from the first matching recipe
 * row, and reports taps back to the host. The host Context must implement CourseSelectListener.
 * Each bind sets the label, runs a one-row query on the Recipe table through the DAO's __db, and
 * picks a Glide load or a fallback drawable. It then attaches a CourseClickListener that calls
 * select with the adapter's type and the tapped label.
 */
package app.recipe.dao;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.Glide;
import com.symeren.fooddairy.R;
import com.symeren.fooddairy.database.MainDatabase;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
    public ArrayList<String> items;
    public Context context;
    /**
     * Chooses the queried column: exactly "Diet" matches the Diet column, and any other value
     * matches Course. It is also passed back unchanged to select, and must not be null since
     * equals is called on it.
     */
    public String type;
    /**
     * Filled on each bind from MainDatabase.getInstance, not in the constructor.
     */
    public MainDatabase database;

    public CourseAdapter(ArrayList<String> items, Context context, String type) {
        this.items = items;
        // Casting the Context means a Context that does not implement CourseSelectListener throws
        // ClassCastException here.
        this.listener = (CourseSelectListener) context;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_rv_diet, parent, false);
        CourseViewHolder vh = new CourseViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        holder.typeView.setText(items.get(position));
        database = MainDatabase.getInstance(context);
        String imgURL = null;
        if (type.equals("Diet")) {
            // first image of a recipe with this diet
            RecipeDao_Impl dao = (RecipeDao_Impl) database.getRecipeDao();
            String value = items.get(position);
            // The second argument of acquire is the bind-argument count, 1 for the single
            // placeholder. LIMIT 1 keeps only the first row SQLite returns.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select imageUrl from Recipe where Diet = ? limit 1", 1);
            // A null label is bound as NULL, and Diet = NULL is never true in SQL, so no row
            // returns and imgURL stays null.
            if (value == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value);
            }
            // Reaches __db directly, so getRecipeDao() must return a RecipeDao_Impl or the cast
            // above throws.
            Cursor cursor = dao.__db.query(statement);
            try {
                // moveToFirst is false on an empty result, leaving imgURL null; a row whose
                // imageUrl is null also gives null.
                if (cursor.moveToFirst()) {
                    imgURL = cursor.getString(0);
                }
            } finally {
                // Runs even if reading throws, so the cursor is always closed and the statement
                // handed back to Room's pool.
                cursor.close();
                statement.release();
            }
        } else {
            // first image of a recipe of this course
            RecipeDao_Impl dao = (RecipeDao_Impl) database.getRecipeDao();
            String value = items.get(position);
            // Same query as the Diet branch but matched on Course.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select imageUrl from Recipe where  Course = ? limit 1", 1);
            if (value == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value);
            }
            Cursor cursor = dao.__db.query(statement);
            try {
                if (cursor.moveToFirst()) {
                    imgURL = cursor.getString(0);
                }
            } finally {
                cursor.close();
                statement.release();
            }
        }
        // Null from either branch, whether no row or a null column, shows no_recipe_image without
        // calling Glide.
        if (imgURL != null) {
            // load the image with a placeholder while loading and an error image on failure
            Glide.with(context).load(imgURL).placeholder(R.drawable.smile_loding).error(R.drawable.error).into(holder.imageView);
        } else holder.imageView.setImageDrawable(context.getDrawable(R.drawable.no_recipe_image));
        // The position is fixed at bind time and items is read again on click, so the list must
        // still hold that index when tapped.
        holder.itemView.setOnClickListener(new CourseClickListener(this, position));
    }
    /**
     * Host receiving taps, assigned from the Context in the constructor.
     */
    public CourseSelectListener listener;

    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public ImageView imageView;


        public CourseViewHolder(View itemView) {
            super(itemView);
            // Both adapters inflate model_rv_diet, so these ids are looked up in that layout.
            imageView = itemView.findViewById(R.id.diet_image);
            typeView = itemView.findViewById(R.id.diet_type);

        }
    }

    /**
     * Implemented by the host Context; select gets the adapter's type string and the tapped label.
     */
    public interface CourseSelectListener{
        void select(String type, String value);
    }
}
