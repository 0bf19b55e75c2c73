/*
 * Builds a tabbed set of search result pages, one per category returned by the view model.
 * initData asks the view model for categories, and initView observes the result. Each delivery
 * rebuilds the pager, its adapter and the tab indicator from scratch. The keyword stored by
 * setKeyWord is copied into every page's arguments when the pages are built, so it must be set
 * before the categories arrive.
 */
package com.jalvora.cinema.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jalvora.cinema.bean.SearchResultCategoryBean
import com.jalvora.cinema.databinding.FragmentSearchResultBinding
import com.jalvora.cinema.viewmodel.SearchResultCategoryViewModel
import com.jalvora.common.adapter.FragmentListPagerAdapter
import com.jalvora.common.adapter.IndicatorAdapter
import dc.android.bridge.view.BaseViewModelFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SearchResultFragment : BaseViewModelFragment<SearchResultCategoryViewModel>() {
    /**
     * Stays empty until setKeyWord is called; pages built before then receive an empty keyword.
     */
    private var keyWord = ""
    private lateinit var binding: FragmentSearchResultBinding

    override fun getViewModelClass(): Class<SearchResultCategoryViewModel> =
        SearchResultCategoryViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchResultBinding =
        FragmentSearchResultBinding.inflate(inflater, container, false)

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun initData() {
        getViewModel().requestCategories()
    }

    override fun initView() {
        binding = getViewBinding() as FragmentSearchResultBinding
        // The emitted value is ignored, and the LiveData's current value is read again instead.
        getViewModel().getCategoryData().observe(this, Observer {
            showCategories(getViewModel().getCategoryData().value)
        })

    }


    private fun showCategories(result: SearchResultCategoryBean?) {
        // A null result or an empty column list returns early, leaving any pages already shown in
        // place.
        if (result?.columns.isNullOrEmpty()) {
            return
        }
        result?.columns?.let {
            val indicator: MutableList<String> = ArrayList()
            val fragmentList: MutableList<Fragment?> = ArrayList()
            for (i in it.indices) {
                val fragment = SearchResultListFragment()
                val bundle = Bundle()
                // Each page gets its category id under "id" and the keyword under "keyWord".
                bundle.putString("id", it[i].id)
                bundle.putString("keyWord", keyWord)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                // Renames the category in the bean itself, so the tab shows the new label.
                if (it[i].name == "精选") {
                    it[i].name = "全部"
                }
                indicator.add(it[i].name)
            }
            binding.vpContainer.adapter = FragmentListPagerAdapter(childFragmentManager, fragmentList)
            val commonNavigator = CommonNavigator(requireActivity())
            commonNavigator.adapter = IndicatorAdapter(binding.vpContainer, indicator)
            // Six or fewer tabs share the bar width evenly; with seven or more, the tabs are not
            // stretched to fill it.
            commonNavigator.isAdjustMode = indicator.size <= 6
            binding.indicator.navigator = commonNavigator
            // Binds the indicator and the pager so that swipes and tab taps stay in step.
            ViewPagerHelper.bind(binding.indicator, binding.vpContainer)
        }
    }
}
