/*
 * Shows a form for a material's name, price, quantity and unit, prefilled from a JSON "data" extra
 * when one is passed, and posts the entered values to a create or update URL. onCreate builds the
 * binding by hand from the inflated layout, then wires the back and save buttons and shows the
 * application's app-open ad if it holds one. saveOrUpdate copies the fields into the shared
 * material field, validates them and sends the request through ApiClient. SaveCallback's
 * completion lambda reports to MaterialFragment's listener and then closes the activity.
 */
package com.midebex.mycost.ui.material

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.midebex.mycost.R
import com.midebex.mycost.model.Material
import com.cursordev.mylibrary.ad.MyApplication
import databinding.CreateMaterialBinding
import app.http.ApiClient
import app.http.ApiUrls
import network.SaveCallback
import org.json.JSONObject
import views.ViewLookup

class CreateMaterialActivity : AppCompatActivity() {
    lateinit var binding: CreateMaterialBinding
    /**
     * Null until the "data" extra is parsed or the first save runs; a non-null id later selects
     * the update URL instead of the create URL.
     */
    private var material: Material? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_create_material, null, false)
        // Look up every required child view; remember which one was missing
        var missingId = R.id.back
        val back = ViewLookup.findChildViewById(R.id.back, view) as ImageView?
        if (back != null) {
            // The ads container is only checked for presence, because the binding constructor does
            // not take it.
            missingId = R.id.container_ads_view
            if (ViewLookup.findChildViewById(R.id.container_ads_view, view) as LinearLayout? != null) {
                missingId = R.id.material_name
                val materialName = ViewLookup.findChildViewById(R.id.material_name, view) as EditText?
                if (materialName != null) {
                    missingId = R.id.material_price
                    val materialPrice = ViewLookup.findChildViewById(R.id.material_price, view) as EditText?
                    if (materialPrice != null) {
                        missingId = R.id.material_qty
                        val materialQty = ViewLookup.findChildViewById(R.id.material_qty, view) as EditText?
                        if (materialQty != null) {
                            missingId = R.id.material_unit
                            val materialUnit = ViewLookup.findChildViewById(R.id.material_unit, view) as EditText?
                            if (materialUnit != null) {
                                missingId = R.id.save
                                val save = ViewLookup.findChildViewById(R.id.save, view) as Button?
                                if (save != null) {
                                    binding = CreateMaterialBinding(
                                        view as LinearLayout,
                                        back,
                                        materialName,
                                        materialPrice,
                                        materialQty,
                                        materialUnit,
                                        save
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Binding stays uninitialized only when a lookup returned null, so missingId then holds
        // that view's ID; for example, a missing material_qty stops the chain with missingId set
        // to material_qty.
        if (!this::binding.isInitialized) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(binding.root)
        if (intent.hasExtra("data")) {
            val jsonObj = JSONObject(intent.getStringExtra("data"))
            material = Material.Companion(null).fromJson(jsonObj)
            binding.materialName.setText(material?.name)
            // Numbers are turned into text with string templates, so the edit fields hold their
            // plain string form.
            binding.materialPrice.setText("${material?.price}")
            binding.materialQty.setText("${material?.quantity}")
            binding.materialUnit.setText(material?.unit)
        }
        binding.back.setOnClickListener { onBackPressed() }
        binding.save.setOnClickListener { saveOrUpdate() }
        loadAppOpenAd()
    }

    private fun loadAppOpenAd() {
        val myApplication = application as MyApplication
        myApplication.adManager.appOpenAd?.show(this)
    }

    private fun saveOrUpdate() {

        // Disabled first so repeated taps cannot send a second request; only the validation
        // failure below turns it back on.
        binding.save.isEnabled = false

        if (material == null)
            material = Material()
        material?.apply {
            name = binding.materialName.text.toString()
            // Unparseable text, including an empty field, becomes 0.0, which still passes the
            // negative check; for example, "abc" is saved as price 0.0.
            try {
                price = binding.materialPrice.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                price = 0.0
            }
            try {
                quantity = binding.materialQty.text.toString().toDouble()
            } catch (e: NumberFormatException) {
                quantity = 0.0
            }
            unit = binding.materialUnit.text.toString()
        }

        // Rejects an empty name or unit and a negative price or quantity; for example, price "-2"
        // parses to -2.0 and shows the fill-input message.
        if (material?.name.isNullOrEmpty() || material?.unit.isNullOrEmpty() || material?.price!! < 0 || material?.quantity!! < 0) {
            binding.save.isEnabled = true
            Toast.makeText(this, getString(R.string.message_fill_input), Toast.LENGTH_LONG)
                .show()
            return
        }
        // The request body is parsed from material's toString output, so that text must be valid
        // JSON.
        val json = JSONObject(material.toString())
        val url = if (material?.id == null)
            ApiUrls.createUrl()
        else
            ApiUrls.updateUrl()

        val apiClient = ApiClient(this)
        apiClient.sendPost(url, json)
        // The callback picks onUpdate or onCreate from isUpdate; since the listener is reached
        // through a null-safe call, finish still runs when no listener is set.
        apiClient.runInBackground(SaveCallback(material!!, onTaskCompleted = { savedMaterial, isUpdate ->
            if (isUpdate)
                MaterialFragment.materialFragmentListener?.onUpdate(savedMaterial!!)
            else
                MaterialFragment.materialFragmentListener?.onCreate(savedMaterial!!)
            finish()
        }))
    }
}
