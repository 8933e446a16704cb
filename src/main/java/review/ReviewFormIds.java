/*
 * Maps the names the review bindings read to view ids in bbm.review.R for three layouts. Many
 * field names differ from the ids they hold, so what a binding gets is decided here, not by its
 * field name.
 */
package review;

import bbm.review.R;

/**
 * Ids of the write-review screen's views (layout/activity_write_review, layout/view_review_entry,
 * layout/view_tap_to_rate), under the names the review bindings read.
 */
public final class ReviewFormIds {
    // layout/activity_write_review
    public static final int headerLayout = R.id.review_extended_form;
    /**
     * ratingSpinner and ratingLabel hold the length-of-use spinner and its title.
     */
    public static final int ratingSpinner = R.id.review_length_of_use_spinner;
    public static final int ratingLabel = R.id.review_length_of_use_title;
    /**
     * categorySpinner and categoryLabel hold the participate spinner and its title.
     */
    public static final int categorySpinner = R.id.review_participate_spinner;
    public static final int categoryLabel = R.id.review_participate_title;
    public static final int overallRating = R.id.review_overall_rating;
    /**
     * titleInput and titleLayout hold the nickname field, and bodyInput and bodyLayout below hold
     * the e-mail field.
     */
    public static final int titleInput = R.id.review_nickname_input;
    public static final int titleLayout = R.id.review_nickname_layout;
    public static final int errorBanner = R.id.review_error_banner;
    public static final int photoContainer = R.id.review_photo_container;
    public static final int bodyInput = R.id.review_email_input;
    public static final int bodyLayout = R.id.review_email_layout;
    public static final int qualityRating = R.id.review_quality_rating;
    public static final int valueRating = R.id.review_value_rating;
    public static final int entryView = R.id.review_entry_view;
    public static final int footerLayout = R.id.review_footer;
    public static final int scrollView = R.id.review_scroll;
    public static final int submitButton = R.id.review_submit;
    /**
     * charCountText holds the terms text, and deliveryRating below holds the ease-of-use rating.
     */
    public static final int charCountText = R.id.review_terms_text;
    public static final int errorText = R.id.review_error_text;
    public static final int deliveryRating = R.id.review_ease_of_use_rating;

    // layout/view_review_entry
    public static final int checkableRow = R.id.review_entry_row;
    /**
     * titleText holds the entry's error view and hintText its header, while nameInput and
     * noteInput are its title and text inputs.
     */
    public static final int titleText = R.id.review_entry_error;
    public static final int nameInput = R.id.review_entry_title_input;
    public static final int hintText = R.id.review_entry_header;
    public static final int noteInput = R.id.review_entry_text_input;

    // layout/view_tap_to_rate
    public static final int labelText = R.id.tap_to_rate_label;
    public static final int valueText = R.id.tap_to_rate_hint;
    /**
     * The five star ids run in order from ratingStar1 to ratingStar5, each its own R id.
     */
    public static final int ratingStar1 = R.id.tap_to_rate_star_1;
    public static final int ratingStar2 = R.id.tap_to_rate_star_2;
    public static final int ratingStar3 = R.id.tap_to_rate_star_3;
    public static final int ratingStar4 = R.id.tap_to_rate_star_4;
    public static final int ratingStar5 = R.id.tap_to_rate_star_5;

    private ReviewFormIds() {
    }
}
