/*
 * Builds a tabbed ranking screen whose tabs come from fetched rank categories. initData asks the
 * view model for the categories, and initView observes the category LiveData. Each emission runs
 * forwardCategory, which makes one MovieRankListFragment per column (passing the column id as
 * "id") and wires a ViewPager adapter and a MagicIndicator navigator with the column names as tab
 * titles. navBinding is assigned in initView before the observer is registered, so forwardCategory
 * can use it.
 */
package com.jalvora.movie.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jalvora.movie.TabColors
import com.jalvora.movie.TabDimens
import com.jalvora.movie.databinding.FragmentMovieRankNavBinding
import com.jalvora.common.adapter.FragmentListPagerAdapter
import com.jalvora.common.adapter.RankTabNavigatorAdapter
import com.jalvora.movie.bean.MovieRankCategoryBean
import com.jalvora.movie.viewmodel.MovieRankCategoryViewModel
import dc.android.bridge.view.BaseViewModelFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MovieRankCategoryFragment : BaseViewModelFragment<MovieRankCategoryViewModel>() {
    private lateinit var navBinding: FragmentMovieRankNavBinding

    override fun getViewModelClass(): Class<MovieRankCategoryViewModel> {
        return MovieRankCategoryViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMovieRankNavBinding {
       return FragmentMovieRankNavBinding.inflate(inflater,container,false)
    }

    override fun initData() {
        getViewModel().fetchRankCategory()
    }

    override fun initView() {
        navBinding = getViewBinding() as FragmentMovieRankNavBinding
        // The observer ignores its parameter and re-reads the LiveData value. Every emission
        // rebuilds the pager adapter and the navigator from scratch.
        getViewModel().getCategoryLiveData().observe(this, Observer {
            forwardCategory(getViewModel().getCategoryLiveData().value)
        })

    }

    private fun forwardCategory(categoryBean: MovieRankCategoryBean?) {
        // A null bean builds nothing, so the pager and indicator keep whatever they had before.
        categoryBean ?: return
        val categories = categoryBean.columns

        val nameList = mutableListOf<String>()
        val fragmentList = mutableListOf<Fragment>()
        // nameList and fragmentList are filled in the same loop, so tab i always maps to page i.
        for (i in 0 until categories.size) {
            val fragment = MovieRankListFragment()
            fragment.arguments = Bundle().apply { putString("id", categories[i].id) }
            fragmentList.add(fragment)
            // This renames the column in place on the bean held by the LiveData, so later reads of
            // that bean also see the new name.
            if (categories[i].name == "精选"){
                categories[i].name = "全部"
            }
            nameList.add(categories[i].name)
        }
        // childFragmentManager is used because the pages are nested inside this fragment.
        navBinding.vpContainer.adapter =
            FragmentListPagerAdapter(childFragmentManager, fragmentList)
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter =
            RankTabNavigatorAdapter(
                navBinding.vpContainer,
                nameList,
                TabColors.textNormal,
                TabColors.textSelected,
                TabDimens.textSizeNormal,
                TabDimens.textSizeSelected
            )
        // With adjust mode off, tabs keep their own width and the navigator scrolls, instead of
        // the tabs being spread to fill the indicator.
        commonNavigator.isAdjustMode = false
        navBinding.indicator.navigator = commonNavigator
        // The binding keeps the indicator's selection and scroll in step with the ViewPager pages.
        ViewPagerHelper.bind(navBinding.indicator, navBinding.vpContainer)
    }
}
