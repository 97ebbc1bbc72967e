/*
 * Callbacks for adding, removing and updating an ingredient, the last two addressed by list
 * position.
 */
package com.midebex.mycost.ui.food;

import com.midebex.mycost.model.Ingredient;

public interface CreateFoodActivityListener {
    void onCreateIngredient(Ingredient ingredient);

    void onRemoveIngredient(int position);
    void onUpdateIngredient(Ingredient ingredient, int position);
}
