/*
 * Dismissable content screen contract: clears or shows title, article, filters and tags, sets a
 * bookmark flag and shows messages.
 */
package app.presenter.contract;

import com.velnerix.bbm.app.domain.model.content.Content;

import java.util.Set;

public interface ContentScreen extends Dismissable {
    void clearContent();
    void setBookmarked(boolean bookmarked);
    void showTitle(String title);
    void showArticle(Content c);
    void showFilters(String contentId,Set filters);
    void showTags(String filterName,Set tags);
    void showMessage(String message);
}
