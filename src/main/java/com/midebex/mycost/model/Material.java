/*
 * Models a purchased material as a total price for a quantity in some unit, derives the price per
 * unit from them, and converts to and from JSON. Companion.fromJson requires all five keys that
 * toString writes.
 */
package com.midebex.mycost.model;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Material {
    public static final Companion Companion = new Companion(null);
    private double price;
    private double cost;
    private Long id;
    private String name;
    private double quantity;
    private String unit;


    // Price of one unit; zero when no quantity is set.
    public final double getCost() {
        double cost = 0.0;

        // cost is still 0.0 here, so this only tests for a zero quantity and avoids dividing by
        // it.
        if (quantity != cost) {

            // Example: price 6 for quantity 3 gives a unit cost of 2.
            cost = this.price / quantity;
        }
        return cost;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final double getQuantity() {
        return this.quantity;
    }

    public final String getUnit() {
        return this.unit;
    }

    /**
     * getCost is derived from price and quantity and does not read this field.
     */
    public final void setCost(double cost) {
        this.cost = cost;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", this.id);
            jsonObject.put("name", this.name);
            jsonObject.put("quantity", this.quantity);
            jsonObject.put("price", this.price);
            jsonObject.put("unit", this.unit);
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "tmp.toString()");
            return json;
        } catch (Throwable thrown) {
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
         * A missing or mistyped id, name, quantity, price or unit prints the error and returns
         * null.
         */
        public final Material fromJson(JSONObject obj) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            try {
                Material material = new Material();
                material.setId(obj.getLong("id"));
                material.setName(obj.getString("name"));
                material.setQuantity(obj.getDouble("quantity"));
                material.setPrice(obj.getDouble("price"));
                material.setUnit(obj.getString("unit"));
                return material;


            } catch (Exception e) {
                String str = "error Material: " + e.getMessage();
                System.out.println(str);
                return null;
            }

        }
    }


    /**
     * Rethrows a Throwable from toString without declaring it as checked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
