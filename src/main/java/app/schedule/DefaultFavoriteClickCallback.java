/*
 * A Kotlin function object that takes no arguments, does nothing and returns Unit;
 * SessionItemModelBase uses its shared INSTANCE as the default favorite-click callback.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultFavoriteClickCallback extends Lambda implements Function0 {
   public static final DefaultFavoriteClickCallback INSTANCE;

   static {
      DefaultFavoriteClickCallback callback = new DefaultFavoriteClickCallback();
      INSTANCE = callback;
   }

   public DefaultFavoriteClickCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
