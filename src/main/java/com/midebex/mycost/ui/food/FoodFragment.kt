/*
 * Shows a server-backed, paged list of food entries with an add button, tap-to-open, long-press
 * delete and a banner ad. onViewCreated runs setData, bindEvent, fetchData and loadBannerAd in
 * that order, because bindEvent's scroll listener and click handlers use the adapter and layout
 * manager that setData creates. fetchData requests the current page, appends its items and
 * advances the page counter; the endless scroll listener calls it again unless a load is running
 * or the last page is reached. Create, update and delete changes reach the adapter through the
 * companion's listener, and updateUI toggles the empty view after each change.
 */
package com.midebex.mycost.ui.food

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.FoodAdapter

import ads.AdLoader

import app.http.ApiUrls
import api.DeleteCallback

import o3.g_2 as BannerAdView

import com.midebex.mycost.MainActivity
import com.midebex.mycost.R
import com.midebex.mycost.model.Food
import com.midebex.mycost.model.FoodKt
import com.cursordev.mylibrary.ad.MyApplication

import databinding.EmptyViewBinding
import databinding.FragmentFoodBinding

import app.http.ApiClient

import pagination.EndlessScrollListener

import org.json.JSONObject

import views.ViewLookup

class FoodFragment : Fragment() {
    lateinit var binding: FragmentFoodBinding
    lateinit var bindingEmpty: EmptyViewBinding
    lateinit var adapter: FoodAdapter
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Set in fetchData and cleared when a reply arrives or updateUI runs, so the scroll listener
     * does not start a second request for the same page.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Next page to request, starting at 1; it only advances after a 200 reply, so after any other
     * reply the same page is asked for again.
     */
    var page = 1

    /**
     * If bannerAdLoader is null nothing loads; on success any earlier banner is removed before the
     * new one is added.
     */
    private fun loadBannerAd() {
        (requireActivity().application as MyApplication).adManager.bannerAdLoader?.load(requireActivity(), object : AdLoader.AdLoadCallback {
            override fun onShowAdComplete(bannerAdView: BannerAdView) {
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(bannerAdView)
            }
        })
    }

    /**
     * Resets paging state and creates a new adapter, so each new view starts from page 1 with an
     * empty list.
     */
    private fun setData() {
        val context = requireContext()
        adapter = FoodAdapter()
        page = 1
        isLastPage = false
        layoutManager = LinearLayoutManager(context)
        binding.listContainer.adapter = adapter
        binding.listContainer.layoutManager = layoutManager
    }

