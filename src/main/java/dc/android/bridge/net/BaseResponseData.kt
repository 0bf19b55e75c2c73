package dc.android.bridge.net

/** The envelope of every API answer: code 200 means data holds the answer. */
data class BaseResponseData<T>(val code: Int, val data: T?, val msg: String?)
