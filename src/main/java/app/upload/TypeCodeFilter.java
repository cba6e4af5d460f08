package app.upload;

import Y2.l_2;
import Z2.h;
import app.device.model.ShortDefault;

/**
 * Matches only the items whose value equals typeCode.
 */
public final class TypeCodeFilter implements l_2 {

  public final short typeCode;

  public TypeCodeFilter(short typeCode) {
    this.typeCode = typeCode;
  }

  @Override
  public final Object h(Object o) {
    // An item of any other type throws ClassCastException here.
    ShortDefault shortDefault = (ShortDefault) o;
    h.e(shortDefault, "it");
    return shortDefault.value == typeCode;
  }
}
