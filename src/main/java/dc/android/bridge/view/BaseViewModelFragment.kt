/*
 * Subclasses name their ViewModel class, and getViewModel fetches that model from this fragment's
 * ViewModelProvider.
 */
package dc.android.bridge.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseViewModelFragment<VM : ViewModel> : BaseFragment() {
    abstract fun getViewModelClass(): Class<VM>

    fun getViewModel(): VM = ViewModelProvider(this).get(getViewModelClass())
}
