/*
 * Feeds a RecyclerView with one row per ingredient, showing its material's name and unit and its
 * quantity. Each row is inflated from item_ingredient, and its four child views are looked up and
 * wrapped in a binding held by the ViewHolder. Tapping a row calls onItemClick with the row
 * position, while the remove icon calls onRemoveIngredient on the listener held statically by
 * CreateFoodActivity.Companion. onItemClick must be set before any row is tapped, or
 * getOnItemClick throws.
 */
package com.midebex.mycost.ui.food.ingredient;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.mycost.R;
import com.midebex.mycost.model.Ingredient;
import com.midebex.mycost.model.Material;
import com.midebex.mycost.ui.food.CreateFoodActivity;
import com.midebex.mycost.ui.food.CreateFoodActivityListener;

import databinding.ItemIngredientBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterIngredient extends RecyclerView.Adapter<AdapterIngredient.ViewHolder> {

    /**
     * Holds the same list object passed to setIngredients, so getItemCount and binding follow
     * changes made to that list.
     */
    private ArrayList<Ingredient> ingredients = new ArrayList<>();
    /**
     * Null until setOnItemClick is called.
     */
    public Function1<? super Integer, Unit> onItemClick;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private ItemIngredientBinding binding;

        public ViewHolder(ItemIngredientBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final ItemIngredientBinding getBinding() {
            return this.binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingredient, parent, false);
        // missingId is updated before each lookup, so the error names the first view not found; a
        // layout without quantity, for example, reports R.id.quantity.
        int missingId = R.id.name;
        TextView nameView = (TextView) ViewLookup.findChildViewById(R.id.name, view);
        if (nameView != null) {
            missingId = R.id.quantity;
            TextView quantityView = (TextView) ViewLookup.findChildViewById(R.id.quantity, view);
            if (quantityView != null) {
                missingId = R.id.remove;
                ImageView removeView = (ImageView) ViewLookup.findChildViewById(R.id.remove, view);
                if (removeView != null) {
                    missingId = R.id.unit;
                    TextView unitView = (TextView) ViewLookup.findChildViewById(R.id.unit, view);
                    if (unitView != null) {
                        return new ViewHolder(new ItemIngredientBinding((LinearLayout) view, nameView, quantityView, removeView, unitView));
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // The body throws on its first pass, so the loop never repeats.
        while (true) {
            NullPointerException nullPointerException = new NullPointerException(message);
            throw nullPointerException;
        }
    }

    public final ArrayList<Ingredient> getIngredients() {
        return this.ingredients;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.ingredients.size();
    }

    public final Function1<Integer, Unit> getOnItemClick() {
        Function1<? super Integer, Unit> onItemClick = this.onItemClick;
        if (onItemClick != null) {
            // The cast from the wildcard type only narrows the declared type; the same object is
            // returned.
            return (Function1<Integer, Unit>) onItemClick;
        }
        // This call throws, so the throw null after it is never reached and only satisfies Java's
        // rule that the method must end.
        Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView nameView = holder.getBinding().name;
        Material material = this.ingredients.get(position).getMaterial();
        // A null material leaves the name and unit blank instead of failing.
        nameView.setText(material != null ? material.getName() : null);
        TextView unitView = holder.getBinding().unit;
        Material unitMaterial = this.ingredients.get(position).getMaterial();
        unitView.setText(unitMaterial != null ? unitMaterial.getUnit() : null);
        // The quantity is shown as a double, so 2 appears as 2.0.
        holder.getBinding().quantity.setText(String.valueOf(this.ingredients.get(position).getQuantity()));
        holder.getBinding().remove.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CreateFoodActivityListener createFoodActivityListener = CreateFoodActivity.Companion.getCreateFoodActivityListener();
                // With no listener registered, tapping remove does nothing.
                if (createFoodActivityListener != null) {
                    createFoodActivityListener.onRemoveIngredient(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Throws if onItemClick was never set.
                AdapterIngredient.this.getOnItemClick().invoke(position);
            }
        });
    }

    /**
     * Only swaps the list reference; nothing here asks the RecyclerView to redraw.
     */
    public final void setIngredients(ArrayList<Ingredient> ingredients) {
        Intrinsics.checkNotNullParameter(ingredients, "<set-?>");
        this.ingredients = ingredients;
    }

    public final void setOnItemClick(Function1<? super Integer, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, "<set-?>");
        this.onItemClick = onItemClick;
    }
}
