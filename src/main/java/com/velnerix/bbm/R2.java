package com.velnerix.bbm;

/**
 * ButterKnife's R2 (its Gradle plugin writes it as a copy of R whose ids are constants usable in
 * annotations): the ids the @BindView fields name, taken from the generated R.
 */
public final class R2 {

    private R2() {}

    public static final class id {
        private id() {}

        public static final int base_error_button = R.id.base_error_button;
        public static final int base_view_switcher = R.id.base_view_switcher;
        public static final int base_loader_view = R.id.base_loader_view;
        public static final int base_error_title = R.id.base_error_title;
        public static final int base_error_subtitle = R.id.base_error_subtitle;
        public static final int image = R.id.image;
        public static final int basket_icon_count_txt = R.id.basket_icon_count_txt;
        public static final int basket_icon_img = R.id.basket_icon_img;
    }
}
