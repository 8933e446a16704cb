/*
 * Dagger factory that holds one instance of itself in a lazily loaded holder class; create returns
 * that shared instance, while newInstance and get build a new FrequentlyBoughtTogetherMapper on
 * every call.
 */
package app.recommendation.mapping;

import dagger.internal.Factory;

public final class AuthStateProvider implements Factory {

     private static final class InstanceHolder {

          private static final AuthStateProvider instance = new AuthStateProvider();

          static AuthStateProvider getInstance() {
               return instance;
          }

     }

     public static AuthStateProvider create() {
          return InstanceHolder.getInstance();
     }

     public static FrequentlyBoughtTogetherMapper newInstance() {
          return new FrequentlyBoughtTogetherMapper();
     }

     @Override
     public FrequentlyBoughtTogetherMapper get() {
          return newInstance();
     }
}
