/*
 * Runs a view model's requests in viewModelScope and reports their progress through loadState:
 * LOADING, then DONE or ERROR.
 */
package dc.android.bridge.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /** LOADING while a request runs, then DONE, or ERROR when it threw. */
    val loadState = MutableLiveData<Int>()

    fun launchRequest(block: suspend () -> Unit) = viewModelScope.launch {
        loadState.value = LOADING
        // The value is set on the main thread, so observers see LOADING and then the final state.
        loadState.value = try {
            block()
            DONE
        } catch (e: Exception) {
            ERROR
        }
    }

    companion object {
        const val LOADING = 1
        const val DONE = 0
        const val ERROR = -1
    }
}
