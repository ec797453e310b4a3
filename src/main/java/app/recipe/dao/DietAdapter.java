/*
 * Shows recipes by id, looking up each name and image URL through the recipe DAO at bind time, and
 * reports taps to the host. The host Context must implement DietSelectListener. Each bound row
 * gets a DietClickListener that passes the recipe id at that position to select.
 */
package app.recipe.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symeren.fooddairy.R;
import com.symeren.fooddairy.database.MainDatabase;

import java.util.ArrayList;

public class DietAdapter extends RecyclerView.Adapter<DietAdapter.DietViewHolder> {
    public ArrayList<Integer> ids;
    public Context context;
    public MainDatabase database;

    public DietAdapter(ArrayList<Integer> ids, Context context ) {
        this.ids = ids;
        // Throws ClassCastException if the Context does not implement DietSelectListener.
        this.listener = (DietSelectListener) context;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }

    @Override
    public DietViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_rv_diet, parent, false);
        DietViewHolder vh = new DietViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(DietViewHolder holder, int position) {
        database = MainDatabase.getInstance(context);
        // Each bind makes two DAO calls, one for the name and one for the URL, both keyed by the
        // id at this position.
        holder.typeView.setText(database.getRecipeDao().getRecipeName(ids.get(position)));
        String imageURL = database.getRecipeDao().getImageUrl(ids.get(position));
        // Null and empty URLs both fall back to no_recipe_image, so only a non-empty string
        // reaches Glide.
        if(imageURL == null || imageURL.isEmpty())
            holder.imageView.setImageDrawable(context.getDrawable(R.drawable.no_recipe_image));
        else
            // load the image with a placeholder while loading and an error image on failure
            Glide.with(context).load(imageURL).placeholder(R.drawable.smile_loding).error(R.drawable.error).into(holder.imageView);
        holder.itemView.setOnClickListener(new DietClickListener(this, position));
    }

    public DietSelectListener listener;

    public static class DietViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public ImageView imageView;


        public DietViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.diet_image);
            typeView = itemView.findViewById(R.id.diet_type);

        }
    }

    public interface DietSelectListener{
        /**
         * Receives the recipe id itself, not the list position.
         */
        void select(int id);
    }
}
