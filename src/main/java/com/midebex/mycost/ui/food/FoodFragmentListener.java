/*
 * Callbacks for creating or updating a food and deleting one by position.
 */
package com.midebex.mycost.ui.food;

import com.midebex.mycost.model.Food;

public interface FoodFragmentListener {
    void onCreate(Food food);

    void onDelete(int position);

    void onUpdate(Food food);
}
