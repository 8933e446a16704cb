package app.basket.items;

import com.velnerix.bbm.app.domain.model.basket.BasketListItem;

/**
 * Item used for showing a message divider in the basket list
 */
public final class MessageDividerItem implements BasketListItem {

  @Override
  public String getContent() {
    return BasketListItemViewType.MESSAGE_DIVIDER_ITEM.toString();
  }

  /**
   * Id and content are the same fixed string, so any two instances match on both.
   */
  @Override
  public String getItemId() {
    return BasketListItemViewType.MESSAGE_DIVIDER_ITEM.toString();
  }

  @Override
  public BasketListItemViewType getItemViewType() {
    return BasketListItemViewType.MESSAGE_DIVIDER_ITEM;
  }
}
