/*
 * Tests whether a ShortDefault's value equals the stored type code. Any other argument type throws
 * ClassCastException, and the result is a boxed Boolean.
 */
package app.upload;

import kotlin.jvm.functions.Function1;
import Z2.h;
import app.device.model.ShortDefault;

public final class TypeCodeFilter implements Function1 {

  public final short typeCode;

  public TypeCodeFilter(short typeCode) {
    this.typeCode = typeCode;
  }

  @Override
  public final Object invoke(Object o) {
    ShortDefault shortDefault = (ShortDefault) o;
    h.e(shortDefault, "it");
    return shortDefault.value == typeCode;
  }
}
