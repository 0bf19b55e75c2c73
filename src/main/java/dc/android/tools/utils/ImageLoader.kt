package dc.android.tools.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.net.URL
import kotlin.concurrent.thread

object ImageLoader {
    /** Fetches the image at url off the main thread and shows it in view; a failed fetch leaves the view as it was. */
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) {
        url ?: return
        thread {
            val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            if (bitmap != null) view.post { view.setImageBitmap(bitmap) }
        }
    }
}
