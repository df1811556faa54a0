/*
 * Queries one cuisine's recipes once, in the constructor, and binds each to a food_row of name and
 * image. The result goes into the static list, so the latest adapter built decides what every
 * reader of that field sees, including rows already on screen in an older adapter.
 */
package com.prirenia.arab.recipes.detilsView.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenia.arab.recipes.Database.DatabaseAccess;
import com.prirenia.arab.recipes.Entity.Food;
import com.prirenia.arab.recipes.R;
import com.prirenia.arab.recipes.detilsView.listeners.OnGridItemSelectedListener;

import java.util.List;

/**
 * The recipes of one cuisine, each with the image at its row's index in the typed array. A tap
 * on a row goes to the context's OnGridItemSelectedListener.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    /**
     * Static so that DetilsActivity can read the row that was tapped.
     */
    public static List<Food> list;
    /**
     * Used to inflate rows and, on a tap, cast to OnGridItemSelectedListener, so it must implement
     * that interface or the tap throws ClassCastException.
     */
    private final Context context;

    public MainAdapter(Context context, int arrayId, String mainType) {
        this.context = context;
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
        // The connection is opened only for this one query and closed straight after it.
        databaseAccess.open();
        list = databaseAccess.getNameFoods(mainType, arrayId);
        databaseAccess.close();
    }

    /**
     * The list has no header row.
     */
    public boolean isPositionHeader(int position) {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.food_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Food food = list.get(position);
        holder.name.setText(food.getNameFood());
        holder.image.setImageResource(food.getIdImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnGridItemSelectedListener) context).onGridItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the image and name views so that binding does not search the row each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
