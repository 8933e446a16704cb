/*
 * Fetches content for a page and a brand as an untyped Observable.
 */
package com.velnerix.bbm.app.repository;

import rx.Observable;

public interface ContentFetcher {

    Observable fetchContent(String page, String brand);
}
