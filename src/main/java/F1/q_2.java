package F1;

import C0.c_2;
import I1.a_2;
import I1.b_2;
import proto.f_2;
import proto.k_2;
import z0.g_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class q_2 {
  public static final g_2 a = new g_2(2);

  /**
   * Builds an info entry for every key of the set and checks that the primary key, if there is one,
   * is among those entries.
   *
   * @throws IllegalStateException if the primary key ID is not present in the entries
   */
  public static void a(c_2 snapshot) {
    List<b_2> entries = new ArrayList<>();
    a_2 kind = a_2.b;

    for (Object snapshotEntries : ((ConcurrentHashMap) snapshot.b).values()) {
      for (k_2 key : (List<k_2>) snapshotEntries) {
        // Each key becomes one entry; a type URL starting with the 34-character prefix
        // "type.googleapis.com/google.crypto." keeps only the text after it.
        entries.add(new b_2(
            switch (key.d.ordinal()) {
              case 1 -> f_2.c;
              case 2 -> f_2.d;
              case 3 -> f_2.e;
              // Any other status ordinal, including 0, aborts the whole build.
              default -> throw new IllegalStateException("Unknown key status");
            },
            key.f,
            key.g.startsWith("type.googleapis.com/google.crypto.")
                ? key.g.substring(34)
                : key.g,
            key.e.name()
        ));
      }
    }

    k_2 keysetKeyPrimary = (k_2) snapshot.c;
    Integer primaryKeyId = keysetKeyPrimary != null
        ? keysetKeyPrimary.f
        : null;

    try {
      // With no primary key the ID check is skipped and no exception is thrown.
      if (primaryKeyId == null) {
        // Without a primary key there is nothing to look up.
      } else {
        boolean foundPrimary = false;
        int primaryKey = primaryKeyId;

        // A linear scan that stops at the first match, so repeated IDs are accepted.
        for (b_2 entry : entries) {
          if (entry.b == primaryKey) {
            foundPrimary = true;
            break;
          }
        }
        if (!foundPrimary) {
          throw new GeneralSecurityException(
                  "primary key ID is not present in entries");
        }
      }

      Collections.unmodifiableList(entries);
    } catch (GeneralSecurityException e) {
      // The checked exception is wrapped, so callers only ever see IllegalStateException.
      throw new IllegalStateException(e);
    }
  }
}
