/*
 * Backs a ListView of search results with two lists: all, which is never changed, and shown, which
 * filter rebuilds and every row reads. A row's tap sends that food's image, name, quantities and
 * method as the extras "image", "n", "q" and "w", so the details screen gets the whole recipe in
 * the intent.
 */
package com.prirenia.arab.recipes.detilsView.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenia.arab.recipes.Entity.Food;
import com.prirenia.arab.recipes.R;
import com.prirenia.arab.recipes.detilsView.activity.DetilsActivitySerch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every food with its icon, narrowed by filter; a tap opens DetilsActivitySerch with that food.
 */
public class SerchAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list itself; filter only reads it.
     */
    private final List<Food> all;
    /**
     * Starts as a copy of all, so every food shows before the first filter call.
     */
    private final List<Food> shown;

    public SerchAdapter(Context context, List<Food> list) {
        this.context = context;
        this.all = list;
        this.shown = new ArrayList<>(list);
    }

    /**
     * Keeps the foods whose lowercased name contains the text; an empty text shows them all.
     */
    public void filter(String text) {
        shown.clear();
        for (Food food : all) {
            // Only the name is lowercased, with the device locale; the text is compared as given,
            // so text with an upper-case letter never matches. A match can be anywhere in the
            // name, not just at its start.
            if (food.getNameFood().toLowerCase(Locale.getDefault()).contains(text)) {
                shown.add(food);
            }
        }
        // Makes the ListView read the count and rows again; without it the old rows stay drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Food getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list offers one; both fields are set again below, so
        // no old values show.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.food_row, parent, false);
        }
        final Food food = shown.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(food.getNameFood());
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(food.getIdImage());
        // A new listener replaces the recycled row's old one, so a tap always opens the food bound
        // last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetilsActivitySerch.class);
                intent.putExtra("image", food.getIdImage());
                intent.putExtra("n", food.getNameFood());
                intent.putExtra("q", food.getQunity());
                intent.putExtra("w", food.getWayofWorking());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
