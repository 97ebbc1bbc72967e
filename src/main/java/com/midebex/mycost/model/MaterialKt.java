package com.midebex.mycost.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u8.e_2;

public final class MaterialKt {
    /**
     * Reads the entry at index i. getJSONObject throws JSONException for a bad index or a
     * non-object entry.
     */
    public static final Material getMaterial(JSONArray array, int i) throws JSONException {
        e_2.e(array, "<this>");
        Material.Companion companion = Material.Companion;
        JSONObject jsonObject = array.getJSONObject(i);
        e_2.d(jsonObject, "getJSONObject(index)");
        Material material = companion.fromJson(jsonObject);
        e_2.b(material);
        return material;
    }
}
