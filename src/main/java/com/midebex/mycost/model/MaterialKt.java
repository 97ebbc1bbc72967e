/*
 * Reads one element of a JSON array as a Material, failing with JSONException on a bad index or a
 * non-object element, and with NullPointerException when parsing returns null.
 */
package com.midebex.mycost.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialKt {
    public static final Material getMaterial(JSONArray array, int i) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Material.Companion companion = Material.Companion;
        JSONObject jsonObject = array.getJSONObject(i);
        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(index)");
        Material material = companion.fromJson(jsonObject);
        Intrinsics.checkNotNull(material);
        return material;
    }
}
