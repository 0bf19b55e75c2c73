// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: what every binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
