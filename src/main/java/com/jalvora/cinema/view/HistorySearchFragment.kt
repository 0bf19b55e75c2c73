/*
 * Shows the user's search history as a wrapping row of tags plus a list, with one ad below them.
 * initView wires the clear button, the expand arrow, the tag listener and the list adapter.
 * initData then fills the adapter from the "list" argument, redraws the tags from
 * HistoryRepository and picks an ad loader. Collapsing is shared between refreshHistory, the
 * FlowLayout listener and expandHistoryLayout through the tag layout's height and the arrow's
 * visibility. Taps on tags and list rows are forwarded to the callback given to setCallback.
 */
package com.jalvora.cinema.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalvora.ad.AdConfig
import com.jalvora.ad.banner.BannerAd
import com.jalvora.ad.express.ExpressAd
import com.jalvora.cinema.adapter.HistoryAdapter
import com.jalvora.cinema.databinding.FragmentHistorySearchBinding
import com.jalvora.cinema.listener.HistoryCallback
import com.jalvora.cinema.repository.HistoryRepository
import com.jalvora.common.util.FlowLayout
import com.jalvora.common.util.SharedPreferencesHelper
import dc.android.base.util.ScreenUtils
import dc.android.tools.utils.StringUtils
import dc.android.bridge.view.BaseFragment

class HistorySearchFragment : BaseFragment(), HistoryCallback {

    private var adapter: HistoryAdapter? = null
    private var historyList: List<String>? = null
    private lateinit var binding: FragmentHistorySearchBinding
    /**
     * Receives every item tap; while it is null, taps are dropped.
     */
    private var callback: HistoryCallback? = null
    private var bannerAd: BannerAd? = null
    private var expressAd: ExpressAd? = null
    /**
     * Cleared on the first overflowing layout, so the automatic collapse to 38dp happens at most
     * once and later layouts keep the height the user chose.
     */
    private var firstLayout = true

    fun setCallback(cb: HistoryCallback) {
        this.callback = cb
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHistorySearchBinding =
        FragmentHistorySearchBinding.inflate(inflater, container, false)

    override fun initData() {
        // Null when no "list" argument was given; the adapter is still handed that value.
        historyList = arguments?.getStringArrayList("list")
        adapter?.setList(historyList)
        // Reads binding, so initView must have run first, or the lateinit access throws.
        refreshHistory()

        // No ad is loaded when the id is empty; an adType of exactly "ttAd" selects the express
        // ad, and any other type selects the banner.
        if (!StringUtils.isEmpty(AdConfig.adId)) {
            if ("ttAd" == AdConfig.adType) {
                loadExpressAd(AdConfig.adId)
            } else {
                loadBannerAd(AdConfig.adId)
            }
        }
    }


    override fun initView() {
        binding = getViewBinding() as FragmentHistorySearchBinding
        binding.imgMore.setOnClickListener { expandHistoryLayout() }
        binding.layoutHistory.setOnItemClickListener(itemListener)
        binding.clearHistory.setOnClickListener {
            // Wipes the stored history, then refreshHistory re-reads the repository so the tag
            // area hides itself if nothing remains.
            SharedPreferencesHelper.getInstance().remove("history")
            binding.layoutHistory.clear()
            refreshHistory()
        }

        adapter = HistoryAdapter()
        binding.rvList.adapter = adapter
        // The clicked row's data is cast to String and passed on unchanged.
        adapter?.setOnItemClickListener { adapter, _, position ->
            callback?.onItemClick(adapter.data[position] as String)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both are released because only the one chosen in initData was created; the other stays
        // null and is skipped.
        expressAd?.destroy()
        bannerAd?.destroy()

    }

    /**
     * 加载 ttAd 类型的广告
     * @param adId 广告位 id
     */
    private fun loadExpressAd(adId: String) {
        expressAd = ExpressAd()
        // The width is the screen width converted to dp, minus 20: a 360dp-wide screen gives 340.
        // A height of 0f is passed as given.
        expressAd?.load(
            requireActivity(),
            adId,
            ScreenUtils.pxToDp(
                requireContext(),
                ScreenUtils.getScreenWidth(requireContext())
            ).toFloat() - 20,
            0f,
            binding.adContainer
        )
    }

    /**
     * 加载其他类型的广告
     * @param adId 广告位 id
     */
    private fun loadBannerAd(adId: String) {
        bannerAd = BannerAd()
        bannerAd?.load(requireActivity(), adId, binding.adContainer)
    }


    private val itemListener = object : FlowLayout.Listener {
        override fun onItemClick(result: String) {
            callback?.onItemClick(result)
        }

        override fun onHeightChanged(height: Int) {
            // The height is compared with 76 exactly as reported, so the arrow appears only once
            // the tags grow past that value.
            binding.imgMore.visibility = if (height > 76) View.VISIBLE else View.GONE
        }

        override fun onLayoutFinished(overflow: Boolean) {
            // 仅在第一次布局且超出时折叠历史记录
            if (overflow && firstLayout) {
                firstLayout = false
                // Pins the tags to a single 38dp row and hides the arrow.
                val layoutParams = binding.layoutHistory.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = ScreenUtils.dpToPx(
                    requireActivity(),
                    38f
                )
                binding.imgMore.visibility = View.GONE
            }
        }
    }

    /**
     * 展开历史记录布局
     */
    private fun expandHistoryLayout() {
        val layoutParams =
            binding.layoutHistory.layoutParams as LinearLayout.LayoutParams
        // WRAP_CONTENT lets every tag row show, and the arrow is hidden because nothing is left to
        // expand.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.imgMore.visibility = View.GONE
    }


    /**
     * 刷新历史记录
     */
    fun refreshHistory() {
        val historyList = HistoryRepository.getHistoryList()
        binding.layoutHistory.setData(historyList)
        // With no history there is nothing to expand, so the arrow is hidden before the whole area
        // is hidden below.
        if (historyList.isNullOrEmpty()) {
            binding.imgMore.visibility = View.GONE
        }
        if (!historyList.isNullOrEmpty()) {
            binding.layoutHistoryContainer.visibility = View.VISIBLE
            binding.layoutFlowLayout.visibility = View.VISIBLE

            val layoutParams =
                binding.layoutHistory.layoutParams as LinearLayout.LayoutParams

            // An overflowing layout is pinned to 38dp with the arrow hidden; otherwise it gets
            // 76dp and the arrow is shown.
            if (binding.layoutHistory.isOverflowing) {
                layoutParams.height = ScreenUtils.dpToPx(
                    requireActivity(),
                    38f
                )
                binding.imgMore.visibility = View.GONE
            } else {
                layoutParams.height = ScreenUtils.dpToPx(
                    requireActivity(),
                    76f
                )
                binding.imgMore.visibility = View.VISIBLE
            }
        } else {
            binding.layoutHistoryContainer.visibility = View.GONE
            binding.layoutFlowLayout.visibility = View.GONE
        }
    }

    /**
     * Taps arriving through this fragment's own HistoryCallback go to the same outer callback.
     */
    override fun onItemClick(result: String) {
        callback?.onItemClick(result)
    }
}
