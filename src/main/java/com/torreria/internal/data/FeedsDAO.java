package com.torreria.internal.data;



/**
 * Room DAO of the venue cache; FeedsDAO_Impl is its generated implementation.
 */
public interface FeedsDAO {

    void insertFeedRequestEntity(FeedRequestEntity entity);

    FeedRequestEntity getFeedRequestEntity(String requestKey);
}
