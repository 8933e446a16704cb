/*
 * Shows optional body text and optional bullet points in two labels, and truncates them for a
 * collapsed state. setContent stores both parts and shows only the labels that have content,
 * hiding the whole view when neither does. setCollapsed reads the stored parts to choose what to
 * truncate, so it must run after setContent to act on the current content.
 */
package bbm.browse.product.details.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bbm.browse.R;

import binding.TwoLabelBinding;

import java.util.List;

public class ProductInfoView extends LinearLayout  {
    private String body;
    private List bullets;
    private TwoLabelBinding binding;

    public ProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    /**
     * TextUtils.isEmpty treats a null body and a zero-length body alike as no body.
     */
    private boolean hasBody() {
        return !TextUtils.isEmpty(body);
    }

    private void inflateBinding() {
        binding = TwoLabelBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Body plus bullets gives BODY_FIRST and bullets alone give BULLETS. Everything else,
     * including no content at all, gives BODY.
     */
    private TruncationType getTruncationType() {
        boolean hasBody = hasBody();
        boolean hasBullets = hasBullets();
        if (hasBody && hasBullets) {
            return TruncationType.BODY_FIRST;
        } else if (!hasBody && hasBullets) {
            return TruncationType.BULLETS;
        } else {
            return TruncationType.BODY;
        }
    }

    private void setBody(@Nullable String body) {
        binding.primaryText.setText(body);
        binding.primaryText.setVisibility(VISIBLE);
    }

    private void setBullets(@Nullable String... bulletPoints) {
        // Example: bullets A and B become "• A\n• B"; the join puts the marker between items, and
        // the next line adds it before the first item.
        String bullets = TextUtils.join("\n\u2022 ", bulletPoints);
        binding.secondaryText.setText("\u2022 " + bullets);
        binding.secondaryText.setVisibility(VISIBLE);
    }
    public boolean hasBullets() {
        return bullets != null && !bullets.isEmpty();
    }

    public boolean hasContent() {
        return hasBody() || hasBullets();
    }

    public void setContent(String body, List bullets) {
        this.body = body;
        this.bullets = bullets;
        // The view is made visible first so each content case below starts from a shown view; only
        // the case with no content hides it again.
        this.setVisibility(VISIBLE);
        if (this.hasBody() && this.hasBullets()) {
            this.setBody(this.body);
            // toArray into a sized String array needs every bullet to be a String, or it throws
            // ArrayStoreException.
            this.setBullets(this.bullets != null ? (String[])this.bullets.toArray(new String[this.bullets.size()]) : null );
        } else if (!this.hasBody() && this.hasBullets()) {
            this.binding.primaryText.setVisibility(GONE);
            this.setBullets(this.bullets != null ? (String[])this.bullets.toArray(new String[this.bullets.size()]) : null);
        } else if (this.hasBody() && !this.hasBullets()) {
            this.binding.secondaryText.setVisibility(GONE);
            this.setBody(this.body);
        } else if (!this.hasBody() && !this.hasBullets()) {
            this.setVisibility(GONE);
        }
    }


    public TextView getBodyTextView() {
        return binding.primaryText;
    }

    public TextView getBulletsTextView() {
        return binding.secondaryText;
    }

    /**
     * Collapsed state uses the max_collapsed_lines resource with an end ellipsis. Expanded state
     * lifts the limit by using Integer.MAX_VALUE.
     */
    public void setCollapsed(boolean collapsed) {
        TruncationType type = this.getTruncationType();
        switch (type) {
            case BODY_FIRST:
                this.binding.primaryText.setEllipsize(collapsed ? TextUtils.TruncateAt.END : null);
                this.binding.primaryText.setMaxLines(collapsed ? getResources().getInteger(R.integer.max_collapsed_lines) : Integer.MAX_VALUE);
                // With both parts present, collapsing hides the bullets entirely and truncates
                // only the body; expanding shows the bullets again.
                this.binding.secondaryText.setVisibility(collapsed ? GONE : VISIBLE);
                break;
            case BULLETS:
                this.binding.secondaryText.setEllipsize(collapsed ? TextUtils.TruncateAt.END : null);
                this.binding.secondaryText.setMaxLines(collapsed ? getResources().getInteger(R.integer.max_collapsed_lines) : Integer.MAX_VALUE);
                break;
            // BODY also covers the case with no content, where the view itself is already GONE.
            case BODY:
                this.binding.primaryText.setEllipsize(collapsed ? TextUtils.TruncateAt.END : null);
                this.binding.primaryText.setMaxLines(collapsed ? getResources().getInteger(R.integer.max_collapsed_lines) : Integer.MAX_VALUE);
        }
    }

    @Nullable
    public String getBody() {
        return this.body;
    }

    @Nullable
    public List<String> getBullets() {
        return this.bullets;
    }

    public static enum TruncationType {
        BODY,
        BODY_FIRST,
        BULLETS;

        private TruncationType() {
        }
    }
}
