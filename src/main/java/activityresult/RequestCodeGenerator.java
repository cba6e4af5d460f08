/*
 * A singleton zero-argument Kotlin function that returns a random request code, boxed as an
 * Integer.
 */
package activityresult;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import random.SecureRandomSource;
import random.RandomHolder;

public final class RequestCodeGenerator extends Lambda implements Function0 {
   public static final RequestCodeGenerator INSTANCE = new RequestCodeGenerator(0);

   /** Returns a request code in the range [65536, 2147483648). */
   @Override
   public final Object invoke() {
      SecureRandomSource defaultSource = RandomHolder.DEFAULT;
      // nextInt(2147418112) yields 0 to 2147418111, so the sum runs from 65536 up to 2147483647,
      // Integer.MAX_VALUE, and never overflows.
      return RandomHolder.platform.current().nextInt(2147418112) + 65536;
   }

   public RequestCodeGenerator(int arity) {
      super(arity);
   }
}
