/*
 * Validates text typed into EditText fields against rules chosen by an integer type code. On
 * failure it shows a short toast and moves focus back to the field. validateInput uses fixed
 * messages, while validateInputNamed builds messages around a caller-supplied field name. Both
 * dispatch to the same public predicates for mobile numbers, ID card numbers, login names, bank
 * accounts, amounts, passwords, email, personal names, nicknames and reserved text. Most kinds
 * give one message for an empty field and another for a badly formatted one.
 */
package com.common.base;

import android.content.Context;
import android.widget.EditText;

import com.common.view.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

  public static void showMessage(Context context, String message) {
    ToastUtils.showShortToast(context, message);
  }

  /**
   * Type codes: 0 mobile, 1 ID card, 2 login name, 3 bank account, 4 SMS code (non-empty only), 5
   * amount, 6 mobile or account, 7 login password, 8 email, 9 name, 10 nickname, 11 reserved text,
   * 12 top-up amount and 14 withdrawal password. Any other code, 13 included, runs no check and
   * returns true.
   */
  public static boolean validateInput(Context context, EditText editText, int type) {
    String value = editText.getText().toString();
    boolean isValid = true;
    String message = null;

    switch (type) {
      case 0:
        if (!isMobileNumber(value)) {
          if (value != null && !value.equals("")) {
            message = "手机号格式不正确，请重新输入！";
          } else {
            message = "请输入手机号码！";
          }
          isValid = false;
        }
        break;
      case 1:
        if (!isValidIdCard(value)) {
          if (value != null && !value.equals("")) {
            message = "身份证号码格式不对";
          } else {
            message = "身份证号码不能为空";
          }
          isValid = false;
        }
        break;
      case 2:
        if (!isValidUsername(value)) {
          if (value != null && !value.equals("")) {
            message = "登录名格式不对！";
          } else {
            message = "请输入登录名！";
          }
          isValid = false;
        }
        break;
      case 3:
        if (!isBankAccount(value)) {
          if (value != null && !value.equals("")) {
            message = "账号格式不对";
          } else {
            message = "账号不能为空";
          }
          isValid = false;
        }
        break;
      case 4:
        if (value == null || value.equals("")) {
          message = "请输入短信动态码！";
          isValid = false;
        }
        break;
      case 5:
        if (!isValidAmount(value)) {
          if (value != null && !value.equals("")) {
            message = "金额不正确，最多保留小数点后两位！";
          } else {
            message = "请输入金额！";
          }
          isValid = false;
        }
        break;
      case 6:
        // Passes when either predicate accepts. An empty field fails both (wrong length for a
        // mobile number, zero length for an account) and gets this combined message rather than an
        // empty-field prompt.
        if (!isMobileNumber(value) && !isBankAccount(value)) {
          message = "请输入正确的手机号码或银行账号";
          isValid = false;
        }
        break;
      case 7:
        if (!isValidPassword(value)) {
          if (value != null && !value.equals("")) {
            message = "密码格式不正确，请重新输入！";
          } else {
            message = "请输入电子账户登录密码！";
          }
          isValid = false;
        }
        break;
      case 8:
        if (!isEmail(value)) {
          if (value != null && !value.equals("")) {
            message = "邮箱格式不正确，请重新输入！";
          } else {
            message = "请输入电子邮箱！";
          }
          isValid = false;
        }
        break;
      case 9:
        if (!isValidName(value)) {
          if (value != null && !value.equals("")) {
            message = "姓名格式不正确，请重新输入！";
          } else {
            message = "请输入姓名！";
          }
          isValid = false;
        }
        break;
      case 10:
        int nicknameError = checkNickname(value);
        if (nicknameError != 0) {
          if (value != null && !value.equals("")) {
            if (nicknameError == 1) {
              message = "昵称不能为纯数字！";
            } else {
              message = "昵称格式不正确，请重新输入！";
            }
          } else {
            message = "请输入昵称！";
          }
          isValid = false;
        }
        break;
      case 11:
        // The empty check comes first because isValidReserved accepts every string, so only an
        // empty field can fail type 11.
        if (value != null && !value.equals("")) {
          if (!isValidReserved(value)) {
            message = "预留信息格式不正确，请重新输入！";
            isValid = false;
          }
        } else {
          message = "请输入预留信息！";
          isValid = false;
        }
        break;
      case 12:
        if (value != null && !value.equals("")) {
          // Non-numeric text gets a format message. The bounds are
          // inclusive: 1 and 50000 both pass.
          float amount;
          try {
            amount = Float.valueOf(value);
          } catch (NumberFormatException e) {
            message = "金额不正确，请重新输入！";
            isValid = false;
            // Leaves the switch at once and skips the range checks; the toast is still shown after
            // the switch.
            break;
          }
          // The comparison uses the parsed float, so "0.5" gets the minimum-amount message and
          // "50000.5" gets the upper-bound message.
          if (amount < 1.0f) {
            message = "充值金额最少为1.00元！";
            isValid = false;
          } else if (amount > 50000.0f) {
            message = "充值金额大于账户余额，请重新输入！";
            isValid = false;
          }
        } else {
          message = "请输入金额！";
          isValid = false;
        }
        break;
      case 14:
        if (!isValidTradePassword(value)) {
          if (value != null && !value.equals("")) {
            message = "取款密码不正确，请重新输入！";
          } else {
            message = "请输入取款密码！";
          }
          isValid = false;
        }
        break;
    }

    // message is non-null whenever isValid is false, because every failing branch sets both.
    if (!isValid) {
      showMessage(context, message);
      editText.requestFocus();
    }

    return isValid;
  }

  /**
   * Uses the same type codes as validateInput, except that 12 is absent and so always passes. name
   * is inserted into the generic "format wrong" and "please enter" templates. For type 6, name
   * itself is the whole message.
   */
  public static boolean validateInputNamed(Context context, EditText editText, int type,
      String name) {
    String value = editText.getText().toString();
    boolean isValid = true;
    String message = null;

    switch (type) {
      case 0:
        if (!isMobileNumber(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 1:
        if (!isValidIdCard(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 2:
        if (!isValidUsername(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 3:
        if (!isBankAccount(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 4:
        if (value == null || value.equals("")) {
          message = String.format("请输入%s！", name);
          isValid = false;
        }
        break;
      case 5:
        if (!isValidAmount(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 6:
        if (!isMobileNumber(value) && !isBankAccount(value)) {
          message = name;
          isValid = false;
        }
        break;
      case 7:
        if (!isValidPassword(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 8:
        if (!isEmail(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 9:
        if (!isValidName(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 10:
        int nicknameError = checkNickname(value);
        if (nicknameError != 0) {
          if (value != null && !value.equals("")) {
            if (nicknameError == 1) {
              message = String.format("%s不能为纯数字！", name);
            } else {
              message = String.format("%s格式不正确，请重新输入！", name);
            }
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
      case 11:
        if (value != null && !value.equals("")) {
          if (!isValidReserved(value)) {
            message = String.format("%s格式不正确，请重新输入！", name);
            isValid = false;
          }
        } else {
          message = String.format("请输入%s！", name);
          isValid = false;
        }
        break;
      case 14:
        if (!isValidTradePassword(value)) {
          if (value != null && !value.equals("")) {
            message = String.format("%s格式不正确，请重新输入！", name);
          } else {
            message = String.format("请输入%s！", name);
          }
          isValid = false;
        }
        break;
    }

    if (!isValid) {
      showMessage(context, message);
      editText.requestFocus();
    }

    return isValid;
  }

  /**
   * Accepts a mobile number, an email address, or a 6–20 character string that is not all digits
   * and holds at least one letter or digit. The checks run in that order, so a valid mobile number
   * passes before the digits-only rejection is reached.
   */
  public static boolean isValidUsername(String value) {
    if (value.length() == 0 || "".equals(value)) {
      return false;
    }

    // 手机号模式
    String phonePattern = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$";

    // 邮箱模式
    String emailPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

    // 纯数字模式
    String digitPattern = "^([0-9]*)$";

    // 密码模式
    String passwordPattern = "^(?![^a-zA-Z0-9]+$).{6,20}$";

    if (Pattern.compile(phonePattern).matcher(value).matches()) {
      return true;
    }

    if (Pattern.compile(emailPattern).matcher(value).matches()) {
      return true;
    }

    // 纯数字但不是手机号的不允许
    if (Pattern.compile(digitPattern).matcher(value).matches()) {
      return false;
    }

    // Reached only by values that are not all digits, so "ab12cd" passes and "!!!!!!" fails the
    // lookahead for having no letter or digit.
    return Pattern.compile(passwordPattern).matcher(value).matches();
  }

  /**
   * Requires 11 digits: 13, 17 or 18 followed by any digit, or 15 followed by any digit except 4,
   * then 8 more digits. The length test only rejects early, since the pattern fixes the length as
   * well.
   */
  public static boolean isMobileNumber(String number) {
    if (number.length() != 11) {
      return false;
    }

    String pattern = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$";
    return Pattern.compile(pattern).matcher(number).matches();
  }

  public static boolean isEmail(String email) {
    String pattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
    return Pattern.compile(pattern).matcher(email).matches();
  }

  public static boolean isValidName(String name) {
    // Accepts either only CJK ideographs in the range 一 to 龥, or Latin words separated by single
    // whitespace with one optional trailing whitespace. Digits, or a mix of the two scripts, fail.
    String pattern = "^([一-龥]+|[a-zA-Z]+(\\s[a-zA-Z]+)*\\s?)$";
    return Pattern.compile(pattern).matcher(name).matches();
  }

  /**
   * Returns 1 for all-digit input, including "" because [0-9]* matches the empty string. It
   * returns 2 for other input that is outside 4–20 characters or made only of non-alphanumerics,
   * and 0 when valid.
   */
  public static int checkNickname(String nickname) {
    String digitPattern = "^([0-9]*)$";
    if (Pattern.compile(digitPattern).matcher(nickname).matches()) {
      return 1;
    }

    String nicknamePattern = "^(?![^a-zA-Z0-9]+$).{4,20}$";
    if (!Pattern.compile(nicknamePattern).matcher(nickname).matches()) {
      return 2;
    }

    return 0;
  }

  /**
   * The integer part is 0 or 1–10 digits with no leading zero, followed by at most two decimals.
   * 0.5 and 1234.56 pass, while 01, 1.234 and "" fail.
   */
  public static boolean isValidAmount(String amount) {
    String pattern = "^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$";
    return Pattern.compile(pattern).matcher(amount).matches();
  }

  /**
   * Checks only the shape, with no checksum. It accepts 15 digits, or 18 characters ending in a
   * digit, X or x. Both start with a non-zero digit, use month 00–12 and day 00–31, and the
   * 18-character form has a year that starts with a non-zero digit.
   */
  public static boolean isValidIdCard(String idCard) {
    String idCard15Pattern = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    Matcher matcher1 = Pattern.compile(idCard15Pattern).matcher(idCard);

    String idCard18Pattern = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$";
    Matcher matcher2 = Pattern.compile(idCard18Pattern).matcher(idCard);

    // Both patterns are anchored with ^ and $, so find() acts as a whole-string match. The
    // 18-character form is tried first.
    return matcher2.find() || matcher1.find();
  }

  /**
   * Only the length is checked: any 14 or more characters pass, digits or not, and a 13-digit
   * number fails.
   */
  public static boolean isBankAccount(String account) {
    int length = account.length();
    return length != 0 && !"".equals(account) && (length <= 0 || length >= 14);
  }

  public static boolean isValidPassword(String password) {
    if (password.length() == 0 || "".equals(password)) {
      return false;
    }

    // Needs 6–20 characters with at least one letter (first lookahead) and at least one digit
    // (second lookahead). abc123 passes, while abcdef and 123456 fail.
    String pattern = "^(?![^a-zA-Z]+$)(?!\\D+$).{6,20}$";
    return Pattern.compile(pattern).matcher(password).matches();
  }

  public static boolean isValidTradePassword(String password) {
    if (password.length() == 0 || "".equals(password)) {
      return false;
    }

    // Accepts any 6–20 characters other than line terminators. (?!$) only rules out empty input,
    // which the length check has already returned on.
    String pattern = "^(?!$).{6,20}$";
    return Pattern.compile(pattern).matcher(password).matches();
  }

  /**
   * Accepts every string, empty included, so callers do their own empty check.
   */
  public static boolean isValidReserved(String reserved) {
    return true;
  }
}
