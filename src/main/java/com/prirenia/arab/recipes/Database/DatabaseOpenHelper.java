/*
 * Opens the DBfoods.db database bundled in the app's assets through SQLiteAssetHelper, at version
 * 1.
 */
package com.prirenia.arab.recipes.Database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "DBfoods.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);

    }
}
