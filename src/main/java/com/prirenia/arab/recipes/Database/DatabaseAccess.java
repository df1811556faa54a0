/*
 * Reads recipe rows from a SQLite database shipped with the app, through one shared instance.
 * Callers call open to store the database handle, run the queries, then close. Every query reads
 * through the handle that open stores, so open must come first. Each query walks its cursor from
 * the first row until it is past the last and maps each row into a Food object.
 */
package com.prirenia.arab.recipes.Database;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.prirenia.arab.recipes.Entity.Food;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    private Context context;

    private DatabaseAccess(Context context) {
        this.context = context;
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Only the first call builds the instance, so the context given on later calls is ignored and
     * the first caller's context is kept.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Rows are paired with icons by position: the first matching row gets entry 0 of the typed
     * array idArry, the second gets entry 1, and so on. The array must therefore list its images
     * in the table's row order.
     */
    public List<Food> getNameFoods(String country,int idArry) {
        List<Food> list = new ArrayList<>();
        TypedArray icons = context.getResources().obtainTypedArray(idArry);
        Cursor c = database.rawQuery("select name from  food where country = ?", new String[]{String.valueOf(country)});
        c.moveToFirst();
        // Starts at -1 so that the first increment makes the index 0.
        int id = -1;
        while (!c.isAfterLast()) {
            id++;
            Food food = new Food();
            String NameFood = c.getString(0);
            food.setNameFood(NameFood);
            // Gives 0 when the entry at this index is not a resource.
            food.setIdImage(icons.getResourceId(id, 0));
            list.add(food);
            c.moveToNext();
        }
        c.close();
        icons.recycle();
        Log.d("dbaccess", "This size name " + list.size());
        System.gc();
        Runtime.getRuntime().gc();
        return list;
    }

    /**
     * Returns null when no row has this name. If several rows match, each one replaces the last,
     * so the final row wins. Only quantities and method are set.
     */
    public Food getFood(String name) {
        Food food = null;
        Cursor c = database.rawQuery("select quantities,wayofworking from  food where name = ?", new String[]{String.valueOf(name)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String quantity = c.getString(0);
            String wayofworking = c.getString(1);
            food = new Food();
            food.setQunity(quantity);
            food.setWayofWorking(wayofworking);
            c.moveToNext();
        }
        c.close();
        System.gc();
        Runtime.getRuntime().gc();
        return food;
    }

    /**
     * Loads every row, without images; an empty table gives an empty list.
     */
    public List<Food> getSerch() {
        List<Food> list = new ArrayList<>();
        Cursor c = database.rawQuery("select name,quantities,wayofworking from  food  ", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String name = c.getString(0);
            String quantity = c.getString(1);
            String wayofworking = c.getString(2);
            Food food = new Food();
            food.setNameFood(name);
            food.setQunity(quantity);
            food.setWayofWorking(wayofworking);
            list.add(food);
            c.moveToNext();
        }
        c.close();
        return list;
    }
}
