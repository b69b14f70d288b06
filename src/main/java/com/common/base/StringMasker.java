/*
 * Masks and space-groups card numbers and other identifiers for display. Grouping works from the
 * right: the string is cut into 4-character blocks from the end and joined with two spaces, and
 * any leftover leading characters stay in front as one block. groupInFours does only the grouping,
 * while formatCardNumber and maskCardNumber repeat the same steps after masking. formatCardNumber
 * masks only when CodeTables.getCheckEnabled() returns true.
 */
package com.common.base;

import com.common.config.CodeTables;

public class StringMasker {

  public static String formatCardNumber(String cardNumber) {
    int length = cardNumber.length();
    
    // Values under 15 characters come back unchanged, neither masked nor grouped.
    if (length < 15) {
      return cardNumber;
    }

    String maskedNumber = cardNumber;

    // 如果需要对中间部分进行掩码
    if (CodeTables.getCheckEnabled()) {
      // Keeps all but the last 9 characters, turns the next 5 into stars and keeps the last 4. The
      // length does not change, so the block arithmetic below still lines up; for example, 16
      // characters become 7 + ***** + 4.
      String start = cardNumber.substring(0, length - 9);
      String maskedMiddle = "*****";
      String end = cardNumber.substring(length - 4);
      maskedNumber = start + maskedMiddle + end;
    }

    // 从末尾起每4位一组，用空格分隔
    int remainder = length % 4;
    int quotient = length / 4;
    String spaceFormatted = "";

    for (int i = 0; i < quotient; i++) {
      String block = maskedNumber.substring(length - (i + 1) * 4, length - i * 4);
      spaceFormatted = "  " + block + spaceFormatted;
    }

    if (remainder == 0) {
      maskedNumber = spaceFormatted.trim();
    } else {
      String prefix = maskedNumber.substring(0, length % 4);
      maskedNumber = prefix + spaceFormatted;
    }

    return maskedNumber;
  }

  public static String maskByType(String value, int type) {
    if (value == null || "".equals(value)) {
      return value;
    }

    int length = value.length();
    String result = value;

    switch (type) {
      case 1:
        // Type 1 keeps the first and last characters, so a 3-character value becomes its first
        // character, ****, and its last character.
        if (length > 2) {
          result = value.substring(0, 1) + "****" + value.substring(length - 1);
        }
        break;
      case 2:
        // Type 2 keeps everything before the last 8 characters and the last 4, so the 4 characters
        // between are replaced by ****.
        if (length > 8) {
          result = value.substring(0, length - 8) + "****" + value.substring(length - 4);
        }
        break;
      case 3:
        // Type 3 replaces the first 12 characters (for a length of exactly 15) or the first 14
        // with stars and then groups the result. Any other length under 14 throws.
        result = groupInFours(length == 15
            ? "************" + value.substring(12)
            : "**************" + value.substring(14));
        break;
      case 10:
        // Types 10 and 20 have no length guard. Type 10 needs at least 4 characters and keeps the
        // first 3 and last 4. Type 20 keeps the first character and everything from one character
        // before the @, and throws when there is no @ because indexOf returns -1. Any other type
        // returns value unchanged.
        result = value.substring(0, 3)
            + "****" + value.substring(length - 4);
        break;
      case 20:  // 邮箱格式化
        result = value.substring(0, 1)
            + "****" + value.substring(value.indexOf("@") - 1);
        break;
    }

    return result;
  }

  public static String maskCardNumber(String cardNumber) {
    int length = cardNumber.length();

    if (length < 15) {
      return cardNumber;
    }

    // Same masking as formatCardNumber, but applied without checking CodeTables.
    String masked = cardNumber.substring(0, length - 9)
        + "*****" + cardNumber.substring(length - 4);

    int remainder = length % 4;
    int quotient = length / 4;
    String spaceFormatted = "";

    for (int i = 0; i < quotient; i++) {
      String block = masked.substring(length - (i + 1) * 4, length - i * 4);
      spaceFormatted = "  " + block + spaceFormatted;
    }

    String result;
    if (remainder == 0) {
      result = spaceFormatted.trim();
    } else {
      String prefix = masked.substring(0, length % 4);
      result = prefix + spaceFormatted;
    }

    return result;
  }

  /**
   * Works for any length; empty input gives "".
   */
  public static String groupInFours(String input) {
    int length = input.length();
    int remainder = length % 4;
    int quotient = length / 4;
    String spaceFormatted = "";

    for (int i = 0; i < quotient; i++) {
      String block = input.substring(length - (i + 1) * 4, length - i * 4);
      spaceFormatted = "  " + block + spaceFormatted;
    }

    if (remainder == 0) {
      return spaceFormatted.trim();
    } else {
      String prefix = input.substring(0, length % 4);
      return prefix + spaceFormatted;
    }
  }
}
