/*
 * Models a dish as a list of ingredients, works out its total cost from their materials and a sale
 * price from its profit percentage, and converts to and from JSON with org.json. getCost sums each
 * ingredient's quantity times its material's unit cost, and getPrice builds on that sum. toString
 * writes id, name, profit and the nested ingredients, and Companion.fromJson reads those same keys
 * back, so price and cost are recomputed from ingredients rather than stored.
 */
package com.midebex.mycost.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Food {
    public static final Companion Companion = new Companion(null);
    private Long id;
    private String name;
    private double price;
    private double cost;
    private double profit;
    private ArrayList<Ingredient> ingredients = new ArrayList<>();


    /**
     * Example: ingredients of quantity 2 and 0.5 whose materials cost 2 and 4 per unit give 2*2 +
     * 0.5*4 = 6.
     */
    public final double getCost() {
        double cost = 0.0;

        for (Ingredient ingredient : ingredients) {
            // An ingredient that is null or has no material adds nothing, so an empty list gives a
            // cost of 0.
            if ((ingredient != null ? ingredient.getMaterial() : null) != null) {
                double quantity = ingredient.getQuantity();
                Material material = ingredient.getMaterial();
                Intrinsics.checkNotNull(material);
                cost += quantity * material.getCost();
            }
        }

        return cost;
    }

    public final Long getId() {
        return this.id;
    }

    public final ArrayList<Ingredient> getIngredients() {
        return this.ingredients;
    }

    public final String getName() {
        return this.name;
    }

    // A profit of 100 or more is a markup on the cost; below 100 it is the margin of the price.
    public final double getPrice() {
        // With cost 10: profit 150 gives 10 + 15 = 25, and profit 20 gives 1000 / 80 = 12.5; a
        // profit of 100 takes the markup branch, so the second formula never divides by 100 - 100.
        double price;
        if (this.profit >= 100.0) {
            price = (this.getCost() + ((this.getCost() * (this.profit)) / 100));
        } else {
            price = ((100 * getCost()) / (100 - this.profit));
        }
        return price;
    }

    public final double getProfit() {
        return this.profit;
    }

    /**
     * getCost computes its value from the ingredients and does not read this field.
     */
    public final void setCost(double cost) {
        this.cost = cost;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setIngredients(ArrayList<Ingredient> ingredients) {
        Intrinsics.checkNotNullParameter(ingredients, "<set-?>");
        this.ingredients = ingredients;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setProfit(double profit) {
        this.profit = profit;
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", this.id);
            jsonObject.put("name", this.name);
            jsonObject.put("profit", this.profit);
            // The list's toString joins each Ingredient's JSON text inside brackets, which
            // JSONArray parses back into nested objects.
            jsonObject.put("ingredients", new JSONArray(this.ingredients.toString()));
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "tmp.toString()");
            return json;
        } catch (Throwable thrown) {
            // Rethrows the org.json exception unchanged without declaring it as checked.
            throw sneakyThrow(thrown);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Needs id, name and profit, while ingredients is optional; any missing key or bad element
         * prints the error and returns null for the whole food.
         */
        public final Food fromJson(JSONObject obj) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            try {
                Food food = new Food();
                food.setId(obj.getLong("id"));
                food.setName(obj.getString("name"));
                food.setProfit(obj.getDouble("profit"));
                if (obj.has("ingredients")) {
                    JSONArray jsonArray = obj.getJSONArray("ingredients");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        ArrayList<Ingredient> ingredients = food.getIngredients();
                        // Each element is fetched as text and parsed again into an object before
                        // Ingredient parses it.
                        Ingredient ingredient = Ingredient.Companion.fromJson(new JSONObject(jsonArray.getString(i)));
                        // A null ingredient makes this throw, and the catch below then turns the
                        // whole food into null.
                        Intrinsics.checkNotNull(ingredient);
                        ingredients.add(ingredient);
                    }

                }
                return food;


            } catch (Exception e) {
                String str = "error: " + e.getMessage();
                System.out.println(str);
                e.printStackTrace();
                return null;
            }
        }
    }


    /**
     * The generic cast lets a checked Throwable escape as if unchecked; the return type only lets
     * callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
