/*
 * Holds one recipe as plain data: a name, a quantity text, a preparation text and an image
 * resource id, each reached through a getter and setter pair. In this code ListSerch sets the
 * image id from a typed array after the database builds the list, and DetilsActivity reads the
 * quantity and preparation text.
 */
package com.prirenia.arab.recipes.Entity;

public class Food {

  private  int id;
 private  String nameFood;
 private  String qunity;
 private  String wayofWorking;
   /**
    * An Android drawable resource id; it stays 0 until set, as ListSerch does by list index from
    * R.array.icons.
    */
   private  int idImage;

    public int getIdImage() {
        return idImage;
    }

    public void setIdImage(int idImage) {
        this.idImage = idImage;
    }

    public String getNameFood() {
        return nameFood;
    }

    public String getQunity() {
        return qunity;
    }

    public String getWayofWorking() {
        return wayofWorking;
    }

    public void setNameFood(String nameFood) {
        this.nameFood = nameFood;
    }

    public void setQunity(String qunity) {
        this.qunity = qunity;
    }

    public void setWayofWorking(String wayofWorking) {
        this.wayofWorking = wayofWorking;
    }
}
