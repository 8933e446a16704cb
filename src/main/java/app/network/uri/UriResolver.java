/*
 * Contract for mapping an incoming URI to an app Destination, with one match method for each kind
 * of target, such as basket, product, login, search or store finder. Which methods a caller tries,
 * and in what order, is up to the caller.
 */
package app.network.uri;

import app.deeplink.Destination;
import java.net.URI;

public interface UriResolver {
  /**
   * Each method gets the whole URI and returns the Destination it resolves for its own target.
   */
  Destination matchAddToBasket(URI uri);

  Destination matchProductWithStore(URI uri);

  Destination matchLoyaltyLanding(URI uri);

  Destination matchAppointmentBooking(URI uri);

  Destination matchUnsubscribe(URI uri);

  Destination matchHome(URI uri);

  Destination matchStoreFinder(URI uri);

  Destination matchWriteAReview(URI uri);

  Destination matchPdfFile(URI uri);

  Destination matchRegister(URI uri);

  Destination matchProduct(URI uri);

  Destination matchOrderHistory(URI uri);

  Destination matchCategory(URI uri);

  Destination matchSearch(URI uri);

  Destination matchAccountActivation(URI uri);

  Destination matchBasket(URI uri);

  Destination matchLogin(URI uri);

  Destination matchCategoryContent(URI uri);

  Destination matchStoreDetails(URI uri);

  Destination matchQuaneTix(URI uri);

  Destination matchForgotPassword(URI uri);
}
