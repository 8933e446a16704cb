package bbm.personaldetails.details

import android.view.View
import com.b.a.c.a_2

internal class EditClickListener(private val callback: DetailsView.OnEditDetailsCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        // a_2 is told when the click handling starts and when it ends
        a_2.a(view)
        // The finally block makes the closing call run even if onEditClicked throws.
        try {
            callback.onEditClicked()
        } finally {
            a_2.a()
        }
    }
}
