/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.prirenia.arab.recipes.Entity;

public class Data {
}
