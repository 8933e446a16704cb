/*
 * Article screen contract: LoadingView plus setters for source, author, date, headline and Content
 * body, and empty, retry and loading states.
 */
package app.presenter.contract;

import com.velnerix.bbm.app.domain.model.content.Content;

public interface ArticleScreen extends LoadingView {
    void showSource(String parse);
    void showAuthor(String parse);
    void showDate(String parse);
    void showHeadline(String parse);
    void showBody(Content parse);
    void hideRetry();
    void showEmpty2();
    void hideLoading();
    void showEmpty();
}
