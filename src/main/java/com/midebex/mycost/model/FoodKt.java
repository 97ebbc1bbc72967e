/*
 * Reads one element of a JSON array as a Food, failing with JSONException on a bad index or a
 * non-object element, and with NullPointerException when parsing returns null.
 */
package com.midebex.mycost.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FoodKt {
    public static final Food getFood(JSONArray array, int i) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Food.Companion companion = Food.Companion;
        JSONObject jsonObject = array.getJSONObject(i);
        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(index)");
        Food food = companion.fromJson(jsonObject);
        Intrinsics.checkNotNull(food);
        return food;
    }
}
