/*
 * A base fragment that builds its view from createBinding, keeps the binding until onDestroy, and
 * then calls initView and initData in that order.
 */
package dc.android.bridge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is its binding's root; initView, then initData, run once the view exists. */
abstract class BaseFragment : Fragment() {
    private var viewBinding: ViewBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun initView()

    abstract fun initData()

    /**
     * Throws NullPointerException before onCreateView or after onDestroy.
     */
    fun getViewBinding() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs first, so views and observers exist before initData requests data.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
