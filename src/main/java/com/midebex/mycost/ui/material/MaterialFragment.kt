/*
 * Shows a paged list of materials fetched from the server, lets the user add one, open one for
 * editing, or delete one after confirming, and shows ads. onViewCreated runs the steps in a fixed
 * order: setData creates the adapter and layout manager that bindEvent and fetchData then use.
 * fetchData requests the page held in `page`, appends the results to `materials` and advances the
 * counter. The endless scroll listener calls it again while isLoading and isLastPage are both
 * false. Other screens reach the list through the static materialFragmentListener, which bindEvent
 * sets up to edit `materials` in place.
 */
package com.midebex.mycost.ui.material

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.midebex.mycost.MainActivity
import com.midebex.mycost.R
import com.midebex.mycost.model.Material
import com.midebex.mycost.model.MaterialKt
import com.cursordev.mylibrary.ad.MyApplication

import adapter.MaterialAdapter
import ads.AdLoader
import o3.g_2 as BannerAdView
import app.http.ApiUrls
import api.DeleteCallback
import databinding.EmptyViewBinding
import databinding.FragmentMaterialBinding
import app.http.ApiClient
import pagination.EndlessScrollListener

import org.json.JSONObject

class MaterialFragment : Fragment() {

    /**
     * True from the start of a request until its callback ends, so the scroll listener does not
     * start a second request for the same page.
     */
    private var isLoading = false
    /**
     * Set once the server reports current_page at or past last_page, and nothing here sets it back
     * to false.
     */
    private var isLastPage = false
    /**
     * The next page to request, starting at 1. It goes up only after a 200 response, so a page
     * that failed is requested again on the next scroll.
     */
    var page = 1
    lateinit var binding: FragmentMaterialBinding
    lateinit var bindingEmpty: EmptyViewBinding
    lateinit var adapter: MaterialAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * The list the adapter shows. Every change is made here first and then handed to adapter.data.
     */
    val materials = ArrayList<Material>()

    companion object {
        fun getInstance() = MaterialFragment()
        // Static so other screens can report creates, updates and deletes. The setter is private,
        // so only this class assigns it, in bindEvent, and it points at whichever fragment bound
        // its events last.
        var materialFragmentListener: MaterialFragmentListener? = null
            private set
    }

    private fun bindEvent() {

        binding.listContainer.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMore() {
                fetchData()
            }
        })
        materialFragmentListener = object : MaterialFragmentListener {
            override fun onCreate(material: Material) {
                // New materials go to index 0, so they appear at the top, ahead of the fetched
                // pages.
                materials.add(0, material)
                adapter.data = materials
                adapter.notifyDataSetChanged()
                updateUI()
            }

            override fun onDelete(position: Int) {
                // The item is read before removeAt so its id is still known for the delete
                // request. The row leaves the list before the server replies, and the
                // DeleteCallback body is empty, so the row stays gone whatever the reply is.
                val material = materials[position]
                materials.removeAt(position)
                adapter.data = materials
                adapter.notifyDataSetChanged()
                updateUI()
                val context = requireContext()
                val obj = JSONObject()
                obj.put("id", material.id)
                val apiClient = ApiClient(context)
                apiClient.sendPost(ApiUrls.deleteMaterialUrl(), obj)
                apiClient.runInBackground(DeleteCallback {})
            }

            override fun onUpdate(material: Material) {
                // Matched by id, not by position. If no loaded item has this id, for example
                // because its page has not been fetched yet, the update is dropped.
                val existingMaterial = materials.find { it.id == material.id }
                existingMaterial?.let {
                    val indexToUpdate = materials.indexOf(it)

                    materials[indexToUpdate] = material

                    adapter.data = materials

                    adapter.notifyItemChanged(indexToUpdate)
                }
            }

        }
        binding.add.setOnClickListener {
            requireContext().startActivity(
                Intent(requireContext(), CreateMaterialActivity::class.java)
            )
        }

        // The tapped item is passed as a string in the "data" extra. The same activity opened from
        // the add button gets no extra.
        adapter.onItemClick = {
            requireContext().startActivity(Intent(requireContext(), CreateMaterialActivity::class.java).also { intent ->
                intent.putExtra("data",adapter.data[it].toString())
            })
        }
        // `it` is the row position, which the positive button passes on to onDelete through the
        // listener.
        adapter.onDeleteClick = {
            var dialog: AlertDialog? = null
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.msg_delete))
                .setPositiveButton(getString(R.string.msg_ok)) { _, _ ->
                    materialFragmentListener?.onDelete(it)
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
        val apiClient = ApiClient(requireContext())
        apiClient.sendGet(ApiUrls.materialsUrl() + "?page=$page")
        apiClient.runInBackground { msg: String, statusCode: Int ->
            when (statusCode) {
                200 -> {
                    val data = JSONObject(msg).getJSONObject("data")
                    val list = data.getJSONArray("data")
                    // Maps each index from 0 up to length minus one, so an empty array adds
                    // nothing. If no earlier page had items, updateUI then keeps the empty view
                    // visible.
                    val materialList = (0..<list.length()).map { index -> MaterialKt.getMaterial(list, index) }
                    val meta = data.getJSONObject("meta")
                    val currentPage = meta.getInt("current_page")
                    val lastPage = meta.getInt("last_page")
                    // Example: meta with current_page 3 and last_page 3 sets isLastPage, and the
                    // scroll listener stops calling fetchData.
                    if (currentPage >= lastPage) {
                        isLastPage = true
                    }
                    materials.addAll(materialList)
                    adapter.data = materials
                    adapter.notifyDataSetChanged()
                    updateUI()
                    page += 1
                }

                401 -> {
                    MainActivity.sessionHandler?.onUnauthorized()
                }
            }
            // Reset for every status code, including 401 and codes with no branch, so a later
            // scroll can try again.
            isLoading = false
        }
    }
    
    private fun loadAppOpenAd(){
        (requireActivity().application as MyApplication).adManager.appOpenAd?.show(requireActivity())
    }

    private fun loadBannerAd() {
        (requireActivity().application as MyApplication).adManager.bannerAdLoader?.load(requireActivity(), object : AdLoader.AdLoadCallback {
            override fun onShowAdComplete(ad: BannerAdView) {
                // The earlier banner is removed before the new one is added, so repeated loads
                // leave only one banner.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(ad)
            }
        })

    }

    private fun setData() {
        adapter = MaterialAdapter()
        layoutManager = LinearLayoutManager(requireContext())
        binding.listContainer.adapter = adapter
        binding.listContainer.layoutManager = layoutManager
    }

    private fun updateUI() {
        // The empty view shows only when the adapter has no rows.
        bindingEmpty.root.visibility = if (adapter.data.size > 0) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMaterialBinding.inflate(layoutInflater)
        // Bound to binding.root, so the empty view is found inside the fragment's own layout.
        bindingEmpty = EmptyViewBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setData()
        bindEvent()
        fetchData()
        loadBannerAd()
        loadAppOpenAd()
    }

}
