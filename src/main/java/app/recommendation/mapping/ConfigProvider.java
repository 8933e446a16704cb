/*
 * Dagger factory kept as a single instance in a holder class that loads on first use; create
 * returns it, and newInstance and get each build a new ProductRecommendationsMapper per call.
 */
package app.recommendation.mapping;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory {

     private static final class InstanceHolder {

          private static final ConfigProvider instance = new ConfigProvider();

          static ConfigProvider getInstance() {
               return instance;
          }

     }

     public static ConfigProvider create() {
          return InstanceHolder.getInstance();
     }

     public static ProductRecommendationsMapper newInstance() {
          return new ProductRecommendationsMapper();
     }

     @Override
     public ProductRecommendationsMapper get() {
          return newInstance();
     }
}
