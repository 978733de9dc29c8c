// Stand-in for RxTool's RxRegTool (com.vondear.rxtool), written from this app's callers: checks of
// an 18-digit ID card number, a mainland mobile number and an e-mail address.
package com.vondear.rxtool;

import java.util.regex.Pattern;

public class RxRegTool {

    /** Area code, birth date 18xx to 20xx, sequence number, then the check character. */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK = "10X98765432";

    public static boolean isIDCard18(String input) {
        if (input == null || !ID_CARD_18.matcher(input).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return ID_CARD_CHECK.charAt(sum % 11) == Character.toUpperCase(input.charAt(17));
    }

    /** Eleven digits: 1, then 3 to 9, then nine more. */
    public static boolean isMobile(String input) {
        return input != null && input.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String input) {
        return input != null && input.matches("[\\w.+-]+@[A-Za-z\\d-]+(\\.[A-Za-z\\d-]+)+");
    }
}
