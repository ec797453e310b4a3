/*
 * Shows one row per string in categories. Each bind queries the Recipe table for up to 20 random
 * ids whose Diet equals that string, shuffles them and gives them to a DietAdapter on the row's
 * inner RecyclerView. A click goes through CategoryClickListener, which reads the public
 * categories and callback fields. It passes the row's string to the CategoryCallback that the
 * constructing context must implement.
 */
package app.recipe.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.symeren.fooddairy.R;
import com.symeren.fooddairy.database.MainDatabase;

import java.util.ArrayList;
import java.util.Collections;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Row order and count come from this list: position i shows categories.get(i) as its title and
     * as its diet filter.
     */
    public ArrayList<String> categories;
    public CategoryCallback callback;
    public Context context;

    public MainDatabase database;

    public CategoryAdapter(ArrayList<String> categories, Context context) {
        this.categories = categories;
        // The context must implement CategoryCallback, or this cast throws ClassCastException when
        // the adapter is built.
        this.callback = (CategoryCallback) context;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_big_recyclerview, parent, false);

        return new CategoryViewHolder(view);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // The database handle is fetched again on every bind and overwrites this field.
        database = MainDatabase.getInstance(context);

        ArrayList<Integer> arrayList = new ArrayList<>();

        // Up to 20 random recipe ids of this diet
        RecipeDao_Impl recipeDao = (RecipeDao_Impl) database.getRecipeDao();
        String diet = categories.get(position);
        // A Room statement with one ? slot, borrowed from Room's pool and handed back by release()
        // in the finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select receipeId From Recipe where Diet = ? Order By Random() Limit 20", 1);
        // A null category binds SQL NULL, and Diet = NULL is never true in SQL, so that row gets
        // an empty inner list.
        if (diet == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, diet);
        }
        Cursor cursor = recipeDao.__db.query(statement);
        ArrayList<Integer> ids;
        try {
            // The list is sized to the row count. A NULL id column adds a null element, not 0.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
        } finally {
            // The cursor is closed and the statement released even when reading a row throws.
            cursor.close();
            statement.release();
        }
        arrayList.addAll(ids);
        // SQL Random() already chose and ordered the ids, so this shuffle changes only their
        // order, never which ids appear.
        Collections.shuffle(arrayList);

        DietAdapter dietAdapter = new DietAdapter(arrayList, context);
        holder.innerList.setAdapter(dietAdapter);
        holder.title.setText(categories.get(position));


        // The listener keeps this bind's position, and a click reads categories at that index.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Finds the title and the inner list once per inflated view, so each bind reuses them.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView innerList;
        public TextView title;

        public CategoryViewHolder(@NonNull View view) {
            super(view);

            innerList = view.findViewById(R.id.inner_rv);
            title = view.findViewById(R.id.rv_name);
        }
    }

    public interface CategoryCallback {
        public void onCategoryClick(String category);
    }
}
