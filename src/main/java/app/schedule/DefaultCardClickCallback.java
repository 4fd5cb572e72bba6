/*
 * A Kotlin function object that takes no arguments, does nothing and returns Unit;
 * SessionItemModelBase uses its shared INSTANCE as the default card-click callback.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultCardClickCallback extends Lambda implements Function0 {
   public static final DefaultCardClickCallback INSTANCE;

   static {
      DefaultCardClickCallback callback = new DefaultCardClickCallback();
      INSTANCE = callback;
   }

   public DefaultCardClickCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
