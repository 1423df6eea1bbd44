/*
 * Static string helpers for integer parsing, random UUID text and bracketed ids.
 */
package cz.dradelin.common.util;

import java.util.UUID;

public final class StringUtility {

  public static final String EMPTY_STRING = "";

  private StringUtility() {}

  /**
   * Integer.valueOf throws NumberFormatException for null, empty or non-numeric input such as
   * "12a".
   */
  public static int convertToInteger(final String value) {
    Integer intValue = Integer.valueOf(value);
    return intValue.intValue();
  }

  public static String generateUUID() {
    final UUID uuid = UUID.randomUUID();
    return uuid.toString();
  }

  /**
   * For example 7 gives "[7]" and -3 gives "[-3]".
   */
  public static String surroundWithBrackets(final int id) {
      final StringBuilder sb = new StringBuilder();
      sb.append("[");
      sb.append(id);
      sb.append("]");
      return sb.toString();
  }

}
