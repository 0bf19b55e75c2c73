package dc.android.bridge.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dc.android.bridge.net.BaseViewModel

/** An activity of one layout and one view model, whose load state it shows as a loading indicator. */
abstract class BaseViewModelActivity<VM : BaseViewModel> : FragmentActivity() {
    lateinit var layoutView: View
    private lateinit var viewModel: VM
    private var loadingView: ProgressBar? = null

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    fun getViewModel() = viewModel

    /** True lays the content under a transparent status bar. */
    open fun useImmersiveMode() = false

    /** Shows the loading indicator while loadState is true; state is the view model's load state. */
    open fun onLoadState(loadState: Boolean, state: Int) {
        if (loadState && loadingView == null) {
            loadingView = ProgressBar(this).also {
                addContentView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
            }
        }
        loadingView?.visibility = if (loadState) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useImmersiveMode()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        layoutView = layoutInflater.inflate(getLayoutId(), null)
        setContentView(layoutView)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        viewModel.loadState.observe(this, Observer { onLoadState(it == BaseViewModel.LOADING, it) })
        initView()
        initData()
    }
}
