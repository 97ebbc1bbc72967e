/*
 * Models one line of a recipe: a quantity of a material, linked by food and material ids, with an
 * optional embedded Material, plus JSON conversion. toString nests the material's JSON when one is
 * set, and Companion.fromJson reads it back.
 */
package com.midebex.mycost.model;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Ingredient {
    public static final Companion Companion = new Companion(null);


    private Long foodId;
    private Long id;
    private Material material;
    private Long materialId;
    private double quantity;

    public final Long getFoodId() {
        return this.foodId;
    }

    public final Long getId() {
        return this.id;
    }

    public final Material getMaterial() {
        return this.material;
    }

    public final Long getMaterialId() {
        return this.materialId;
    }

    public final double getQuantity() {
        return this.quantity;
    }

    public final void setFoodId(Long foodId) {
        this.foodId = foodId;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMaterial(Material material) {
        this.material = material;
    }

    public final void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        // Keys use snake_case (food_id, material_id), matching what fromJson reads.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", this.id);
            jsonObject.put("food_id", this.foodId);
            jsonObject.put("material_id", this.materialId);
            jsonObject.put("quantity", this.quantity);
            if (this.material != null) {
                // Material.toString yields JSON text, so it is parsed into an object here to nest
                // it rather than store it as a string.
                jsonObject.put("material", new JSONObject(String.valueOf(this.material)));
            }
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
         * id and food_id are optional, material_id and quantity are required, and material is
         * optional; a missing required key prints the error and returns null.
         */
        public final Ingredient fromJson(JSONObject obj) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            try {
                Ingredient ingredient = new Ingredient();
                if (obj.has("id")) {
                    ingredient.setId(obj.getLong("id"));
                }
                if (obj.has("food_id")) {
                    ingredient.setFoodId(obj.getLong("food_id"));
                }
                ingredient.setMaterialId(obj.getLong("material_id"));
                ingredient.setQuantity(obj.getDouble("quantity"));
                if (obj.has("material")) {
                    // The material value is read as text and reparsed, so a Material that fails to
                    // parse leaves this set to null rather than failing the ingredient.
                    ingredient.setMaterial(Material.Companion.fromJson(new JSONObject(obj.getString("material"))));
                }
                return ingredient;
            } catch (Exception e) {
                String str = "error Ingredient: " + e.getMessage();
                System.out.println(str);
                return null;
            }

        }
    }


    /**
     * Lets the checked JSONException from put pass out of toString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
