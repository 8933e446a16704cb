// Stand-in for the obfuscated view-binding interface (`b1.a_2`, a() = getRoot()); it is an
// androidx.viewbinding.ViewBinding.
package b1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {

    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
