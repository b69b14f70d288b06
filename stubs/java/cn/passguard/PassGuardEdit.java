/*
 * STAND-IN for cn.passguard.PassGuardEdit, the closed "PassGuard" secure password field that the
 * bank's vendor ships as a binary library (no registry serves it). Written for this project from
 * the app's calls only; it is not the vendor's code and does not copy its behaviour.
 *
 * What the stand-in does:
 * - It is an ordinary EditText in password mode that takes input from the system keyboard (the
 *   vendor's own pop-up keypad is not rebuilt, so setReorder, setButtonPress and
 *   setButtonPressAnim only change the little that a system keyboard allows; see each member).
 * - getOutput1(), getOutput5(), getEncryptPIN() and getDecryptPIN() all hand on the typed password
 *   as PLAIN TEXT. The project's stand-in server (and the software security key) read that value as
 *   the password itself. Nothing is encrypted: setEncrypt, setCipherKey, setPublicKey and setEccKey
 *   are kept but no key is used, and equal input always gives equal output.
 * - setLicense(String) keeps the string it is given; no licence is checked and none is made.
 *
 * Obfuscated names the app calls, with the meaning this stand-in gives them:
 *   a          static key-order value passed to setReorder: "shuffle the keys".
 *   a(boolean) true: bring the keyboard up as soon as the field takes focus.
 *   b(boolean) true: no "确定" label on the keyboard's enter key; false: show it (from the
 *              app's own comment at the call).
 *   c()        finish set-up after the setters (filters, input type, enter key).
 *   d()        whether the typed text matches the pattern given to setMatchRegex.
 *   e()        clear what was typed (clear(), clearInput(), clearPassword() and reset() do the
 *              same).
 */
