/*
 * Takes shallow copies of the builder's four maps, so later changes to the builder's maps never
 * reach this object.
 */
package F1;

import A.j_2;

import java.util.HashMap;

public final class t_2 {
  public final HashMap a;
  public final HashMap b;
  public final HashMap c;
  public final HashMap d;
  
  public t_2(j_2 builder) {
    this.a = new HashMap((HashMap) builder.a);
    this.b = new HashMap((HashMap) builder.b);
    this.c = new HashMap((HashMap) builder.c);
    this.d = new HashMap((HashMap) builder.d);
  }
}
