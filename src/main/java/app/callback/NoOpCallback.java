/*
 * Declares an empty implementation of h, adding no members of its own.
 */
package app.callback;

import G1.h;

public final class NoOpCallback implements h {
}