package cn.passguard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PassGuardEdit extends EditText {

    /** Key order for setReorder: shuffle the keypad keys each time it comes up. */
    public static final int a = 1;

    private static String license;

    private boolean encrypt;
    private String cipherKey;
    private String publicKey;
    private String eccKey;
    private boolean watchOutside;
    private boolean buttonPress;
    private boolean buttonPressAnim;
    private int reorder;
    private boolean showKeyboardOnFocus;
    private boolean hideEnterLabel;
    private boolean showPassword;
    private int maxLength = -1;
    private Pattern inputPattern;
    private Pattern matchPattern;

    public PassGuardEdit(Context context) {
        super(context);
        init();
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PassGuardEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setLongClickable(false);
        applyInputType();
        addTextChangedListener(new KeyFeedback());
    }

    /** Keeps the licence string. Nothing is checked: the stand-in works with any value. */
    public static void setLicense(String value) {
        license = value;
    }

    /** Kept only; the stand-in always hands on plain text (see the file's top). */
    public void setEncrypt(boolean value) {
        encrypt = value;
    }

    /** Kept only; no cipher key is used. */
    public void setCipherKey(String value) {
        cipherKey = value;
    }

    /** Kept only; no public key is used. */
    public void setPublicKey(String value) {
        publicKey = value;
    }

    /** Kept only; no ECC key is used. */
    public void setEccKey(String value) {
        eccKey = value;
    }

    /** true: the keyboard goes away when the field loses focus (a touch elsewhere). */
    public void setWatchOutside(boolean value) {
        watchOutside = value;
    }

    /** true: each typed key gives a short haptic tap. */
    public void setButtonPress(boolean value) {
        buttonPress = value;
    }

    /**
     * Kept only: it asks for an animation on the vendor's keypad, which the system keyboard used
     * here does not have.
     */
    public void setButtonPressAnim(boolean value) {
        buttonPressAnim = value;
    }

    /**
     * Kept only: the order of the vendor's keypad keys. The system keyboard's layout cannot be
     * shuffled; to keep other keyboards from learning the password, the field asks for no
     * suggestions and no personalised learning (see applyInputType).
     */
    public void setReorder(int order) {
        reorder = order;
    }

    /** The largest number of characters that can be typed. */
    public void setMaxLength(int value) {
        maxLength = value;
        applyFilters();
    }

    /** Only characters matching this one-character pattern (e.g. "[a-zA-Z0-9@_\\.]") are taken. */
    public void setInputRegex(String regex) {
        inputPattern = regex == null ? null : Pattern.compile(regex);
        applyFilters();
    }

    /** The pattern that d() checks the whole password against. */
    public void setMatchRegex(String regex) {
        matchPattern = regex == null ? null : Pattern.compile(regex);
    }

    /** true shows the typed characters, false masks them. */
    public void setShowPassword(boolean value) {
        showPassword = value;
        int cursor = getSelectionEnd();
        setTransformationMethod(value ? null : PasswordTransformationMethod.getInstance());
        if (cursor >= 0 && cursor <= length()) {
            setSelection(cursor);
        }
    }

    /** true: bring the keyboard up as soon as the field takes focus. */
    public void a(boolean value) {
        showKeyboardOnFocus = value;
    }

    /** true: no "确定" label on the enter key; false: the enter key reads "确定". */
    public void b(boolean value) {
        hideEnterLabel = value;
        applyEnterKey();
    }

    /** Finishes set-up once the setters have run. */
    public void c() {
        applyFilters();
        applyInputType();
        applyEnterKey();
        setShowPassword(showPassword);
    }

    /** Whether the typed text matches the setMatchRegex pattern (true when none was given). */
    public boolean d() {
        if (matchPattern == null) {
            return true;
        }
        return matchPattern.matcher(typed()).matches();
    }

    /** Clears what was typed. */
    public void e() {
        Editable text = getText();
        if (text != null) {
            text.clear();
        }
    }

    /** Same as e(). */
    public void clearInput() {
        e();
    }

    /** Same as e(). */
    public void clear() {
        e();
    }

    /** Same as e(). */
    public void clearPassword() {
        e();
    }

    /** Same as e(). */
    public void reset() {
        e();
    }

    /** The typed password, as plain text. */
    public String getOutput1() {
        return typed();
    }

    /** How many characters were typed. */
    public int getOutput3() {
        return typed().length();
    }

    /** The typed password, as plain text (the same value as getOutput1). */
    public String getOutput5() {
        return typed();
    }

    /** The typed password, as plain text. */
    public String getEncryptPIN() {
        return typed();
    }

    /** The typed password, as plain text. */
    public String getDecryptPIN() {
        return typed();
    }

    /**
     * Two numbers about the typed password. [0]: 0 when nothing was typed, otherwise how many kinds
     * of character it uses (digits, lower case, upper case, others), 1 to 4. [1]: 1 when it is too
     * simple (one character repeated, or a run rising or falling by one such as 123456 or 654321),
     * else 0.
     */
    public int[] getPassLevel() {
        String s = typed();
        int kinds = 0;
        boolean digit = false, lower = false, upper = false, other = false;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch >= '0' && ch <= '9') {
                digit = true;
            } else if (ch >= 'a' && ch <= 'z') {
                lower = true;
            } else if (ch >= 'A' && ch <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        if (digit) kinds++;
        if (lower) kinds++;
        if (upper) kinds++;
        if (other) kinds++;
        return new int[] {kinds, isSimple(s) ? 1 : 0};
    }

    private static boolean isSimple(String s) {
        if (s.length() < 2) {
            return s.length() == 1;
        }
        boolean same = true, rising = true, falling = true;
        for (int i = 1; i < s.length(); i++) {
            int step = s.charAt(i) - s.charAt(i - 1);
            if (step != 0) same = false;
            if (step != 1) rising = false;
            if (step != -1) falling = false;
        }
        return same || rising || falling;
    }

    private String typed() {
        CharSequence text = getText();
        return text == null ? "" : text.toString();
    }

    private void applyInputType() {
        int type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        setInputType(type);
        setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
                | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        setTransformationMethod(showPassword ? null : PasswordTransformationMethod.getInstance());
    }

    private void applyEnterKey() {
        if (hideEnterLabel) {
            setImeActionLabel(null, EditorInfo.IME_ACTION_UNSPECIFIED);
        } else {
            setImeActionLabel("确定", EditorInfo.IME_ACTION_DONE);
            setImeOptions((getImeOptions() & ~EditorInfo.IME_MASK_ACTION) | EditorInfo.IME_ACTION_DONE);
        }
    }

    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<InputFilter>();
        if (inputPattern != null) {
            filters.add(new CharFilter(inputPattern));
        }
        if (maxLength >= 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previous) {
        super.onFocusChanged(focused, direction, previous);
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (focused && showKeyboardOnFocus) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        } else if (!focused && watchOutside) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** Drops typed characters that the setInputRegex pattern does not accept. */
    private static final class CharFilter implements InputFilter {
        private final Pattern pattern;

        CharFilter(Pattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                int dstart, int dend) {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char ch = source.charAt(i);
                if (pattern.matcher(String.valueOf(ch)).matches()) {
                    if (kept != null) kept.append(ch);
                } else if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            }
            return kept == null ? null : kept;
        }
    }

    /** A haptic tap for each added character when setButtonPress(true). */
    private final class KeyFeedback implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (buttonPress && count > 0) {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
