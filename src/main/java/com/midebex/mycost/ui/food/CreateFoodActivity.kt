/*
 * Edits one food. When the "data" extra is present it is parsed into food and fills the name and
 * profit fields; otherwise a blank Food is edited. Ingredient changes always go through the static
 * createFoodActivityListener, which onCreate sets to change food and call refresh. loadMaterials
 * fills materials page by page, and pickIngredient offers them in a dialog. save posts the food to
 * the create or update URL, and on success passes the server's copy to FoodFragment's listener and
 * closes.
 */
package com.midebex.mycost.ui.food

import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.ApiClient
import app.http.ApiUrls
import com.midebex.mycost.R
import com.midebex.mycost.model.Food
import com.midebex.mycost.model.Ingredient
import com.midebex.mycost.model.Material
import com.midebex.mycost.model.MaterialKt
import com.midebex.mycost.ui.food.ingredient.AdapterIngredient
import org.json.JSONObject

/**
 * Edits the food in the "data" extra, or a new one: its name, profit and ingredients, each one of
 * the user's materials with a quantity. Cost and price follow every change of the ingredients.
 */
class CreateFoodActivity : AppCompatActivity() {
    private var food = Food()
    private val adapter = AdapterIngredient()
    private val materials = ArrayList<Material>()
    private lateinit var name: EditText
    private lateinit var profit: EditText
    private lateinit var cost: TextView
    private lateinit var price: TextView

    companion object {
        /**
         * Only this class sets it, in onCreate, so it targets the most recently created screen.
         */
        var createFoodActivityListener: CreateFoodActivityListener? = null
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_food)
        name = findViewById(R.id.food_name)
        profit = findViewById(R.id.food_profit)
        cost = findViewById(R.id.food_cost)
        price = findViewById(R.id.food_price)
        intent.getStringExtra("data")?.let {
            food = Food.Companion(null).fromJson(JSONObject(it))!!
            name.setText(food.name)
            profit.setText("${food.profit}")
        }
        val list = findViewById<RecyclerView>(R.id.list_container)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Assigned after the extra is parsed, so the adapter gets the edited food's ingredients
        // rather than the blank food's.
        adapter.ingredients = food.ingredients
        adapter.onItemClick = { position -> pickIngredient(food.ingredients[position], position) }
        // The listener edits food by list position, so positions must be those of food.ingredients
        // as the adapter shows them.
        createFoodActivityListener = object : CreateFoodActivityListener {
            override fun onCreateIngredient(ingredient: Ingredient) {
                food.ingredients.add(ingredient)
                refresh()
            }

            override fun onRemoveIngredient(position: Int) {
                food.ingredients.removeAt(position)
                refresh()
            }

            override fun onUpdateIngredient(ingredient: Ingredient, position: Int) {
                food.ingredients[position] = ingredient
                refresh()
            }
        }
        findViewById<Button>(R.id.add_ingredient).setOnClickListener { pickIngredient(null, -1) }
        findViewById<Button>(R.id.save).setOnClickListener { save() }
        refresh()
        loadMaterials(1)
    }

    /** Redraws the ingredients and the cost and price for the profit typed in. */
    private fun refresh() {
        // Profit is read only here, so a new profit shows in cost and price after the next
        // ingredient change or on save; text that is not a number counts as 0.
        food.profit = profit.text.toString().toDoubleOrNull() ?: 0.0
        adapter.notifyDataSetChanged()
        cost.text = getString(R.string.food_cost, constants.ApiUrls.decimalFormat.format(food.cost))
        price.text = getString(R.string.food_price, constants.ApiUrls.decimalFormat.format(food.price))
    }

    /** Loads every page of the user's materials, to pick ingredients from. */
    private fun loadMaterials(page: Int) {
        val client = ApiClient(this)
        client.sendGet("${ApiUrls.materialsUrl()}?page=$page")
        client.runInBackground { msg, code ->
            if (code == 200) {
                val data = JSONObject(msg).getJSONObject("data")
                val list = data.getJSONArray("data")
                // Materials are appended and never cleared, so each page adds to what earlier
                // pages loaded.
                for (i in 0 until list.length()) materials.add(MaterialKt.getMaterial(list, i))
                val meta = data.getJSONObject("meta")
                // Pages load one after another; with last_page 3, pages 1, 2 and 3 load in turn. A
                // non-200 reply ends the chain and keeps the pages loaded so far.
                if (meta.getInt("current_page") < meta.getInt("last_page")) loadMaterials(page + 1)
            }
        }
    }

    /** Asks for a material and a quantity; current is the ingredient at position being edited, or null. */
    private fun pickIngredient(current: Ingredient?, position: Int) {
        val view = layoutInflater.inflate(R.layout.dialog_ingredient, null)
        val spinner = view.findViewById<Spinner>(R.id.material)
        val quantity = view.findViewById<EditText>(R.id.quantity)
        // The spinner's rows follow the order of materials, so its selected position indexes
        // materials directly.
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, materials.map { it.name })
        if (current != null) {
            // A material that is not in the loaded list gives -1, which maxOf turns into 0, the
            // first material.
            spinner.setSelection(maxOf(0, materials.indexOfFirst { it.id == current.materialId }))
            quantity.setText("${current.quantity}")
        }
        AlertDialog.Builder(this).setView(view).setNegativeButton(R.string.msg_cancel, null)
            .setPositiveButton(R.string.msg_ok) { _, _ ->
                val material = materials.getOrNull(spinner.selectedItemPosition) ?: return@setPositiveButton
                val ingredient = Ingredient()
                // Carries over the edited ingredient's id; for a new ingredient it stays null.
                ingredient.id = current?.id
                ingredient.foodId = food.id
                ingredient.materialId = material.id
                ingredient.material = material
                ingredient.quantity = quantity.text.toString().toDoubleOrNull() ?: 0.0
                if (current == null) createFoodActivityListener?.onCreateIngredient(ingredient)
                else createFoodActivityListener?.onUpdateIngredient(ingredient, position)
            }.show()
    }

    private fun save() {
        // Reads the profit field into food before it is sent.
        refresh()
        food.name = name.text.toString()
        if (food.name.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.message_fill_input), Toast.LENGTH_LONG).show()
            return
        }
        // A food without an id has never been stored, so it goes to the create URL.
        val isUpdate = food.id != null
        val client = ApiClient(this)
        // The body is food.toString() parsed as JSON, so Food's string form must be a JSON object.
        client.sendPost(if (isUpdate) ApiUrls.foodUpdateUrl() else ApiUrls.foodCreateUrl(), JSONObject(food.toString()))
        client.runInBackground { msg, code ->
            if (code == 200) {
                val saved = Food.Companion(null).fromJson(JSONObject(msg).getJSONObject("data"))!!
                // isUpdate was taken before sending, so the choice follows the food as sent, not
                // the reply.
                if (isUpdate) FoodFragment.foodFragmentListener?.onUpdate(saved)
                else FoodFragment.foodFragmentListener?.onCreate(saved)
                finish()
            }
        }
    }
}