    private fun bindEvent() {
        // Calls fetchData when scrolling nears the end, but only while isLoading and isLastPage
        // are both false.
        binding.listContainer.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isLoading
            override fun loadMore() = fetchData()
        })
        foodFragmentListener = object : FoodFragmentListener {
            override fun onUpdate(food: Food) {
                val items = adapter.items
                // Items are matched by id and a food with no match is ignored; for example, id 7
                // found at index 2 replaces index 2, and only that row is redrawn.
                val item = items.firstOrNull { it.id == food.id } ?: return
                val pos = items.indexOf(item)
                items[pos] = food
                adapter.items = items
                adapter.notifyItemChanged(pos)
            }
            // The row is removed and the empty view updated before the delete request is sent, and
            // the callback does nothing with the reply.
            override fun onDelete(position: Int) {
                val food = adapter.items[position]
                adapter.items.removeAt(position)
                adapter.notifyDataSetChanged()
                updateUI()
                val url = ApiUrls.foodDeleteUrl()
                val postJson = JSONObject()
                postJson.put("id", food.id)
                val context = requireContext()
                val apiClient = ApiClient(context)
                apiClient.sendPost(url, postJson)
                apiClient.runInBackground(DeleteCallback {})
            }
            // Inserted at index 0 so the new entry shows at the top of the list.
            override fun onCreate(food: Food) {
                val items = adapter.items
                items.add(0, food)
                adapter.items = items
                adapter.notifyDataSetChanged()
                updateUI()
            }
        }
        binding.add.setOnClickListener {
            val context = requireContext()
            val newIntent = Intent(requireContext(), CreateFoodActivity::class.java)
            context.startActivity(newIntent)
        }
        // Opens the same activity as the add button, here given the item's string form under the
        // "data" key.
        adapter.onItemClick = { position: Int ->
            val intent = Intent(requireContext(), CreateFoodActivity::class.java)
            intent.putExtra("data", adapter.items[position].toString())
            requireContext().startActivity(intent)
        }
        // Asks for confirmation; OK passes the position captured at the long press to onDelete.
        adapter.onItemLongClick = { position: Int ->
            var dialog: AlertDialog? = null
            val builder = AlertDialog.Builder(this.context)
            builder.setMessage(getString(R.string.msg_delete))
                .setPositiveButton(getString(R.string.msg_ok)) { _, _ ->
                    foodFragmentListener?.onDelete(position)
                }
                .setNegativeButton(getString(R.string.msg_cancel)) { _, _ ->
                    dialog?.dismiss()
                }
            dialog = builder.create()
            dialog.show()
        }
    }

    private fun fetchData() {
        isLoading = true
        val context = requireContext()
        val client = ApiClient(context)
        // The page number goes in the query string, e.g. page 3 requests the list URL with
        // ?page=3.
        client.sendGet("${ApiUrls.foodListUrl()}?page=$page")
        client.runInBackground { result, responseCode ->
            if (responseCode == 200) {
                val responseJson = JSONObject(result)
                val dataJson = responseJson.getJSONObject("data")
                val dataArray = dataJson.getJSONArray("data")
                val data = MutableList(dataArray.length()) { FoodKt.getFood(dataArray, it) }.toList()
                val metaJson = dataJson.getJSONObject("meta")
                // When current_page reaches last_page, for example 3 of 3, isLastPage stops
                // further scroll loads.
                if (metaJson.getInt("current_page") >= metaJson.getInt("last_page")) {
                    isLastPage = true
                }
                // Each page is appended to the items already loaded
                val items = ArrayList(adapter.items)
                items.addAll(data)
                adapter.items = items
                adapter.notifyDataSetChanged()
                updateUI()
                page++
            }
            else if (responseCode == 401) {
                // On 401 the session handler is told and page is left unchanged.
                MainActivity.sessionHandler?.onUnauthorized()
            }
            // Cleared for every reply code so scrolling can trigger another attempt.
            isLoading = false
        }
    }

    private fun updateUI() {
        isLoading = false
        // The empty view is shown only when the adapter holds no items.
        if (adapter.items.size <= 0) bindingEmpty.root.visibility = View.VISIBLE
        else bindingEmpty.root.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val rootView = layoutInflater.inflate(R.layout.fragment_food, null, false)
        // Id of the first required child view that is not found
        var missingId = R.id.ad_view_container
        val adViewContainer = ViewLookup.findChildViewById(R.id.ad_view_container, rootView) as LinearLayout?
        if (adViewContainer != null) {
            missingId = R.id.add
            val add = ViewLookup.findChildViewById(R.id.add, rootView) as Button?
            if (add != null) {
                missingId = R.id.list_container
                val listContainer = ViewLookup.findChildViewById(R.id.list_container, rootView) as RecyclerView?
                if (listContainer != null) {
                    binding = FragmentFoodBinding(rootView as LinearLayout, adViewContainer, add, listContainer)
                    // The empty-view binding is taken from the same root view.
                    bindingEmpty = EmptyViewBinding.bind(binding.root)
                    return binding.root
                }
            }
        }
        // Reached only when one of the three required views was not found; the exception names it.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setData()
        bindEvent()
        fetchData()
        loadBannerAd()
    }

    companion object
    {
        // The private setter means only this class assigns it, which bindEvent does each time a
        // view is created.
        var foodFragmentListener: FoodFragmentListener? = null
            private set

        fun getInstance(): FoodFragment = FoodFragment()
    }
}
