/*
 * A banner that shows an error text in one bound TextView and slides out on its own after three
 * seconds.
 */
package bbm.browse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velnerix.bbm.R;
import com.velnerix.bbm.R2;

import butterknife.BindView;

public class ErrorBannerView extends BaseBannerView {
    @BindView(R2.id.error_banner_message)
    TextView errorMessage;

    public ErrorBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_error_banner;
    }

    @Override
    protected void setMessage(final String message) {
        errorMessage.setText(message);
    }

    public String getErrorMessage() {
        // Returns the text currently shown, which is the last message set or whatever the layout
        // put there before any message.
        return errorMessage.getText().toString();
    }

    @Override
    protected long getDuration() {
        // Three seconds, in milliseconds, before the automatic slide-out starts.
        return 3000L;
    }

}
