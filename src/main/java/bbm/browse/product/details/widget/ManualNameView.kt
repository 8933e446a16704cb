package bbm.browse.product.details.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.extension.setUnderlined
import databinding.ManualNameBinding

class ManualNameView(context: Context) : FrameLayout(context) {

    @VisibleForTesting
    val binding: ManualNameBinding = ManualNameBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(manualName: String) {
        with(binding.nameText) {
            text = manualName
            // The underline is reapplied on each call, so the name always renders underlined.
            setUnderlined()
        }
    }
}
