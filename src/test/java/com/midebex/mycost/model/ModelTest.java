/*
 * Tests the cost model of Material, Ingredient and Food. It checks that a Food read back by
 * Food.Companion.fromJson from its own toString text keeps its fields, and which records fromJson
 * rejects with null. It also checks that costs and prices are computed from price, quantity and
 * profit rather than stored.
 */
package com.midebex.mycost.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

public class ModelTest {
    private static Material material(long id, double price, double quantity) {
        Material material = new Material();
        material.setId(id);
        material.setName("Flour");
        material.setPrice(price);
        material.setQuantity(quantity);
        material.setUnit("kg");
        return material;
    }

    private static Ingredient ingredient(Material material, double quantity) {
        Ingredient ingredient = new Ingredient();
        // Always id 7; the round trip shows that a null material beside this id stays null and is
        // not looked up by it.
        ingredient.setMaterialId(7L);
        ingredient.setMaterial(material);
        ingredient.setQuantity(quantity);
        return ingredient;
    }

    @Test
    public void foodSurvivesAJsonRoundTrip() throws Exception {
        Food food = new Food();
        food.setId(3L);
        food.setName("Bread");
        food.setProfit(50);
        food.getIngredients().add(ingredient(material(7, 12, 4), 2));
        food.getIngredients().add(ingredient(null, 1));

        Food copy = Food.Companion.fromJson(new JSONObject(food.toString()));

        assertEquals("Bread", copy.getName());
        assertEquals(2, copy.getIngredients().size());
        assertEquals("kg", copy.getIngredients().get(0).getMaterial().getUnit());
        assertNull(copy.getIngredients().get(1).getMaterial());
        assertNull(copy.getIngredients().get(1).getId());
        // 6 = (12 / 4) per unit times 2 for the first ingredient, plus 0 for the ingredient
        // without a material.
        assertEquals(6.0, copy.getCost(), 1e-9);
    }

    @Test
    public void badRecordsGiveNull() throws Exception {
        // A Material without quantity, an Ingredient holding only quantity and a Food without
        // profit each give null.
        assertNull(Material.Companion.fromJson(new JSONObject("{\"id\":1,\"name\":\"a\",\"price\":1,\"unit\":\"g\"}")));
        assertNull(Ingredient.Companion.fromJson(new JSONObject("{\"quantity\":1}")));
        assertNull(Food.Companion.fromJson(new JSONObject("{\"id\":1,\"name\":\"a\"}")));
        // A Food without ingredients still parses, with an empty list rather than null.
        assertEquals(0, Food.Companion.fromJson(new JSONObject("{\"id\":1,\"name\":\"a\",\"profit\":5}")).getIngredients().size());
    }

    @Test
    public void costAndPrice() {
        // Unit cost is price / quantity, 12 / 4 = 3; a zero quantity gives 0, not Infinity.
        assertEquals(3.0, material(1, 12, 4).getCost(), 1e-9);
        assertEquals(0.0, material(1, 12, 0).getCost(), 1e-9);
        Material setMaterial = material(1, 12, 4);
        // The setter leaves getCost unchanged, because the cost is recomputed from price and
        // quantity.
        setMaterial.setCost(5);
        assertEquals(3.0, setMaterial.getCost(), 1e-9);

        Food food = new Food();
        food.getIngredients().add(ingredient(material(1, 10, 1), 1));
        food.getIngredients().add(ingredient(null, 5));
        food.setCost(5);
        assertEquals(10.0, food.getCost(), 1e-9);
        food.setProfit(150);
        // The expected prices fit cost * (1 + profit / 100) at 150 and 100, giving 25 and 20, but
        // 10 / (1 - 0.2) = 12.5 at 20.
        assertEquals(25.0, food.getPrice(), 1e-9);
        food.setProfit(100);
        assertEquals(20.0, food.getPrice(), 1e-9);
        food.setProfit(20);
        assertEquals(12.5, food.getPrice(), 1e-9);
    }
}
