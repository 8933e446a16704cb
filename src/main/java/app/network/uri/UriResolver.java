package app.network.uri;

import app.deeplink.Destination;
import java.net.URI;

/**
 * Each method maps a URI to the Destination to open; the interface does not say which URIs each
 * method accepts or what happens on null.
 */
public interface UriResolver {
  Destination resolveUriA(URI uri);

  Destination resolveUriB(URI uri);

  Destination resolveUriC(URI uri);

  Destination resolveUriD(URI uri);

  Destination resolveUriE(URI uri);

  Destination resolveUriF(URI uri);

  Destination resolveUriG(URI uri);

  Destination resolveUriH(URI uri);

  Destination resolveUriI(URI uri);

  Destination resolveUriJ(URI uri);

  Destination resolveUriK(URI uri);

  Destination resolveUriL(URI uri);

  Destination resolveUriM(URI uri);

  Destination resolveUriN(URI uri);

  Destination resolveUriO(URI uri);

  Destination resolveUriP(URI uri);

  Destination resolveUriQ(URI uri);

  Destination resolveUriR(URI uri);

  Destination resolveUriS(URI uri);

  Destination resolveUriT(URI uri);

  Destination resolveUriU(URI uri);
}
